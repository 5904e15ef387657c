/*
 * Checks that SettingsManager keeps its values across getInstance calls, that flags read true
 * until they are set, and that both clear methods wipe every value.
 */
package obletor.noequipments.homeworkouts.azmanone.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import obletor.noequipments.homeworkouts.azmanone.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {
    private SettingsManager settings;

    @Before
    public void freshInstall() throws Exception {
        settings = Screens.freshSettings();
    }

    @Test
    public void valuesLastAcrossGetInstanceAndFlagsReadTrueUntilSet() {
        assertTrue(settings.getExerciseTwoAction());
        assertTrue(settings.getMealsThreeAction());
        settings.setCoins(340);
        settings.setFortyNine(2);
        settings.setExerciseTwoAction(false);
        // getInstance must return the same object that freshSettings made, so the values set above
        // are read back through it. Only ExerciseTwoAction was set, so ExerciseThreeAction still
        // reads true.
        SettingsManager again = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        assertSame(settings, again);
        assertEquals(340, (int) again.getCoins());
        assertEquals(2, (int) again.getFortyNine());
        assertFalse(again.getExerciseTwoAction());
        assertTrue(again.getExerciseThreeAction());
    }

    @Test
    public void bothClearMethodsWipeEveryValue() {
        // Round 0 clears with clearReminderTime and round 1 with clearDayName, whose argument does
        // not change what is wiped. Every value is set again before each clear, so round 1 also
        // shows that the setters work after a wipe.
        for (int round = 0; round < 2; round++) {
            settings.setCoins(500);
            settings.setPercentageThirty(100);
            settings.setDayName("arms_json_thirty.json");
            settings.setReminderTime("07:30");
            settings.setExerciseThreeAction(false);
            if (round == 0) settings.clearReminderTime(); else settings.clearDayName("ignored");
            // After either clear, the numbers read 0, both strings read empty, and the flag is
            // back to true.
            assertEquals(0, (int) settings.getCoins());
            assertEquals(0, (int) settings.getPercentageThirty());
            assertEquals("", settings.getDayName());
            assertEquals("", settings.getReminderTime());
            assertTrue(settings.getExerciseThreeAction());
        }
    }
}
