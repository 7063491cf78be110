package app.plugin;

/**
 * A shadowsocks plugin. getSignatures gives the plugin's id aliases and getAuthority its default
 * configuration; both names are kept from the callers.
 */
public abstract class PluginBase {
    public abstract String getPluginId();

    /** The other ids the plugin answers to. */
    public String[] getSignatures() {
        return new String[0];
    }

    public String getPackageName() {
        return "";
    }

    /** The default configuration the plugin declares, or null. */
    public String getAuthority() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other != null && getClass() == other.getClass() && getPluginId().equals(((PluginBase) other).getPluginId());
    }

    @Override
    public int hashCode() {
        return getPluginId().hashCode();
    }
}
