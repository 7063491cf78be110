/*
 * Holds the views of one inflated result screen layout as final fields, set once in the
 * constructor. inflate passes the inflater to LfsBindingInflater, which builds the binding, and
 * getRoot returns the top LinearLayout for use as content.
 */
package com.meldetra.pty.mivi.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.screens.LfsBindingInflater;

/**
 * Views of the result screen layout (l_f_s): status image and text, time, speeds, reward rows,
 * native ad slot and the action button.
 */
public final class LFSBinding implements ViewBinding {
    /**
     * Returned by getRoot. As every field is final, a binding stays tied to the view tree it was
     * built with.
     */
    public final LinearLayout root;
    public final ConstraintLayout clAd10;
    public final ConstraintLayout clAd15;
    public final ConstraintLayout clSpeed;
    public final FrameLayout flAd;
    public final ImageView imgClose;
    public final ImageView imgStatus;
    public final LinearLayout llAd;
    public final TextView txtAction;
    public final TextView tvUpload;
    public final TextView tvDownload;
    public final TextView txtStatus;
    public final TextView txtTime;

    /**
     * Stores all thirteen views unchanged and unchecked. Callers must keep the parameter order,
     * because several share a type (clAd10, clAd15 and clSpeed are all ConstraintLayouts, and five
     * are TextViews), so a swap would still compile.
     */
    public LFSBinding(LinearLayout root, ConstraintLayout clAd10, ConstraintLayout clAd15, ConstraintLayout clSpeed, FrameLayout flAd, ImageView imgClose, ImageView imgStatus, LinearLayout llAd, TextView txtAction, TextView tvUpload, TextView tvDownload, TextView txtStatus, TextView txtTime) {
        this.root = root;
        this.clAd10 = clAd10;
        this.clAd15 = clAd15;
        this.clSpeed = clSpeed;
        this.flAd = flAd;
        this.imgClose = imgClose;
        this.imgStatus = imgStatus;
        this.llAd = llAd;
        this.txtAction = txtAction;
        this.tvUpload = tvUpload;
        this.tvDownload = tvDownload;
        this.txtStatus = txtStatus;
        this.txtTime = txtTime;
    }

    /** Inflates the layout with no parent and binds its views; fails naming the first missing view. */
    public static LFSBinding inflate(LayoutInflater layoutInflater) {
        // Casts the inflater's Object result. This holds only while LfsBindingInflater returns an
        // LFSBinding.
        return (LFSBinding) LfsBindingInflater.INSTANCE.invoke(layoutInflater);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
