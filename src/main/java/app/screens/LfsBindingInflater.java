/*
 * Inflates the l_f_s layout with no parent and builds an LFSBinding from it, acting as a function
 * reference to LFSBinding.inflate through the shared INSTANCE. Required children are looked up by
 * ID in a fixed order, and the first one missing ends the chain with a NullPointerException naming
 * that ID's resource. Eight of the checked views (imgAd10, imgAd15, txtAd10, txtAd15, txtAdHint10,
 * txtAdHint15, txtDownloadLabel, txtUploadLabel) only have to exist and are not kept. The binding
 * holds the root plus twelve children.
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
import androidx.viewbinding.ViewBindings;

import com.meldetra.pty.mivi.databinding.LFSBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LfsBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, owner LFSBinding, and the name and descriptor of inflate(LayoutInflater) are
     * reference metadata for FunctionReferenceImpl. invoke does not read them.
     */
    public static final LfsBindingInflater INSTANCE = new LfsBindingInflater(1, LFSBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/meldetra/pty/mivi/databinding/LFSBinding;", 0);

    public LfsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutInflater layoutInflater = (LayoutInflater) arg;
        // The argument is cast first, so a null passes the cast and fails here with the parameter
        // name p0.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and without attaching, so the caller decides where the returned
        // root view goes.
        View view = layoutInflater.inflate(R.layout.l_f_s, null, false);
        // Before each lookup, viewId is set to the ID being checked, so the final throw names the
        // first view that was missing.
        int viewId = R.id.clAd10;
        // findChildViewById returns null when no child of the root has the ID, and that null stops
        // the chain.
        ConstraintLayout clAd10 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clAd10);
        if (clAd10 != null) {
            viewId = R.id.clAd15;
            // The order of lookups decides which ID is reported when several views are missing.
            // For example, with clAd15 and flAd both absent, only clAd15 is named.
            ConstraintLayout clAd15 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clAd15);
            if (clAd15 != null) {
                viewId = R.id.clSpeed;
                ConstraintLayout clSpeed = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSpeed);
                if (clSpeed != null) {
                    viewId = R.id.flAd;
                    FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flAd);
                    if (flAd != null) {
                        viewId = R.id.imgClose;
                        ImageView imgClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imgClose);
                        if (imgClose != null) {
                            viewId = R.id.imgStatus;
                            ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.imgStatus);
                            if (imgStatus != null) {
                                viewId = R.id.imgAd10;
                                // A presence-only check: the view must exist in the layout even
                                // though the binding does not keep it, so removing it from the XML
                                // makes inflation fail.
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgAd10)) != null) {
                                    viewId = R.id.imgAd15;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgAd15)) != null) {
                                        viewId = R.id.llAd;
                                        LinearLayout llAd = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAd);
                                        if (llAd != null) {
                                            viewId = R.id.txtAd10;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.txtAd10)) != null) {
                                                viewId = R.id.txtAd15;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.txtAd15)) != null) {
                                                    viewId = R.id.txtAdHint10;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.txtAdHint10)) != null) {
                                                        viewId = R.id.txtAdHint15;
                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.txtAdHint15)) != null) {
                                                            viewId = R.id.txtAction;
                                                            TextView txtAction = (TextView) ViewBindings.findChildViewById(view, R.id.txtAction);
                                                            if (txtAction != null) {
                                                                viewId = R.id.txtDownloadLabel;
                                                                // Another presence-only check. Only txtUpload,
                                                                // txtDownload, txtStatus and txtTime from this
                                                                // stretch are stored.
                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.txtDownloadLabel)) != null) {
                                                                    viewId = R.id.txtUpload;
                                                                    TextView txtUpload = (TextView) ViewBindings.findChildViewById(view, R.id.txtUpload);
                                                                    if (txtUpload != null) {
                                                                        viewId = R.id.txtDownload;
                                                                        TextView txtDownload = (TextView) ViewBindings.findChildViewById(view, R.id.txtDownload);
                                                                        if (txtDownload != null) {
                                                                            viewId = R.id.txtStatus;
                                                                            TextView txtStatus = (TextView) ViewBindings.findChildViewById(view, R.id.txtStatus);
                                                                            if (txtStatus != null) {
                                                                                viewId = R.id.txtTime;
                                                                                TextView txtTime = (TextView) ViewBindings.findChildViewById(view, R.id.txtTime);
                                                                                if (txtTime != null) {
                                                                                    viewId = R.id.txtUploadLabel;
                                                                                    // txtUploadLabel is the last check, and the binding
                                                                                    // is built only once every earlier lookup has
                                                                                    // passed.
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.txtUploadLabel)) != null) {
                                                                                        // Argument order must match the LFSBinding
                                                                                        // constructor. The root is cast to LinearLayout, so
                                                                                        // the layout root must be one.
                                                                                        return new LFSBinding((LinearLayout) view, clAd10, clAd15, clSpeed, flAd, imgClose, imgStatus, llAd, txtAction, txtUpload, txtDownload, txtStatus, txtTime);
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
        // Reached only after some lookup returned null. viewId still holds that lookup's ID, so if
        // imgClose alone is missing, viewId was last set to R.id.imgClose and getResourceName
        // turns it into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
