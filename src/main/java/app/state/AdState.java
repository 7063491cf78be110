package app.state;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Ad state shared by every placement.
 */
public final class AdState {
    /**
     * Set while a full-screen ad is on screen, so a second one is not handed out.
     */
    public static boolean fullScreenShowing;

    private AdState() {
    }

    /**
     * Today's local date; the daily counters reset when it changes.
     */
    public static String currentDay() {
        // Locale.US keeps the digits ASCII whatever the device locale, so stored day strings
        // compare equal.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
