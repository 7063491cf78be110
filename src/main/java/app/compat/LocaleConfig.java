/*
 * Reads and writes the locale list of a Configuration, with the setter unwrapping AppLocales down
 * to its platform LocaleList.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleConfig {
    public static LocaleList getLocales(Configuration config) {
        return config.getLocales();
    }

    public static void setLocales(Configuration config, AppLocales appLocales) {
        config.setLocales(appLocales.list.list);
    }
}
