// Stands in for the Google Analytics (play-services-measurement) session preferences, kept in memory.
package measurement;

public class SessionPrefs {
    public static final long SESSION_TIMEOUT_MS = 1800000L;

    public final BooleanPref newSessionFlag = new BooleanPref();
    public final LongPref lastActivity = new LongPref();
    public final LongPref sessionId = new LongPref();
    public final StringPref pendingReferrer = new StringPref();

    public boolean isSessionExpired(long now) {
        return now - lastActivity.get() > SESSION_TIMEOUT_MS;
    }

    public static class BooleanPref {
        private boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean v) {
            value = v;
        }
    }

    public static class LongPref {
        private long value;

        public long get() {
            return value;
        }

        public void set(long v) {
            value = v;
        }
    }

    public static class StringPref {
        private String value;

        public String get() {
            return value;
        }

        public void set(String v) {
            value = v;
        }
    }
}
