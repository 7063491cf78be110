package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.base.BindingFragment;
import app.bindings.ImageCardBinding;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Card showing a single image that animates while bound.
 */
public final class ImageCardFragment extends BindingFragment<ImageCardBinding> {
    @Override
    public final O0.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492902, viewGroup, false);
        int i = 2131296518;
        ImageView imageView = (ImageView) Z5.l_2.f(inflate, 2131296518);
        if (imageView != null) {
            return new ImageCardBinding((CardView) inflate, imageView);
        }
        // Reports the resource name of the view that was not found, so a layout mismatch is named
        // in the error.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindView() {
        ImageView imageView = ((ImageCardBinding) getBinding()).img;
        Intrinsics.checkNotNullExpressionValue(imageView, "img");
        ViewUtils.startAnimation(imageView);
    }

    /**
     * Animation is cleared when the view is torn down so it does not keep running on a detached
     * image.
     */
    @Override
    public final void y() {
        ((ImageCardBinding) getBinding()).img.clearAnimation();
        a0 = true;
    }
}
