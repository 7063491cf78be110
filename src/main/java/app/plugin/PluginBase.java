package app.plugin;

/**
 * A shadowsocks plugin: its id, the other ids it answers to and its default configuration.
 */
public abstract class PluginBase {
    public abstract String getPluginId();

    /** The other ids the plugin answers to. */
    public String[] getIdAliases() {
        return new String[0];
    }

    public String getPackageName() {
        return "";
    }

    /** The default configuration the plugin declares, or null. */
    public String getDefaultConfig() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by plugin id within one exact class, so hashCode uses the id alone and the
        // two stay consistent.
        return other != null && getClass() == other.getClass() && getPluginId().equals(((PluginBase) other).getPluginId());
    }

    @Override
    public int hashCode() {
        return getPluginId().hashCode();
    }
}
