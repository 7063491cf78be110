// Stands in for androidx.core.widget.NestedScrollView.SavedState (package-private in androidx.core):
// the view's saved state plus its scroll position.
package widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class NestedScrollSavedState extends View.BaseSavedState {
    public int scrollPosition;

    public NestedScrollSavedState(Parcel source) {
        // Unlike androidx.core, leaves scrollPosition 0 instead of reading it back.
        super(source);
    }

    public NestedScrollSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(scrollPosition);
    }
}
