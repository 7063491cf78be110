package app.handlers;

import android.view.View;

import app.screens.MessageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the message dialog's action text (kind 2): the dialog closes without the dismiss ad,
 * then the dialog's action, if it has one, runs.
 */
public final class ClickAdapter extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public ClickAdapter(Object obj, int i) {
        super(1);
        this.target = obj;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        MessageDialogFragment dialog = (MessageDialogFragment) this.target;
        dialog.dismissOnAction = false;
        dialog.dismiss();
        Function0 action = dialog.onActionClick;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
