/*
 * Round-trips a fully filled profile through ParcelCreator kind 0 and checks that every field
 * survives, including a null plugin and a null fallback id, and that the subscription int is
 * mapped by name. It then checks value equality and the hash of ExpandedProfile pairs. Last, it
 * hand-writes a parcel in the reader's field order to show that a subscription name in the wrong
 * letter case is refused.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileParcelTest {
    /**
     * All fields are fixed except the plugin string, the fallback id and the subscription, which
     * the cases vary.
     */
    private static Profile profile(String plugin, Long udpFallback, int subscription) {
        return new Profile(7, "Canada", "example.org", 8388, "secret", "aes-256-gcm", "all", "dns.google", true,
                false, true, false, true, "com.example", plugin, udpFallback, subscription, 10, 20, 3, true);
    }

    /**
     * The parcel is recycled only after the reader has finished with it.
     */
    private static Object roundTrip(Profile profile, int kind) {
        Parcel parcel = Parcel.obtain();
        profile.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = new ParcelCreator(kind).createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void profileReadsBackThroughKindZeroAndPairsWithItsFallback() {
        Profile main = profile("v2ray;path=/ws", 12L, 2);
        Profile read = (Profile) roundTrip(main, 0);
        assertEquals(main, read);
        assertEquals("v2ray;path=/ws", read.plugin);
        assertEquals(Long.valueOf(12), read.udpFallback);
        assertEquals(2, read.subscription);
        // The booleans passed as true in the constructor come back true.
        assertTrue(read.proxyApps && read.udpdns && read.metered && read.dirty);

        // No fallback id and no plugin survive as null; the other subscription names map back.
        Profile bare = (Profile) roundTrip(profile(null, null, 3), 0);
        assertNull(bare.udpFallback);
        assertNull(bare.plugin);
        assertEquals(3, bare.subscription);
        // newArray yields a real Profile[] and not an Object[].
        assertEquals(Profile.class, Profile.CREATOR.newArray(2).getClass().getComponentType());

        ExpandedProfile expanded = new ExpandedProfile(main, bare);
        // Equality is by value: read equals main, so pairs built from either are equal.
        assertEquals(new ExpandedProfile(read, bare), expanded);
        assertNotEquals(new ExpandedProfile(main, null), expanded);
        // With a null fallback, the hash is the main profile's hash times 31 plus 0.
        assertEquals(main.hashCode() * 31, new ExpandedProfile(main, null).hashCode());

        // A subscription name in another letter case is refused.
        Parcel parcel = Parcel.obtain();
        // The parcel is written in the order the reader expects: a long, two strings, an int, four
        // strings, five ints, two null strings and an int. That order makes the final string the
        // subscription name.
        parcel.writeLong(1);
        for (int i = 0; i < 2; i++) parcel.writeString("x");
        parcel.writeInt(1);
        for (int i = 0; i < 4; i++) parcel.writeString("x");
        for (int i = 0; i < 5; i++) parcel.writeInt(0);
        for (int i = 0; i < 2; i++) parcel.writeString(null);
        parcel.writeInt(0);
        parcel.writeString("active");
        parcel.setDataPosition(0);
        // "active" in lower case does not match, so reading throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ParcelCreator(0).createFromParcel(parcel));
    }
}
