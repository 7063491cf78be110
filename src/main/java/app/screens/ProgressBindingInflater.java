/*
 * Acts as a function reference that inflates l_p_s, whose LinearLayout root holds one progress
 * indicator, and wraps both in an LPSBinding. If the indicator is missing, it throws a
 * NullPointerException naming it.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.meldetra.pty.mivi.databinding.LPSBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class ProgressBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ProgressBindingInflater INSTANCE = new ProgressBindingInflater(1, LPSBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/meldetra/pty/mivi/databinding/LPSBinding;", 0);

    public ProgressBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutInflater layoutInflater = (LayoutInflater) arg;
        // Inflated without a parent; the caller attaches the root.
        View view = layoutInflater.inflate(R.layout.l_p_s, null, false);
        int viewId = R.id.progressBar;
        LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, viewId);
        if (progressBar != null) {
            return new LPSBinding((LinearLayout) view, progressBar);
        }
        // Only progressBar is looked up, so a failure always names it.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
