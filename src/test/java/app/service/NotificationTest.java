/*
 * Starts the VPN service through the app helper and checks its foreground notification. The
 * notification's custom view must show the selected location's name and icon. A traffic change
 * must later update the notification's text with a per-second rate, and the close broadcast must
 * take the service out of the foreground. The service is built from the start intent the helper
 * queued, and the main looper is run by hand to let each step complete.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.storage.Storage;

import com.github.shadowsocks.bg.VpnService;

import core.AppHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationTest {
    @Test
    public void notificationShowsTheLocationFlagAndNameThenTheRates() {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.app = app;
        // The VPN state is static, so it is reset to Idle before the service starts.
        VpnService.state = VpnState.Idle;
        Storage.setSelectedLocation("Japan");
        AppHelper.startVpnService();
        // The service is built from the intent that startVpnService queued, then created and
        // started once.
        ServiceController<VpnService> service = Robolectric.buildService(VpnService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        // Running the main looper lets the service reach Connected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VpnState.Connected, VpnService.state);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // The remote views are applied into a real parent so the text and icon can be read.
        View status = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Japan", ((TextView) status.findViewById(com.meldetra.pty.mivi.R.id.txtStatus)).getText().toString());
        assertEquals(AppHelper.getProfileIconId("Japan"),
                shadowOf(((ImageView) status.findViewById(com.meldetra.pty.mivi.R.id.imgStatus)).getDrawable()).getCreatedFromResId());
        // A different location gets a different icon, so the earlier match is not trivial.
        assertTrue(AppHelper.getProfileIconId("Japan") != AppHelper.getProfileIconId("Atlantis"));

        ShadowTrafficStats.setTotalRxBytes(2048);
        // Received bytes go from 0 to 2048 over one second of main-looper time, so the text must
        // show 2048 bytes per second, formatted by Formatter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The updated notification is read by id 1 from the notification manager.
        Notification updated = shadowOf((android.app.NotificationManager) AppHelper.notificationManager.getValue()).getNotification(1);
        assertTrue(String.valueOf(updated.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(Formatter.formatFileSize(app, 2048) + "/s"));

        AppHelper.sendCloseBroadcast();
        // The close broadcast is delivered on the main looper, after which the service has left
        // the foreground.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }
}
