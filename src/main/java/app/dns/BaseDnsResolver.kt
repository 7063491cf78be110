package app.dns

import android.net.Network
import org.xbill.DNS.Flags
import org.xbill.DNS.Message
import org.xbill.DNS.Section

/**
 * Answers raw DNS queries through a given network.
 */
abstract class BaseDnsResolver {
    abstract suspend fun resolve(network: Network, query: ByteArray): Any

    /** An empty response to the request: same id, the QR flag, RD copied, the question echoed. */
    fun buildResponse(request: Message) = Message(request.header.id).apply {
        // QR marks the message as a response.
        header.setFlag(Flags.QR.toInt())
        // RD is echoed only when the query set it.
        if (request.header.getFlag(Flags.RD.toInt())) header.setFlag(Flags.RD.toInt())
        // A query without a question gives a response with no question section.
        request.question?.also { addRecord(it, Section.QUESTION) }
    }
}
