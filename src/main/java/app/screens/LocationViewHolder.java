package app.screens;

import databinding.ItemLocationBinding;
import recycler.RowHolder;

/**
 * Holder that keeps the binding so rows can be rebound without new lookups.
 */
public final class LocationViewHolder extends RowHolder {
    public final ItemLocationBinding binding;

    public LocationViewHolder(ItemLocationBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
