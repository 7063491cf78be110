// Stand-in for the Google Analytics for Firebase measurement logger (renamed internal): its streams.
package measurement;

import android.util.Log;

import logging.LogChannel;

public final class LogStreams {
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
}
