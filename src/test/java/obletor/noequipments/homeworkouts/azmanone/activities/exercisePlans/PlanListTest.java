/*
 * Tests the plan list screen, which groups days into three plans; each day row is tied to its own
 * settings values, and locked plans are bought with coins. Tests set settings before opening the
 * screen, then act as a user would: they expand groups, tap rows and press dialog buttons. They
 * then check the stored values, the dialogs shown and the intents started. The last test walks
 * every day row and opens its JSON asset, checking that every exercise it lists has a count, a
 * name and two existing drawables.
 */
package obletor.noequipments.homeworkouts.azmanone.activities.exercisePlans;

import static obletor.noequipments.homeworkouts.azmanone.Screens.idle;
import static obletor.noequipments.homeworkouts.azmanone.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.Screens;
import obletor.noequipments.homeworkouts.azmanone.activities.EarnCoinsActivity;
import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class PlanListTest {
    private SettingsManager settings;

    @Before
    public void freshInstall() throws Exception {
        // Every test starts from freshly made settings. Tests change them before the screen is
        // opened, and the screen shows the values they set.
        settings = Screens.freshSettings();
    }

    /**
     * Builds the list screen with create, start and resume through setup(), then runs idle(0)
     * before handing it back.
     */
    private AllExerciseMainActivity open() {
        AllExerciseMainActivity activity = Robolectric.buildActivity(AllExerciseMainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /** Taps a day row as a user does: its group is expanded first. */
    private View tap(AllExerciseMainActivity activity, int group, int child) {
        ExpandableListView list = activity.expandableListView;
        list.expandGroup(group);
        // The click needs the row's flat position among the visible group and child rows, which
        // counts children only once their group is expanded; the child index is passed as the id.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // getChildView builds a fresh row rather than finding the one on screen. The row is
        // returned so tests can check its state, such as whether it is enabled.
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        list.performItemClick(row, flat, child);
        idle(0);
        return row;
    }

    private String percentage(AllExerciseMainActivity activity, int group, int child) {
        // Builds a fresh row from the adapter and reads its percentage label, so the result
        // reflects the settings at the time of the call.
        View row = activity.expandableListAdapter.getChildView(group, child, false, null, activity.expandableListView);
        return ((TextView) row.findViewById(R.id.percentage)).getText().toString();
    }

    @Test
    public void freshInstallShowsHundredCoinsThreePlansAndTheFabOpensEarnCoins() {
        AllExerciseMainActivity activity = open();
        // A fresh install holds 100 coins. The list has three plans, the first with 30 rows and
        // the other two with 11 each, and group 1 is titled Abs Workouts.
        assertEquals("100", activity.coins.getText().toString());
        assertEquals(3, activity.expandableListAdapter.getGroupCount());
        assertEquals(30, activity.expandableListAdapter.getChildrenCount(0));
        assertEquals(11, activity.expandableListAdapter.getChildrenCount(1));
        assertEquals(11, activity.expandableListAdapter.getChildrenCount(2));
        assertEquals("Abs Workouts", activity.expandableListAdapter.getGroup(1));

        activity.findViewById(R.id.fabAd).performClick();
        assertEquals(EarnCoinsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredBalanceIsShownUnchangedWithEachDaysProgress() {
        // PercentageSix belongs to row 5 of group 0 and PercentageFive to row 4, as the reset test
        // shows. So 40 shows as "40%" on row 5 while row 4 keeps "0%", and the balance is shown as
        // stored.
        settings.setCoins(250);
        settings.setPercentageSix(40);
        AllExerciseMainActivity activity = open();
        assertEquals("250", activity.coins.getText().toString());
        assertEquals("40%", percentage(activity, 0, 5));
        assertEquals("0%", percentage(activity, 0, 4));
    }

    @Test
    public void restDayOpensTheRestDialogAndOkClosesIt() {
        // Row 3 of group 0 is a rest day: tapping it only opens a dialog, its OK button closes the
        // dialog, and no screen is started.
        tap(open(), 0, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void unlockingAbsWithEnoughCoinsTakes2000AndClearsTheLock() {
        settings.setCoins(2500);
        AllExerciseMainActivity activity = open();
        // Expanding the locked group 1, not tapping a row, brings up the unlock dialog, which
        // shows the current balance. Buying costs 2000, so 2500 becomes 500, and ExerciseTwoAction
        // turns false, which is how the unlocked state is stored.
        activity.expandableListView.expandGroup(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2500", ((TextView) dialog.findViewById(R.id.coinsBalance)).getText().toString());
        dialog.findViewById(R.id.yesUnlock).performClick();
        assertEquals(500, (int) settings.getCoins());
        assertFalse(settings.getExerciseTwoAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tooFewCoinsShowTheAlertAndLockedDaysOpenNothing() {
        // 1999 is one coin short of the 2000 price, so the purchase must fail: an alert shows, the
        // balance stays 1999, and group 2 stays locked with ExerciseThreeAction still true.
        settings.setCoins(1999);
        AllExerciseMainActivity activity = open();
        activity.expandableListView.expandGroup(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesUnlock).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(1999, (int) settings.getCoins());
        assertTrue(settings.getExerciseThreeAction());

        // The alert's positive button leads to the earn coins screen.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(EarnCoinsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Rows of a plan that is still locked (group 1 here) are disabled, and tapping one starts
        // nothing.
        View row = tap(activity, 1, 0);
        assertFalse(row.isEnabled());
        assertNull(nextStarted());
    }

    @Test
    public void downloadRemainingOfUnlockedAbsOpensTheStorePage() {
        // Group 1 is unlocked first. Its last row, index 10 of 11, opens a market: URI for the
        // app's own package instead of a workout.
        settings.setExerciseTwoAction(false);
        tap(open(), 1, 10);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=obletor.noequipments.homeworkouts.azmanone", intent.getDataString());
    }

    @Test
    public void resettingAFinishedAbsDayClearsItAndTheLaterAbsDays() {
        // Row 0 of group 1 keeps its progress in the ThirtyOne values and row 4 in the ThirtyFive
        // values; Forty stands for a later abs day. Confirming the reset on row 4 clears that day
        // and the later day, keeps the earlier day at 100, and starts the list again.
        settings.setExerciseTwoAction(false);
        settings.setPercentageThirtyOne(100);
        settings.setPercentageThirtyFive(100);
        settings.setThirtyFive(4);
        settings.setPercentageForty(50);
        tap(open(), 1, 4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, (int) settings.getPercentageThirtyFive());
        assertEquals(0, (int) settings.getThirtyFive());
        assertEquals(0, (int) settings.getPercentageForty());
        assertEquals(100, (int) settings.getPercentageThirtyOne());
        assertEquals(AllExerciseMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void resettingArmsOrChestClearsOnlyThatDayAndNoKeepsIt() {
        // Group 2 is unlocked so that its rows respond. Unlike abs, a reset in group 0 or group 2
        // clears only the tapped day: Five on row 4 of group 0 and FortyFive on row 4 of group 2.
        // The next days, Six and FortySix, stay at 100.
        settings.setExerciseThreeAction(false);
        settings.setPercentageFive(100);
        settings.setFive(4);
        settings.setPercentageSix(100);
        settings.setPercentageFortyFive(100);
        settings.setPercentageFortySix(100);
        AllExerciseMainActivity activity = open();

        tap(activity, 0, 4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, (int) settings.getPercentageFive());
        assertEquals(0, (int) settings.getFive());
        assertEquals(100, (int) settings.getPercentageSix());

        tap(activity, 2, 4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, (int) settings.getPercentageFortyFive());
        assertEquals(100, (int) settings.getPercentageFortySix());

        // Each reset starts the list again, as in the abs reset test. Those two intents are taken
        // here, so the null check after No sees only what No starts.
        nextStarted();
        nextStarted();
        tap(activity, 0, 5);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        // The negative button closes the dialog and leaves the day's 100 in place.
        assertFalse(alert.isShowing());
        assertEquals(100, (int) settings.getPercentageSix());
        assertNull(nextStarted());
    }

    @Test
    public void everyDayTheListOpensHasAFileNamingExistingPictures() throws Exception {
        AllExerciseMainActivity activity = open();
        int days = 0;
        // expandableListDetail and expandableListJson use the same titles as keys and hold lists
        // in the same order, so label i and file i describe the same row. Only rows labelled "Day
        // " are checked.
        for (String title : activity.expandableListTitle) {
            List<String> labels = activity.expandableListDetail.get(title);
            List<String> files = activity.expandableListJson.get(title);
            assertEquals(labels.size(), files.size());
            for (int i = 0; i < labels.size(); i++) {
                if (!labels.get(i).startsWith("Day ")) continue;
                days++;
                // A Scanner with the \A delimiter reads the whole asset as one token, which is
                // parsed as JSON; its Details array lists the day's exercises.
                JSONArray exercises = new JSONObject(new Scanner(activity.getAssets().open(files.get(i))).useDelimiter("\\A").next())
                        .getJSONArray("Details");
                assertTrue(files.get(i), exercises.length() > 0);
                for (int e = 0; e < exercises.length(); e++) {
                    JSONObject exercise = exercises.getJSONObject(e);
                    assertTrue(exercise.getInt("Count") > 0);
                    assertFalse(exercise.getString("Name").isEmpty());
                    for (String picture : new String[]{"Image", "Image2"}) {
                        // getIdentifier returns 0 when no drawable has the given name, so both
                        // pictures of every exercise must exist; the file name serves as the
                        // failure message.
                        assertNotEquals(files.get(i), 0, activity.getResources().getIdentifier(
                                exercise.getString(picture), "drawable", activity.getPackageName()));
                    }
                }
            }
        }
        // 39 of the rows across the three plans are days, so adding, removing or relabelling a day
        // row changes this count.
        assertEquals(39, days);
    }
}
