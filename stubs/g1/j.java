// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkInfos (work-multiprocess is not served here):
// a list of work infos.
package g1;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class j implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);
    public final i_2[] infos;

    public j(i_2[] infos) {
        this.infos = infos;
    }

    public j(Parcel in) {
        infos = (i_2[]) in.createTypedArray(i_2.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedArray(infos, flags);
    }
}
