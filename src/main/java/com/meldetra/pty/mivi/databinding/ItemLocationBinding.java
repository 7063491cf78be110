/*
 * Holds the views of one location row as final fields set by the constructor. getRoot returns the
 * LinearLayout that is the row's top view.
 */
package com.meldetra.pty.mivi.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one location row (item_location): selection line, flag, selection mark and name.
 */
public final class ItemLocationBinding implements ViewBinding {
    public final LinearLayout root;
    public final CardView cvLine;
    public final ImageView imgFlag;
    public final ImageView imgSelect;
    public final TextView txtCountry;

    /**
     * Stores each view as passed, without checks, so the caller must supply the views of a single
     * inflated row.
     */
    public ItemLocationBinding(LinearLayout root, CardView cvLine, ImageView imgFlag, ImageView imgSelect, TextView txtCountry) {
        this.root = root;
        this.cvLine = cvLine;
        this.imgFlag = imgFlag;
        this.imgSelect = imgSelect;
        this.txtCountry = txtCountry;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
