/*
 * Shared placeholder plugin entry whose plugin id is the empty string.
 */
package app.plugin;

public final class EmptyPluginProvider extends PluginBase {
	public static final EmptyPluginProvider EMPTY =
			new EmptyPluginProvider();

	@Override
	public final String getPluginId() {
		return "";
	}
}
