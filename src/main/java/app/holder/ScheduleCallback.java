package app.holder;

import com.google.android.datatransport.TransportScheduleCallback;

/**
 * The schedule callback of a plain transport send: the outcome is not acted on.
 */
public final class ScheduleCallback implements TransportScheduleCallback {
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Success and failure alike are dropped, and kind plays no part here.
     */
    @Override
    public void onSchedule(Exception exc) {
    }
}
