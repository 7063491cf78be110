// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkInfo (work-multiprocess is not served here):
// a WorkInfo: id, state ordinal, output, tags, progress, run attempts, generation.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.List;

public class ParcelableWorkInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);
    public final String id;
    public final int state;
    public final ParcelableData output;
    public final List<String> tags;
    public final ParcelableData progress;
    public final int runAttemptCount;
    public final int generation;

    public ParcelableWorkInfo(String id, int state, ParcelableData output, List<String> tags, ParcelableData progress, int runAttemptCount, int generation) {
        this.id = id;
        this.state = state;
        this.output = output;
        this.tags = tags;
        this.progress = progress;
        this.runAttemptCount = runAttemptCount;
        this.generation = generation;
    }

    public ParcelableWorkInfo(Parcel in) {
        id = in.readString();
        state = in.readInt();
        output = new ParcelableData(in);
        tags = in.createStringArrayList();
        progress = new ParcelableData(in);
        runAttemptCount = in.readInt();
        generation = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(state);
        output.writeToParcel(out, flags);
        out.writeStringList(tags);
        progress.writeToParcel(out, flags);
        out.writeInt(runAttemptCount);
        out.writeInt(generation);
    }
}
