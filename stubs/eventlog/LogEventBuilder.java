// Stand-in for the Clearcut LogEventBuilder used by Google Mobile Ads (internal, not served).
package eventlog;

import com.google.android.gms.internal.ads.ClearcutLogger;

public final class LogEventBuilder {
    private final ClearcutLogger logger;
    private final byte[] payload;
    public int eventCode;

    public LogEventBuilder(ClearcutLogger logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public void log() {
        logger.log(eventCode, payload);
    }
}
