package views;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import kotlin.jvm.functions.Function1;

/**
 * View helpers shared by the screens: a click listener that ignores repeats, and an endless spin.
 */
public final class ViewExtensions {
    /** Clicks closer than this to the last accepted one are dropped. */
    public static final long CLICK_INTERVAL_MS = 500L;

    private ViewExtensions() {
    }

    /**
     * Runs action with the clicked view, at most once per CLICK_INTERVAL_MS, so a double tap
     * cannot start the same flow twice.
     */
    public static void setOnClick(View view, Function1 action) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starting at minus the interval lets the first click through, since elapsedRealtime
            // is never negative.
            private long lastClick = -CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Example: with the last accepted click at 1000, a click at 1400 is dropped and
                // one at 1500 runs.
                if (now - lastClick < CLICK_INTERVAL_MS) {
                    return;
                }
                // Only accepted clicks move the window. Dropped clicks do not extend it.
                lastClick = now;
                action.invoke(v);
            }
        });
    }

    /**
     * Spins the view around its centre, one turn a second, until clearAnimation is called.
     */
    public static void startRotation(View view) {
        // Pivots at half the view's own width and height, so it turns around its centre.
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000L);
        rotation.setRepeatCount(Animation.INFINITE);
        // Linear, so the speed stays constant and does not slow at the end of each turn.
        rotation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotation);
    }
}
