// Stands in for the Firebase Crashlytics breadcrumb source.
package breadcrumbs;

import crash.AnalyticsConnector;

public interface BreadcrumbSource {
    void setEventReceiver(AnalyticsConnector connector);
}
