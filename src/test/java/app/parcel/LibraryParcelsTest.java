/*
 * Checks that ParcelCreator, chosen by an int kind, reads back library parcelables written by
 * their own writeToParcel. Kind 5 reads a rating, kind 15 an activity result and kind 16 an
 * intent-sender request, and the values each one was built with survive the trip.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryParcelsTest {
    /**
     * Writes the value, rewinds to position 0 so reading starts at the first field, and then reads
     * it through the creator of the given kind.
     */
    private static Object roundTrip(Parcelable value, int kind) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return new ParcelCreator(kind).createFromParcel(parcel);
    }

    @Test
    public void libraryParcelsReadBackThroughTheirKinds() {
        // A five-star rating of 3.5 must come back exactly, hence the zero delta.
        RatingCompat rating = (RatingCompat) roundTrip(RatingCompat.newStarRating(RatingCompat.RATING_5_STARS, 3.5f), 5);
        assertEquals(3.5f, rating.getStarRating(), 0f);
        ActivityResult result = (ActivityResult) roundTrip(new ActivityResult(7, new Intent("go")), 15);
        assertEquals(7, result.getResultCode());
        assertEquals("go", result.getData().getAction());
        // The flags mask is written before the values; both must land in their own places.
        IntentSender sender = new IntentSender((IBinder) new Binder());
        IntentSenderRequest request = (IntentSenderRequest) roundTrip(
                new IntentSenderRequest.Builder(sender).setFlags(4, 6).build(), 16);
        assertEquals(6, request.getFlagsMask());
        assertEquals(4, request.getFlagsValues());
    }
}
