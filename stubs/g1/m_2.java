// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkRequests (work-multiprocess is not served here):
// a list of work requests.
package g1;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class m_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(28);
    public final l_2[] requests;

    public m_2(l_2[] requests) {
        this.requests = requests;
    }

    public m_2(Parcel in) {
        requests = (l_2[]) in.createTypedArray(l_2.CREATOR);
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
