package app.config;

import app.model.AdData;

import appstate.AppState;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Ad placement records (AdData JSON) read from remote config; defaults come from
 * res/xml/remote_config_defaults.xml.
 */
public final class RemoteConfig {
    private static final Gson GSON = new Gson();

    private RemoteConfig() {
    }

    /** The record of a placement key; without one, a record with no unit id, switched off and capped at 0. */
    public static AdData getAdConfig(String key) {
        return getOrDefault(key, new AdData("", 0, 0, 0, null, 0));
    }

    /** The record under key, or fallback when the value is empty or not a record. */
    public static AdData getOrDefault(String key, AdData fallback) {
        String json = AppState.remoteConfig().getString(key);
        // Blank values, whitespace included, use the fallback without parsing.
        if (json.trim().isEmpty()) {
            return fallback;
        }
        try {
            AdData data = GSON.fromJson(json, AdData.class);
            // Gson returns null for a JSON null literal, which also gets the fallback.
            return data != null ? data : fallback;
        } catch (JsonParseException e) {
            return fallback;
        }
    }

    /** The global record "a_a": the master switch and the daily caps over all placements. */
    public static AdData getGlobalConfig() {
        return getOrDefault("a_a", new AdData(null, null, 10, 60, null, 115));
    }
}
