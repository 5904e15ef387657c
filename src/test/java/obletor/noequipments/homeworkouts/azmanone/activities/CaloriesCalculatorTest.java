/*
 * Drives CaloriesCalculator through its views: a filled form writes a result, and an empty field
 * shows a toast instead.
 */
package obletor.noequipments.homeworkouts.azmanone.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaloriesCalculatorTest {

    @Test
    public void weightAndMinutesGiveCaloriesAndAnEmptyFieldAsksToFillAll() {
        // setup runs create, start and resume, so the calculate button's listener is attached
        // before the click.
        CaloriesCalculator activity = Robolectric.buildActivity(CaloriesCalculator.class).setup().get();
        TextView weight = activity.findViewById(R.id.weight);
        TextView time = activity.findViewById(R.id.workout_time);
        TextView calories = activity.findViewById(R.id.calories);
        weight.setText("70");
        time.setText("30");
        activity.findViewById(R.id.calculate).performClick();
        // 262.5 is 70 × 30 ÷ 8.
        assertEquals("262.5", calories.getText().toString());

        time.setText("");
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("Fill all fields", ShadowToast.getTextOfLatestToast());
        // The failed click leaves the earlier result in place.
        assertEquals("262.5", calories.getText().toString());
    }
}
