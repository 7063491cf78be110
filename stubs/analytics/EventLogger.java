// Stands in for the Firebase Crashlytics Analytics event logger ("_ae" app exception events).
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logAppEvent(Bundle params);
}
