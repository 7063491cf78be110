// Stand-in for Firebase Remote Config's ConfigContainer (firebase-config is not served): a set of
// key/value configs and the time they were fetched.
package remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTime;

    ConfigContainer(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Reads a container written by {@link #toJson()}. */
    static ConfigContainer fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new ConfigContainer(o.getJSONObject("configs"), o.getLong("fetch_time"));
    }

    String toJson() throws JSONException {
        return new JSONObject().put("configs", configs).put("fetch_time", fetchTime).toString();
    }

    public static final class Builder {
        public JSONObject configsJson = new JSONObject();
        public long fetchTime;

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(configsJson.toString()), fetchTime);
        }
    }
}
