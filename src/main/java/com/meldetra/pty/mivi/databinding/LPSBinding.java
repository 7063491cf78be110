package com.meldetra.pty.mivi.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import app.screens.ProgressBindingInflater;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of the splash layout (l_p_s): its progress indicator.
 */
public final class LPSBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The splash progress; its range is whatever the indicator itself allows.
     */
    public final LinearProgressIndicator progressBar;

    public LPSBinding(LinearLayout root, LinearProgressIndicator progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    /** Inflates the layout with no parent and binds its views; fails naming the first missing view. */
    public static LPSBinding inflate(LayoutInflater layoutInflater) {
        // The cast holds because ProgressBindingInflater builds this type from l_p_s.
        return (LPSBinding) ProgressBindingInflater.INSTANCE.invoke(layoutInflater);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
