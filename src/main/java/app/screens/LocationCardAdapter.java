/*
 * Fills a RecyclerView with one row per string in the screen's locations value. onCreateViewHolder
 * inflates item_location and binds its four child views by hand into an ItemLocationBinding held
 * by LocationViewHolder. onBindViewHolder marks the row whose text equals Storage's selected
 * location, sets the flag icon and name, and attaches a LocationClickHandler carrying the item and
 * the screen. The count and each item are read from the array at call time, so a position indexes
 * whatever array is current when the row binds.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.meldetra.pty.mivi.LocationCards;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.meldetra.pty.mivi.databinding.ItemLocationBinding;
import handlers.LocationClickHandler;
import core.AppHelper;
import app.storage.Storage;
import views.ViewExtensions;

import java.util.Objects;

/**
 * Recycler adapter for the location list; items come from the String array held by the screen's
 * locations value.
 */
public final class LocationCardAdapter extends RecyclerView.Adapter<LocationViewHolder> {
    /**
     * The owning screen; its locations value supplies the items, and it is also handed to each
     * row's click handler.
     */
    public final LocationCards cards;

    public LocationCardAdapter(LocationCards cards) {
        this.cards = cards;
    }

    @Override
    public final int getItemCount() {
        // The value is cast to String[]; an empty array gives zero rows.
        return ((String[]) this.cards.locations.getValue()).length;
    }

    @Override
    public final LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        // viewId always holds the last looked-up ID, so the exception below names the first missing
        // view.
        int viewId = R.id.cvLine;
        CardView cvLine = (CardView) ViewBindings.findChildViewById(view, viewId);
        if (cvLine != null) {
            viewId = R.id.imgFlag;
            ImageView imgFlag = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (imgFlag != null) {
                viewId = R.id.imgSelect;
                ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (imgSelect != null) {
                    viewId = R.id.txtLocation;
                    TextView txtCountry = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (txtCountry != null) {
                        // The layout root must be a LinearLayout or this cast throws
                        // ClassCastException.
                        LinearLayout root = (LinearLayout) view;
                        ItemLocationBinding binding = new ItemLocationBinding(root, cvLine, imgFlag, imgSelect, txtCountry);
                        return new LocationViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; viewId then names that view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(LocationViewHolder holder, int position) {
        LocationCards cards = this.cards;
        String item = ((String[]) cards.locations.getValue())[position];
        // Objects.equals makes a null stored selection match no row.
        boolean isSelected = Objects.equals(Storage.getSelectedLocation(), item);
        ItemLocationBinding binding = holder.binding;
        View cvLine = binding.cvLine;
        // Both visibilities are set on every bind because holders are reused; INVISIBLE rather
        // than GONE keeps selected and unselected rows the same size.
        cvLine.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        ImageView imgSelect = binding.imgSelect;
        imgSelect.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        int flagRes = AppHelper.getProfileIconId(item);
        binding.imgFlag.setImageResource(flagRes);
        binding.txtCountry.setText(item);
        LinearLayout root = binding.root;
        // Setting the listener on each bind replaces the one a recycled row had for its previous
        // item.
        ViewExtensions.setOnClick(root, new LocationClickHandler(item, 2, cards));
    }
}
