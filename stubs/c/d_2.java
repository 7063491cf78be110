// Stands in for android.support.v4.os.ResultReceiver (the obfuscated name the code uses): holds the
// receiver interface read from a parcel and writes its binder back.
package c;

import android.os.Parcel;
import android.os.Parcelable;

public class d_2 implements Parcelable {
    public b_2 a;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(a == null ? null : a.asBinder());
    }
}
