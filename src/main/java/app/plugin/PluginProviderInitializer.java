/*
 * Computes, one value per kind, the facts a plugin's provider declares in its meta-data, each on
 * demand when invoke runs. A missing id throws. The aliases may be a literal string, a string
 * resource or a string-array resource. The trust check compares the plugin package's signers with
 * PluginManager.trustedSignatures.
 */
package app.plugin;

import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;

import core.AppHelper;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The lazy values of a PluginProvider, read from its provider's meta-data: 0 the default
 * configuration, 1 the id, 2 the id aliases, 3 whether the plugin is signed by a trusted signer.
 */
public final class PluginProviderInitializer extends Lambda implements Function0 {
    public final PluginProvider provider;
    public final int kind;

    public PluginProviderInitializer(PluginProvider provider, int kind) {
        super(0);
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ProviderInfo info = provider.resolveInfo.providerInfo;
        switch (kind) {
            case 0:
                // This is null when the plugin declares no default configuration.
                return PluginManager.loadString(info, "com.github.shadowsocks.plugin.default_config");
            case 1: {
                String id = PluginManager.loadString(info, "com.github.shadowsocks.plugin.id");
                if (id == null) {
                    throw new NullPointerException("com.github.shadowsocks.plugin.id");
                }
                return id;
            }
            case 2: {
                // The value is read directly rather than through loadString because the resource
                // may be a string array, which loadString does not resolve.
                Object value = info.metaData.get("com.github.shadowsocks.plugin.id.aliases");
                if (value instanceof String) {
                    return new String[] {(String) value};
                }
                if (value instanceof Integer) {
                    Resources resources;
                    try {
                        resources = AppHelper.getApp().getPackageManager().getResourcesForApplication(info.applicationInfo);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    int id = (Integer) value;
                    // The resource type name decides the result: a "string" resource gives a
                    // one-element array, and anything else is read as a string array.
                    if ("string".equals(resources.getResourceTypeName(id))) {
                        return new String[] {resources.getString(id)};
                    }
                    return resources.getStringArray(id);
                }
                if (value == null) {
                    return new String[0];
                }
                throw new IllegalStateException("unknown type for plugin meta-data idAliases");
            }
            default: {
                // API 28 and later read the APK signers from signingInfo; older releases read the
                // signatures field.
                Signature[] signers = Build.VERSION.SDK_INT >= 28
                        ? AppHelper.getPackageInfo(provider.getPackageName()).signingInfo.getApkContentsSigners()
                        : AppHelper.getPackageInfo(provider.getPackageName()).signatures;
                Set trusted = (Set) PluginManager.trustedSignatures.getValue();
                for (Signature signer : signers) {
                    // One trusted signer is enough; Signature equality compares the raw signature
                    // bytes.
                    if (trusted.contains(signer)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
