package app.plugin;

import app.bootstrap.BootstrapTask;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A profile's plugin setting: one PluginOptions per line; the first line's id is the selected plugin.
 */
public final class PluginConfiguration {
    public final Map<String, PluginOptions> pluginsOptions = new LinkedHashMap<>();
    public final String selected;

    public PluginConfiguration(String plugin) {
        String selectedId = null;
        // The -1 limit keeps empty lines. The first line sets selected even when its id is empty,
        // so "\nobfs-local;obfs=http" gives selected "" while obfs-local is still stored.
        for (String line : plugin.split("\n", -1)) {
            PluginOptions options = new PluginOptions(line);
            if (selectedId == null) {
                selectedId = options.id;
            }
            // Lines without an id are dropped. A later line with the same id replaces the earlier
            // options but keeps its original insertion slot.
            if (!options.id.isEmpty()) {
                pluginsOptions.put(options.id, options);
            }
        }
        selected = selectedId == null ? "" : selectedId;
    }

    /** The stored options of a plugin, else a new set from its default configuration. */
    public PluginOptions getOptions(String id, Function0 defaultConfig) {
        if (id.isEmpty()) {
            // An empty id always gets a fresh empty set, never a stored one.
            return new PluginOptions();
        }
        PluginOptions options = pluginsOptions.get(id);
        return options != null ? options : new PluginOptions(id, (String) defaultConfig.invoke());
    }

    /** The default configuration comes from the installed plugin that has this id. */
    public PluginOptions getOptions(String id) {
        return getOptions(id, new BootstrapTask(id, 12));
    }
}
