// Stands in for androidx.work.multiprocess.parcelable.ParcelableRuntimeExtras (work-multiprocess is not served here):
// WorkerParameters.RuntimeExtras; each optional part is flagged with 1.
package g1;

import android.net.Network;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkerParameters;

import app.parcel.ParcelCreator;

public class e_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);
    public WorkerParameters.RuntimeExtras a;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Network network = a.network;
        out.writeInt(network != null ? 1 : 0);
        if (network != null) {
            out.writeParcelable(network, flags);
        }
        out.writeInt(a.triggeredContentUris != null ? 1 : 0);
        if (a.triggeredContentUris != null) {
            out.writeParcelableArray(a.triggeredContentUris.toArray(new Uri[0]), flags);
        }
        out.writeInt(a.triggeredContentAuthorities != null ? 1 : 0);
        if (a.triggeredContentAuthorities != null) {
            out.writeStringList(a.triggeredContentAuthorities);
        }
    }
}
