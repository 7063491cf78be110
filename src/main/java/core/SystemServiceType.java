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

/**
 * There is one instance per service, and type picks what invoke returns.
 */
public final class SystemServiceType extends Lambda implements Function0 {
    public static final SystemServiceType activityManager;
    public static final SystemServiceType clipboardManager;
    public static final SystemServiceType connectivityManager;
    public static final SystemServiceType contextWrapper;
    public static final SystemServiceType devicePolicy;
    public static final SystemServiceType notificationManager;
    public static final SystemServiceType packageNameProvider;
    public static final SystemServiceType userManager;
    public final int type;

    static {
        SystemServiceType activityType = new SystemServiceType(0, 0);
        activityManager = activityType;
        SystemServiceType clipboardType = new SystemServiceType(0, 1);
        clipboardManager = clipboardType;
        SystemServiceType connectivityType = new SystemServiceType(0, 2);
        connectivityManager = connectivityType;
        SystemServiceType contextType = new SystemServiceType(0, 3);
        contextWrapper = contextType;
        SystemServiceType devicePolicyType = new SystemServiceType(0, 4);
        devicePolicy = devicePolicyType;
        SystemServiceType notificationType = new SystemServiceType(0, 5);
        notificationManager = notificationType;
        SystemServiceType packageInfoType = new SystemServiceType(0, 6);
        packageNameProvider = packageInfoType;
        SystemServiceType userType = new SystemServiceType(0, 7);
        userManager = userType;
    }

    public SystemServiceType(int ordinal, int type) {
        super(ordinal);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Object manager;
        switch (this.type) {
            case 0:
                Object service = ContextCompat.getSystemService(AppHelper.getApp(), ActivityManager.class);
                // A missing system service fails here instead of being returned as null.
                Intrinsics.checkNotNull(service);
                return (ActivityManager) service;
            case 1:
                Object service2 = ContextCompat.getSystemService(AppHelper.getApp(), ClipboardManager.class);
                Intrinsics.checkNotNull(service2);
                return (ClipboardManager) service2;
            case 2:
                Object service3 = ContextCompat.getSystemService(AppHelper.getApp(), ConnectivityManager.class);
                Intrinsics.checkNotNull(service3);
                return (ConnectivityManager) service3;
            case 3:
                // A new wrapper is built on each call.
                return new DeviceStorageApp(AppHelper.getApp());
            case 4:
                try {
                    DevicePolicyManager manager2 = (DevicePolicyManager) ContextCompat.getSystemService(AppHelper.getApp(), DevicePolicyManager.class);
                    // Returns a Boolean rather than the manager. It is true only when the manager
                    // exists and reports status 5. Any runtime exception counts as false.
                    manager = manager2 != null && manager2.getStorageEncryptionStatus() == 5;
                } catch (RuntimeException e) {
                    manager = false;
                }
                return manager;
            case 5:
                Object service4 = ContextCompat.getSystemService(AppHelper.getApp(), NotificationManager.class);
                Intrinsics.checkNotNull(service4);
                return (NotificationManager) service4;
            case 6:
                Application application = AppHelper.getApp();
                String packageName = application.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "app.packageName");
                return AppHelper.getPackageInfo(packageName);
            // Type 7 and any type not listed above both yield the UserManager.
            default:
                Object service5 = ContextCompat.getSystemService(AppHelper.getApp(), UserManager.class);
                Intrinsics.checkNotNull(service5);
                return (UserManager) service5;
        }
    }
}
