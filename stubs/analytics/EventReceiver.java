// Stands in for the Firebase Crashlytics Analytics event receiver.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void recordBreadcrumb(String name, Bundle params);
}
