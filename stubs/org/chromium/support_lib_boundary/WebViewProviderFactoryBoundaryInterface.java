// Stands in for the androidx.webkit boundary interface WebViewProviderFactoryBoundaryInterface (the served webkit lacks the array-buffer message API).
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * Declares only these three methods; the real interface declares more, such as
 * getServiceWorkerController.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
