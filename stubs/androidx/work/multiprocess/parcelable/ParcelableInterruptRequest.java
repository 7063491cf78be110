// Stands in for androidx.work.multiprocess.parcelable.ParcelableInterruptRequest (work-multiprocess is not served here):
// the id of the work to interrupt and the stop reason.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class ParcelableInterruptRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);
    public final String id;
    public final int stopReason;

    public ParcelableInterruptRequest(String id, int stopReason) {
        this.id = id;
        this.stopReason = stopReason;
    }

    public ParcelableInterruptRequest(Parcel in) {
        id = in.readString();
        stopReason = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(stopReason);
    }
}
