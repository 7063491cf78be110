package core;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;
import android.os.UserManager;

import compat.ContextHelper;

import functions.Provider;

import intrinsics.ArityLambda;
import intrinsics.NullChecks;

import storage.DeviceStorageApp;

/**
 * There is one instance per service, and type picks what invoke returns.
 */
public final class SystemServiceType extends ArityLambda implements Provider {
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
                Object service = ContextHelper.getSystemService(AppHelper.getApp(), ActivityManager.class);
                // A missing system service fails here instead of being returned as null.
                NullChecks.checkNotNull(service);
                return (ActivityManager) service;
            case 1:
                Object service2 = ContextHelper.getSystemService(AppHelper.getApp(), ClipboardManager.class);
                NullChecks.checkNotNull(service2);
                return (ClipboardManager) service2;
            case 2:
                Object service3 = ContextHelper.getSystemService(AppHelper.getApp(), ConnectivityManager.class);
                NullChecks.checkNotNull(service3);
                return (ConnectivityManager) service3;
            case 3:
                // A new wrapper is built on each call.
                return new DeviceStorageApp(AppHelper.getApp());
            case 4:
                try {
                    DevicePolicyManager manager2 = (DevicePolicyManager) ContextHelper.getSystemService(AppHelper.getApp(), DevicePolicyManager.class);
                    // Returns a Boolean rather than the manager. It is true only when the manager
                    // exists and reports status 5. Any runtime exception counts as false.
                    manager = manager2 != null && manager2.getStorageEncryptionStatus() == 5;
                } catch (RuntimeException e) {
                    manager = false;
                }
                return manager;
            case 5:
                Object service4 = ContextHelper.getSystemService(AppHelper.getApp(), NotificationManager.class);
                NullChecks.checkNotNull(service4);
                return (NotificationManager) service4;
            case 6:
                Application application = AppHelper.getApp();
                String packageName = application.getPackageName();
                NullChecks.checkExpressionNotNull(packageName, "app.packageName");
                return AppHelper.getPackageInfo(packageName);
            // Type 7 and any type not listed above both yield the UserManager.
            default:
                Object service5 = ContextHelper.getSystemService(AppHelper.getApp(), UserManager.class);
                NullChecks.checkNotNull(service5);
                return (UserManager) service5;
        }
    }
}
