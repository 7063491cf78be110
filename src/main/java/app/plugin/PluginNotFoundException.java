/*
 * Not-found error for a plugin id. Its localized message is the app's plugin_unknown string
 * resource formatted with that id, while the plain message stays the raw id given to the
 * constructor.
 */
package app.plugin;

import core.AppHelper;

import java.io.FileNotFoundException;

import kotlin.jvm.internal.Intrinsics;

public final class PluginNotFoundException extends FileNotFoundException {
	public final String plugin;

	@Override
	public final String getLocalizedMessage() {
		String string = AppHelper.getApp().getString(com.github.shadowsocks.R.string.plugin_unknown,
				new Object[] {plugin});
		Intrinsics.checkNotNullExpressionValue(string, "app.getString(com.github\u2026g.plugin_unknown, plugin)");
		return string;
	}

	public PluginNotFoundException(String plugin) {
		super(plugin);
		Intrinsics.checkNotNullParameter(plugin, "plugin");
		this.plugin = plugin;
	}

}
