package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the follow-up action once a full-screen ad is dismissed or fails to show; arity 0 matches
 * Function0.
 */
public final class AfterAdAction extends Lambda implements Function0 {
    public final Function0 action;
    public final int kind;

    public AfterAdAction(Function0 action, int kind) {
        // Arity 0 lets Kotlin call this as a () -> Unit.
        super(0);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 is the only kind: the screen's action runs as given.
        this.action.invoke();
        // Whatever the action returns is dropped; callers always get Unit.
        return Unit.INSTANCE;
    }
}
