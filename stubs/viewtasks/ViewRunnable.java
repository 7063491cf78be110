// Stands in for androidx.core's show-IME runnable (a merged lambda): asks the input method to show for the view.
package viewtasks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewRunnable implements Runnable {
    private final View view;

    public ViewRunnable(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
        imm.showSoftInput(view, 0);
    }
}
