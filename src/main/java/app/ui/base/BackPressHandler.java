/*
 * Back-press callback for the androidx dispatcher with two modes, chosen by constructor. The
 * BaseActivity mode starts enabled and routes presses to handleBack. The FragmentStack mode starts
 * disabled and lets the stack decide how a press is handled. The enabled flag is passed to the
 * superclass and also copied into the field.
 */
package app.ui.base;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.activity.OnBackPressedCallback;

import fragments.FragmentStack;

import kotlin.jvm.functions.Function0;

public final class BackPressHandler extends OnBackPressedCallback {
    public Function0 callback;
    public final CopyOnWriteArrayList callbacks;
    public boolean enabled;
    public int kind;
    public Object target;

    public BackPressHandler(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList<>();
    }

    // kind 0 handles back for an activity, any other kind for a fragment stack
    @Override
    public final void handleOnBackPressed() {
        // The kind and target pair is set by the constructor used, so the cast below matches the
        // stored target.
        switch (this.kind) {
            case 0:
                ((BaseActivity) this.target).handleBack();
                return;
            default:
                FragmentStack fragmentStack = (FragmentStack) this.target;
                fragmentStack.executePending(true);
                // If the stack's own back handler is enabled, the top entry is popped directly.
                // Otherwise the press goes to the stack's back dispatcher.
                if (fragmentStack.backHandler.isEnabled()) {
                    fragmentStack.popImmediate();
                    return;
                } else {
                    fragmentStack.backDispatcher.onBackPressed();
                    return;
                }
        }
    }

    public BackPressHandler(FragmentStack fragmentStack) {
        // Starts disabled, so this handler takes back presses only after something enables it.
        this(false);
        this.kind = 1;
        this.target = fragmentStack;
    }

    public BackPressHandler(BaseActivity baseActivity) {
        // Starts enabled, so the activity gets back presses as soon as the handler is added to the
        // dispatcher.
        this(true);
        this.kind = 0;
        this.target = baseActivity;
    }
}
