/*
 * An immutable wrapper around a platform LocaleList built from a comma-separated string of
 * language tags, with equality, hashing and text all taken from the wrapped list. Null or empty
 * input returns the shared EMPTY instance.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocales {
    public static final AppLocales EMPTY;
    public final LocaleListHolder list;

    static {
        LocaleList empty = LocaleList.getEmptyLocaleList();
        EMPTY = new AppLocales(new LocaleListHolder(empty));
    }

    public AppLocales(LocaleListHolder list) {
        this.list = list;
    }

    public static AppLocales forLanguageTags(String tags) {
        if (tags == null || tags.isEmpty()) {
            return EMPTY;
        }
        // A limit of -1 keeps trailing empty pieces. For example, "en-US,fr" gives two locales,
        // while "en,en" makes the LocaleList constructor throw because the locales repeat.
        String[] split = tags.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < split.length; i++) {
            localeArr[i] = LocaleUtils.toLocale(split[i]);
        }
        LocaleList localeList = new LocaleList(localeArr);
        return new AppLocales(new LocaleListHolder(localeList));
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof AppLocales) && this.list.equals(((AppLocales) obj).list);
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        return this.list.toString();
    }
}
