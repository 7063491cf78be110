/*
 * Zero-argument callback that opens RotateGoing from MainActivity. The "go" extra is "CONNECT"
 * when connect is true and "STOP_ONE" otherwise.
 */
package app.screens;

import android.content.Intent;

import com.meldetra.pty.mivi.MainActivity;
import com.meldetra.pty.mivi.RotateGoing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RotateGoingLauncher extends Lambda implements Function0 {
    public final MainActivity activity;
    public final boolean connect;

    public RotateGoingLauncher(MainActivity activity, boolean connect) {
        super(0);
        this.activity = activity;
        this.connect = connect;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        // Started from the activity context, so no new-task flag is needed.
        activity.startActivity(new Intent(activity, RotateGoing.class).putExtra("go", this.connect ? "CONNECT" : "STOP_ONE"));
        return Unit.INSTANCE;
    }
}
