// Stand-in for androidx.work.impl.utils.WorkProgressUpdater, whose TAG and mWorkDatabase are package-private:
// the updater's tag and the WorkDatabase it writes progress to.
package worker;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public final WorkDatabase database;

    public WorkProgressUpdater(WorkDatabase database) {
        this.database = database;
    }
}
