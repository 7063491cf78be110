package com.meldetra.pty.mivi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adrevenue.VpnStateManager;
import app.ads.AdCacheManager;
import app.model.AdType;
import app.screens.LocationViewHolder;
import app.service.VpnState;
import app.storage.Storage;

import core.AppHelper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class LocationCardsTest {
    /**
     * Runs everything already queued on the main looper; LiveData posts and coroutine resumes do
     * not land until this is called.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ads state the classes of one test run share: no ad showing or pending, loads filled. */
    @Before
    public void setUp() throws Exception {
        ScreenRun.reset();
    }

    /**
     * The manifest takes back callbacks (android:enableOnBackInvokedCallback); Robolectric's package
     * parser does not read that attribute, so this sets it as the platform would. Call before the
     * screen is created.
     */
    static void backCallbacksOn() {
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
    }

    /** What the system does with a back key: the top back callback runs. */
    static void pressBack(Activity activity) {
        // This needs a callback registered on the window, which only happens if backCallbacksOn
        // ran before the screen was created.
        activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        idle();
    }

    @Test
    public void listMarksTheSavedLocationPickSavesAndReconnectsBackShowsTheAd() {
        // Saving index 1 means only row 1 should carry the selected mark in the loop below.
        String[] names = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.locations);
        Storage.setSelectedLocation(names[1]);
        backCallbacksOn();
        // VPN consent was given earlier.
        ShadowVpnService.setPrepareResult(null);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.getBinding().clRoute.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationCards.class.getName(), open.getComponent().getClassName());
        idle();
        // Built from the intent Main started, so the list gets the same extras a real start would.
        LocationCards cards = Robolectric.buildActivity(LocationCards.class, open).setup().get();
        RecyclerView list = cards.getBinding().recycler;
        // The recycler binds rows only once laid out. The tall height keeps every location row
        // attached, because a row off screen would come back null from
        // findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            LocationViewHolder row = (LocationViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], row.binding.txtCountry.getText().toString());
            // Flags are compared by the resource id their drawable was created from.
            assertEquals(AppHelper.getProfileIconId(names[i]), shadowOf(row.binding.imgFlag.getDrawable()).getCreatedFromResId());
            assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, row.binding.imgSelect.getVisibility());
        }
        // Picking another row saves it and brings Main back to connect with it.
        ((LocationViewHolder) list.findViewHolderForAdapterPosition(3)).binding.root.performClick();
        assertEquals(names[3], Storage.getSelectedLocation());
        assertTrue(cards.isFinishing());
        Intent back = shadowOf(cards).getNextStartedActivity();
        assertEquals("CONNECT", back.getStringExtra("hm"));
        // Main is single-task: the running one gets the intent.
        home.newIntent(back);
        idle();
        assertEquals(names[3], main.getBinding().tvLocation.getText().toString());
        // No service is run in this test, so the state stays at Connecting.
        assertEquals(VpnState.Connecting, VpnStateManager.stateLiveData.getValue());

        // Back: the preloaded location ad is shown first, the list closes after it.
        cards = Robolectric.buildActivity(LocationCards.class, open).setup().get();
        // This is a second list screen from the same intent, since the first one is already
        // finishing.
        pressBack(cards);
        assertTrue(cards.isFinishing());
        // The back ad counts one show before the list closes.
        assertEquals(1, AdCacheManager.readCache(AdType.FullBack).getShows());
    }
}
