/*
 * Holds the views of one inflated main screen layout as final fields, set once by the constructor.
 * inflate hands the inflater to MainBindingInflater, which builds the binding, and getRoot exposes
 * the top view for use as the activity's content.
 */
package com.meldetra.pty.mivi.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.screens.MainBindingInflater;

/**
 * Views of the main screen layout (activity_main): privacy link, reward rows, location row,
 * connect button, speeds and elapsed time.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. Every field is final, so a binding stays tied to the view tree it was
     * built with.
     */
    public final ConstraintLayout root;
    public final ImageView book;
    public final ConstraintLayout clAd10;
    public final ConstraintLayout clAd15;
    public final ConstraintLayout clRoute;
    public final FrameLayout flAction;
    public final ImageView imgAction;
    public final ImageView imgLocation;
    public final TextView tvLocation;
    public final TextView txtUploadSpeed;
    public final TextView txtDownloadSpeed;
    public final TextView txtElapsedTime;

    /**
     * Stores each view exactly as given, with no checks, so a null argument stays null in its
     * field. Several parameters share a type, so arguments passed in the wrong order would still
     * compile.
     */
    public ActivityMainBinding(ConstraintLayout root, ImageView book, ConstraintLayout clAd10, ConstraintLayout clAd15, ConstraintLayout clRoute, FrameLayout flAction, ImageView imgAction, ImageView imgLocation, TextView tvLocation, TextView txtUploadSpeed, TextView txtDownloadSpeed, TextView txtElapsedTime) {
        this.root = root;
        this.book = book;
        this.clAd10 = clAd10;
        this.clAd15 = clAd15;
        this.clRoute = clRoute;
        this.flAction = flAction;
        this.imgAction = imgAction;
        this.imgLocation = imgLocation;
        this.tvLocation = tvLocation;
        this.txtUploadSpeed = txtUploadSpeed;
        this.txtDownloadSpeed = txtDownloadSpeed;
        this.txtElapsedTime = txtElapsedTime;
    }

    /** Inflates the layout with no parent and binds its views; fails naming the first missing view. */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        // The cast is needed because the inflater's invoke returns Object. It holds only while
        // MainBindingInflater returns an ActivityMainBinding.
        return (ActivityMainBinding) MainBindingInflater.INSTANCE.invoke(layoutInflater);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
