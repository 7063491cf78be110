/*
 * Holds the card, message text and action text of one message dialog view tree. The constructor
 * only stores them, and getRoot returns the card.
 */
package com.meldetra.pty.mivi.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the message dialog (dialog_message): the message and its action.
 */
public final class MessageDialogBinding implements ViewBinding {
    public final CardView root;
    public final TextView txtMessage;
    public final TextView txtAction;

    public MessageDialogBinding(CardView root, TextView txtMessage, TextView txtAction) {
        this.root = root;
        this.txtMessage = txtMessage;
        this.txtAction = txtAction;
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
