package app.screens;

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
        View inflate = layoutInflater.inflate(2131492925, null, false);
        // Before each lookup, i is set to the ID being checked, so the final throw names the first
        // view that was missing.
        int i = 2131296388;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296388);
        if (constraintLayout != null) {
            i = 2131296389;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296389);
            if (constraintLayout2 != null) {
                i = 2131296391;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296391);
                if (constraintLayout3 != null) {
                    i = 2131296487;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296487);
                    if (frameLayout != null) {
                        i = 2131296520;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296520);
                        if (imageView != null) {
                            i = 2131296521;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296521);
                            if (imageView2 != null) {
                                i = 2131296535;
                                // Some views are only checked for presence and are not passed to
                                // the binding. They still must exist, or inflation fails.
                                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296535)) != null) {
                                    i = 2131296536;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296536)) != null) {
                                        i = 2131296551;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296551);
                                        if (linearLayout != null) {
                                            i = 2131296813;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296813)) != null) {
                                                i = 2131296814;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296814)) != null) {
                                                    i = 2131296817;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296817)) != null) {
                                                        i = 2131296818;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296818)) != null) {
                                                            i = 2131296822;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296822);
                                                            if (textView != null) {
                                                                i = 2131296824;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296824)) != null) {
                                                                    i = 2131296826;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296826);
                                                                    if (textView2 != null) {
                                                                        i = 2131296827;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296827);
                                                                        if (textView3 != null) {
                                                                            i = 2131296828;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296828);
                                                                            if (textView4 != null) {
                                                                                i = 2131296829;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131296829);
                                                                                if (textView5 != null) {
                                                                                    i = 2131296831;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296831)) != null) {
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
