package com.meldetra.pty.mivi.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.screens.LlcBindingInflater;

/**
 * Views of the location list layout (l_l_c): the back button and the list.
 */
public final class LLCBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgLast;
    /**
     * The list of location rows.
     */
    public final RecyclerView recycler;

    /**
     * Only stores the views; inflate has already checked that each one exists.
     */
    public LLCBinding(ConstraintLayout root, ImageView imgLast, RecyclerView recycler) {
        this.root = root;
        this.imgLast = imgLast;
        this.recycler = recycler;
    }

    /** Inflates the layout with no parent and binds its views; fails naming the first missing view. */
    public static LLCBinding inflate(LayoutInflater layoutInflater) {
        // The cast holds because LlcBindingInflater builds this type from l_l_c.
        return (LLCBinding) LlcBindingInflater.INSTANCE.invoke(layoutInflater);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
