// Stand-in for the Google Mobile Ads JSON helper (internal, not served): writes a map's entries as
// members of the open object (maps nested, numbers and booleans as such, others as text).
package adutil;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonHelper {
    private JsonHelper() {
    }

    public static void writeMap(JsonWriter writer, Map map) throws IOException {
        if (map == null) {
            return;
        }
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            writer.name(String.valueOf(entry.getKey()));
            Object value = entry.getValue();
            if (value == null) {
                writer.nullValue();
            } else if (value instanceof Map) {
                writer.beginObject();
                writeMap(writer, (Map) value);
                writer.endObject();
            } else if (value instanceof Number) {
                writer.value((Number) value);
            } else if (value instanceof Boolean) {
                writer.value((Boolean) value);
            } else {
                writer.value(String.valueOf(value));
            }
        }
    }
}
