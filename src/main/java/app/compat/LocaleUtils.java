/*
 * Parses language tags into Locales and decides whether two locales are close enough to count as
 * the same. They must share a language and neither may be a pseudo-locale, and then their scripts
 * must match after likely subtags are filled in, or the countries must be compatible when no
 * script can be found.
 */
package app.compat;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class LocaleUtils {
    /**
     * The two Android pseudo-locales, en-XA and ar-XB.
     */
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale toLocale(String tag) {
        return Locale.forLanguageTag(tag);
    }

    public static boolean areSimilar(Locale a, Locale b) {
        if (a.equals(b)) {
            return true;
        }
        if (!a.getLanguage().equals(b.getLanguage())) {
            return false;
        }
        // Pseudo-locales only match themselves.
        for (Locale pseudoLocale : PSEUDO_LOCALES) {
            if (pseudoLocale.equals(a)) {
                return false;
            }
        }
        for (Locale pseudoLocale : PSEUDO_LOCALES) {
            if (pseudoLocale.equals(b)) {
                return false;
            }
        }
        // Filling in likely subtags supplies the script. For example, "en" and "en-GB" both
        // resolve to Latn and count as similar, while zh-TW and zh-CN resolve to Hant and Hans and
        // do not.
        String aScript = ULocale.addLikelySubtags(ULocale.forLocale(a)).getScript();
        // When even the expanded locale has no script, the country decides, and a with no country
        // matches b whatever b's country is.
        if (aScript.isEmpty()) {
            String aCountry = a.getCountry();
            return aCountry.isEmpty() || aCountry.equals(b.getCountry());
        }
        return aScript.equals(ULocale.addLikelySubtags(ULocale.forLocale(b)).getScript());
    }
}
