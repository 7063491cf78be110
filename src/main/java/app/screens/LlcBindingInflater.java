/*
 * Function reference to LLCBinding.inflate. It inflates l_l_c with no parent, requires imgLast and
 * then recycler, and returns a binding of the ConstraintLayout root and those two views. Otherwise
 * it throws NullPointerException naming the first missing view.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.meldetra.pty.mivi.databinding.LLCBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LlcBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final LlcBindingInflater INSTANCE = new LlcBindingInflater(1, LLCBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/meldetra/pty/mivi/databinding/LLCBinding;", 0);

    public LlcBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutInflater layoutInflater = (LayoutInflater) arg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View view = layoutInflater.inflate(R.layout.l_l_c, null, false);
        // viewId tracks the ID being checked, so the error names the missing view.
        int viewId = R.id.imgLast;
        ImageView imgLast = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLast);
        if (imgLast != null) {
            viewId = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
            if (recycler != null) {
                // The root is cast to ConstraintLayout, so a layout with any other root type
                // throws ClassCastException here.
                return new LLCBinding((ConstraintLayout) view, imgLast, recycler);
            }
        }
        // With imgLast present and recycler missing, viewId was moved to R.id.recycler before that
        // lookup, so the message names recycler.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
