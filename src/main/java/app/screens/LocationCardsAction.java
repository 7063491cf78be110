/*
 * Zero-argument callback bound to a LocationCards screen, with actionId picking what it does. Id 0
 * returns the locations string array, id 1 finishes the screen and returns Unit, and any other id
 * returns a new LocationCardAdapter for the screen.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import com.meldetra.pty.mivi.LocationCards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationCardsAction extends Lambda implements Function0 {
    public final int actionId;
    public final LocationCards cards;

    public LocationCardsAction(LocationCards cards, int actionId) {
        super(0);
        this.actionId = actionId;
        this.cards = cards;
    }

    @Override
    public final Object invoke() {
        LocationCards locationCards = this.cards;
        switch (this.actionId) {
            case 0:
                return locationCards.getResources().getStringArray(R.array.locations);
            case 1:
                locationCards.finish();
                return Unit.INSTANCE;
            default:
                return new LocationCardAdapter(locationCards);
        }
    }
}
