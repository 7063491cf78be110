// Stand-in for a Firebase Remote Config lambda (firebase-config is not served): drops the result of
// the step before it.
package configtasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

@SuppressWarnings("rawtypes")
public final class ConfigStep implements SuccessContinuation {
    public final int kind;

    public ConfigStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object unused) {
        return Tasks.forResult(null);
    }
}
