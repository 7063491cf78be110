/*
 * Holds the card and image of one loading-card view tree. The constructor only stores both, and
 * getRoot returns the card.
 */
package com.meldetra.pty.mivi.databinding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the loading card (dialog_loading): its animated image.
 */
public final class ImageCardBinding implements ViewBinding {
    public final CardView root;
    public final ImageView img;

    public ImageCardBinding(CardView root, ImageView img) {
        this.root = root;
        this.img = img;
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
