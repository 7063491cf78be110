/*
 * Base for dialog fragments built from a ViewBinding. onCreateView stores the subclass's binding
 * and returns its root, onViewCreated then calls onViewReady, and onStart gives the dialog window
 * a transparent background. Only MessageDialogFragment instances can be cancelled by the back key
 * or by a touch outside; other dialogs stay open until code dismisses them.
 */
package app.ui.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.screens.MessageDialogFragment;

import androidx.appcompat.app.AppCompatDialogFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment<V extends ViewBinding> extends AppCompatDialogFragment {
    public ViewBinding binding;

    public final ViewBinding requireBinding() {
        ViewBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Reading the binding before onCreateView has assigned it throws here; the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }

    public abstract ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void onViewReady();

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only what the layout itself draws is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Computed again on every onStart, so each time the dialog becomes visible the rule is
            // applied anew.
            dialog2.setCanceledOnTouchOutside(this instanceof MessageDialogFragment);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCancelable(this instanceof MessageDialogFragment);
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // A second show while already added is ignored, which avoids adding the same fragment
        // twice. The tag argument is dropped and null is passed on.
        if (isAdded()) {
            return;
        }
        super.show(manager, null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Assigned before requireBinding reads it, so onViewReady and later callbacks can call
        // requireBinding.
        this.binding = createBinding(layoutInflater, viewGroup);
        return requireBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        onViewReady();
    }
}
