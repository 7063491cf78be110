// Stands in for android.support.v4.os.ResultReceiver: holds the receiver interface read from a parcel
// and writes its binder back.
package resultreceiver;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportResultReceiver implements Parcelable {
    public IResultReceiver receiver;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null receiver writes a null binder here, unlike the library, which first creates a
        // local receiver.
        dest.writeStrongBinder(receiver == null ? null : receiver.asBinder());
    }
}
