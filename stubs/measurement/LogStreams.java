// Stands in for the Google Analytics (play-services-measurement) logger and its level streams.
package measurement;

import logging.LogChannel;

public class LogStreams {
    public final LogChannel verbose = new LogChannel();
    public final LogChannel debug = new LogChannel();
    public final LogChannel info = new LogChannel();
    public final LogChannel warning = new LogChannel();
    public final LogChannel warningNotMonitored = new LogChannel();
    public final LogChannel serviceWarning = new LogChannel();
    public final LogChannel error = new LogChannel();
    public final LogChannel errorNotMonitored = new LogChannel();
    public final LogChannel serviceError = new LogChannel();
}
