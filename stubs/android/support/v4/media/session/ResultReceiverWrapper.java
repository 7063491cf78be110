// Stands in for android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper
// (package-private in androidx.media): a parcelable holder of a framework ResultReceiver.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

/**
 * Unlike androidx.media's class, this stub has no CREATOR.
 */
public final class ResultReceiverWrapper implements Parcelable {
    public ResultReceiver mResultReceiver;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        mResultReceiver.writeToParcel(dest, flags);
    }
}
