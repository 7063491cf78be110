/*
 * Acts as a function reference that inflates activity_main and builds an ActivityMainBinding. It
 * checks 21 child views in a fixed order. Eleven are stored in the binding, and ten are only
 * checked for presence. The first missing one ends the chain with a NullPointerException naming
 * it.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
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

public final class MainBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared stateless instance; the name and signature identify ActivityMainBinding.inflate for
     * Kotlin's function-reference equality and toString.
     */
    public static final MainBindingInflater INSTANCE = new MainBindingInflater(1, ActivityMainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/meldetra/pty/mivi/databinding/ActivityMainBinding;", 0);

    public MainBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutInflater layoutInflater = (LayoutInflater) arg;
        // Inflated without a parent, so the caller attaches the root, for example through
        // setContentView.
        View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        // Order matters only for the error: viewId is reassigned before every lookup, so it always
        // holds the id of the lookup that failed.
        int viewId = R.id.book;
        ImageView book = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (book != null) {
            viewId = R.id.clAd10;
            ConstraintLayout clAd10 = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (clAd10 != null) {
                viewId = R.id.clAd15;
                ConstraintLayout clAd15 = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                if (clAd15 != null) {
                    viewId = R.id.clRoute;
                    ConstraintLayout clRoute = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                    if (clRoute != null) {
                        viewId = R.id.flAction;
                        FrameLayout flAction = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                        if (flAction != null) {
                            viewId = R.id.imgAction;
                            ImageView imgAction = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (imgAction != null) {
                                viewId = R.id.imgArrow;
                                // imgArrow is only checked for presence and is not kept; the same
                                // holds for imgAd10, imgAd15, llSpeed, the ad texts and hints, and
                                // both speed labels.
                                if ((ImageView) ViewBindings.findChildViewById(view, viewId) != null) {
                                    viewId = R.id.imgFlag;
                                    ImageView imgFlag = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                    if (imgFlag != null) {
                                        viewId = R.id.imgAd10;
                                        if ((ImageView) ViewBindings.findChildViewById(view, viewId) != null) {
                                            viewId = R.id.imgAd15;
                                            if ((ImageView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                viewId = R.id.llSpeed;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                                                    viewId = R.id.txtAd10;
                                                    if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                        viewId = R.id.txtAd15;
                                                        if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                            viewId = R.id.txtAdHint10;
                                                            if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                viewId = R.id.txtAdHint15;
                                                                if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                    viewId = R.id.txtDownloadLabel;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                        viewId = R.id.txtLocation;
                                                                        TextView txtLocation = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (txtLocation != null) {
                                                                            // The txtUpload, txtDownload and txtTime ids are
                                                                            // stored as txtUploadSpeed, txtDownloadSpeed and
                                                                            // txtElapsedTime, the names MainActivityHandler
                                                                            // uses.
                                                                            viewId = R.id.txtUpload;
                                                                            TextView txtUploadSpeed = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                            if (txtUploadSpeed != null) {
                                                                                viewId = R.id.txtDownload;
                                                                                TextView txtDownloadSpeed = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                if (txtDownloadSpeed != null) {
                                                                                    viewId = R.id.txtTime;
                                                                                    TextView txtElapsedTime = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (txtElapsedTime != null) {
                                                                                        viewId = R.id.txtUploadLabel;
                                                                                        // Last check; once it passes, every required view
                                                                                        // exists.
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                            // Argument order must match the ActivityMainBinding
                                                                                            // constructor, and the root must be a
                                                                                            // ConstraintLayout.
                                                                                            return new ActivityMainBinding((ConstraintLayout) view, book, clAd10, clAd15, clRoute, flAction, imgAction, imgFlag, txtLocation, txtUploadSpeed, txtDownloadSpeed, txtElapsedTime);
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
        // Example: if clRoute is absent, viewId was just set to R.id.clRoute and no later lookup
        // runs, so the message names clRoute.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
