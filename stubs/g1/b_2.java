// Stands in for androidx.work.multiprocess.parcelable.ParcelableData (work-multiprocess is not served here):
// WorkManager Data as its byte form.
package g1;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.Data;

import app.parcel.ParcelCreator;

public class b_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);
    public final Data a;

    public b_2(Data data) {
        a = data;
    }

    public b_2(Parcel in) {
        a = Data.fromByteArray(in.createByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(a.toByteArray());
    }
}
