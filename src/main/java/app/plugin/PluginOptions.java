/*
 * Parses and prints a plugin's option string, keeping the pairs in the map and the plugin id in
 * id. Parsing splits on backslash, equals and semicolon, with each delimiter returned as its own
 * token. When an id is expected, the first bare segment becomes the id, and every later bare
 * segment is stored as a flag. format writes the same syntax back, escaping the three special
 * characters.
 */
package app.plugin;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;

/**
 * Plugin options in the text form "id;key=value;flag". A backslash escapes the next character; a key
 * without a value is stored with null.
 */
public final class PluginOptions extends HashMap<String, String> {
    public String id = "";

    public PluginOptions() {
    }

    public PluginOptions(String options) {
        // For example, "obfs;host=a" gives the id "obfs" and one pair, host=a.
        this(options, true);
    }

    public PluginOptions(String id, String options) {
        // Every bare segment here is a flag; the id is set from the argument after parsing.
        this(options, false);
        this.id = id;
    }

    private PluginOptions(String options, boolean parseId) {
        if (options == null || options.isEmpty()) {
            return;
        }
        for (int i = 0; i < options.length(); i++) {
            // Any control character, newline included, is rejected, so one options string cannot
            // spill into another line of PluginConfiguration's one-per-line text.
            if (Character.isISOControl(options.charAt(i))) {
                throw new IllegalStateException("No control characters allowed.");
            }
        }
        // The appended ';' closes the last segment like the others.
        StringTokenizer tokenizer = new StringTokenizer(options + ";", "\\=;", true);
        StringBuilder current = new StringBuilder();
        String key = null;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.equals("\\")) {
                // The token after a backslash is taken literally even if it is a delimiter, so
                // "a\=b" reads as the single text "a=b".
                current.append(tokenizer.nextToken());
            } else if (token.equals("=")) {
                if (key == null) {
                    key = current.toString();
                    current.setLength(0);
                } else {
                    // A second '=' in one segment belongs to the value, so "k=a=b" stores k as
                    // "a=b".
                    current.append(token);
                }
            } else if (token.equals(";")) {
                if (key != null) {
                    put(key, current.toString());
                    key = null;
                } else if (current.length() > 0) {
                    if (parseId) {
                        id = current.toString();
                    } else {
                        put(current.toString(), null);
                    }
                }
                current.setLength(0);
                // Only the first segment can be the id, whether or not it turned out to be one.
                parseId = false;
            } else {
                current.append(token);
            }
        }
    }

    private static void append(StringBuilder result, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '=' || c == ';') {
                result.append('\\');
            }
            result.append(c);
        }
    }

    /** The text form; with trimId the id is left out, and without it an empty id gives "". */
    public String format(boolean trimId) {
        // With trimId false, id "obfs" and the pair host=a, the result is "obfs;host=a", and flags
        // are written without '='. Entries come out in HashMap order, not input order.
        StringBuilder result = new StringBuilder();
        if (!trimId) {
            if (id.isEmpty()) {
                return "";
            }
            append(result, id);
        }
        for (Map.Entry<String, String> entry : entrySet()) {
            // A separator goes before every part except the first, so a trimmed result has no
            // leading ';'.
            if (result.length() > 0) {
                result.append(';');
            }
            append(result, entry.getKey());
            if (entry.getValue() != null) {
                result.append('=');
                append(result, entry.getValue());
            }
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return format(true);
    }

    @Override
    public boolean equals(Object other) {
        // The id is compared as well as the map, so two equal maps with different ids are not
        // equal.
        return this == other || (other != null && getClass() == other.getClass() && super.equals(other)
                && id.equals(((PluginOptions) other).id));
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), id);
    }
}
