package app.service;

/**
 * The log level a process stream is logged at: ERROR for its error stream, STANDARD for its output.
 */
public enum ProcessStream {
    /**
     * Only this value logs through Log.e; every other value logs at verbose.
     */
    ERROR,
    STANDARD
}
