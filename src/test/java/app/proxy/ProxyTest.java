/*
 * Runs as plain JVM tests of small connection helpers. It checks that PeerCertificatesCleaner
 * passes the unverified handshake's peer chain and the address host to the pinner's chain cleaner
 * and returns its output as is. It also checks the proxy-type switch map, that WrappedIOException
 * uses one exception as its cause and as both its first and last connect exception, and that
 * TaggedValue rejects a null byte array.
 */
package app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.net.SocketFactory;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.TlsVersion;
import okhttp3.internal.tls.CertificateChainCleaner;
import org.junit.Test;
import tagged.TaggedValue;

public class ProxyTest {
    @Test
    public void peerChainIsCleanedForTheHostAndTypesMap() {
        // Records every argument the cleaner receives, in order.
        var calls = new ArrayList<>();
        var cleaned = new ArrayList<Certificate>();
        var cleaner = new CertificateChainCleaner() {
            @Override
            public List<Certificate> clean(List<? extends Certificate> chain, String host) {
                calls.addAll(List.of(chain, host));
                // Returns its own list, so assertSame can show that the result is not copied or
                // re-cleaned.
                return cleaned;
            }
        };
        var peer = new ArrayList<Certificate>();
        // The handshake has an empty peer list, and the cleaner is expected to receive this list
        // object.
        var unverified = Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, peer, List.of());
        var address = new Address("mivi.test", 443, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, List.of(Protocol.HTTP_1_1), List.of(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        var peerCertificates = new PeerCertificatesCleaner(new CertificatePinner(Set.of(), cleaner), unverified, address);
        assertSame(cleaned, peerCertificates.invoke());
        // The cleaner got the handshake's chain and the address's host, and nothing else.
        assertEquals(List.of(peer, "mivi.test"), calls);

        int[] map = ProxyTypeMap.$SwitchMap$java$net$Proxy$Type;
        // The map is indexed by enum ordinal: DIRECT gives 1, HTTP gives 2, and SOCKS gives 0,
        // which marks a type with no case.
        assertEquals(List.of(1, 2, 0), List.of(map[Proxy.Type.DIRECT.ordinal()], map[Proxy.Type.HTTP.ordinal()], map[Proxy.Type.SOCKS.ordinal()]));
        var io = new IOException("refused");
        var wrapped = new WrappedIOException(io);
        assertEquals(List.of(io, io, io), List.of(wrapped.getCause(), wrapped.firstConnectException, wrapped.lastConnectException));
        assertThrows(NullPointerException.class, () -> new TaggedValue((byte[]) null));
    }
}
