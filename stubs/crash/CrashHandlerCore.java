// Stands in for the Firebase Crashlytics controller: a background worker, the breadcrumb log and the crash records.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashHandlerCore {
    public final Worker worker = new Worker();
    /**
     * Breadcrumbs and crashes are kept only as in-memory strings here, so they are lost when the
     * process ends; Crashlytics writes its log and crash reports to files.
     */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    public final List<String> crashes = Collections.synchronizedList(new ArrayList<>());

    public void writeToLog(long timestamp, String msg) {
        log.add(timestamp + " " + msg);
    }

    public void writeCrash(long timestamp, Thread thread, Throwable th) {
        crashes.add(timestamp + " " + thread.getName() + " " + th);
    }

    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void submit(Runnable runnable) {
            executor.execute(runnable);
        }

        public <T> Task<T> submitTask(Callable<T> callable) {
            return Tasks.call(executor, callable);
        }
    }
}
