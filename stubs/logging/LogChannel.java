// Stand-in for a Google Analytics for Firebase measurement log stream (renamed internal): writes its
// messages to android.util.Log at its level, tag "FA", and keeps them in order.
package logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LogChannel {
    private final int priority;
    public final List<String> lines = new ArrayList<>();

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void logWithArg(Object arg, String message) {
        write(message + ": " + arg);
    }

    public void logWithArgs(Object arg, Object arg2, String message) {
        write(message + ": " + arg + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg, Object arg2, Object arg3) {
        write(message + ": " + arg + ", " + arg2 + ", " + arg3);
    }

    private void write(String line) {
        lines.add(line);
        Log.println(priority, "FA", line);
    }
}
