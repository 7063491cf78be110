// Stands in for androidx.work.multiprocess.parcelable.ParcelableData (work-multiprocess is not served here):
// WorkManager Data as its byte form.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.Data;

import app.parcel.ParcelCreator;

public class ParcelableData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);
    public final Data data;

    public ParcelableData(Data data) {
        this.data = data;
    }

    public ParcelableData(Parcel in) {
        data = Data.fromByteArray(in.createByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(data.toByteArray());
    }
}
