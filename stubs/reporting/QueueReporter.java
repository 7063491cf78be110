// Stand-in for the Google Mobile Ads queue reporter (internal, not served): a report puts the entry
// in the given queue and keeps the queue's label, in order.
package reporting;

import com.google.android.gms.internal.ads.QueuedRequest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class QueueReporter {
    public final List<String> reports = new ArrayList<>();

    public synchronized void report(QueuedRequest entry, ArrayDeque queue, String label) {
        queue.add(entry);
        reports.add(label + ":" + entry);
    }
}
