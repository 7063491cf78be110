// Stands in for androidx.work.multiprocess.parcelable.ParcelableUpdateRequest (work-multiprocess is not served here):
// the id of a work item and its new progress data.
package g1;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class n_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(29);
    public final String id;
    public final b_2 data;

    public n_2(String id, b_2 data) {
        this.id = id;
        this.data = data;
    }

    public n_2(Parcel in) {
        id = in.readString();
        data = new b_2(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        data.writeToParcel(out, flags);
    }
}
