/*
 * Keeps a location row's ItemLocationBinding, passing its root to RecyclerView so the adapter
 * reaches child views directly.
 */
package app.screens;

import androidx.recyclerview.widget.RecyclerView;

import com.meldetra.pty.mivi.databinding.ItemLocationBinding;

public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final ItemLocationBinding binding;

    public LocationViewHolder(ItemLocationBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
