// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkInfo (work-multiprocess is not served here):
// a WorkInfo: id, state ordinal, output, tags, progress, run attempts, generation.
package g1;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.List;

public class i_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);
    public final String id;
    public final int state;
    public final b_2 output;
    public final List<String> tags;
    public final b_2 progress;
    public final int runAttemptCount;
    public final int generation;

    public i_2(String id, int state, b_2 output, List<String> tags, b_2 progress, int runAttemptCount, int generation) {
        this.id = id;
        this.state = state;
        this.output = output;
        this.tags = tags;
        this.progress = progress;
        this.runAttemptCount = runAttemptCount;
        this.generation = generation;
    }

    public i_2(Parcel in) {
        id = in.readString();
        state = in.readInt();
        output = new b_2(in);
        tags = in.createStringArrayList();
        progress = new b_2(in);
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
