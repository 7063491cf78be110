package app.proxy;

import java.util.List;

public final class ProxyFetcher extends y5.i_2 implements x5.a_2 {

	public final R5.d_2 session;
	public final R5.j proxyConfig;
	public final R5.a_2 options;

	public ProxyFetcher(R5.d_2 session, R5.j proxyConfig, R5.a_2 options) {
		super(0);

		this.session = session;
		this.proxyConfig = proxyConfig;
		this.options = options;
	}

	@Override
	public final Object b() {
		P3.b_2 fetcher = session.b;
		y5.h_2.b(fetcher);
		List list = proxyConfig.a();
		// The session's fetcher gets the options value and that list.
		return fetcher.d(options.h.d, list);
	}
}
