/*
 * One function class serves three mappings, chosen by kind. Kind 0 formats plugin options with
 * format(false), kind 1 gives a plugin's package name, and any other value gives a resolved
 * content provider's package name. The shared instances are passed where a one-argument function
 * is expected, as in the join that builds PluginList's conflict message.
 */
package app.plugin;

import android.content.pm.ResolveInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PluginMappers extends Lambda implements Function1 {
	public static final PluginMappers CONFIG_MAPPER = new PluginMappers(1, 0);
	public static final PluginMappers PACKAGE_NAME_MAPPER = new PluginMappers(1, 1);
	public static final PluginMappers PROVIDER_PACKAGE_MAPPER = new PluginMappers(1, 2);
	public final int kind;

	public PluginMappers(int arity, int kind) {
		super(arity);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (kind) {
			case 0: {
				PluginOptions options = (PluginOptions) obj;
				Intrinsics.checkNotNullParameter(options, "it");
				return options.format(false);
			}
			case 1: {
				PluginBase plugin = (PluginBase) obj;
				Intrinsics.checkNotNullParameter(plugin, "it");
				return plugin.getPackageName();
			}
			default: {
				String packageName = ((ResolveInfo) obj).providerInfo.packageName;
				Intrinsics.checkNotNullExpressionValue(packageName, "it.providerInfo.packageName");
				return packageName;
			}
		}
	}
}
