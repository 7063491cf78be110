/*
 * Plugin backed by a content provider found through package manager resolution. Its id, aliases
 * and default config are each computed once, on first request, by lazy initializers selected by
 * number. The package name is read straight from the provider info on every call.
 */
package app.plugin;

import android.content.pm.ComponentInfo;
import android.content.pm.ResolveInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PluginProvider extends PluginBase {

	public final ResolveInfo resolveInfo;
	public final Lazy idLazy;
	public final Lazy idAliasesLazy;
	public final Lazy defaultConfigLazy;

	public PluginProvider(ResolveInfo resolveInfo) {
		this.resolveInfo = resolveInfo;
		idLazy = LazyKt.lazy(new PluginProviderInitializer(this, 1));
		idAliasesLazy = LazyKt.lazy(new PluginProviderInitializer(this, 2));
		defaultConfigLazy = LazyKt.lazy(new PluginProviderInitializer(this, 0));
		LazyKt.lazy(new PluginProviderInitializer(this, 3));
		// Rejects a resolve result that has no provider info; getPackageName relies on this check
		// holding.
		if (resolveInfo.providerInfo != null)
		return;
		throw new IllegalStateException("Check failed.");
	}

	@Override
	public final String getDefaultConfig() {
		return (String) defaultConfigLazy.getValue();
	}

	@Override
	public final String getPluginId() {
		return (String) idLazy.getValue();
	}

	@Override
	public final String[] getIdAliases() {
		return (String[]) idAliasesLazy.getValue();
	}

	@Override
	public final String getPackageName() {
		ComponentInfo componentInfo =
						resolveInfo.providerInfo;
		Intrinsics.checkNotNull(componentInfo);
		String packageName =
						componentInfo.packageName;
		Intrinsics.checkNotNullExpressionValue(packageName,
						"componentInfo.packageName");
		return packageName;
	}

}
