// Stands in for the Google Analytics (play-services-measurement) switch map of the log level enum
// (DEBUG, ERROR, WARN, VERBOSE, INFO) onto the logger's cases.
package measurement;

public final class LevelSwitchMap {
    public static final int[] mapping = {1, 2, 3, 4, 5};
}
