// Stands in for androidx.work.multiprocess.parcelable.ParcelableResult (work-multiprocess is not served here):
// a worker result: its type (1 success, 2 retry, 3 failure) and output data.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class ParcelableResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(22);
    public final int type;
    public final ParcelableData data;

    public ParcelableResult(int type, ParcelableData data) {
        this.type = type;
        this.data = data;
    }

    public ParcelableResult(Parcel in) {
        type = in.readInt();
        data = new ParcelableData(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        data.writeToParcel(out, flags);
    }
}
