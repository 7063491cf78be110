/*
 * Tests NetworkDnsResolver.resolve, which takes a wire-format DNS query and a Network and returns
 * a wire-format response built from that network's address lookup. The fake Network returns one
 * IPv4 and one IPv6 loopback address for any host. The first test checks A and AAAA answers,
 * header flags, name case and the errors for reverse and unsupported queries. The second checks
 * that lookups that block are not limited to the CPU count when run together.
 */
package app.dns

import android.net.Network
import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xbill.DNS.ARecord
import org.xbill.DNS.AAAARecord
import org.xbill.DNS.DClass
import org.xbill.DNS.Flags
import org.xbill.DNS.Message
import org.xbill.DNS.Name
import org.xbill.DNS.Opcode
import org.xbill.DNS.Record
import org.xbill.DNS.ReverseMap
import org.xbill.DNS.Section
import org.xbill.DNS.Type

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkDnsResolverTest {
    /** A network that knows one host, with one address of each family; it records the names asked. */
    private val asked = mutableListOf<String>()
    private val network = object : Network(100) {
        override fun getAllByName(host: String): Array<InetAddress> {
            asked += host
            return arrayOf(
                InetAddress.getByAddress(host, byteArrayOf(127, 0, 0, 1)),
                InetAddress.getByAddress(host, ByteArray(16).also { it[15] = 1 }),
            )
        }
    }

    /**
     * Builds a one-question query with recursion desired, optionally under another opcode, and
     * encodes it with toWire.
     */
    private fun query(name: String, type: Int, opcode: Int = Opcode.QUERY) =
        Message.newQuery(Record.newRecord(Name.fromString(name), type, DClass.IN)).apply {
            header.opcode = opcode
            header.setFlag(Flags.RD.toInt())
        }.toWire()

    private fun answer(wire: ByteArray) = Message(wire).getSection(Section.ANSWER)

    @Test
    fun answersEachFamilyThroughTheNetworkAndRefusesTheRest() = runBlocking {
        // The response has QR set and keeps the RD flag of the query.
        val response = Message(NetworkDnsResolver.resolve(network, query("Example.ORG.", Type.A)) as ByteArray)
        assertTrue(response.header.getFlag(Flags.QR.toInt()) && response.header.getFlag(Flags.RD.toInt()))
        val v4 = response.getSection(Section.ANSWER).single() as ARecord
        assertTrue(v4.address is Inet4Address)
        // The answer keeps the question's letter case, while the network was asked for lower-case
        // "example.org" without the trailing dot.
        assertEquals(Name.fromString("Example.ORG."), v4.name)
        assertEquals("example.org", asked.single())

        // Of the two addresses, only the IPv6 one appears in the AAAA answer, just as only the
        // IPv4 one appeared in the A answer.
        val v6 = answer(NetworkDnsResolver.resolve(network, query("example.org.", Type.AAAA)) as ByteArray)
        assertTrue((v6.single() as AAAARecord).address is Inet6Address)

        // A reverse query has no network-bound lookup; the other failures are unsupported requests.
        val ptr = query(ReverseMap.fromAddress("127.0.0.1").toString(), Type.PTR)
        // A PTR query fails with IOException, unlike the requests refused as unsupported below.
        assertThrows(IOException::class.java) { runBlocking { NetworkDnsResolver.resolve(network, ptr) } }
        // Unparseable bytes, a NOTIFY opcode and an MX type are each refused.
        for (bad in listOf(byteArrayOf(1, 2, 3), query("example.org.", Type.A, Opcode.NOTIFY), query("example.org.", Type.MX))) {
            assertThrows(UnsupportedOperationException::class.java) { runBlocking { NetworkDnsResolver.resolve(network, bad) } }
        }
        // Only the A and AAAA queries reached the network; none of the failing ones did.
        assertEquals(2, asked.size)
    }

    @Test
    fun blockingLookupsAreNotCappedAtTheCpuCount() = runBlocking {
        // One lookup more than the default pool has threads, each blocking until all have started.
        val count = maxOf(2, Runtime.getRuntime().availableProcessors()) + 1
        // Each lookup counts down and then waits for all the others; if fewer ran at once, a wait
        // would time out after 5 seconds and clear allAtOnce.
        val started = CountDownLatch(count)
        val allAtOnce = AtomicBoolean(true)
        val slow = object : Network(101) {
            override fun getAllByName(host: String): Array<InetAddress> {
                started.countDown()
                if (!started.await(5, TimeUnit.SECONDS)) allAtOnce.set(false)
                return arrayOf(InetAddress.getByAddress(host, byteArrayOf(127, 0, 0, 1)))
            }
        }
        // Starts every query together as children of runBlocking.
        List(count) { async { NetworkDnsResolver.resolve(slow, query("example.org.", Type.A)) } }.awaitAll()
        assertTrue(allAtOnce.get())
    }
}
