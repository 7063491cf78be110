// Stand-in for shadowsocks' VPN service (com.github.shadowsocks.bg.VpnService, not served). Minimal
// placeholder so core.AppHelper compiles; the VPN area provides the full stand-in.
package com.github.shadowsocks.bg;

public class VpnService extends android.net.VpnService {
}
