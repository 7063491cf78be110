// Stands in for androidx.webkit's JavaScriptReplyProxyImpl peer factory (a merged lambda in the build).
package adload;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import webview.ReplyProxyPeer;

public class ReplyPeerFactory implements Callable<Object> {
    private final JsReplyProxyBoundaryInterface boundary;

    public ReplyPeerFactory(Object boundary, int kind) {
        this.boundary = (JsReplyProxyBoundaryInterface) boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxyPeer(boundary);
    }
}
