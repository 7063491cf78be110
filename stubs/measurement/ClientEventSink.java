// Stands in for the Google Analytics (play-services-measurement) client-side error event sink.
package measurement;

import android.os.Bundle;

public interface ClientEventSink {
    void logClientError(String str, String str2, Bundle bundle);
}
