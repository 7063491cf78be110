// Stands in for androidx.core.widget.NestedScrollView.SavedState (package-private in androidx.core):
// the view's saved state plus its scroll position.
package Y;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class k extends View.BaseSavedState {
    public int a;

    public k(Parcel source) {
        super(source);
    }

    public k(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(a);
    }
}
