// Stands in for androidx.work.multiprocess.parcelable.ParcelableUpdateRequest (work-multiprocess is not served here):
// the id of a work item and its new progress data.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class ParcelableUpdateRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(29);
    public final String id;
    public final ParcelableData data;

    public ParcelableUpdateRequest(String id, ParcelableData data) {
        this.id = id;
        this.data = data;
    }

    public ParcelableUpdateRequest(Parcel in) {
        id = in.readString();
        data = new ParcelableData(in);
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
