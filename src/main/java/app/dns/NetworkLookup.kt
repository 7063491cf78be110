package app.dns

import android.net.Network
import java.net.InetAddress
import kotlinx.coroutines.withContext

/**
 * Resolves host names through one network, off the caller's thread.
 */
class NetworkLookup(private val network: Network, @Suppress("UNUSED_PARAMETER") unused: Any?) {
    /**
     * getAllByName blocks, so it runs on the resolver's dispatcher. An unknown host throws
     * UnknownHostException.
     */
    suspend fun lookup(host: String): Array<InetAddress> =
        withContext(NetworkDnsResolver.dispatcher) { network.getAllByName(host) }
}
