// Stands in for androidx.work.multiprocess.parcelable.ParcelableForegroundRequestInfo (work-multiprocess is not served here):
// a work id with its foreground notification.
package androidx.work.multiprocess.parcelable;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class ParcelableForegroundRequestInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);
    public final String id;
    public final int notificationId;
    public final int foregroundServiceType;
    public final Notification notification;

    public ParcelableForegroundRequestInfo(String id, int notificationId, int foregroundServiceType, Notification notification) {
        this.id = id;
        this.notificationId = notificationId;
        this.foregroundServiceType = foregroundServiceType;
        this.notification = notification;
    }

    public ParcelableForegroundRequestInfo(Parcel in) {
        id = in.readString();
        notificationId = in.readInt();
        foregroundServiceType = in.readInt();
        notification = (Notification) in.readParcelable(Notification.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(notificationId);
        out.writeInt(foregroundServiceType);
        out.writeParcelable(notification, flags);
    }
}
