// Stands in for androidx.work.multiprocess.parcelable.ParcelableConstraints (work-multiprocess is not served here):
// the constraints of a work request as they cross a Parcel.
package androidx.work.multiprocess.parcelable;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's class, which wraps an androidx.work Constraints object, this stub keeps the
 * fields loose and never builds or reads a Constraints.
 */
public class ParcelableConstraints implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);
    public int networkType;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public final List<Uri> triggerUris = new ArrayList<>();
    public final List<Boolean> triggerDescendants = new ArrayList<>();
    public long triggerContentUpdateDelay;
    public long triggerMaxContentDelay;

    public ParcelableConstraints() {
    }

    public ParcelableConstraints(Parcel in) {
        networkType = in.readInt();
        requiresCharging = in.readInt() != 0;
        requiresDeviceIdle = in.readInt() != 0;
        requiresBatteryNotLow = in.readInt() != 0;
        requiresStorageNotLow = in.readInt() != 0;
        if (in.readInt() != 0) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                triggerUris.add(Uri.parse(in.readString()));
                triggerDescendants.add(in.readInt() != 0);
            }
        }
        triggerContentUpdateDelay = in.readLong();
        triggerMaxContentDelay = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(networkType);
        out.writeInt(requiresCharging ? 1 : 0);
        out.writeInt(requiresDeviceIdle ? 1 : 0);
        out.writeInt(requiresBatteryNotLow ? 1 : 0);
        out.writeInt(requiresStorageNotLow ? 1 : 0);
        out.writeInt(triggerUris.isEmpty() ? 0 : 1);
        if (!triggerUris.isEmpty()) {
            out.writeInt(triggerUris.size());
            for (int i = 0; i < triggerUris.size(); i++) {
                out.writeString(triggerUris.get(i).toString());
                out.writeInt(triggerDescendants.get(i) ? 1 : 0);
            }
        }
        out.writeLong(triggerContentUpdateDelay);
        out.writeLong(triggerMaxContentDelay);
    }
}
