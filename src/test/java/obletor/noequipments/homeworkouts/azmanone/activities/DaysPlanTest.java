/*
 * Exercises DaysPlan, the screen for one day: opening it from the plan list, its exercise list,
 * its start and back navigation, and the coin reward behind the floating button with and without a
 * network. Each test starts from fresh settings, and every screen opened through open gets one
 * second of looper time first.
 */
package obletor.noequipments.homeworkouts.azmanone.activities;

import static obletor.noequipments.homeworkouts.azmanone.Screens.idle;
import static obletor.noequipments.homeworkouts.azmanone.Screens.nextStarted;
import static obletor.noequipments.homeworkouts.azmanone.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.Screens;
import obletor.noequipments.homeworkouts.azmanone.activities.exercisePlans.AllExerciseMainActivity;
import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaysPlanTest {
    private SettingsManager settings;

    @Before
    public void freshInstall() throws Exception {
        settings = Screens.freshSettings();
    }

    /**
     * A null intent opens DaysPlan with no extras, and it still finds its day through the stored
     * day name.
     */
    private DaysPlan open(Intent intent) {
        DaysPlan activity = Robolectric.buildActivity(DaysPlan.class, intent).setup().get();
        idle(1);
        return activity;
    }

    @Test
    public void tappingArmsDayFiveListsItsExercisesStartsAndGoesBack() {
        AllExerciseMainActivity list = Robolectric.buildActivity(AllExerciseMainActivity.class).setup().get();
        ExpandableListView days = list.findViewById(R.id.expandableListView);
        // Children get flat positions only inside an expanded group, so group 0 is expanded first.
        days.expandGroup(0);
        // Child 4 of group 0 is the fifth day; clicking it stores that day's file name and starts
        // DaysPlan.
        days.performItemClick(null, days.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 4)), 4);
        assertEquals("arms_json_five.json", settings.getDayName());
        Intent opened = nextStarted();
        assertEquals(DaysPlan.class.getName(), opened.getComponent().getClassName());

        DaysPlan activity = open(opened);
        List<String> shown = texts(activity.findViewById(R.id.rsv));
        // Name and count alternate for each row, in the order of the day file.
        assertEquals(Arrays.asList("Arm circles", "x10", "Tricep dips", "x10", "Push-ups", "x10", "Diamond push-ups", "x10"), shown);

        activity.findViewById(R.id.start).performClick();
        assertEquals(DoExerciseActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Back starts the plan list again instead of only finishing this screen.
        activity.onBackPressed();
        assertEquals(AllExerciseMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theFabsInterstitialAddsTwentyCoinsOnce() {
        // Set before open, so the screen is created with this day and balance.
        settings.setDayName("chest_json_one.json");
        settings.setCoins(100);
        DaysPlan activity = open(null);
        activity.findViewById(R.id.fab).performClick();
        // The overlay stays visible while the ad loads.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBarHolder).getVisibility());
        idle(2);
        // 100 + 20 once the ad has closed.
        assertEquals(120, (int) settings.getCoins());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarHolder).getVisibility());

        // A second tap while the ad loads still shows one ad.
        activity.findViewById(R.id.fab).performClick();
        // Two taps give one reward: 120 + 20 = 140, not 160.
        activity.findViewById(R.id.fab).performClick();
        idle(2);
        assertEquals(140, (int) settings.getCoins());
    }

    @Test
    public void withoutANetworkTheFabAddsNothingAndAsksToCheckTheConnection() {
        settings.setDayName("chest_json_one.json");
        settings.setCoins(100);
        DaysPlan activity = open(null);
        // There is no active network from here on.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.fab).performClick();
        idle(1);
        assertEquals(100, (int) settings.getCoins());
        assertTrue(texts(activity.findViewById(R.id.coordinatorLayout)).contains(activity.getString(R.string.check_connection)));
        // The loading overlay never appears.
        assertFalse(activity.findViewById(R.id.progressBarHolder).getVisibility() == View.VISIBLE);
    }
}
