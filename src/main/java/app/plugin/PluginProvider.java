package app.plugin;

import android.content.pm.ComponentInfo;
import android.content.pm.ResolveInfo;

public final class PluginProvider extends PluginBase {

	public final ResolveInfo resolveInfo;
	public final j5.g_2 idLazy;
	public final j5.g_2 signaturesLazy;
	public final j5.g_2 packageNameLazy;

	public PluginProvider(ResolveInfo resolveInfo) {
		this.resolveInfo = resolveInfo;
		// Each value is computed on first access, keyed by the initializer kind.
		idLazy = b1.g_2.l(new PluginProviderInitializer(this, 1));
		signaturesLazy = b1.g_2.l(new PluginProviderInitializer(this, 2));
		packageNameLazy = b1.g_2.l(new PluginProviderInitializer(this, 0));
		b1.g_2.l(new PluginProviderInitializer(this, 3));
		// The check runs after the fields are set; any entry without providerInfo is rejected
		// here.
		if (resolveInfo.providerInfo != null)
		return;
		throw new IllegalStateException("Check failed.".toString());
	}

	@Override
	public final String getAuthority() {
		return (String) packageNameLazy.a();
	}

	@Override
	public final String getPluginId() {
		return (String) idLazy.a();
	}

	@Override
	public final String[] getSignatures() {
		return (String[]) signaturesLazy.a();
	}

	@Override
	public final String getPackageName() {
		ComponentInfo componentInfo =
						resolveInfo.providerInfo;
		// Cannot be null here, because the constructor rejects a missing providerInfo.
		y5.h_2.b(componentInfo);
		String packageName =
						componentInfo.packageName;
		y5.h_2.d(packageName,
						"componentInfo.packageName");
		return packageName;
	}

}
