/*
 * Inflates each screen's view binding through its inflater object under a MaterialComponents
 * theme. It checks that binding fields point at the right views by id, by parent or by text. It
 * then feeds one binder a layout that lacks a required view and checks the failure message names
 * the first missing id.
 */
package app.screens;

import com.meldetra.pty.mivi.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.meldetra.pty.mivi.databinding.ActivityMainBinding;
import com.meldetra.pty.mivi.databinding.LFSBinding;
import com.meldetra.pty.mivi.databinding.LLCBinding;
import com.meldetra.pty.mivi.databinding.LPSBinding;
import com.meldetra.pty.mivi.databinding.LRGBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflatersTest {
    @Test
    public void inflatersBindTheirViewsAndNameTheFirstMissingOne() {
        // The layouts are inflated under a MaterialComponents theme so that theme attributes are
        // available to the views.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);

        ActivityMainBinding main = (ActivityMainBinding) MainBindingInflater.INSTANCE.invoke(inflater);
        assertSame(main.flAction, main.imgAction.getParent());
        // The field is named differently from the view id, so the check shows the field is bound
        // by id.
        assertEquals(R.id.txtTime, main.txtElapsedTime.getId());
        assertEquals(R.id.txtLocation, main.tvLocation.getId());
        LFSBinding lfs = (LFSBinding) LfsBindingInflater.INSTANCE.invoke(inflater);
        assertSame(lfs.llAd, lfs.clAd15.getParent());
        // The text comes from the layout itself.
        assertEquals("Finish", lfs.txtAction.getText().toString());
        assertEquals(R.id.txtStatus, lfs.txtStatus.getId());
        LLCBinding llc = (LLCBinding) LlcBindingInflater.INSTANCE.invoke(inflater);
        assertEquals(R.id.recycler, llc.recycler.getId());
        LPSBinding lps = (LPSBinding) ProgressBindingInflater.INSTANCE.invoke(inflater);
        assertSame(lps.root, lps.progressBar.getParent());
        LRGBinding lrg = (LRGBinding) LrgBindingInflater.INSTANCE.invoke(inflater);
        assertEquals(R.id.txtMessage, lrg.tvStatus.getId());

        // An inflater handing back the location list layout (no ad slot) makes the rotate screen's
        // binder fail on its first lookup.
        LayoutInflater wrong = new LayoutInflater(context) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                return inflater.inflate(R.layout.l_l_c, root, attachToRoot);
            }
        };
        try {
            LrgBindingInflater.INSTANCE.invoke(wrong);
            fail();
        } catch (NullPointerException e) {
            // The message carries the full resource name of the first required view the binder
            // looked up and did not find.
            assertEquals("Missing required view with ID: com.meldetra.pty.mivi:id/flAd", e.getMessage());
        }
    }
}
