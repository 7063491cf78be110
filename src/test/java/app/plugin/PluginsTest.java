/*
 * Runs plugin discovery end to end. It registers fake plugin providers with the shadow package
 * manager, builds PluginList, resolves a profile's plugin string through ProxySession, and reads
 * default options through PluginConfiguration. It also checks that the cached plugin lookup is
 * dropped on a package broadcast, and that two providers with one id are reported as a conflict.
 * setUp sets the global app and runs the bootstrap before each test. Inside the single test the
 * order matters: the clean list is checked before any provider exists, and the conflict comes last
 * because it breaks every later lookup.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.bootstrap.BootstrapTask;
import app.parcel.Profile;

import core.AppHelper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import service.ProxySession;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHelper.app = app;
        new BootstrapTask().invoke();
    }

    /** An exported plugin provider of a plugin app, offered for the plugin action (with and without its id). */
    private void offer(String packageName, String id, String aliases) {
        ProviderInfo info = new ProviderInfo();
        info.packageName = packageName;
        info.authority = packageName;
        info.exported = true;
        info.metaData = new Bundle();
        // All metadata keys share this prefix: the id, the aliases, the default options and the
        // executable path.
        String key = "com.github.shadowsocks.plugin.";
        info.metaData.putString(key + "id", id);
        info.metaData.putString(key + "id.aliases", aliases);
        info.metaData.putString(key + "default_config", "obfs=http");
        info.metaData.putString(key + "executable_path", "libobfs.so");
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The native library directory is the cache dir, where the test creates the executable the
        // provider names.
        info.applicationInfo.nativeLibraryDir = app.getCacheDir().getAbsolutePath();
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString(key + "version", "2.0.1");
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.providerInfo = info;
        // The same provider is registered for the bare action and for the action with a plugin URI
        // that carries the id, so both kinds of query find it.
        for (Intent intent : new Intent[] {new Intent(key + "ACTION_NATIVE_PLUGIN"),
                new Intent(key + "ACTION_NATIVE_PLUGIN", Uri.parse("plugin://com.github.shadowsocks/" + id))}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, resolveInfo);
        }
    }

    /**
     * Only the plugin string varies; every other field is a fixed placeholder.
     */
    private static Profile profile(String plugin) {
        return new Profile(1, "Japan", "h", 1, "p", "m", "all", "d", false, false, false, false, false, null, plugin,
                null, 1, 0, 0, 0, false);
    }

    @Test
    public void pluginsAreFoundIndexedResolvedAndConflictsRefused() throws Exception {
        // A clean device offers only the empty entry, and a session without a plugin needs none.
        PluginList clean = new PluginList();
        // With no providers offered, the list holds just the empty provider, under the empty id.
        assertEquals(1, clean.size());
        assertSame(EmptyPluginProvider.EMPTY, clean.pluginsById.get(""));
        assertNull(new ProxySession(profile(null)).getPlugin());
        // An id that no provider offers fails with PluginNotFoundException, whose message names
        // the id.
        PluginNotFoundException missing = assertThrows(PluginNotFoundException.class, () -> new ProxySession(profile("obfs")).getPlugin());
        assertEquals("Unknown plugin obfs", missing.getLocalizedMessage());

        // The file must exist and be executable for the provider's executable path to resolve.
        File executable = new File(app.getCacheDir(), "libobfs.so");
        executable.createNewFile();
        executable.setExecutable(true);
        offer("org.example.obfs", "obfs", "simple-obfs");
        PluginList plugins = new PluginList();
        // The alias maps to the same plugin, whose id is the primary one.
        assertEquals("obfs", ((PluginBase) plugins.pluginsById.get("simple-obfs")).getPluginId());
        assertEquals("org.example.obfs", ((PluginBase) plugins.pluginsById.get("obfs")).getPackageName());

        // The session's options are the ones after the id, even when there are none.
        InitResult result = new ProxySession(profile("obfs;obfs-host=example.org")).getPlugin();
        assertEquals(executable.getAbsolutePath(), result.path);
        assertEquals("obfs-host=example.org", result.options.format(true));
        assertTrue(result.isV2);
        assertEquals("", new ProxySession(profile("obfs")).getPlugin().options.toString());

        // The default configuration is looked up once and cached until a package changes.
        assertEquals("obfs=http", new PluginConfiguration("").getOptions("obfs").format(true));
        // The first lookup fills the cache and registers a package listener.
        assertTrue(PluginManager.cachedPlugins != null && PluginManager.listener != null);
        // A package-added broadcast for an unrelated package is enough. After the main looper runs
        // it, the cache and the listener are both cleared.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.other")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PluginManager.cachedPlugins == null && PluginManager.listener == null);

        // A second provider with the same id is a conflict, shown and thrown.
        offer("org.example.obfs2", "obfs", "obfs2");
        IllegalStateException conflict = assertThrows(IllegalStateException.class, PluginList::new);
        // Both packages are named in the message, in the order they were offered and separated by
        // a comma. The same text is shown as a toast.
        assertEquals("Conflicting plugins found from: org.example.obfs, org.example.obfs2", conflict.getMessage());
        assertEquals(conflict.getMessage(), ShadowToast.getTextOfLatestToast());
        // With the conflict in place, resolving a profile's plugin also throws.
        assertThrows(IllegalStateException.class, () -> new ProxySession(profile("obfs")).getPlugin());
    }
}
