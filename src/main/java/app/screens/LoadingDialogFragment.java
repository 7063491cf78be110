/*
 * Dialog fragment on the shared base class. createBinding inflates dialog_loading, onViewReady
 * starts the image's rotation, and onDestroyView stops it again. The later two callbacks read the
 * binding back through requireBinding, so they depend on createBinding having run first.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.base.BaseDialogFragment;
import com.meldetra.pty.mivi.databinding.ImageCardBinding;
import views.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

/**
 * The loading dialog: a card showing a single image that turns while bound.
 */
public final class LoadingDialogFragment extends BaseDialogFragment<ImageCardBinding> {
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated against the container without attaching, so the container's layout params apply
        // while the base class does the attaching. The root must be a CardView for the cast below.
        View view = layoutInflater.inflate(R.layout.dialog_loading, viewGroup, false);
        int viewId = R.id.img;
        ImageView img = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
        if (img != null) {
            return new ImageCardBinding((CardView) view, img);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onViewReady() {
        ImageView img = ((ImageCardBinding) requireBinding()).img;
        Intrinsics.checkNotNullExpressionValue(img, "img");
        ViewExtensions.startRotation(img);
    }

    @Override
    public final void onDestroyView() {
        ((ImageCardBinding) requireBinding()).img.clearAnimation();
        super.onDestroyView();
    }
}
