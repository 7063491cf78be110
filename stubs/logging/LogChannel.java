// Stand-in for a Google Analytics for Firebase measurement log stream (renamed internal): writes its
// messages to android.util.Log at its level, tag "FA".
package logging;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(Object arg, String message) {
        Log.println(priority, "FA", message + ": " + arg);
    }
}
