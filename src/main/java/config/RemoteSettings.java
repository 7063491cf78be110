package config;

import app.config.RemoteConfig;

import appstate.AppState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App settings from remote config: the JSON under "app_settings" (defaults in
 * res/xml/remote_config_defaults.xml), plus the global switch that picks the longer connect flow.
 */
public final class RemoteSettings {
    public static final String KEY = "app_settings";

    private final JSONObject json;

    private RemoteSettings(JSONObject json) {
        this.json = json;
    }

    /** The settings as now active. */
    public static RemoteSettings current() {
        JSONObject json;
        try {
            // Text that does not parse as a JSON object gives an empty object, so every getter
            // falls back to its default.
            json = new JSONObject(AppState.remoteConfig().getString(KEY));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        return new RemoteSettings(json);
    }

    /** How many background auto-stops may happen; 0 turns the auto-stop off. */
    public int maxAttempts() {
        // A missing value means 0, which keeps the auto-stop off.
        return json.optInt("max_attempts", 0);
    }

    /** Seconds in the background before the VPN is stopped. */
    public long backgroundDelaySeconds() {
        // Default 60 s; a value that is not a number also falls back to it.
        return json.optLong("background_delay", 60L);
    }

    /** "match" lets the splash open the connect flow when VPN consent is still needed. */
    public String getMatchType() {
        return json.optString("match_type", "");
    }

    /** The global switch (1 = on) of the "a_a" ad record. */
    public Integer getGlobalSwitch() {
        // Taken from the global ad record, not from app_settings.
        return RemoteConfig.getGlobalConfig().getSwitch();
    }
}
