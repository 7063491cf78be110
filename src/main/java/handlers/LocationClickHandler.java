package handlers;

import android.content.Intent;

import app.storage.Storage;

import com.meldetra.pty.mivi.LocationCards;
import com.meldetra.pty.mivi.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Row click of the location list (kind 2): the picked location is saved, the main screen is
 * brought back with "hm"="CONNECT" (it shows the new location and connects to it) and the list
 * closes.
 */
public final class LocationClickHandler extends Lambda implements Function1 {
    public final String item;
    public final int kind;
    public final LocationCards cards;

    public LocationClickHandler(String item, int kind, LocationCards cards) {
        super(1);
        this.item = item;
        this.kind = kind;
        this.cards = cards;
    }

    @Override
    public final Object invoke(Object view) {
        // Saved before the main screen starts so it reads the new location.
        Storage.setSelectedLocation(this.item);
        LocationCards cards = this.cards;
        cards.startActivity(new Intent(cards, MainActivity.class).putExtra("hm", "CONNECT"));
        // Finishing keeps the list out of the back stack, so back from the main screen does not
        // return to it.
        cards.finish();
        return Unit.INSTANCE;
    }
}
