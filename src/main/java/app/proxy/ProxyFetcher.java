package app.proxy;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class ProxyFetcher extends Lambda implements Function0 {

	public final CertificatePinner session;
	public final Handshake proxyConfig;
	public final Address options;

	public ProxyFetcher(CertificatePinner session, Handshake proxyConfig, Address options) {
		super(0);

		this.session = session;
		this.proxyConfig = proxyConfig;
		this.options = options;
	}

	@Override
	public final Object invoke() {
		CertificateChainCleaner fetcher = session.getCertificateChainCleaner$okhttp();
		Intrinsics.checkNotNull(fetcher);
		List list = proxyConfig.peerCertificates();
		// The session's fetcher cleans that list for the options' host.
		try {
			return fetcher.clean(list, options.url().host());
		} catch (SSLPeerUnverifiedException e) {
			// Kotlin declares no checked exceptions: the failure leaves invoke() unchanged.
			throw ProxyFetcher.<RuntimeException>rethrow(e);
		}
	}

	private static <T extends Throwable> T rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
