// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl (work-multiprocess is not served here):
// the continuation info; the policy crosses as an index into b.
package g1;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkRequest;

import app.parcel.ParcelCreator;

public class h_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);
    /** ExistingWorkPolicy values by index: 1 REPLACE, 2 KEEP, 3 APPEND, 4 APPEND_OR_REPLACE. */
    public static final int[] b = {1, 2, 3, 4};
    public g_2 a;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a.name != null ? 1 : 0);
        if (a.name != null) {
            out.writeString(a.name);
        }
        out.writeInt(a.policy - 1);
        out.writeInt(a.requests.size());
        for (Object request : a.requests) {
            out.writeParcelable(new l_2((WorkRequest) request), flags);
        }
        out.writeInt(a.parents != null ? 1 : 0);
        if (a.parents != null) {
            out.writeInt(a.parents.size());
            for (Object parent : a.parents) {
                h_2 holder = new h_2();
                holder.a = (g_2) parent;
                out.writeParcelable(holder, flags);
            }
        }
    }
}
