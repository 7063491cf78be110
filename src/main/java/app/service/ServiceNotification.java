/*
 * Keeps the VPN service in the foreground with an ongoing, low-importance notification on the
 * service-vpn channel, and keeps its text current with upload and download rates. The constructor
 * creates the channel, builds the notification, starts the foreground under id 1 and then hooks a
 * ticker callback into the VPN service. destroy unhooks that callback in the reverse order and
 * removes the notification. updateTraffic reposts under the same id 1, so it replaces the
 * foreground notification instead of adding a second one.
 */
package app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Build;
import android.text.format.Formatter;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import app.bootstrap.BootstrapTask;
import app.screens.ActionTask;
import app.traffic.TrafficSpeed;

import com.meldetra.pty.mivi.R;

import com.github.shadowsocks.bg.VpnService;

import core.AppHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import service.ServiceTicker;

/**
 * The VPN service's foreground notification: the status layout (flag and name of the profile,
 * ActionTask kind 6) and, once a second, the traffic rates as its text (BootstrapTask kind 11).
 */
public final class ServiceNotification {
    public final VpnService host;
    private final NotificationCompat.Builder builder;
    /**
     * Lazy, so the same callback object is handed to register, startListening, stopListening and
     * unregister.
     */
    private final Lazy callback = LazyKt.lazy(new BootstrapTask(this, 11));

    public ServiceNotification(VpnService host, String profileName) {
        this.host = host;
        NotificationManager manager = (NotificationManager) AppHelper.notificationManager.getValue();
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26, and creating one that already exists does no harm.
            manager.createNotificationChannel(new NotificationChannel("service-vpn", "VPN", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(host, "service-vpn")
                .setSmallIcon(R.mipmap.ic_flag_default)
                .setOngoing(true)
                .setCustomContentView((RemoteViews) new ActionTask(this, 6, profileName).invoke());
        // Without notificationIntent, tapping the notification opens nothing.
        if (AppHelper.notificationIntent != null) {
            builder.setContentIntent((PendingIntent) AppHelper.notificationIntent.invoke(host));
        }
        host.startForeground(1, builder.build());
        VpnService.register((ServiceTicker.Callback) callback.getValue());
        VpnService.startListening((ServiceTicker.Callback) callback.getValue(), 1000);
    }

    /** Shows the rates as the notification's text. */
    public void updateTraffic(TrafficSpeed stats) {
        // ▲ shows the upload rate and ▼ the download rate, each formatted as a size per second.
        builder.setContentText("▲ " + Formatter.formatFileSize(host, stats.upload) + "/s  ▼ "
                + Formatter.formatFileSize(host, stats.download) + "/s");
        Notification notification = builder.build();
        ((NotificationManager) AppHelper.notificationManager.getValue()).notify(1, notification);
    }

    public void destroy() {
        // Listening stops before unregistering, the reverse of the constructor, and stopForeground
        // with REMOVE also takes the notification away.
        VpnService.stopListening((ServiceTicker.Callback) callback.getValue());
        VpnService.unregister((ServiceTicker.Callback) callback.getValue());
        ServiceCompat.stopForeground(host, ServiceCompat.STOP_FOREGROUND_REMOVE);
    }
}
