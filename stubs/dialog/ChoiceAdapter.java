// Stand-in for AlertController.CheckedItemAdapter (appcompat; inside a package-private class).
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class ChoiceAdapter extends ArrayAdapter<CharSequence> {
    public ChoiceAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
