package app.handlers;

import app.screens.MessageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on a dialog's action; kind 2 closes the message dialog without its dismiss ad and then
 * runs the dialog's action.
 */
public final class ClickAdapter extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public ClickAdapter(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        // The target must be a MessageDialogFragment, or the cast throws.
        MessageDialogFragment fragment = (MessageDialogFragment) this.target;
        // The action leads on by itself, so no interstitial is shown on this dismiss.
        fragment.dismissOnAction = false;
        fragment.dismiss();
        // The action is read after the dismiss. With a null action, the click only closes the
        // dialog.
        Function0 action = fragment.onActionClick;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
