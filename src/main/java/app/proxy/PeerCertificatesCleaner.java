/*
 * Works as a deferred, no-argument function that returns the cleaned peer certificate chain of a
 * TLS handshake. It takes the certificate pinner's chain cleaner and runs the unverified
 * handshake's peer certificates through it for the address's host.
 */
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

public final class PeerCertificatesCleaner extends Lambda implements Function0 {

	public final CertificatePinner certificatePinner;
	public final Handshake unverifiedHandshake;
	public final Address address;

	public PeerCertificatesCleaner(CertificatePinner certificatePinner, Handshake unverifiedHandshake, Address address) {
		super(0);

		this.certificatePinner = certificatePinner;
		this.unverifiedHandshake = unverifiedHandshake;
		this.address = address;
	}

	@Override
	public final Object invoke() {
		CertificateChainCleaner cleaner = certificatePinner.getCertificateChainCleaner$okhttp();
		// Throws NullPointerException when the pinner has no chain cleaner, instead of passing
		// null on.
		Intrinsics.checkNotNull(cleaner);
		List peerCertificates = unverifiedHandshake.peerCertificates();
		// The pinner's cleaner cleans that list for the address's host.
		try {
			return cleaner.clean(peerCertificates, address.url().host());
		} catch (SSLPeerUnverifiedException e) {
			// Kotlin declares no checked exceptions: the failure leaves invoke() unchanged.
			throw PeerCertificatesCleaner.<RuntimeException>rethrow(e);
		}
	}

	/**
	 * With generics erased, the cast does nothing, so the checked exception is thrown unchanged
	 * while the compiler sees an unchecked type.
	 */
	private static <T extends Throwable> T rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
