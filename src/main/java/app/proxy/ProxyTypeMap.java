package app.proxy;

import java.net.Proxy;

// Maps proxy types to switch case indices; entries missing at runtime are skipped.
public abstract class ProxyTypeMap {
	public static final int[] $SwitchMap$java$net$Proxy$Type;

	static {
		int[] map = new int[Proxy.Type.values().length];
		try {
			map[Proxy.Type.DIRECT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[Proxy.Type.HTTP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$java$net$Proxy$Type = map;
	}
}
