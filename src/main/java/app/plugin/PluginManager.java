package app.plugin;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import app.bootstrap.BootstrapTask;

import core.AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Finds installed shadowsocks plugins and turns the selected one into an executable path. The
 * instance is the lock that guards listener and cachedPlugins (BootstrapTask kinds 12 and 13).
 */
public final class PluginManager {
    public static final PluginManager INSTANCE = new PluginManager();
    public static BroadcastReceiver listener;
    public static PluginList cachedPlugins;
    /**
     * Built from TrustedSignatures on first use; PluginProviderInitializer checks plugin signers
     * against this set.
     */
    public static final Lazy trustedSignatures = LazyKt.lazy(TrustedSignatures.INSTANCE);

    private PluginManager() {
    }

    /**
     * Resolves the selected plugin of the configuration: null when no provider serves it, an
     * IllegalStateException (after a long toast) when more than one does.
     */
    public static InitResult init(PluginConfiguration configuration) {
        int flags = PackageManager.GET_META_DATA;
        // From API 24 the query matches providers whether or not they are direct-boot aware, so
        // the result does not depend on whether the user has unlocked the device.
        if (Build.VERSION.SDK_INT >= 24) {
            flags |= PackageManager.MATCH_DIRECT_BOOT_UNAWARE | PackageManager.MATCH_DIRECT_BOOT_AWARE;
        }
        Uri uri = new Uri.Builder().scheme("plugin").authority("com.github.shadowsocks").path("/" + configuration.selected).build();
        List<ResolveInfo> providers = new ArrayList<>();
        for (ResolveInfo info : AppHelper.getApp().getPackageManager().queryIntentContentProviders(
                new Intent("com.github.shadowsocks.plugin.ACTION_NATIVE_PLUGIN", uri), flags)) {
            // A provider that is not exported cannot be called by this app, so it does not count.
            if (info.providerInfo.exported) {
                providers.add(info);
            }
        }
        if (providers.isEmpty()) {
            return null;
        }
        if (providers.size() > 1) {
            // A limit of -1 lists every conflicting package.
            String message = "Conflicting plugins found from: " + CollectionsKt.joinToString(providers, ", ", "", "", -1, "...", PluginMappers.PROVIDER_PACKAGE_MAPPER);
            Toast.makeText(AppHelper.getApp(), message, Toast.LENGTH_LONG).show();
            throw new IllegalStateException(message);
        }
        ProviderInfo provider = providers.get(0).providerInfo;
        // The stored options take priority; the provider-backed default task runs only when the
        // configuration has no entry for this id.
        PluginOptions options = configuration.getOptions(configuration.selected, new BootstrapTask(provider, 14));
        Bundle appMetaData = provider.applicationInfo.metaData;
        String version = appMetaData == null ? null : appMetaData.getString("com.github.shadowsocks.plugin.version");
        // The major version is the text before the first dot: "2.1" gives 2 and isV2 is true, "1"
        // gives 1, and a missing or non-numeric version gives 0, which is not v2.
        int major = 0;
        if (version != null) {
            int dot = version.indexOf('.');
            try {
                major = Integer.parseInt(dot < 0 ? version : version.substring(0, dot));
            } catch (NumberFormatException e) {
                major = 0;
            }
        }
        boolean isV2 = major >= 2;
        // The executable named in the meta-data is used first; a failure there falls back to asking the
        // plugin's provider for it.
        RuntimeException failure = null;
        try {
            String relativePath = loadString(provider, "com.github.shadowsocks.plugin.executable_path");
            if (relativePath != null) {
                File executable = new File(provider.applicationInfo.nativeLibraryDir, relativePath);
                // A file that is present but not executable counts as a failure here, and control
                // falls through to the provider call.
                if (!executable.canExecute()) {
                    throw new IllegalStateException("Check failed.");
                }
                return new InitResult(executable.getAbsolutePath(), options, isV2);
            }
        } catch (RuntimeException e) {
            failure = e;
        }
        try {
            Bundle extras = new Bundle();
            // Only the id goes in as EXTRA_OPTIONS, not the key-value pairs.
            extras.putString("com.github.shadowsocks.plugin.EXTRA_OPTIONS", options.id);
            Uri providerUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(provider.authority).build();
            Bundle result = AppHelper.getApp().getContentResolver().call(providerUri, "shadowsocks:getExecutable", null, extras);
            String entry = result == null ? null : result.getString("com.github.shadowsocks.plugin.EXTRA_ENTRY");
            if (entry != null) {
                if (!new File(entry).canExecute()) {
                    throw new IllegalStateException("Check failed.");
                }
                return new InitResult(entry, options, isV2);
            }
        } catch (RuntimeException e) {
            // When both routes fail, the provider's exception is thrown with the meta-data failure
            // attached as suppressed, so both causes appear in the trace.
            if (failure != null) {
                e.addSuppressed(failure);
            }
            throw e;
        }
        // Reached when the provider returned no entry: a meta-data failure is rethrown, and with
        // neither a path nor a failure the result is null, just as when no provider exists.
        if (failure != null) {
            throw failure;
        }
        return null;
    }

    /** A meta-data string of the component: the text itself, or a string resource of its app. */
    public static String loadString(ComponentInfo info, String key) {
        // Requires metaData to be non-null; a component without meta-data throws
        // NullPointerException here.
        Object value = info.metaData.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        // An Integer is a resource id in the plugin's own app, so it is resolved with that app's
        // Resources, and an app that cannot be found becomes an IllegalStateException.
        if (value instanceof Integer) {
            try {
                return AppHelper.getApp().getPackageManager().getResourcesForApplication(info.applicationInfo).getString((Integer) value);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        if (value == null) {
            return null;
        }
        // Any other meta-data type, such as a boolean or a float, is rejected.
        throw new IllegalStateException("meta-data " + key + " has invalid type " + value.getClass());
    }
}
