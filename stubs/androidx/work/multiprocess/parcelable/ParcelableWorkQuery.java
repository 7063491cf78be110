// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkQuery (work-multiprocess is not served here):
// a WorkQuery: ids, unique names, tags and state ordinals.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.List;

public class ParcelableWorkQuery implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(26);
    public final List<String> ids;
    public final List<String> uniqueWorkNames;
    public final List<String> tags;
    public final int[] states;

    public ParcelableWorkQuery(List<String> ids, List<String> uniqueWorkNames, List<String> tags, int[] states) {
        this.ids = ids;
        this.uniqueWorkNames = uniqueWorkNames;
        this.tags = tags;
        this.states = states;
    }

    public ParcelableWorkQuery(Parcel in) {
        ids = in.createStringArrayList();
        uniqueWorkNames = in.createStringArrayList();
        tags = in.createStringArrayList();
        states = in.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(ids);
        out.writeStringList(uniqueWorkNames);
        out.writeStringList(tags);
        out.writeIntArray(states);
    }
}
