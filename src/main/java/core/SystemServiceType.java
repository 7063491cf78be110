/*
 * Supplies the values behind AppHelper's lazy fields through one Function0 class whose type code,
 * fixed at construction, picks what invoke builds. The eight shared instances carry codes 0 to 7,
 * and each invoke reaches the app through AppHelper.getApp, so app must be set first. Most cases
 * fetch a system service and throw if the platform returns none; case 4 yields a Boolean instead.
 */
package core;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;
import android.os.UserManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import storage.DeviceStorageApp;

public final class SystemServiceType extends Lambda implements Function0 {
    public static final SystemServiceType activityManager;
    public static final SystemServiceType clipboardManager;
    public static final SystemServiceType connectivityManager;
    public static final SystemServiceType deviceStorage;
    public static final SystemServiceType directBootSupported;
    public static final SystemServiceType notificationManager;
    public static final SystemServiceType packageInfo;
    public static final SystemServiceType userManager;
    /**
     * Selects the branch taken in invoke; the shared instances use codes 0 to 7.
     */
    public final int type;

    static {
        // The first argument is the Lambda arity, 0 for a function with no arguments.
        activityManager = new SystemServiceType(0, 0);
        clipboardManager = new SystemServiceType(0, 1);
        connectivityManager = new SystemServiceType(0, 2);
        deviceStorage = new SystemServiceType(0, 3);
        directBootSupported = new SystemServiceType(0, 4);
        notificationManager = new SystemServiceType(0, 5);
        packageInfo = new SystemServiceType(0, 6);
        userManager = new SystemServiceType(0, 7);
    }

    public SystemServiceType(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Object supported;
        switch (this.type) {
            case 0:
                // checkNotNull throws NullPointerException when the service is unavailable; the
                // other service cases do the same.
                ActivityManager activity = ContextCompat.getSystemService(AppHelper.getApp(), ActivityManager.class);
                Intrinsics.checkNotNull(activity);
                return activity;
            case 1:
                ClipboardManager clipboard = ContextCompat.getSystemService(AppHelper.getApp(), ClipboardManager.class);
                Intrinsics.checkNotNull(clipboard);
                return clipboard;
            case 2:
                ConnectivityManager connectivity = ContextCompat.getSystemService(AppHelper.getApp(), ConnectivityManager.class);
                Intrinsics.checkNotNull(connectivity);
                return connectivity;
            case 3:
                // Builds a new DeviceStorageApp on each call; AppHelper's lazy keeps only the
                // first one.
                return new DeviceStorageApp(AppHelper.getApp());
            case 4:
                try {
                    DevicePolicyManager policy = ContextCompat.getSystemService(AppHelper.getApp(), DevicePolicyManager.class);
                    // Returns a Boolean rather than the manager. It is true only when the manager
                    // exists and reports per-user encryption. Any runtime exception counts as false.
                    supported = policy != null && policy.getStorageEncryptionStatus() == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER;
                } catch (RuntimeException e) {
                    supported = false;
                }
                return supported;
            case 5:
                NotificationManager notifications = ContextCompat.getSystemService(AppHelper.getApp(), NotificationManager.class);
                Intrinsics.checkNotNull(notifications);
                return notifications;
            case 6:
                Application application = AppHelper.getApp();
                String packageName = application.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "app.packageName");
                // Delegates to AppHelper.getPackageInfo for this app, so the signature flag used
                // depends on the API level.
                return AppHelper.getPackageInfo(packageName);
            default:
                // The default branch covers code 7 and any other code.
                UserManager users = ContextCompat.getSystemService(AppHelper.getApp(), UserManager.class);
                Intrinsics.checkNotNull(users);
                return users;
        }
    }
}
