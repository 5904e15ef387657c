/*
 * Drives the workout screens under Robolectric. The exercise screen and the break screen hand
 * control to each other through started intents. Each test takes those intents with nextStarted
 * and opens the next screen itself. The day comes from the settings stored in freshInstall, and
 * progress is checked there and on the plan list afterwards. Other tests cover pausing, the back
 * confirmation, the countdown after a return from the break, what is left queued after teardown,
 * and the native ad's views.
 */
package obletor.noequipments.homeworkouts.azmanone.activities;

import static obletor.noequipments.homeworkouts.azmanone.Screens.idle;
import static obletor.noequipments.homeworkouts.azmanone.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RatingBar;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.Screens;
import obletor.noequipments.homeworkouts.azmanone.activities.exercisePlans.AllExerciseMainActivity;
import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    private SettingsManager settings;

    /**
     * Every test starts from freshly made settings. The day file is stored here because the
     * exercise screen is opened without an intent, so the test relies on the stored name to pick
     * the day whose first exercise is Crunches.
     */
    @Before
    public void freshInstall() throws Exception {
        settings = Screens.freshSettings();
        settings.setDayName("abs_json_one.json");
    }

    /**
     * Builds the activity with Robolectric's setup(), which runs create, start and resume, then
     * runs idle(1) before handing the activity back to the test.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1);
        return activity;
    }

    /**
     * Reads a TextView's text as a String; an id that names any other kind of view ends in a
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWholeDayRunsThroughItsExercisesAndBreaks() {
        // The day's exercises in order. Since position counts finished exercises, names[position]
        // is the exercise that follows the break after exercise number position.
        String[] names = {"Crunches", "Leg raises", "Mountain climbers"};
        DoExerciseActivity exercise = open(DoExerciseActivity.class, null);
        assertEquals("Crunches", text(exercise, R.id.textOne));
        assertEquals("8", text(exercise, R.id.textCount));
        // Speech only starts once the engine reports itself ready, so the test delivers a
        // successful init itself. It then expects the exact text "Ready to go. 8Crunches", with
        // the count and the name joined without a space.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Ready to go. 8Crunches", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Each pass finishes one exercise and its break. The expected percentage uses integer
        // division, position*100/3: 33 after Crunches, 66 after Leg raises and 100 after Mountain
        // climbers.
        for (int position = 1; position <= names.length; position++) {
            idle(15);
            Intent toBreak = nextStarted();
            assertEquals(DoExerciseActivityTwo.class.getName(), toBreak.getComponent().getClassName());
            DoExerciseActivityTwo pause = open(DoExerciseActivityTwo.class, toBreak);
            assertEquals(position, (int) settings.getThirtyOne());
            assertEquals(position * 100 / names.length, (int) settings.getPercentageThirtyOne());
            // After the last exercise there is no next name to check. The following intent must
            // lead to the plan list, not to another exercise.
            if (position == names.length) break;
            assertEquals(names[position], text(pause, R.id.textNext));

            idle(15);
            Intent next = nextStarted();
            assertEquals(DoExerciseActivity.class.getName(), next.getComponent().getClassName());
            exercise = open(DoExerciseActivity.class, next);
            assertEquals(names[position], text(exercise, R.id.textOne));
        }
        Intent home = nextStarted();
        assertEquals(AllExerciseMainActivity.class.getName(), home.getComponent().getClassName());
        AllExerciseMainActivity list = open(AllExerciseMainActivity.class, home);
        ExpandableListView days = list.findViewById(R.id.expandableListView);
        // Row 0 of group 1 (Abs Workouts, as PlanListTest shows) is built fresh from the adapter
        // and must now read the 100% that the finished day stored.
        View row = days.getExpandableListAdapter().getChildView(1, 0, false, null, days);
        assertEquals("100%", ((TextView) row.findViewById(R.id.percentage)).getText().toString());
    }

    @Test
    public void pauseStopsTheCountdownAndBackAsksBeforeLeaving() {
        ActivityController<DoExerciseActivity> controller = Robolectric.buildActivity(DoExerciseActivity.class).setup();
        DoExerciseActivity exercise = controller.get();
        // Pause is clicked before anything is idled. After the pause/resume cycle, idle(20) is
        // more than the 15 that ends an exercise in the first test, yet nothing may start.
        exercise.findViewById(R.id.pause).performClick();
        // Paused by the user, it stays paused when the screen comes back.
        controller.pause().resume();
        idle(20);
        assertNull(nextStarted());

        // The negative button of the back dialog must keep the user on the screen with nothing
        // started; only the positive button leads to the plan list.
        exercise.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(nextStarted());
        exercise.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(AllExerciseMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backFromTheBreakRestartsTheCountdownAndNothingRunsAfterDestroy() {
        ActivityController<DoExerciseActivity> controller = Robolectric.buildActivity(DoExerciseActivity.class).setup();
        // Skip opens the break at once, without waiting. The exercise is then paused and stopped,
        // as it would be behind the new screen.
        controller.get().findViewById(R.id.skip).performClick();
        controller.pause().stop();
        ActivityController<DoExerciseActivityTwo> pause = Robolectric.buildActivity(DoExerciseActivityTwo.class, nextStarted()).setup();
        idle(5);
        // Back from the break closes it.
        pause.pause().stop().destroy();
        // Coming back must restart the countdown in full: 14 idles start nothing, and the 15th
        // starts the break, as in the first test.
        controller.restart().start().resume();
        idle(14);
        assertNull(nextStarted());
        idle(1);
        assertEquals(DoExerciseActivityTwo.class.getName(), nextStarted().getComponent().getClassName());

        controller.pause().stop().destroy();
        idle(5);
        // Robolectric's getNextScheduledTaskTime gives Duration.ZERO when no task is queued on the
        // main looper, so the destroyed screen must leave nothing scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theNativeAdFillsItsViews() {
        DoExerciseActivity exercise = open(DoExerciseActivity.class, null);
        // The title and description only need to be non-empty, and the rating bar must show the
        // number in the rating text to within 0.01.
        assertTrue(text(exercise, R.id.na_title).length() > 0);
        assertTrue(text(exercise, R.id.description).length() > 0);
        assertEquals(Float.parseFloat(text(exercise, R.id.rating)), ((RatingBar) exercise.findViewById(R.id.ratingBar)).getRating(), 0.01);
        assertEquals(View.VISIBLE, exercise.findViewById(R.id.install1).getVisibility());
    }
}
