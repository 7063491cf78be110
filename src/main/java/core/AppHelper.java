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

import compat.ServiceHelper;

import functions.UnaryFunction;

import intrinsics.NullChecks;

import java.util.Arrays;
import java.util.Locale;

import lazyinit.Lazies;

import resulthelpers.ResultUtils;

import runtime.Failure;
import runtime.Lazy;

import settings.ServiceSettings;

import text.ReplaceUtils;
import text.TrimUtils;

import work.ConfigurationProvider;
import work.WorkConfiguration;

public abstract class AppHelper implements ConfigurationProvider {

    public static Application app;
    public static final Lazy activityManager = Lazies.of(SystemServiceType.activityManager);

    static {
        Lazies.of(SystemServiceType.clipboardManager);
    }

    public static final Lazy connectivityManager = Lazies.of(SystemServiceType.connectivityManager);
    public static final Lazy notificationManager = Lazies.of(SystemServiceType.notificationManager);
    public static final Lazy userManager = Lazies.of(SystemServiceType.userManager);
    public static final Lazy packageNameProvider = Lazies.of(SystemServiceType.packageNameProvider);
    public static final Lazy appProvider = Lazies.of(SystemServiceType.contextWrapper);
    public static final Lazy devicePolicyManager = Lazies.of(SystemServiceType.devicePolicy);

    public static UnaryFunction _controller;

    public abstract WorkConfiguration createPlugin();

    /**
     * app must be assigned before any getter or lazy service is used.
     */
    public static Application getApp() {
        if (app == null) {
            NullChecks.throwUninitialized("app");
            // Keeps the method from falling through should the check return.
            throw null;
        }
        return app;
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) connectivityManager.getValue();
    }

    public static PackageInfo getPackageInfo(String packageName) {
        try {
            // From API 28 the signing-certificates flag is used; older releases use the signatures
            // flag instead.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = AppHelper.getApp().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                NullChecks.checkNotNull(info);
                return info;
            } else {
                PackageInfo info = AppHelper.getApp().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                NullChecks.checkNotNull(info);
                return info;
            }
        } catch (Throwable e) {
            // Checked exceptions, such as a package that is not found, are rethrown unwrapped. The
            // throw keyword marks this path as ending.
            throw sneakyThrow(e);
        }
    }

    public static int getProfileIconId(String string) {
        Object obj;
        NullChecks.checkParameterNotNull(string, "profileName");
        try {
            // "My Profile-2" becomes "my_profile_2" before the lookup.
            String lowerCased = ReplaceUtils.replace(ReplaceUtils.replace(string, " ", "_"), "-", "_").toLowerCase(Locale.ROOT);
            NullChecks.checkExpressionNotNull(lowerCased, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String resourceName = TrimUtils.trim(lowerCased).toString();
            Resources resources = getApp().getResources();
            String packageName = getApp().getPackageName();
            int identifier = resources.getIdentifier(resourceName, "mipmap", packageName);
            // getIdentifier returns 0 when no mipmap has that name, so the fallback icon is used.
            if (identifier == 0) {
                // fallback icon resource
                identifier = 2131623963;
            }
            obj = Integer.valueOf(identifier);
        } catch (Throwable th) {
            obj = ResultUtils.createFailure(th);
        }
        // Any failure during the lookup also yields the fallback icon.
        if (obj instanceof Failure) {
            obj = null;
        }
        Integer num = (Integer) obj;
        return num != null ? num.intValue() : 2131623963;
    }

    public static String formatDuration(long millis) {
        // Hours are not wrapped: 3,723,000 ms gives "01:02:03", and 100 hours widens to three
        // digits. String.format uses the default locale.
        return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(millis / 3600000), Long.valueOf((millis / 60000) % 60), Long.valueOf((millis / 1000) % 60)}, 3));
    }

    public static void startVpnService() {
        Context context = getApp();
        Application application = getApp();
        if (ServiceSettings.getServiceMode().equals("vpn")) {
            Intent intent = new Intent(application, VpnService.class);
            // From API 26 the service is started through startForegroundService.
            if (Build.VERSION.SDK_INT >= 26) {
                ServiceHelper.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        } else {
            // Only the "vpn" service mode is started here; any other mode throws.
            throw new UnknownError();
        }
    }

    public static void sendCloseBroadcast() {
        // setPackage limits delivery of the broadcast to this app.
        getApp().sendBroadcast(new Intent("com.github.shadowsocks.CLOSE").setPackage(getApp().getPackageName()));
    }

    public static Application getAppContext() {
        return (Application) appProvider.getValue();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
