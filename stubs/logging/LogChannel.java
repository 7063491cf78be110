// Stands in for one Google Analytics (play-services-measurement) log stream: keeps each message with its arguments.
package logging;

import java.util.ArrayList;
import java.util.List;

public class LogChannel {
    public final List<String> lines = new ArrayList<>();

    public void log(String msg) {
        lines.add(msg);
    }

    public void logWithArg(Object arg, String msg) {
        lines.add(msg + ", " + arg);
    }

    public void logWithArgs(Object arg, Object arg2, String msg) {
        lines.add(msg + ", " + arg + ", " + arg2);
    }

    public void logWithThreeArgs(String msg, Object arg, Object arg2, Object arg3) {
        lines.add(msg + ", " + arg + ", " + arg2 + ", " + arg3);
    }
}
