/*
 * Keeps the process Application in a static field and exposes lazily created system services,
 * package info and small helpers, all of which reach the app through getApp. app must be assigned
 * before any getter or lazy value is read, because getApp throws otherwise and each lazy's
 * SystemServiceType function calls it when first evaluated. Each Lazy computes its value once, on
 * the first getValue, and then reuses it.
 */
package core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;

import com.github.shadowsocks.bg.VpnService;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.LazyKt;

import kotlin.ResultKt;

import kotlin.Result.Failure;
import kotlin.Lazy;

import app.storage.Storage;

import com.meldetra.pty.mivi.R;

import kotlin.text.StringsKt;

import androidx.work.Configuration;

public abstract class AppHelper implements Configuration.Provider {

    public static Application app;
    public static final Lazy activityManager = LazyKt.lazy(SystemServiceType.activityManager);

    static {
        LazyKt.lazy(SystemServiceType.clipboardManager);
    }

    public static final Lazy connectivityManager = LazyKt.lazy(SystemServiceType.connectivityManager);
    public static final Lazy notificationManager = LazyKt.lazy(SystemServiceType.notificationManager);
    public static final Lazy userManager = LazyKt.lazy(SystemServiceType.userManager);
    public static final Lazy packageInfo = LazyKt.lazy(SystemServiceType.packageInfo);
    public static final Lazy deviceStorage = LazyKt.lazy(SystemServiceType.deviceStorage);
    public static final Lazy directBootSupported = LazyKt.lazy(SystemServiceType.directBootSupported);

    public static Function1 notificationIntent;

    public abstract Configuration getWorkManagerConfiguration();

    public static Application getApp() {
        // Throws Kotlin's uninitialized-property exception; the following throw null is never
        // reached.
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        return app;
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) connectivityManager.getValue();
    }

    public static PackageInfo getPackageInfo(String packageName) {
        try {
            // API 28 and later request signing certificates; earlier versions use the older
            // signatures flag.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = AppHelper.getApp().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                Intrinsics.checkNotNull(info);
                return info;
            } else {
                PackageInfo info = AppHelper.getApp().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Intrinsics.checkNotNull(info);
                return info;
            }
        } catch (Throwable e) {
            // Any failure, including the checked NameNotFoundException for an unknown package, is
            // rethrown unchanged and without being declared.
            throw sneakyThrow(e);
        }
    }

    public static int getProfileIconId(String profileName) {
        Object result;
        Intrinsics.checkNotNullParameter(profileName, "profileName");
        try {
            // Spaces and hyphens become underscores before lowercasing, so "New-York City" becomes
            // "new_york_city"; trim then removes only other surrounding whitespace, since spaces
            // are already replaced.
            String lowerCased = StringsKt.replace(StringsKt.replace(profileName, " ", "_", false), "-", "_", false).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCased, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String resourceName = StringsKt.trim((CharSequence) lowerCased).toString();
            Resources resources = getApp().getResources();
            String packageName = getApp().getPackageName();
            int identifier = resources.getIdentifier(resourceName, "mipmap", packageName);
            // getIdentifier returns 0 when no mipmap has that name, so the default flag is used;
            // any exception also falls back to the default below.
            if (identifier == 0) {
                identifier = R.mipmap.ic_flag_default;
            }
            result = Integer.valueOf(identifier);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Failure) {
            result = null;
        }
        Integer iconId = (Integer) result;
        return iconId != null ? iconId.intValue() : R.mipmap.ic_flag_default;
    }

    public static String formatDuration(long millis) {
        // Hours are not wrapped: 3723000 ms gives 01:02:03 and 90000000 ms gives 25:00:00.
        return String.format("%02d:%02d:%02d", millis / 3600000, (millis / 60000) % 60, (millis / 1000) % 60);
    }

    public static void startVpnService() {
        Context context = getApp();
        // Only the "vpn" mode is handled; any other mode throws UnknownError.
        if (Storage.getServiceMode().equals("vpn")) {
            Intent intent = new Intent(context, VpnService.class);
            // On API 26 and later the service is started as a foreground service, so it must call
            // startForeground soon after starting.
            if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        } else {
            throw new UnknownError();
        }
    }

    public static void sendCloseBroadcast() {
        // setPackage limits delivery to receivers inside this app.
        getApp().sendBroadcast(new Intent("com.github.shadowsocks.CLOSE").setPackage(getApp().getPackageName()));
    }

    public static Application getDeviceStorage() {
        // The lazy holds the DeviceStorageApp built by SystemServiceType case 3.
        return (Application) deviceStorage.getValue();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this unchecked cast rethrows the original exception as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
