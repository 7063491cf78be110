/*
 * Platform back callback, from API 33, that forwards onBackInvoked to one of four targets chosen
 * by kind. kind 0 calls BaseActivity.handleBack, 1 invokes a Function0, 2 calls dispatchBack on a
 * CompatDelegate, and any other value runs a Runnable. The target must have the type its kind
 * expects, otherwise the cast throws ClassCastException.
 */
package app.ui.base;

import android.window.OnBackInvokedCallback;

import compat.CompatDelegate;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) this.target;
                // A null target fails this check and throws before handleBack is reached.
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                baseActivity.handleBack();
                return;
            case 1:
                Function0 onBackInvoked = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
                onBackInvoked.invoke();
                return;
            case 2:
                ((CompatDelegate) this.target).dispatchBack();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
