/*
 * One-argument callback. When given true, it stores the base time plus the given minutes in
 * milliseconds under KEY_TOTAL_TIME and opens FlowerStatus with the minutes in the "rwd" extra.
 * When given false it does nothing.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;

import com.meldetra.pty.mivi.FlowerStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.storage.Storage;

import kotlin.jvm.internal.Lambda;

public final class LaunchRewardAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int minutes;
    public final BaseActivity host;

    public LaunchRewardAction(int minutes, BaseActivity host) {
        super(1);
        this.minutes = minutes;
        this.host = host;
    }

    @Override
    public final Unit invoke(Object earned) {
        // A non-Boolean argument throws ClassCastException.
        if (((Boolean) earned).booleanValue()) {
            long baseTime = Storage.baseTime();
            int rewardMinutes = this.minutes;
            // For example, minutes 5 with base time T stores T + 300000.
            Storage.store.putLong(Storage.KEY_TOTAL_TIME, (rewardMinutes * 60 * 1000L) + baseTime);
            Context context = this.host;
            context.startActivity(new Intent(context, FlowerStatus.class).putExtra("rwd", rewardMinutes));
        }
        return Unit.INSTANCE;
    }
}
