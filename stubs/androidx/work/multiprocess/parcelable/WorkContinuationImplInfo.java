// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl.WorkContinuationImplInfo (work-multiprocess is not served here):
// a continuation's name, existing-work policy, requests and parent continuations.
package androidx.work.multiprocess.parcelable;

import java.util.List;

public class WorkContinuationImplInfo {
    public final String name;
    public final int policy;
    public final List requests;
    public final List parents;

    public WorkContinuationImplInfo(String name, int policy, List requests, List parents) {
        this.name = name;
        this.policy = policy;
        this.requests = requests;
        this.parents = parents;
    }
}
