// Stand-in for androidx.activity.EdgeToEdgeBase (package-private in activity 1.9.3): below API 26
// the window is left as it is.
package edge;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

import edgeimpl.EdgeSetup;

public class EdgeToEdgeBase implements EdgeSetup {
    /**
     * Empty here; androidx.activity also sets up edge-to-edge from API 21.
     */
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    @Override
    public void adjustCutoutMode(Window window) {
    }
}
