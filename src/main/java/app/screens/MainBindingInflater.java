package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldetra.pty.mivi.databinding.ActivityMainBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

/**
 * Inflates the main activity layout and checks that every required child view exists before
 * building the binding.
 */
public final class MainBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the arguments only describe the referenced inflate method and do not change
     * invoke.
     */
    public static final MainBindingInflater INSTANCE = new MainBindingInflater(1, ActivityMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/meldetra/pty/mivi/databinding/ActivityMainBinding;", 0);

    public MainBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutInflater layoutInflater = (LayoutInflater) arg;
        // A null parent means the root is not attached here and layout params come from the
        // caller's container.
        View view = layoutInflater.inflate(2131492892, null, false);
        // viewId is overwritten before each lookup so the exception after the chain reports the
        // first ID that failed.
        int viewId = 2131296356;
        ImageView imgAction15 = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imgAction15 != null) {
            viewId = 2131296388;
            ConstraintLayout clAd10 = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (clAd10 != null) {
                viewId = 2131296389;
                ConstraintLayout clAd15 = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                if (clAd15 != null) {
                    viewId = 2131296390;
                    ConstraintLayout clDisableAd = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                    if (clDisableAd != null) {
                        viewId = 2131296486;
                        FrameLayout cvAction = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                        if (cvAction != null) {
                            viewId = 2131296519;
                            ImageView imgAction = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (imgAction != null) {
                                viewId = 2131296523;
                                // Some children are only checked for presence and are not passed
                                // to the binding; a layout change removing them still fails here.
                                if ((ImageView) ViewBindings.findChildViewById(view, viewId) != null) {
                                    viewId = 2131296524;
                                    ImageView imgShadow = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                    if (imgShadow != null) {
                                        viewId = 2131296535;
                                        if ((ImageView) ViewBindings.findChildViewById(view, viewId) != null) {
                                            viewId = 2131296536;
                                            if ((ImageView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                viewId = 2131296552;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                                                    viewId = 2131296813;
                                                    if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                        viewId = 2131296814;
                                                        if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                            viewId = 2131296817;
                                                            if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                viewId = 2131296818;
                                                                if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                    viewId = 2131296824;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                        viewId = 2131296825;
                                                                        TextView txtLocation = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (txtLocation != null) {
                                                                            viewId = 2131296826;
                                                                            TextView txtUploadSpeed = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                            if (txtUploadSpeed != null) {
                                                                                viewId = 2131296827;
                                                                                TextView txtDownloadSpeed = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                if (txtDownloadSpeed != null) {
                                                                                    viewId = 2131296829;
                                                                                    TextView txtElapsedTime = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (txtElapsedTime != null) {
                                                                                        viewId = 2131296831;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                            // The root is cast to ConstraintLayout, so the
                                                                                            // layout's top element must stay a ConstraintLayout
                                                                                            // or this throws ClassCastException.
                                                                                            return new ActivityMainBinding((ConstraintLayout) view, imgAction15, clAd10, clAd15, clDisableAd, cvAction, imgAction, imgShadow, txtLocation, txtUploadSpeed, txtDownloadSpeed, txtElapsedTime);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the chain returns null; getResourceName turns the numeric ID
        // into a readable name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
