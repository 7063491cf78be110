/*
 * One callback class serving a FlowerStatus screen, with actionId picking the handler. Id 0 shows
 * traffic speed, 1 inflates a loaded native ad, 2 shows elapsed time, and 3 redraws the screen for
 * a VPN state. Ids 4 to 6 and the default handle view clicks. Case 3 attaches a case-2 instance to
 * the elapsed-base LiveData while connected, and AdLoadCoroutine gives a case-1 instance to the ad
 * loader. The argument's type depends on actionId, and a mismatched argument fails with
 * ClassCastException at the cast.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.adrevenue.VpnStateManager;
import app.ads.AdTypeKeys;
import app.ads.NativeAdLoader;
import core.AppHelper;
import app.service.VpnState;
import app.storage.Storage;
import app.traffic.TrafficSpeed;
import com.meldetra.pty.mivi.FlowerStatus;
import com.meldetra.pty.mivi.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusAction extends Lambda implements Function1 {
    public final int actionId;
    public final FlowerStatus status;

    public StatusAction(FlowerStatus status, int actionId) {
        super(1);
        this.actionId = actionId;
        this.status = status;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        FlowerStatus flowerStatus = this.status;
        switch (this.actionId) {
            case 0:
                TrafficSpeed trafficSpeed = (TrafficSpeed) arg;
                // formatFileSize renders the byte count in locale-aware units, and "/s" is
                // appended, so a download of 1536 shows as roughly 1.5 kB/s.
                flowerStatus.getBinding().tvDownload.setText(Formatter.formatFileSize(flowerStatus, trafficSpeed.download) + "/s");
                flowerStatus.getBinding().tvUpload.setText(Formatter.formatFileSize(flowerStatus, trafficSpeed.upload) + "/s");
                return unit;
            case 1:
                // The ad is inflated only when the load reported true and the screen is in the
                // foreground. Otherwise nothing happens, and the frame keeps the visibility set
                // before loading.
                if (((Boolean) arg).booleanValue()) {
                    if (flowerStatus.isInForeground()) {
                        NativeAdLoader bannerAd = AdTypeKeys.NATIVE_RESULT_KEY.getValue();
                        FrameLayout flAd = flowerStatus.getBinding().flAd;
                        Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
                        bannerAd.inflateAd(flAd);
                    }
                }
                return unit;
            case 2:
                Long elapsed = (Long) arg;
                TextView txtTime = flowerStatus.getBinding().txtTime;
                Application app = AppHelper.getApp();
                // A null elapsed value throws here, before formatting.
                Intrinsics.checkNotNull(elapsed);
                txtTime.setText(AppHelper.formatDuration(elapsed.longValue()));
                return unit;
            case 3:
                VpnState vpnState = (VpnState) arg;
                TextView txtStatus = flowerStatus.getBinding().txtStatus;
                Intrinsics.checkNotNull(vpnState);
                // Status text, button text and button background each come from their own
                // isConnected check, with connected taking the first resource.
                txtStatus.setText(VpnStateManager.isConnected(vpnState) ? R.string.status_connected : R.string.status_not_connected);
                flowerStatus.getBinding().txtAction.setText(VpnStateManager.isConnected(vpnState) ? R.string.get_points_option : R.string.finish);
                flowerStatus.getBinding().txtAction.setBackgroundResource(VpnStateManager.isConnected(vpnState) ? R.mipmap.bg_button_on : R.mipmap.bg_button_off);
                View llAd = flowerStatus.getBinding().llAd;
                Intrinsics.checkNotNullExpressionValue(llAd, "llAd");
                // The ad row appears only while connected.
                llAd.setVisibility(VpnStateManager.isConnected(vpnState) ? View.VISIBLE : View.GONE);
                if (VpnStateManager.isConnected(vpnState)) {
                    // While connected, the timer follows the live elapsed base through one case-2
                    // observer, which replaces the one an earlier connected state added.
                    MutableLiveData liveData = VpnStateManager.elapsedBase;
                    liveData.removeObservers(flowerStatus);
                    StatusAction statusAction = new StatusAction(flowerStatus, 2);
                    liveData.observe(flowerStatus, new CallbackObserver(0, statusAction));
                } else {
                    // A stored start time of 0 means none was recorded.
                    Long startTime = Long.valueOf(Storage.getStartTime());
                    if (startTime.longValue() == 0) {
                        startTime = null;
                    }
                    // With no stored start, start equals now, so the shown duration is near zero.
                    // With a stored start of 1000 and elapsedRealtime of 61000, formatDuration
                    // gets 60000 milliseconds.
                    long start = startTime != null ? startTime.longValue() : SystemClock.elapsedRealtime();
                    TextView elapsedView = flowerStatus.getBinding().txtTime;
                    Application application = AppHelper.getApp();
                    elapsedView.setText(AppHelper.formatDuration(SystemClock.elapsedRealtime() - start));
                }
                return unit;
            case 4:
                // Click cases only require the clicked view to be non-null.
                Intrinsics.checkNotNullParameter((View) arg, "it");
                flowerStatus.handleBack();
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // Cases 5 and 6 differ only in the number passed to launchAction.
                flowerStatus.launchAction(10);
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                flowerStatus.launchAction(15);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // The main screen is reopened in CHANGE mode and this screen closed unless the
                // status is CONNECT and the VPN is connected. In that case StatusWaitCoroutine
                // runs under the screen's lifecycle instead.
                if (!Intrinsics.areEqual(flowerStatus.getStatus(), "CONNECT") || !VpnStateManager.isConnected(VpnStateManager.currentState)) {
                    flowerStatus.startActivity(new Intent(flowerStatus, MainActivity.class).putExtra("hm", "CHANGE"));
                    flowerStatus.finish();
                } else {
                    flowerStatus.runWithLifecycle(new StatusWaitCoroutine(flowerStatus, null));
                }
                return unit;
        }
    }
}
