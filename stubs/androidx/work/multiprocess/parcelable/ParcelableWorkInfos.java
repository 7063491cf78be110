// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkInfos (work-multiprocess is not served here):
// a list of work infos.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class ParcelableWorkInfos implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);
    public final ParcelableWorkInfo[] infos;

    public ParcelableWorkInfos(ParcelableWorkInfo[] infos) {
        this.infos = infos;
    }

    public ParcelableWorkInfos(Parcel in) {
        infos = (ParcelableWorkInfo[]) in.createTypedArray(ParcelableWorkInfo.CREATOR);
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
