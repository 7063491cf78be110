// Stand-in for androidx.activity.EdgeToEdgeImpl (package-private in activity 1.9.3): the per-API
// edge-to-edge window setup that EdgeToEdge.enable picks.
package edgeimpl;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

public interface EdgeSetup {
    void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    void adjustCutoutMode(Window window);
}
