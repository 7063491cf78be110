/*
 * Tells whether the device runs Android S (API 31) or later, treating S-or-later preview builds on
 * API 30 as a match. The static initializer queries several SDK extension versions on API 30 and
 * above and discards the results.
 */
package app.compat;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public abstract class VersionCheck {
    // Reads the SDK extension versions once on API 30 and above.
    static {
        int level = Build.VERSION.SDK_INT;
        if (level >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (level >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (level >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (level >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }

    /**
     * On API 30 preview builds the codename is compared alphabetically in upper case. For example,
     * "S" or "Tiramisu" is at least "S" and returns true, "R" returns false, and "REL" marks a
     * final release, which returns false.
     */
    public static final boolean isAtLeastS() {
        if (Build.VERSION.SDK_INT >= 31) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 30) {
            String codename = Build.VERSION.CODENAME;
            if (!"REL".equals(codename)) {
                String normalizedVersion = codename.toUpperCase(Locale.ROOT);
                String minVersion = "S".toUpperCase(Locale.ROOT);
                if (normalizedVersion.compareTo(minVersion) >= 0) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
