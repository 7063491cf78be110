// Stand-in for the Clearcut LogEventBuilder used by Google Mobile Ads (renamed internal, not served).
package eventlog;

import com.google.android.gms.internal.ads.Cv;

public final class LogEventBuilder {
    private final Cv logger;
    private final byte[] payload;
    public int eventCode;

    public LogEventBuilder(Cv logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public void log() {
        logger.log(eventCode, payload);
    }
}
