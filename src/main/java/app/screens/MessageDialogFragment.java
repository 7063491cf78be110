package app.screens;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.AdRegistry;
import app.ads.InterstitialAd;
import app.base.BindingFragment;
import app.bindings.MessageDialogBinding;
import app.handlers.ClickAdapter;
import app.util.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog showing a message with one action. Dismissing it may first show an interstitial ad.
 */
public final class MessageDialogFragment extends BindingFragment {
    public final String message;
    public final Function0 onActionClick;
    public boolean dismissOnAction = true;

    public MessageDialogFragment(String str, Function0 function0) {
        this.message = str;
        this.onActionClick = function0;
    }

    /**
     * Lets the ad callback finish the dismiss through the superclass, which it cannot reach
     * directly.
     */
    public static final void dismissSuper(MessageDialogFragment fragment, DialogInterface dialogInterface) {
        fragment.callSuperOnDismiss(dialogInterface);
    }

    @Override
    public final O0.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492903, viewGroup, false);
        // Holds whichever ID was checked last, so the error names the first view that was missing.
        int i = 2131296821;
        TextView textView = (TextView) Z5.l_2.f(inflate, 2131296821);
        if (textView != null) {
            i = 2131296822;
            TextView textView2 = (TextView) Z5.l_2.f(inflate, 2131296822);
            if (textView2 != null) {
                return new MessageDialogBinding((CardView) inflate, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindView() {
        ((MessageDialogBinding) getBinding()).txtMessage.setText(this.message);
        TextView textView = ((MessageDialogBinding) getBinding()).txtAction;
        Intrinsics.checkNotNullExpressionValue(textView, "txtAction");
        ViewUtils.setOnClick(textView, new ClickAdapter(this, 2));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // An ad is shown only when the flag is set and the counter is at least 7. Otherwise the
        // dialog closes at once.
        if (this.dismissOnAction && a_3 >= 7) {
            ((InterstitialAd) AdRegistry.interstitial.getValue()).show(K(), new ActionTask(this, 0, dialogInterface));
        } else {
            super.onDismiss(dialogInterface);
        }
    }

    private void callSuperOnDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }
}
