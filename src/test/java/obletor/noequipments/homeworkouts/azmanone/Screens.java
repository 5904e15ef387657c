/*
 * These helpers use the Robolectric application as their context; idle advances the paused main
 * looper, which is how timers and delayed callbacks in the activities under test get to fire.
 */
package obletor.noequipments.homeworkouts.azmanone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: a fresh install's settings, the main looper's clock, and what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /** SettingsManager keeps the first Context of the process, so each test drops it first. */
    public static SettingsManager freshSettings() throws Exception {
        // Reflection clears the private static singleton so that the next getInstance call builds
        // a new instance bound to this test's application.
        Field field = SettingsManager.class.getDeclaredField("mSettingsManager");
        field.setAccessible(true);
        field.set(null, null);
        return SettingsManager.getInstance(RuntimeEnvironment.getApplication());
    }

    public static void idle(long seconds) {
        // Advances the looper clock by the given number of seconds and runs every task that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static Intent nextStarted() {
        // Removes and returns the oldest started intent not yet taken, or null if there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The non-empty texts of the shown TextViews (buttons included) under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first in child order, so the list follows layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
