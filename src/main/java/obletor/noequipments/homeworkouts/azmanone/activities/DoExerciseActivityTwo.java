/*
 * Runs once for each break between exercises of a day. onCreate reads the current day file name
 * from the SettingsManager singleton and parses that asset with Gson into DetailsPogo to learn how
 * many exercises the day has. It then adds one to the position counter that belongs to that day
 * file and stores the matching percentage. If another exercise remains, its name is shown and a
 * fifteen-second CountDownTimer runs, after which DoExerciseActivity opens; otherwise the plan
 * list opens. The stored write must come before either screen starts, because neither intent
 * carries extras and the next screen learns the progress only from settings.
 */
package obletor.noequipments.homeworkouts.azmanone.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.activities.exercisePlans.AllExerciseMainActivity;
import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;
import obletor.noequipments.homeworkouts.azmanone.detailsPogo.DetailsPogo;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The break after an exercise. It moves the day's stored position past the exercise that just
 * ended and stores the day's percentage, then counts down to the next exercise, or returns to the
 * plan list once the day is finished.
 */
public class DoExerciseActivityTwo extends AppCompatActivity {
    /**
     * Shows the whole seconds left in the break and is rewritten on every timer tick.
     */
    private TextView textViewTime;
    /**
     * Shows the name of the exercise after the break; it is left as laid out when the day is
     * finished.
     */
    private TextView textNext;
    /**
     * Process-wide settings store that holds the current day file name and one position and
     * percentage pair for each day file.
     */
    SettingsManager settings;
    /**
     * The day's exercises in order, parsed from the asset named by the day name; its size is the
     * day's total and the stored position indexes into it.
     */
    DetailsPogo details;
    /**
     * Kept so onDestroy can cancel it; it stays null when the day is finished and no break is
     * counted.
     */
    private CountDownTimer breakTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_exercise_two);
        settings = SettingsManager.getInstance(this);
        textViewTime = findViewById(R.id.textViewTime);
        textNext = findViewById(R.id.textNext);

        // The asset file name is the stored day name itself; try-with-resources closes the reader
        // once Gson has read the whole stream.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open(settings.getDayName()))) {
            details = new Gson().fromJson(reader, DetailsPogo.class);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        // Positions run from 0 to total - 1, so a position equal to total means the last exercise
        // is done.
        int total = details.getDetailList().size();
        // Set by the matching case below to the newly stored position.
        int next = 0;

        // The same pairing of day files to stored positions as DoExerciseActivity's switch. For
        // example, ending the exercise at position 2 of 4 stores position 3 and 75 percent.
        switch (settings.getDayName()) {
            // Each case reads the day's stored position, adds one for the exercise that just
            // ended, writes it back and derives the percentage from the new value, so position and
            // percentage always change together.
            case "arms_json_one.json":
                next = settings.getOne() + 1;
                settings.setOne(next);
                // Integer division rounds down: in a day of three, ending the first exercise
                // stores 1 * 100 / 3 = 33, the second 66 and the third exactly 100.
                settings.setPercentageOne(next * 100 / total);
                break;

            case "arms_json_two.json":
                next = settings.getTwo() + 1;
                settings.setTwo(next);
                settings.setPercentageTwo(next * 100 / total);
                break;

            case "arms_json_three.json":
                next = settings.getThree() + 1;
                settings.setThree(next);
                settings.setPercentageThree(next * 100 / total);
                break;

            case "arms_json_five.json":
                next = settings.getFive() + 1;
                settings.setFive(next);
                settings.setPercentageFive(next * 100 / total);
                break;

            case "arms_json_six.json":
                next = settings.getSix() + 1;
                settings.setSix(next);
                settings.setPercentageSix(next * 100 / total);
                break;

            case "arms_json_seven.json":
                next = settings.getSeven() + 1;
                settings.setSeven(next);
                settings.setPercentageSeven(next * 100 / total);
                break;

            case "arms_json_nine.json":
                next = settings.getNine() + 1;
                settings.setNine(next);
                settings.setPercentageNine(next * 100 / total);
                break;

            case "arms_json_ten.json":
                next = settings.getTen() + 1;
                settings.setTen(next);
                settings.setPercentageTen(next * 100 / total);
                break;

            case "arms_json_eleven.json":
                next = settings.getEleven() + 1;
                settings.setEleven(next);
                settings.setPercentageEleven(next * 100 / total);
                break;

            case "arms_json_thirteen.json":
                next = settings.getThirteen() + 1;
                settings.setThirteen(next);
                settings.setPercentageThirteen(next * 100 / total);
                break;

            case "arms_json_fourteen.json":
                next = settings.getFourteen() + 1;
                settings.setFourteen(next);
                settings.setPercentageFourteen(next * 100 / total);
                break;

            case "arms_json_fifteen.json":
                next = settings.getFifteen() + 1;
                settings.setFifteen(next);
                settings.setPercentageFifteen(next * 100 / total);
                break;

            case "arms_json_seventeen.json":
                next = settings.getSeventeen() + 1;
                settings.setSeventeen(next);
                settings.setPercentageSeventeen(next * 100 / total);
                break;

            case "arms_json_eighteen.json":
                next = settings.getEighteen() + 1;
                settings.setEighteen(next);
                settings.setPercentageEighteen(next * 100 / total);
                break;

            case "arms_json_nineteen.json":
                next = settings.getNineteen() + 1;
                settings.setNineteen(next);
                settings.setPercentageNineteen(next * 100 / total);
                break;

            case "arms_json_twenty_one.json":
                next = settings.getTwentyOne() + 1;
                settings.setTwentyOne(next);
                settings.setPercentageTwentyOne(next * 100 / total);
                break;

            case "arms_json_twenty_two.json":
                next = settings.getTwentyTwo() + 1;
                settings.setTwentyTwo(next);
                settings.setPercentageTwentyTwo(next * 100 / total);
                break;

            case "arms_json_twenty_three.json":
                next = settings.getTwentyThree() + 1;
                settings.setTwentyThree(next);
                settings.setPercentageTwentyThree(next * 100 / total);
                break;

            case "arms_json_twenty_five.json":
                next = settings.getTwentyFive() + 1;
                settings.setTwentyFive(next);
                settings.setPercentageTwentyFive(next * 100 / total);
                break;

            case "arms_json_twenty_six.json":
                next = settings.getTwentySix() + 1;
                settings.setTwentySix(next);
                settings.setPercentageTwentySix(next * 100 / total);
                break;

            case "arms_json_twenty_seven.json":
                next = settings.getTwentySeven() + 1;
                settings.setTwentySeven(next);
                settings.setPercentageTwentySeven(next * 100 / total);
                break;

            case "arms_json_twenty_nine.json":
                next = settings.getTwentyNine() + 1;
                settings.setTwentyNine(next);
                settings.setPercentageTwentyNine(next * 100 / total);
                break;

            case "arms_json_thirty.json":
                next = settings.getThirty() + 1;
                settings.setThirty(next);
                settings.setPercentageThirty(next * 100 / total);
                break;

            // Abs days continue the counter numbering after the thirty arms counters, so abs day
            // one uses ThirtyOne and abs day ten uses Forty, and each day file keeps a counter of
            // its own.
            case "abs_json_one.json":
                next = settings.getThirtyOne() + 1;
                settings.setThirtyOne(next);
                settings.setPercentageThirtyOne(next * 100 / total);
                break;

            case "abs_json_two.json":
                next = settings.getThirtyTwo() + 1;
                settings.setThirtyTwo(next);
                settings.setPercentageThirtyTwo(next * 100 / total);
                break;

            case "abs_json_three.json":
                next = settings.getThirtyThree() + 1;
                settings.setThirtyThree(next);
                settings.setPercentageThirtyThree(next * 100 / total);
                break;

            case "abs_json_five.json":
                next = settings.getThirtyFive() + 1;
                settings.setThirtyFive(next);
                settings.setPercentageThirtyFive(next * 100 / total);
                break;

            case "abs_json_six.json":
                next = settings.getThirtySix() + 1;
                settings.setThirtySix(next);
                settings.setPercentageThirtySix(next * 100 / total);
                break;

            case "abs_json_seven.json":
                next = settings.getThirtySeven() + 1;
                settings.setThirtySeven(next);
                settings.setPercentageThirtySeven(next * 100 / total);
                break;

            case "abs_json_nine.json":
                next = settings.getThirtyNine() + 1;
                settings.setThirtyNine(next);
                settings.setPercentageThirtyNine(next * 100 / total);
                break;

            case "abs_json_ten.json":
                next = settings.getForty() + 1;
                settings.setForty(next);
                settings.setPercentageForty(next * 100 / total);
                break;

            // Chest days take the next block, FortyOne to Fifty; a new day file needs a counter no
            // other case uses, or two days would move one shared position.
            case "chest_json_one.json":
                next = settings.getFortyOne() + 1;
                settings.setFortyOne(next);
                settings.setPercentageFortyOne(next * 100 / total);
                break;

            case "chest_json_two.json":
                next = settings.getFortyTwo() + 1;
                settings.setFortyTwo(next);
                settings.setPercentageFortyTwo(next * 100 / total);
                break;

            case "chest_json_three.json":
                next = settings.getFortyThree() + 1;
                settings.setFortyThree(next);
                settings.setPercentageFortyThree(next * 100 / total);
                break;

            case "chest_json_five.json":
                next = settings.getFortyFive() + 1;
                settings.setFortyFive(next);
                settings.setPercentageFortyFive(next * 100 / total);
                break;

            case "chest_json_six.json":
                next = settings.getFortySix() + 1;
                settings.setFortySix(next);
                settings.setPercentageFortySix(next * 100 / total);
                break;

            case "chest_json_seven.json":
                next = settings.getFortySeven() + 1;
                settings.setFortySeven(next);
                settings.setPercentageFortySeven(next * 100 / total);
                break;

            case "chest_json_nine.json":
                next = settings.getFortyNine() + 1;
                settings.setFortyNine(next);
                settings.setPercentageFortyNine(next * 100 / total);
                break;

            case "chest_json_ten.json":
                next = settings.getFifty() + 1;
                settings.setFifty(next);
                settings.setPercentageFifty(next * 100 / total);
                break;
        }

        // next is the index of the exercise after the break. With 4 exercises, ending the fourth
        // stores 4, 4 < 4 fails, and the list opens instead of a break.
        if (next < total) {
            // next is below total here, so get(next) stays within the list.
            textNext.setText(details.getDetailList().get(next).getName());
            startBreakTimer();
        } else {
            // The day is finished, at 100 percent. CLEAR_TOP brings back the list screen, which
            // reads the new progress as it is created again.
            Intent intent = new Intent(this, AllExerciseMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void startBreakTimer() {
        // A 15-second break counted in 1-second steps.
        breakTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated and padded to two digits: 14,980 ms left shows
                // "14" and 9,000 ms shows "09".
                textViewTime.setText(String.format("%02d", millisUntilFinished / 1000));
            }

            public void onFinish() {
                // DoExerciseActivity shows the exercise at the position stored above.
                Intent intent = new Intent(DoExerciseActivityTwo.this, DoExerciseActivity.class);
                // The intent carries no extras, so the exercise shown comes only from the position
                // written in onCreate.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Back from the break returns to the exercise, so the break no longer opens the next one.
        if (breakTimer != null) {
            breakTimer.cancel();
        }
        super.onDestroy();
    }
}
