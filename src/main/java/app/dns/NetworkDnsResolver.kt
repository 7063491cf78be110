package app.dns

import android.net.Network

import dns.AAAARecord
import dns.ARecord
import dns.Message
import dns.Name
import dns.PTRRecord
import dns.RelativeNameException
import dns.ReverseMap

import inet.Addresses

import java.io.IOException
import java.io.Serializable
import java.net.Inet4Address
import java.net.Inet6Address

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetworkDnsResolver : BaseDnsResolver() {
    override suspend fun resolve(network: Network, query: ByteArray) =
        resolveQuery(query, true, NetworkLookup(network, null))

    /**
     * The dispatcher is created on first use and shared by every lookup.
     */
    val dispatcher: CoroutineDispatcher by lazy { Dispatchers.Default.limitedParallelism(1024) }

    suspend fun resolveQuery(
        query: ByteArray, isNewApi:Boolean, lookup: NetworkLookup
    ): Serializable {
        val requestMessage = try {
            Message(query)
        } catch (e: IOException) {
            // A malformed query becomes UnsupportedOperationException, so callers can tell a bad
            // request from a network IOException.
            throw UnsupportedOperationException(e)
        }

        val opcode = requestMessage.header.getOpcode()
        // Only opcode 0, a standard query, is answered.
        if (opcode != 0) throw UnsupportedOperationException("Unsupported opcode $opcode")
        val question = requestMessage.getQuestion()

        val questionType = question?.type
        // 1 = A, 28 = AAAA, 12 = PTR
        val reverse = when {
            questionType == 1 -> false
            // The reverse flag is reused here and only means the answer takes IPv6 addresses into
            // AAAA records, not a PTR lookup.
            questionType == 28 -> true
            questionType == 12 -> {
                // A PTR query on this path is refused because resolving the address needs the
                // platform's default network, not the given one.
                if (isNewApi) throw IOException(UnsupportedOperationException("Network unspecified"))
                val address = try {
                    ReverseMap.fromName(question!!.name)
                } catch (e: IOException) {
                    throw UnsupportedOperationException(e)
                }
                // The reverse lookup blocks, so it runs on the shared dispatcher, which allows at
                // most 1024 lookups at once.
                val hostname = withContext(dispatcher) { address.hostName }
                // No PTR answer when the reverse lookup only echoes the address back
                val target = if (hostname != address.hostAddress) Name.fromString("$hostname.") else null
                val response = buildResponse(requestMessage)
                if (target != null) {
                    val record = PTRRecord(question.name, 12)
                    if (!target.isAbsolute) {
                        throw RelativeNameException("'$target' on field target is not an absolute name")
                    }
                    record.target = target
                    // section 1 = answer
                    response.addRecord(record, 1)
                }
                return response.toWire()
            }
            else -> throw UnsupportedOperationException("Unsupported query type $questionType")
        }

        // Lower-cased copy of the question name, or the name itself if it is already lower case
        val qname = question!!.name.run {
            // Name.lowercase maps each byte to its lower-case form, so a byte equal to its mapping
            // is already lower case. The masking turns a signed byte into an index from 0 to 255.
            if (name.all { Name.lowercase[it.toInt() and 0xff] == it }) this
            else Name().also {
                it.offsets = offsets
                it.labels = labels
                // When there are no labels the copy gets an empty byte array instead of one sized
                // from the source name.
                it.name = ByteArray(if (labels == 0) 0 else name.size)
                for (i in it.name.indices) it.name[i] = Name.lowercase[name[i].toInt() and 0xff]
            }
        }.toString(true)
        val message = buildResponse(requestMessage).apply {
            // Addresses of the other family are dropped, so an A query returns only IPv4 addresses
            // and an AAAA query only IPv6.
            lookup.lookup(qname).asIterable().let { addresses ->
                if (reverse) addresses.filterIsInstance<Inet6Address>()
                else addresses.filterIsInstance<Inet4Address>()
            }.forEach {
                val record = when (it) {
                    is Inet4Address -> ARecord(question.name, 1).apply {
                        // family 1 = IPv4
                        if (Addresses.familyOf(it) != 1) throw IllegalArgumentException("invalid IPv4 address")
                        address = ARecord.fromArray(it.address)
                    }
                    is Inet6Address -> AAAARecord(question.name, 28).apply {
                        // family 1 = IPv4, 2 = IPv6
                        if (Addresses.familyOf(it) != 1 && Addresses.familyOf(it) != 2) {
                            throw IllegalArgumentException("invalid IPv4/IPv6 address")
                        }
                        address = it.address
                    }
                    else -> error("Unsupported address $it")
                }
                // section 1 = answer
                addRecord(record, 1)
            }
        }.toWire()
        return message
    }
}
