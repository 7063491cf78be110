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

/**
 * Inflates the LFS layout and binds the views it needs by ID. Inflation uses no parent, so layout
 * params come from the root alone.
 */
public final class LfsBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final LfsBindingInflater INSTANCE = new LfsBindingInflater(1, LFSBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/meldetra/pty/mivi/databinding/LFSBinding;", 0);

    public LfsBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.l_f_s, null, false);
        // Before each lookup, i is set to the ID being checked, so the final throw names the first
        // view that was missing.
        int i = R.id.clAd10;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clAd10);
        if (constraintLayout != null) {
            i = R.id.clAd15;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clAd15);
            if (constraintLayout2 != null) {
                i = R.id.clSpeed;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clSpeed);
                if (constraintLayout3 != null) {
                    i = R.id.flAd;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flAd);
                    if (frameLayout != null) {
                        i = R.id.imgClose;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgClose);
                        if (imageView != null) {
                            i = R.id.imgStatus;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgStatus);
                            if (imageView2 != null) {
                                i = R.id.imgAd10;
                                // Some views are only checked for presence and are not passed to
                                // the binding. They still must exist, or inflation fails.
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imgAd10)) != null) {
                                    i = R.id.imgAd15;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imgAd15)) != null) {
                                        i = R.id.llAd;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llAd);
                                        if (linearLayout != null) {
                                            i = R.id.txtAd10;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtAd10)) != null) {
                                                i = R.id.txtAd15;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtAd15)) != null) {
                                                    i = R.id.txtAdHint10;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtAdHint10)) != null) {
                                                        i = R.id.txtAdHint15;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtAdHint15)) != null) {
                                                            i = R.id.txtAction;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtAction);
                                                            if (textView != null) {
                                                                i = R.id.txtDownloadLabel;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtDownloadLabel)) != null) {
                                                                    i = R.id.txtUpload;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtUpload);
                                                                    if (textView2 != null) {
                                                                        i = R.id.txtDownload;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtDownload);
                                                                        if (textView3 != null) {
                                                                            i = R.id.txtStatus;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtStatus);
                                                                            if (textView4 != null) {
                                                                                i = R.id.txtTime;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtTime);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.txtUploadLabel;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txtUploadLabel)) != null) {
                                                                                        // Argument order must match the LFSBinding
                                                                                        // constructor. The root is cast to LinearLayout, so
                                                                                        // the layout root must be one.
                                                                                        return new LFSBinding((LinearLayout) inflate, constraintLayout, constraintLayout2, constraintLayout3, frameLayout, imageView, imageView2, linearLayout, textView, textView2, textView3, textView4, textView5);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
