/*
 * Acts as a function reference that turns a LayoutInflater into an LRGBinding. It inflates l_r_g,
 * then looks up flAd, img and txtMessage in that order. If any lookup fails, it throws a
 * NullPointerException naming that view.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldetra.pty.mivi.databinding.LRGBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

/**
 * Inflates the connecting/stopping screen layout (l_r_g) with an ad container, an image and a
 * message text.
 */
public final class LrgBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * A single stateless shared instance; the name and JVM signature describe the referenced
     * LRGBinding.inflate for Kotlin's function-reference equality and toString.
     */
    public static final LrgBindingInflater INSTANCE = new LrgBindingInflater(1, LRGBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/meldetra/pty/mivi/databinding/LRGBinding;", 0);

    public LrgBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutInflater layoutInflater = (LayoutInflater) arg;
        // With no parent and attachToRoot false, the caller must attach the returned root.
        View view = layoutInflater.inflate(R.layout.l_r_g, null, false);
        int viewId = R.id.flAd;
        FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
        if (flAd != null) {
            viewId = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (img != null) {
                viewId = R.id.txtMessage;
                TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (txtMessage != null) {
                    // The layout root must be a ConstraintLayout or this cast fails.
                    return new LRGBinding((ConstraintLayout) view, flAd, img, txtMessage);
                }
            }
        }
        // Each step assigns viewId before its lookup, so this resolves the first missing view,
        // e.g. img if flAd was found but img was not.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
