/*
 * Checks each way EarnCoinsActivity changes the balance. A rewarded video pays 15 once loaded, the
 * install interstitial pays 8 on close, and an OK result for request code 1 pays 20. The refer and
 * rate buttons leave the app with share and store intents. Each test opens the screen on fresh
 * settings, where the balance starts at 100, and reads both the stored coins and the coins text.
 */
package obletor.noequipments.homeworkouts.azmanone.activities;

import static obletor.noequipments.homeworkouts.azmanone.Screens.idle;
import static obletor.noequipments.homeworkouts.azmanone.Screens.nextStarted;
import static obletor.noequipments.homeworkouts.azmanone.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.Screens;
import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarnCoinsTest {
    private SettingsManager settings;
    private EarnCoinsActivity activity;

    @Before
    public void open() throws Exception {
        settings = Screens.freshSettings();
        activity = Robolectric.buildActivity(EarnCoinsActivity.class).setup().get();
    }

    private String balance() {
        return ((TextView) activity.findViewById(R.id.coins)).getText().toString();
    }

    @Test
    public void theRewardedVideoAddsFifteenCoinsOnceLoaded() {
        assertEquals("100", balance());
        // Ten seconds of looper time let the first video load.
        idle(10);
        activity.findViewById(R.id.rewardedVideo).performClick();
        assertEquals(115, (int) settings.getCoins());
        assertEquals("115", balance());

        // The next video is still loading.
        activity.findViewById(R.id.rewardedVideo).performClick();
        // One second is enough for the message to appear but not for the next video to load.
        idle(1);
        assertTrue(texts(activity.findViewById(R.id.coordinatorLayout)).contains(activity.getString(R.string.no_ad_in_inventory)));
        assertEquals(115, (int) settings.getCoins());

        // Once loaded, the next video pays too.
        idle(1);
        activity.findViewById(R.id.rewardedVideo).performClick();
        // 115 + 15 gives 130.
        assertEquals("130", balance());
    }

    @Test
    public void closingTheInstallInterstitialAddsEightCoins() {
        // The interstitial needs two seconds to be ready; 100 + 8 gives 108.
        idle(2);
        activity.findViewById(R.id.install).performClick();
        assertEquals(108, (int) settings.getCoins());
        assertEquals("108", balance());
    }

    @Test
    public void referAndRateUsOpenTheShareChooserAndTheStorePage() {
        activity.findViewById(R.id.referAndEarn).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text links to the store page of the app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=obletor.noequipments.homeworkouts.azmanone"));

        activity.findViewById(R.id.rateUs).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=obletor.noequipments.homeworkouts.azmanone", rate.getDataString());
    }

    @Test
    public void onlyAnOkResultForRequestOneAddsTwenty() {
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("120", balance());
        // Another request code and a cancelled result both leave the balance at 120.
        activity.onActivityResult(2, Activity.RESULT_OK, null);
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(120, (int) settings.getCoins());
    }
}
