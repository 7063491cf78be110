// Stand-in for androidx.appcompat.app.AlertController (appcompat; package-private): what the dialog shows
// (title or custom title, icon, list) and lays out when it is created.
package dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public final class DialogController {
    public final AppCompatDialog dialog;
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public int listLayout = androidx.appcompat.R.layout.abc_select_dialog_material;
    public int listItemLayout = androidx.appcompat.R.layout.select_dialog_item_material;
    public int singleChoiceItemLayout = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;

    public DialogController(AppCompatDialog dialog) {
        this.dialog = dialog;
    }

    /** Builds the dialog's content: the title row (custom view, or icon and title), then the list. */
    public void installContent() {
        // Unlike AppCompat's AlertController, which inflates its dialog layout resource with
        // message, buttons and custom view, this stub builds a plain vertical LinearLayout holding
        // only the title row and the list.
        LinearLayout content = new LinearLayout(dialog.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        if (customTitleView != null) {
            content.addView(customTitleView);
        } else if (title != null || icon != null || iconId != 0) {
            LinearLayout row = new LinearLayout(dialog.getContext());
            iconView = new ImageView(dialog.getContext());
            if (icon != null) {
                iconView.setImageDrawable(icon);
            } else if (iconId != 0) {
                iconView.setImageResource(iconId);
            } else {
                iconView.setVisibility(View.GONE);
            }
            titleView = new TextView(dialog.getContext());
            titleView.setText(title);
            row.addView(iconView);
            row.addView(titleView);
            content.addView(row);
        }
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            content.addView(listView);
        }
        dialog.setContentView(content);
    }
}
