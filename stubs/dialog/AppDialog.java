// Stand-in for androidx.appcompat.app.AlertDialog, whose AlertController (mAlert) and theme resolution are
// package-private: a dialog laid out by its controller.
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDialog;

public class AppDialog extends AppCompatDialog {
    public final DialogController controller;

    public AppDialog(Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
        this.controller = new DialogController(this);
    }

    /** A given theme (a full resource id) is kept; otherwise the context theme's alertDialogTheme. */
    public static int resolveTheme(Context context, int resId) {
        if (((resId >>> 24) & 255) >= 1) {
            return resId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.installContent();
    }
}
