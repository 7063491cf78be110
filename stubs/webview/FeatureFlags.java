// Stands in for androidx.webkit's WebViewFeatureInternal: a feature is supported when the WebView provider
// reports it.
package webview;

import java.util.HashSet;
import java.util.Set;

public final class FeatureFlags {
    /** Features the installed WebView provider reports (none without a support-library WebView). */
    public static final Set<String> providerFeatures = new HashSet<>();

    public static final Feature arrayBufferMessages = new Feature("WEB_MESSAGE_ARRAY_BUFFER");

    public static final class Feature {
        public final String name;

        Feature(String name) {
            this.name = name;
        }

        public boolean isSupported() {
            return providerFeatures.contains(name);
        }
    }
}
