package com.meldetra.pty.mivi;

import static com.meldetra.pty.mivi.FlowerStatusTest.dialog;
import static com.meldetra.pty.mivi.FlowerStatusTest.waitFor;
import static com.meldetra.pty.mivi.LocationCardsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.AdTypeKeys;
import app.ads.RewardedAdLoader;
import app.screens.MessageDialogFragment;
import app.service.VpnState;
import app.storage.Storage;

import com.github.shadowsocks.bg.VpnService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    @Before
    public void setUp() throws Exception {
        ScreenRun.reset();
    }

    /** Clicks a +N panel and waits for the rewarded ad; returns the intent the reward opens the result with. */
    private static Intent reward(Activity screen, View panel) throws InterruptedException {
        // The panel click shows the loading dialog and starts the rewarded load.
        panel.performClick();
        idle();
        RewardedAdLoader ad = AdTypeKeys.REWARD_TIME_KEY.getValue();
        // A load answers from the ads thread while the loading dialog is up; the wait then ends.
        MvpStartTest.waitFor(() -> !ad.loading);
        Intent[] next = {null};
        waitFor(() -> {
            // Drains every start so far and keeps the last one carrying "rwd", skipping any other
            // screens started meanwhile.
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                next[0] = i.hasExtra("rwd") ? i : next[0];
            }
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void rewardedAdsAddMinutesAndTheResultAndMainSayHowMany() throws Exception {
        LocationCardsTest.backCallbacksOn();
        // The VPN service is already connected when Main binds to it.
        VpnService.state = VpnState.Connected;
        // VpnService.state is set before Main is built so binding reports Connected, which is the
        // only state where the +N panels are clickable.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        idle();
        ActivityController<FlowerStatus> result = Robolectric.buildActivity(FlowerStatus.class,
                reward(main, main.getBinding().clAd10)).setup();
        FlowerStatus status = result.get();
        idle();
        // 10 minutes is 600 000 ms.
        assertEquals(10 * 60000L, Storage.baseTime());
        assertEquals(status.getString(R.string.add_points, 10), dialog(status).message);

        // +15 on the result screen adds to the same total; the single-top result screen shows it.
        result.newIntent(reward(status, status.getBinding().clAd15));
        // The result screen is single-top, so the second reward arrives as a new intent to the
        // running one.
        idle();
        // 10 + 15 minutes = 1 500 000 ms, so the reward adds to the total rather than replacing
        // it.
        assertEquals(25 * 60000L, Storage.baseTime());
        assertEquals(15, status.getReward());

        // Back from the rewarded result: the back ad, then Main says how much of the time is used.
        LocationCardsTest.pressBack(status);
        waitFor(status::isFinishing);
        Intent back = shadowOf(status).getNextStartedActivity();
        assertEquals("REWARD", back.getStringExtra("hm"));
        home.newIntent(back);
        idle();
        MessageDialogFragment told = null;
        // Keeps the last message dialog found among Main's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialogFragment) {
                told = (MessageDialogFragment) f;
            }
        }
        // 25 minutes less the few connected seconds, in whole minutes.
        assertEquals(main.getString(R.string.mils_out_of_your_limit, 24L), told.message);
    }

    @After
    public void tearDown() {
        // VpnService.state is process-wide, so it is put back for the tests that follow.
        VpnService.state = VpnState.Idle;
    }
}
