// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkRequests (work-multiprocess is not served here):
// a list of work requests.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class ParcelableWorkRequests implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(28);
    public final ParcelableWorkRequest[] requests;

    public ParcelableWorkRequests(ParcelableWorkRequest[] requests) {
        this.requests = requests;
    }

    public ParcelableWorkRequests(Parcel in) {
        requests = (ParcelableWorkRequest[]) in.createTypedArray(ParcelableWorkRequest.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedArray(requests, flags);
    }
}
