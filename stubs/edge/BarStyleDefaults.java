// Stand-in for the default detectDarkMode lambda of androidx.activity.SystemBarStyle.auto
// (a synthetic class in activity 1.9.3): the bars count as dark when the UI runs in night mode.
package edge;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class BarStyleDefaults {
    public static final Function1<Resources, Boolean> darkModeCheck = resources -> (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

    private BarStyleDefaults() {
    }
}
