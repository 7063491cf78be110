// Stands in for androidx.work.multiprocess.parcelable.ParcelableWorkRequest (work-multiprocess is not served here):
// a WorkRequest as its id, worker class, tags and input.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import app.parcel.ParcelCreator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.UUID;

public class ParcelableWorkRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(27);
    public final WorkRequest workRequest;

    public ParcelableWorkRequest(WorkRequest request) {
        workRequest = request;
    }

    public ParcelableWorkRequest(Parcel in) {
        String id = in.readString();
        WorkSpec workSpec = new WorkSpec(id, in.readString());
        LinkedHashSet<String> tags = new LinkedHashSet<>(in.createStringArrayList());
        workSpec.input = new ParcelableData(in).data;
        workRequest = new WorkRequest(UUID.fromString(id), workSpec, tags) {
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the id, worker class, tags and input. The library's class also parcels the rest
     * of the WorkSpec, such as constraints and delays.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(workRequest.getStringId());
        out.writeString(workRequest.getWorkSpec().workerClassName);
        out.writeStringList(new ArrayList<>(workRequest.getTags()));
        new ParcelableData(workRequest.getWorkSpec().input).writeToParcel(out, flags);
    }
}
