package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.functions.Function0;

public final class Receivers {
    private Receivers() {
    }

    /**
     * Registers a one-time receiver for packages added or removed: the first such broadcast, other
     * than the removal half of a package update, runs the callback and unregisters the receiver.
     */
    public static BroadcastReceiver listen(Context context, Function0 callback) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // A package update sends a removal and an addition, both with EXTRA_REPLACING set.
                // Both are skipped, so only a plain install or uninstall fires.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    return;
                }
                callback.invoke();
                // Unregisters only after the callback returns. If the callback throws, the
                // receiver stays registered.
                receiverContext.unregisterReceiver(this);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI. Without this scheme the filter matches
        // none of them.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        return receiver;
    }
}
