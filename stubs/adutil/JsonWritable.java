// Stand-in for the Google Mobile Ads JSON-writable interface (internal, not served).
package adutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
