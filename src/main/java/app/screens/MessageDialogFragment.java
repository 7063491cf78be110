/*
 * Dialog showing a message with one action text; a click on the action goes to a ClickAdapter of
 * kind 2 that holds this fragment. On dismissal the fragment may first show a full-screen back ad
 * from FULL_BACK_KEY. It passes that ad an ActionTask carrying the dialog interface, so the base
 * dismissal can follow once the ad is done. dismissSuper and callSuperOnDismiss give that outside
 * code a route to the base onDismiss, bypassing the ad branch.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.AdTypeKeys;
import app.ui.base.BaseDialogFragment;
import com.meldetra.pty.mivi.databinding.MessageDialogBinding;
import app.handlers.ClickAdapter;
import views.ViewExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogFragment extends BaseDialogFragment {
    public final String message;
    public final Function0 onActionClick;
    /**
     * Starts true, so each dismissal while resumed goes through the ad unless something clears the
     * flag.
     */
    public boolean dismissOnAction = true;

    public MessageDialogFragment(String message, Function0 onActionClick) {
        this.message = message;
        this.onActionClick = onActionClick;
    }

    /**
     * Static bridge that lets code outside this class run the base onDismiss directly, skipping
     * the ad branch of the override.
     */
    public static final void dismissSuper(MessageDialogFragment fragment, DialogInterface dialogInterface) {
        fragment.callSuperOnDismiss(dialogInterface);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_message, viewGroup, false);
        int viewId = R.id.txtMessage;
        TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
        if (txtMessage != null) {
            viewId = R.id.txtAction;
            TextView txtAction = (TextView) ViewBindings.findChildViewById(view, R.id.txtAction);
            if (txtAction != null) {
                // The root is cast to CardView, so the layout root must be one.
                return new MessageDialogBinding((CardView) view, txtMessage, txtAction);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onViewReady() {
        ((MessageDialogBinding) requireBinding()).txtMessage.setText(this.message);
        TextView txtAction = ((MessageDialogBinding) requireBinding()).txtAction;
        Intrinsics.checkNotNullExpressionValue(txtAction, "txtAction");
        ViewExtensions.setOnClick(txtAction, new ClickAdapter(this, 2));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // An ad is shown only when the flag is set and the fragment is resumed. Otherwise the
        // dialog closes at once.
        if (this.dismissOnAction && isResumed()) {
            AdTypeKeys.FULL_BACK_KEY.getValue().showAd(requireActivity(), new ActionTask(this, 0, dialogInterface));
        } else {
            super.onDismiss(dialogInterface);
        }
    }

    /**
     * super.onDismiss is reachable only from inside the subclass, so this private wrapper exists
     * for dismissSuper.
     */
    private void callSuperOnDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }
}
