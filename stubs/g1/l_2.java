// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkRequest (work-multiprocess is not served here):
// a WorkRequest as its id, worker class, tags and input.
package g1;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import app.parcel.ParcelCreator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.UUID;

public class l_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(27);
    public final WorkRequest a;

    public l_2(WorkRequest request) {
        a = request;
    }

    public l_2(Parcel in) {
        String id = in.readString();
        WorkSpec workSpec = new WorkSpec(id, in.readString());
        LinkedHashSet<String> tags = new LinkedHashSet<>(in.createStringArrayList());
        workSpec.input = new b_2(in).a;
        a = new WorkRequest(UUID.fromString(id), workSpec, tags) {
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a.getStringId());
        out.writeString(a.getWorkSpec().workerClassName);
        out.writeStringList(new ArrayList<>(a.getTags()));
        new b_2(a.getWorkSpec().input).writeToParcel(out, flags);
    }
}
