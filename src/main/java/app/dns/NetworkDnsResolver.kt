/*
 * Answers raw DNS wire-format queries for A, AAAA and PTR questions by parsing the query, building
 * a response and returning it as wire bytes. resolve passes every query to resolveQuery with
 * networkSpecified set to true and a NetworkLookup for the given network. A and AAAA questions
 * send the lower-cased name to that lookup, keep only addresses of the matching family and add one
 * answer record for each, all with the fixed TTL. PTR questions take a reverse address lookup on a
 * bounded IO dispatcher. Parse failures, non-zero opcodes and other question types surface as
 * UnsupportedOperationException.
 */
package app.dns

import android.net.Network

import org.xbill.DNS.AAAARecord
import org.xbill.DNS.ARecord
import org.xbill.DNS.DClass
import org.xbill.DNS.Message
import org.xbill.DNS.Name
import org.xbill.DNS.PTRRecord
import org.xbill.DNS.RelativeNameException
import org.xbill.DNS.ReverseMap

import org.xbill.DNS.Address as Addresses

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
     * Created on first use and shared by every call, so the 1024 limit applies across all
     * concurrent queries, not per query.
     */
    val dispatcher: CoroutineDispatcher by lazy { Dispatchers.IO.limitedParallelism(1024) }

    /** Seconds an answer may be cached. */
    const val TTL = 120L

    /**
     * The lookup is consulted only for A and AAAA questions; both branches return the response's
     * wire bytes.
     */
    suspend fun resolveQuery(
        query: ByteArray, networkSpecified:Boolean, lookup: NetworkLookup
    ): Serializable {
        // Malformed wire data is rethrown as UnsupportedOperationException, so callers see a
        // single exception type for both unparsable and unsupported queries.
        val requestMessage = try {
            Message(query)
        } catch (e: IOException) {
            throw UnsupportedOperationException(e)
        }

        // Opcode 0 is a standard query; notify, update and other opcodes are refused before the
        // question is read.
        val opcode = requestMessage.header.getOpcode()
        if (opcode != 0) throw UnsupportedOperationException("Unsupported opcode $opcode")
        // A message without a question gives a null type here, which falls through to the else
        // branch and is refused.
        val question = requestMessage.getQuestion()

        val questionType = question?.type
        // 1 = A, 28 = AAAA, 12 = PTR
        val ipv6 = when {
            questionType == 1 -> false
            // An AAAA query takes IPv6 addresses into AAAA records.
            questionType == 28 -> true
            questionType == 12 -> {
                if (networkSpecified) throw IOException(UnsupportedOperationException("Network unspecified"))
                val address = try {
                    // Turns a reverse name back into an address, e.g. 4.3.2.1.in-addr.arpa into
                    // 1.2.3.4.
                    ReverseMap.fromName(question!!.name)
                } catch (e: IOException) {
                    throw UnsupportedOperationException(e)
                }
                // The reverse lookup blocks, so it runs on the shared dispatcher, a view of IO that
                // allows up to 1024 lookups at once.
                val hostname = withContext(dispatcher) { address.hostName }
                // No PTR answer when the reverse lookup only echoes the address back
                val target = if (hostname != address.hostAddress) Name.fromString("$hostname.") else null
                val response = buildResponse(requestMessage)
                if (target != null) {
                    if (!target.isAbsolute) {
                        throw RelativeNameException("'$target' on field target is not an absolute name")
                    }
                    // The record's owner is the question name exactly as asked, not a
                    // canonicalized copy.
                    val record = PTRRecord(question.name, DClass.IN, TTL, target)
                    // section 1 = answer
                    response.addRecord(record, 1)
                }
                // Returning here means the code below runs only for A or AAAA questions, with ipv6
                // already chosen.
                return response.toWire()
            }
            else -> throw UnsupportedOperationException("Unsupported query type $questionType")
        }

        // Lower-cased copy of the question name, or the name itself if it is already lower case
        val qname = question!!.name.run {
            canonicalize()
        }.toString(true)
        val message = buildResponse(requestMessage).apply {
            lookup.lookup(qname).asIterable().let { addresses ->
                if (ipv6) addresses.filterIsInstance<Inet6Address>()
                else addresses.filterIsInstance<Inet4Address>()
            }.forEach {
                val record = when (it) {
                    is Inet4Address -> ARecord(question.name, DClass.IN, TTL, it).apply {
                        // family 1 = IPv4
                        if (Addresses.familyOf(it) != 1) throw IllegalArgumentException("invalid IPv4 address")
                    }
                    is Inet6Address -> AAAARecord(question.name, DClass.IN, TTL, it).apply {
                        // family 1 = IPv4, 2 = IPv6
                        if (Addresses.familyOf(it) != 1 && Addresses.familyOf(it) != 2) {
                            throw IllegalArgumentException("invalid IPv4/IPv6 address")
                        }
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
