/*
 * Checks AppHelper with a plain Application so the app's own startup does not run: flag lookup by
 * location name, duration formatting and lazily created services. AppHelper.app is set by hand
 * first, since nothing else sets it here.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.meldetra.pty.mivi.R;

import storage.DeviceStorageApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppHelperTest {
    @Test
    public void flagsDurationsAndLazyServices() {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.app = app;
        int flag = AppHelper.getProfileIconId("United States");
        // "United States" resolves to the mipmap named "united_states".
        assertEquals(app.getResources().getIdentifier("united_states", "mipmap", app.getPackageName()), flag);
        assertNotEquals(R.mipmap.ic_flag_default, flag);
        // A name with no matching mipmap falls back to the default flag.
        assertEquals(R.mipmap.ic_flag_default, AppHelper.getProfileIconId("Atlantis"));
        assertEquals("01:02:03", AppHelper.formatDuration(3723000L));
        // 360,000,000 ms is 100 h; the hours field grows past two digits rather than wrapping.
        assertEquals("100:00:00", AppHelper.formatDuration(360000000L));
        assertNotNull(AppHelper.getConnectivityManager());
        // The same instance on both calls shows the manager is created once and kept.
        assertSame(AppHelper.getConnectivityManager(), AppHelper.getConnectivityManager());
        assertEquals(app.getPackageName(), ((PackageInfo) AppHelper.packageInfo.getValue()).packageName);
        assertTrue(AppHelper.getDeviceStorage() instanceof DeviceStorageApp);
        assertTrue(AppHelper.directBootSupported.getValue() instanceof Boolean);
    }
}
