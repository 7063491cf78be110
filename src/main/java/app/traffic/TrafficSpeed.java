package app.traffic;

/**
 * One traffic sample: download and upload rates in bytes per second.
 */
public final class TrafficSpeed {
    /**
     * Both fields are final, so each new sample needs a new instance.
     */
    public final long download;
    public final long upload;

    public TrafficSpeed(long download, long upload) {
        this.download = download;
        this.upload = upload;
    }
}
