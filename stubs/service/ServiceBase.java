// Stands in for the Google Analytics (play-services-measurement) component base that owns a logger.
package service;

import measurement.LogStreams;

public class ServiceBase {
    private final LogStreams streams = new LogStreams();

    public LogStreams logger() {
        return streams;
    }
}
