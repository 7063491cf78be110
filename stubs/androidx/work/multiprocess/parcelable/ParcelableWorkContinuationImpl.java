// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl (work-multiprocess is not served here):
// the continuation info; the policy crosses as an index into EXISTING_WORK_POLICIES.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkRequest;

import app.parcel.ParcelCreator;

public class ParcelableWorkContinuationImpl implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);
    /** ExistingWorkPolicy values by index: 1 REPLACE, 2 KEEP, 3 APPEND, 4 APPEND_OR_REPLACE. */
    public static final int[] EXISTING_WORK_POLICIES = {1, 2, 3, 4};
    public WorkContinuationImplInfo info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(info.name != null ? 1 : 0);
        if (info.name != null) {
            out.writeString(info.name);
        }
        out.writeInt(info.policy - 1);
        out.writeInt(info.requests.size());
        for (Object request : info.requests) {
            out.writeParcelable(new ParcelableWorkRequest((WorkRequest) request), flags);
        }
        out.writeInt(info.parents != null ? 1 : 0);
        if (info.parents != null) {
            out.writeInt(info.parents.size());
            for (Object parent : info.parents) {
                ParcelableWorkContinuationImpl holder = new ParcelableWorkContinuationImpl();
                holder.info = (WorkContinuationImplInfo) parent;
                out.writeParcelable(holder, flags);
            }
        }
    }
}
