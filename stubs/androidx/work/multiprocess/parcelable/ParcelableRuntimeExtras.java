// Stands in for androidx.work.multiprocess.parcelable.ParcelableRuntimeExtras (work-multiprocess is not served here):
// WorkerParameters.RuntimeExtras; each optional part is flagged with 1.
package androidx.work.multiprocess.parcelable;

import android.net.Network;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkerParameters;

import app.parcel.ParcelCreator;

/**
 * Unlike the library's class, this stub has no constructor that reads a Parcel, so nothing here
 * reads back what writeToParcel writes.
 */
public class ParcelableRuntimeExtras implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);
    public WorkerParameters.RuntimeExtras extras;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Network network = extras.network;
        out.writeInt(network != null ? 1 : 0);
        if (network != null) {
            out.writeParcelable(network, flags);
        }
        out.writeInt(extras.triggeredContentUris != null ? 1 : 0);
        if (extras.triggeredContentUris != null) {
            out.writeParcelableArray(extras.triggeredContentUris.toArray(new Uri[0]), flags);
        }
        out.writeInt(extras.triggeredContentAuthorities != null ? 1 : 0);
        if (extras.triggeredContentAuthorities != null) {
            out.writeStringList(extras.triggeredContentAuthorities);
        }
    }
}
