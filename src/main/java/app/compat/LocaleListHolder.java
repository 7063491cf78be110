/*
 * Holds a platform LocaleList and takes equality, hashing and text from it.
 */
package app.compat;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final LocaleList list;

    public LocaleListHolder(Object localeList) {
        // The argument is cast to LocaleList, so any other type throws ClassCastException.
        this.list = (LocaleList) localeList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this.list.equals(((LocaleListHolder) obj).list)) {
            return true;
        }
        return false;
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
