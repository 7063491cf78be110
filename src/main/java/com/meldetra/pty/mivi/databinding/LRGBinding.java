package com.meldetra.pty.mivi.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.screens.LrgBindingInflater;

/**
 * Views of the connecting/stopping screen layout (l_r_g): ad slot, turning image and status text.
 */
public final class LRGBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The slot the ad view is placed in while connecting or stopping.
     */
    public final FrameLayout flAd;
    public final ImageView img;
    public final TextView tvStatus;

    /**
     * Only stores the views; inflate has already checked that each one exists.
     */
    public LRGBinding(ConstraintLayout root, FrameLayout flAd, ImageView img, TextView tvStatus) {
        this.root = root;
        this.flAd = flAd;
        this.img = img;
        this.tvStatus = tvStatus;
    }

    /** Inflates the layout with no parent and binds its views; fails naming the first missing view. */
    public static LRGBinding inflate(LayoutInflater layoutInflater) {
        // The cast holds because LrgBindingInflater builds this type from l_r_g.
        return (LRGBinding) LrgBindingInflater.INSTANCE.invoke(layoutInflater);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
