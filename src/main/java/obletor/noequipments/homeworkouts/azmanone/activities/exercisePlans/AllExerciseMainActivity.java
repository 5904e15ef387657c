/*
 * Shows three workout plans as an expandable list of days, where each day row is paired by index
 * with a JSON file name and a stored completion percentage read through SettingsManager. onCreate
 * fills those parallel structures with prepareDataList, passes them to the list adapter and wires
 * the listeners, so settingsManager must be assigned before prepareDataList runs. A child click
 * first stores the row's JSON name as the day name, then either shows the rest-day dialog, opens a
 * store page, offers to reset a finished day (percentage 100) or starts DaysPlan. The second and
 * third plans stay locked while their action flags are true, and expanding a locked plan offers to
 * unlock it for 2000 coins from the shared balance.
 */
package obletor.noequipments.homeworkouts.azmanone.activities.exercisePlans;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.activities.DaysPlan;
import obletor.noequipments.homeworkouts.azmanone.activities.EarnCoinsActivity;
import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.appnext.core.ECPM;
import com.appnext.core.callbacks.OnECPMLoaded;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the list data in fields rather than locals because the listeners created in onCreate index
 * into it later, long after onCreate has returned.
 */
public class AllExerciseMainActivity extends AppCompatActivity{


     /**
      * Maps each plan title to its row labels; the labels "Rest Day" and "Download remaining" are
      * matched literally in the click handler, so changing that text here changes which branch a
      * row takes.
      */
     HashMap<String, List<String>> expandableListDetail;
     /**
      * Plan titles in display order; a title's position in this list is the groupPosition the
      * listeners switch on (0 arms, 1 abs, 2 chest).
      */
     List<String> expandableListTitle;
    /**
     * Keyed by group index rather than by title; list i holds stored percentages aligned row for
     * row with group i, with 0 placed at rest and download rows.
     */
    HashMap<Integer, List<Integer>> expandableListDetailPer;
    /**
     * Maps each plan title to per-row JSON file names, in the same length and order as the label
     * lists, and is read for every child click.
     */
    HashMap<String, List<String>> expandableListJson;
    ExpandableListView expandableListView;
    ExpandableListAdapter expandableListAdapter;
    /**
     * Obtained through getInstance in onCreate; holds the coin balance, the lock flags, the
     * per-day percentages and the chosen day name that this screen reads and writes.
     */
    private SettingsManager settingsManager;
    TextView coins;

    /**
     * Anchor view for the Snackbar shown after a successful unlock.
     */
    CoordinatorLayout coordinatorLayout;


    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_exercise_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        coins = findViewById(R.id.coins);


        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        // Has to come before prepareDataList below, because that method reads every stored
        // percentage through this manager.
        settingsManager = SettingsManager.getInstance(this);

        // The banner loads an ad only from inside the eCPM callback, and the error callback loads
        // nothing.
        final BannerView bannerView = findViewById(R.id.banner2);
        bannerView.getECPM(new BannerAdRequest(), new OnECPMLoaded() {
            @Override
            public void ecpm(ECPM ecpm) {
                if (ecpm.getEcpm() >= 0.01)
                {
                    bannerView.loadAd(new BannerAdRequest());
                }
                else
                {
                    bannerView.loadAd(new BannerAdRequest());
                }
            }

            @Override
            public void error(String s) {

            }
        });

        // A stored balance of exactly 0 is written as 100 before it is displayed, so a user who
        // spent down to 0 sees 100 the next time this screen is created; any other balance is
        // shown unchanged.
        if (settingsManager.getCoins() == 0) {
            settingsManager.setCoins(100);
            coins.setText(settingsManager.getCoins() + "");
        } else {
            coins.setText(settingsManager.getCoins() + "");
        }

        // The toolbar arrow runs the same path as the system Back action.
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Opens EarnCoinsActivity; FLAG_ACTIVITY_CLEAR_TOP means that if an instance already
        // exists in the task, the activities above it are removed instead of a second copy being
        // stacked.
        FloatingActionButton fabAd = findViewById(R.id.fabAd);
        fabAd.setImageResource(R.drawable.earn_money);
        fabAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllExerciseMainActivity.this, EarnCoinsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        expandableListView =  findViewById(R.id.expandableListView);
        // Must run before the adapter is built on the next line, since the adapter receives the
        // four structures that this call creates.
        prepareDataList();
        expandableListAdapter = new CustomExpandableListAdapter(this, expandableListTitle, expandableListDetail, expandableListDetailPer, expandableListJson);
        expandableListView.setAdapter(expandableListAdapter);

        // Group 0 has no lock. For groups 1 and 2 the unlock prompt appears each time the group is
        // expanded while its flag is true, but the expansion still proceeds, so the child click
        // handler enforces the lock on rows separately.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                switch (groupPosition) {
                    case 1:
                        if (settingsManager.getExerciseTwoAction()) {
                            showUnlockTwoDialog();
                        }
                        break;
                    case 2:
                        if (settingsManager.getExerciseThreeAction()) {
                            showUnlockThreeDialog();
                        }
                    // Case 2 has no break and runs on into default, which only breaks.
                    default:
                        break;
                }
            }
        });


        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, final long id) {

                // Runs for every child before any branch, so the stored day name changes even on
                // rest, download and locked rows; for example, group 1 child 10 stores
                // "abs_json_ten.json".
                settingsManager.setDayName(expandableListJson.get(expandableListTitle.get(groupPosition)).get(childPosition));

                // Group 0 is never locked, so its rows are only sorted into rest, finished or
                // playable.
                if (groupPosition == 0) {
                    if (expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition).equals("Rest Day")) {
                        showRestDayDialog();
                    } else if (expandableListDetailPer.get(groupPosition).get(childPosition) == 100) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AllExerciseMainActivity.this);

                        alertDialogBuilder.setTitle("Do you want to reset progress?");
                        alertDialogBuilder.setMessage("Do you want to reset progress and start again?");
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // childPosition maps to day childPosition+1; for example, child 4
                                // ("Day 5") clears setPercentageFive and setFive. Rest indices 3,
                                // 7, 11 and so on have no case because those rows take the rest
                                // dialog branch before reaching this point, and only the chosen
                                // day is cleared.
                                switch (childPosition) {

                                    case 0:
                                        settingsManager.setPercentageOne(0);
                                        settingsManager.setOne(0);
                                        break;

                                    case 1:
                                        settingsManager.setPercentageTwo(0);
                                        settingsManager.setTwo(0);
                                        break;

                                    case 2:
                                        settingsManager.setPercentageThree(0);
                                        settingsManager.setThree(0);
                                        break;

                                    case 4:
                                        settingsManager.setPercentageFive(0);
                                        settingsManager.setFive(0);
                                        break;

                                    case 5:
                                        settingsManager.setPercentageSix(0);
                                        settingsManager.setSix(0);
                                        break;

                                    case 6:
                                        settingsManager.setPercentageSeven(0);
                                        settingsManager.setSeven(0);
                                        break;

                                    case 8:
                                        settingsManager.setPercentageNine(0);
                                        settingsManager.setNine(0);
                                        break;

                                    case 9:
                                        settingsManager.setPercentageTen(0);
                                        settingsManager.setTen(0);
                                        break;

                                    case 10:
                                        settingsManager.setPercentageEleven(0);
                                        settingsManager.setEleven(0);
                                        break;

                                    case 12:
                                        settingsManager.setPercentageThirteen(0);
                                        settingsManager.setThirteen(0);
                                        break;

                                    case 13:
                                        settingsManager.setPercentageFourteen(0);
                                        settingsManager.setFourteen(0);
                                        break;

                                    case 14:
                                        settingsManager.setPercentageFifteen(0);
                                        settingsManager.setFifteen(0);
                                        break;

                                    case 16:
                                        settingsManager.setPercentageSeventeen(0);
                                        settingsManager.setSeventeen(0);
                                        break;

                                    case 17:
                                        settingsManager.setPercentageEighteen(0);
                                        settingsManager.setEighteen(0);
                                        break;

                                    case 18:
                                        settingsManager.setPercentageNineteen(0);
                                        settingsManager.setNineteen(0);
                                        break;

                                    case 20:
                                        settingsManager.setPercentageTwentyOne(0);
                                        settingsManager.setTwentyOne(0);
                                        break;

                                    case 21:
                                        settingsManager.setPercentageTwentyTwo(0);
                                        settingsManager.setTwentyTwo(0);
                                        break;

                                    case 22:
                                        settingsManager.setPercentageTwentyThree(0);
                                        settingsManager.setTwentyThree(0);
                                        break;

                                    case 24:
                                        settingsManager.setPercentageTwentyFive(0);
                                        settingsManager.setTwentyFive(0);
                                        break;

                                    case 25:
                                        settingsManager.setPercentageTwentySix(0);
                                        settingsManager.setTwentySix(0);
                                        break;

                                    case 26:
                                        settingsManager.setPercentageTwentySeven(0);
                                        settingsManager.setTwentySeven(0);
                                        break;

                                    case 28:
                                        settingsManager.setPercentageTwentyNine(0);
                                        settingsManager.setTwentyNine(0);
                                        break;

                                    case 29:
                                        settingsManager.setPercentageThirty(0);
                                        settingsManager.setThirty(0);
                                        break;

                                }
                                // Starting a fresh instance of this activity makes prepareDataList
                                // read the reset values again. The current instance is not
                                // finished here.
                                Intent intent = new Intent(AllExerciseMainActivity.this, AllExerciseMainActivity.class);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        });
                        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {

                        // The intent carries no extras; the only record of which day was picked is
                        // the name stored through setDayName at the top of this handler.
                        Intent intent = new Intent(AllExerciseMainActivity.this, DaysPlan.class);
                        startActivity(intent);

                    }
                } else if (groupPosition == 1) {

                    // A false flag means the plan is unlocked; while the flag is true the row is
                    // only disabled and nothing else happens.
                    if (!settingsManager.getExerciseTwoAction()) {

                        // The switch on the label string compares with equals, so only exact text
                        // selects the rest or download case, and every other label falls into
                        // default.
                        switch (expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)) {
                            case "Rest Day":
                                showRestDayDialog();
                                break;
                            case "Download remaining":
                                try {
                                    // Tries the market: scheme first; if no installed app can
                                    // handle it, ActivityNotFoundException triggers a fallback to
                                    // the web store page for the same package id.
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=obletor.noequipments.homeworkouts.azmanone")));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=obletor.noequipments.homeworkouts.azmanone")));
                                }
                                break;
                            default:
                                // Reads from the percentageTwo list built in prepareDataList,
                                // where index 10 (the download row) is 0 and is caught by the case
                                // above anyway.
                                if (expandableListDetailPer.get(groupPosition).get(childPosition) == 100) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AllExerciseMainActivity.this);

                                    alertDialogBuilder.setTitle("Do you want to reset progress?");
                                    alertDialogBuilder.setMessage("Do you want to reset progress and start again?");
                                    alertDialogBuilder.setCancelable(true);
                                    alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Resetting a day also resets every later day of this plan
                                            switch (childPosition) {
                                                // Child i maps to stored day 31+i. For example,
                                                // child 5 ("Day 6") clears Thirty Six, Thirty Seven,
                                                // Thirty Nine and Forty, and child 9 clears only
                                                // Forty. Rest indices 3 and 7 and download index 10
                                                // have no case.
                                                case 0:
                                                    settingsManager.setPercentageThirtyOne(0);
                                                    settingsManager.setThirtyOne(0);
                                                    settingsManager.setPercentageThirtyTwo(0);
                                                    settingsManager.setThirtyTwo(0);
                                                    settingsManager.setPercentageThirtyThree(0);
                                                    settingsManager.setThirtyThree(0);
                                                    settingsManager.setPercentageThirtyFive(0);
                                                    settingsManager.setThirtyFive(0);
                                                    settingsManager.setPercentageThirtySix(0);
                                                    settingsManager.setThirtySix(0);
                                                    settingsManager.setPercentageThirtySeven(0);
                                                    settingsManager.setThirtySeven(0);
                                                    settingsManager.setPercentageThirtyNine(0);
                                                    settingsManager.setThirtyNine(0);
                                                    settingsManager.setPercentageForty(0);
                                                    settingsManager.setForty(0);
                                                    break;
                                                case 1:
                                                    settingsManager.setPercentageThirtyTwo(0);
                                                    settingsManager.setThirtyTwo(0);
                                                    settingsManager.setPercentageThirtyThree(0);
                                                    settingsManager.setThirtyThree(0);
                                                    settingsManager.setPercentageThirtyFive(0);
                                                    settingsManager.setThirtyFive(0);
                                                    settingsManager.setPercentageThirtySix(0);
                                                    settingsManager.setThirtySix(0);
                                                    settingsManager.setPercentageThirtySeven(0);
                                                    settingsManager.setThirtySeven(0);
                                                    settingsManager.setPercentageThirtyNine(0);
                                                    settingsManager.setThirtyNine(0);
                                                    settingsManager.setPercentageForty(0);
                                                    settingsManager.setForty(0);
                                                    break;
                                                case 2:
                                                    settingsManager.setPercentageThirtyThree(0);
                                                    settingsManager.setThirtyThree(0);
                                                    settingsManager.setPercentageThirtyFive(0);
                                                    settingsManager.setThirtyFive(0);
                                                    settingsManager.setPercentageThirtySix(0);
                                                    settingsManager.setThirtySix(0);
                                                    settingsManager.setPercentageThirtySeven(0);
                                                    settingsManager.setThirtySeven(0);
                                                    settingsManager.setPercentageThirtyNine(0);
                                                    settingsManager.setThirtyNine(0);
                                                    settingsManager.setPercentageForty(0);
                                                    settingsManager.setForty(0);
                                                    break;
                                                case 4:
                                                    settingsManager.setPercentageThirtyFive(0);
                                                    settingsManager.setThirtyFive(0);
                                                    settingsManager.setPercentageThirtySix(0);
                                                    settingsManager.setThirtySix(0);
                                                    settingsManager.setPercentageThirtySeven(0);
                                                    settingsManager.setThirtySeven(0);
                                                    settingsManager.setPercentageThirtyNine(0);
                                                    settingsManager.setThirtyNine(0);
                                                    settingsManager.setPercentageForty(0);
                                                    settingsManager.setForty(0);
                                                    break;
                                                case 5:
                                                    settingsManager.setPercentageThirtySix(0);
                                                    settingsManager.setThirtySix(0);
                                                    settingsManager.setPercentageThirtySeven(0);
                                                    settingsManager.setThirtySeven(0);
                                                    settingsManager.setPercentageThirtyNine(0);
                                                    settingsManager.setThirtyNine(0);
                                                    settingsManager.setPercentageForty(0);
                                                    settingsManager.setForty(0);
                                                    break;
                                                case 6:
                                                    settingsManager.setPercentageThirtySeven(0);
                                                    settingsManager.setThirtySeven(0);
                                                    settingsManager.setPercentageThirtyNine(0);
                                                    settingsManager.setThirtyNine(0);
                                                    settingsManager.setPercentageForty(0);
                                                    settingsManager.setForty(0);
                                                    break;
                                                case 8:
                                                    settingsManager.setPercentageThirtyNine(0);
                                                    settingsManager.setThirtyNine(0);
                                                    settingsManager.setPercentageForty(0);
                                                    settingsManager.setForty(0);
                                                    break;
                                                case 9:
                                                    settingsManager.setPercentageForty(0);
                                                    settingsManager.setForty(0);
                                                    break;
                                            }
                                            Intent intent = new Intent(AllExerciseMainActivity.this, AllExerciseMainActivity.class);
                                            startActivity(intent);
                                            dialog.cancel();
                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                } else {
                                    Intent intent = new Intent(AllExerciseMainActivity.this, DaysPlan.class);
                                    startActivity(intent);
                                }
                        }
                    } else {
                        // On a locked plan the clicked row's view is set disabled; no day is
                        // opened and no progress changes.
                        v.setEnabled(false);
                    }
                } else if (groupPosition == 2) {

                    // Same rule as the abs plan, but gated by the third plan's own flag.
                    if (!settingsManager.getExerciseThreeAction()) {

                        switch (expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)) {
                            case "Rest Day":
                                showRestDayDialog();
                                break;

                            // Same store lookup as the abs plan, with the market: scheme tried
                            // first and the https page as fallback, but for a different package
                            // id.
                            case "Download remaining":
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=chestworkouts.noequipments.homeworkouts.azmanone")));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=chestworkouts.noequipments.homeworkouts.azmanone")));
                                }
                                break;
                            default:
                                if (expandableListDetailPer.get(groupPosition).get(childPosition) == 100) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AllExerciseMainActivity.this);

                                    alertDialogBuilder.setTitle("Do you want to reset progress?");
                                    alertDialogBuilder.setMessage("Do you want to reset progress and start again?");
                                    alertDialogBuilder.setCancelable(true);
                                    alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Unlike the abs plan, only the chosen day is cleared.
                                            // Child i maps to stored day 41+i; for example, child
                                            // 8 ("Day 9") clears FortyNine.
                                            switch (childPosition) {
                                                case 0:
                                                    settingsManager.setPercentageFortyOne(0);
                                                    settingsManager.setFortyOne(0);
                                                    break;
                                                case 1:
                                                    settingsManager.setPercentageFortyTwo(0);
                                                    settingsManager.setFortyTwo(0);
                                                    break;
                                                case 2:
                                                    settingsManager.setPercentageFortyThree(0);
                                                    settingsManager.setFortyThree(0);
                                                    break;
                                                case 4:
                                                    settingsManager.setPercentageFortyFive(0);
                                                    settingsManager.setFortyFive(0);
                                                    break;
                                                case 5:
                                                    settingsManager.setPercentageFortySix(0);
                                                    settingsManager.setFortySix(0);
                                                    break;
                                                case 6:
                                                    settingsManager.setPercentageFortySeven(0);
                                                    settingsManager.setFortySeven(0);
                                                    break;
                                                case 8:
                                                    settingsManager.setPercentageFortyNine(0);
                                                    settingsManager.setFortyNine(0);
                                                    break;
                                                case 9:
                                                    settingsManager.setPercentageFifty(0);
                                                    settingsManager.setFifty(0);
                                            }
                                            Intent intent = new Intent(AllExerciseMainActivity.this, AllExerciseMainActivity.class);
                                            startActivity(intent);
                                            dialog.cancel();
                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                } else {
                                    Intent intent = new Intent(AllExerciseMainActivity.this, DaysPlan.class);
                                    startActivity(intent);
                                }
                        }
                    } else {
                        v.setEnabled(false);
                    }
                }
                // Returning false reports the child click to ExpandableListView as not handled.
                return false;
            }
        });
    }

    /**
     * Builds four parallel structures in which every list of a group shares one index: arms has 30
     * rows and abs and chest have 11 each. Rows 3, 7, 11 and so on are rest days. Each call
     * replaces the fields with new objects, so the adapter only sees data from the call made
     * before it was built.
     */
    private void prepareDataList() {
        expandableListTitle = new ArrayList<>();
        expandableListDetail = new HashMap<>();
        expandableListJson = new HashMap<>();
        expandableListDetailPer = new HashMap<>();

        // The order of these adds fixes the group numbers used in every switch and in
        // expandableListDetailPer.
        expandableListTitle.add("Arms Workouts");
        expandableListTitle.add("Abs Workouts");
        expandableListTitle.add("Chest Workouts");


        // 30 labels, with "Rest Day" at indices 3, 7, 11, 15, 19, 23 and 27; the other labels read
        // "Day n" where n is index+1.
        List<String> arms = new ArrayList<>();
        arms.add("Day 1");
        arms.add("Day 2");
        arms.add("Day 3");
        arms.add("Rest Day");
        arms.add("Day 5");
        arms.add("Day 6");
        arms.add("Day 7");
        arms.add("Rest Day");
        arms.add("Day 9");
        arms.add("Day 10");
        arms.add("Day 11");
        arms.add("Rest Day");
        arms.add("Day 13");
        arms.add("Day 14");
        arms.add("Day 15");
        arms.add("Rest Day");
        arms.add("Day 17");
        arms.add("Day 18");
        arms.add("Day 19");
        arms.add("Rest Day");
        arms.add("Day 21");
        arms.add("Day 22");
        arms.add("Day 23");
        arms.add("Rest Day");
        arms.add("Day 25");
        arms.add("Day 26");
        arms.add("Day 27");
        arms.add("Rest Day");
        arms.add("Day 29");
        arms.add("Day 30");

        // Index 10, "Download remaining", is the last row and leads to the store page instead of a
        // workout.
        List<String> abs = new ArrayList<>();
        abs.add("Day 1");
        abs.add("Day 2");
        abs.add("Day 3");
        abs.add("Rest Day");
        abs.add("Day 5");
        abs.add("Day 6");
        abs.add("Day 7");
        abs.add("Rest Day");
        abs.add("Day 9");
        abs.add("Day 10");
        abs.add("Download remaining");

        List<String> chest = new ArrayList<>();
        chest.add("Day 1");
        chest.add("Day 2");
        chest.add("Day 3");
        chest.add("Rest Day");
        chest.add("Day 5");
        chest.add("Day 6");
        chest.add("Day 7");
        chest.add("Rest Day");
        chest.add("Day 9");
        chest.add("Day 10");
        chest.add("Download remaining");


        expandableListDetail.put(expandableListTitle.get(0), arms);
        expandableListDetail.put(expandableListTitle.get(1), abs);
        expandableListDetail.put(expandableListTitle.get(2), chest);


        // Index i names the file for label i in arms, so the rest rows at 3, 7 and so on also
        // carry a name here, and that name is stored when such a row is clicked.
        List<String> armsJson = new ArrayList<>();
        armsJson.add("arms_json_one.json");
        armsJson.add("arms_json_two.json");
        armsJson.add("arms_json_three.json");
        armsJson.add("arms_json_.json");
        armsJson.add("arms_json_five.json");
        armsJson.add("arms_json_six.json");
        armsJson.add("arms_json_seven.json");
        armsJson.add("arms_json_.json");
        armsJson.add("arms_json_nine.json");
        armsJson.add("arms_json_ten.json");
        armsJson.add("arms_json_eleven.json");
        armsJson.add("arms_json_.json");
        armsJson.add("arms_json_thirteen.json");
        armsJson.add("arms_json_fourteen.json");
        armsJson.add("arms_json_fifteen.json");
        armsJson.add("arms_json_.json");
        armsJson.add("arms_json_seventeen.json");
        armsJson.add("arms_json_eighteen.json");
        armsJson.add("arms_json_nineteen.json");
        armsJson.add("arms_json_.json");
        armsJson.add("arms_json_twenty_one.json");
        armsJson.add("arms_json_twenty_two.json");
        armsJson.add("arms_json_twenty_three.json");
        armsJson.add("arms_json_twenty_.json");
        armsJson.add("arms_json_twenty_five.json");
        armsJson.add("arms_json_twenty_six.json");
        armsJson.add("arms_json_twenty_seven.json");
        armsJson.add("arms_json_twenty_.json");
        armsJson.add("arms_json_twenty_nine.json");
        armsJson.add("arms_json_thirty.json");

        // Index 10 pairs with the download row, so clicking that row still stores this entry as
        // the day name.
        List<String> absJson = new ArrayList<>();
        absJson.add("abs_json_one.json");
        absJson.add("abs_json_two.json");
        absJson.add("abs_json_three.json");
        absJson.add("abs_json_four.json");
        absJson.add("abs_json_five.json");
        absJson.add("abs_json_six.json");
        absJson.add("abs_json_seven.json");
        absJson.add("abs_json_eight.json");
        absJson.add("abs_json_nine.json");
        absJson.add("abs_json_ten.json");
        absJson.add("abs_json_ten.json");


        List<String> chestJson = new ArrayList<>();
        chestJson.add("chest_json_one.json");
        chestJson.add("chest_json_two.json");
        chestJson.add("chest_json_three.json");
        chestJson.add("chest_json_four.json");
        chestJson.add("chest_json_five.json");
        chestJson.add("chest_json_six.json");
        chestJson.add("chest_json_seven.json");
        chestJson.add("chest_json_eight.json");
        chestJson.add("chest_json_nine.json");
        chestJson.add("chest_json_ten.json");
        chestJson.add("chest_json_ten.json");

        expandableListJson.put(expandableListTitle.get(0), armsJson);
        expandableListJson.put(expandableListTitle.get(1), absJson);
        expandableListJson.put(expandableListTitle.get(2), chestJson);

        // One stored percentage for each non-rest arms day; rest days have no getter and are
        // filled with 0 below.
        int one = settingsManager.getPercentageOne();
        int two = settingsManager.getPercentageTwo();
        int three = settingsManager.getPercentageThree();
        int five = settingsManager.getPercentageFive();
        int six = settingsManager.getPercentageSix();
        int seven = settingsManager.getPercentageSeven();
        int nine = settingsManager.getPercentageNine();
        int ten = settingsManager.getPercentageTen();
        int eleven = settingsManager.getPercentageEleven();
        int thirteen = settingsManager.getPercentageThirteen();
        int fourteen = settingsManager.getPercentageFourteen();
        int fifteen = settingsManager.getPercentageFifteen();
        int seventeen = settingsManager.getPercentageSeventeen();
        int eighteen = settingsManager.getPercentageEighteen();
        int nineteen = settingsManager.getPercentageNineteen();
        int twenty_one = settingsManager.getPercentageTwentyOne();
        int twenty_two = settingsManager.getPercentageTwentyTwo();
        int twenty_three = settingsManager.getPercentageTwentyThree();
        int twenty_five = settingsManager.getPercentageTwentyFive();
        int twenty_six = settingsManager.getPercentageTwentySix();
        int twenty_seven = settingsManager.getPercentageTwentySeven();
        int twenty_nine = settingsManager.getPercentageTwentyNine();
        int thirty = settingsManager.getPercentageThirty();


        // The literal 0s at rest indices keep the list aligned with the labels, so index 4 holds
        // five. Dropping one of them would shift every later day onto the wrong row and change
        // which rows reach the reset prompt at 100.
        List<Integer> percentageOne = new ArrayList<>();
        percentageOne.add(one);
        percentageOne.add(two);
        percentageOne.add(three);
        percentageOne.add(0);
        percentageOne.add(five);
        percentageOne.add(six);
        percentageOne.add(seven);
        percentageOne.add(0);
        percentageOne.add(nine);
        percentageOne.add(ten);
        percentageOne.add(eleven);
        percentageOne.add(0);
        percentageOne.add(thirteen);
        percentageOne.add(fourteen);
        percentageOne.add(fifteen);
        percentageOne.add(0);
        percentageOne.add(seventeen);
        percentageOne.add(eighteen);
        percentageOne.add(nineteen);
        percentageOne.add(0);
        percentageOne.add(twenty_one);
        percentageOne.add(twenty_two);
        percentageOne.add(twenty_three);
        percentageOne.add(0);
        percentageOne.add(twenty_five);
        percentageOne.add(twenty_six);
        percentageOne.add(twenty_seven);
        percentageOne.add(0);
        percentageOne.add(twenty_nine);
        percentageOne.add(thirty);



        // Stored days 31 to 40 skip 34 and 38, matching the rest rows at indices 3 and 7 of the
        // abs plan.
        int thirtyOne = settingsManager.getPercentageThirtyOne();
        int thirtyTwo = settingsManager.getPercentageThirtyTwo();
        int thirtyThree = settingsManager.getPercentageThirtyThree();
        int thirtyFive = settingsManager.getPercentageThirtyFive();
        int thirtySix = settingsManager.getPercentageThirtySix();
        int thirtySeven = settingsManager.getPercentageThirtySeven();
        int thirtyNine = settingsManager.getPercentageThirtyNine();
        int forty = settingsManager.getPercentageForty();

        // 11 entries, with 0 at rest indices 3 and 7 and at index 10 for the download row.
        List<Integer> percentageTwo = new ArrayList<>();
        percentageTwo.add(thirtyOne);
        percentageTwo.add(thirtyTwo);
        percentageTwo.add(thirtyThree);
        percentageTwo.add(0);
        percentageTwo.add(thirtyFive);
        percentageTwo.add(thirtySix);
        percentageTwo.add(thirtySeven);
        percentageTwo.add(0);
        percentageTwo.add(thirtyNine);
        percentageTwo.add(forty);
        percentageTwo.add(0);


        // Stored days 41 to 50 skip 44 and 48, matching the chest plan's rest rows.
        int fortyOne = settingsManager.getPercentageFortyOne();
        int fortyTwo = settingsManager.getPercentageFortyTwo();
        int fortyThree = settingsManager.getPercentageFortyThree();
        int fortyFive = settingsManager.getPercentageFortyFive();
        int fortySix = settingsManager.getPercentageFortySix();
        int fortySeven = settingsManager.getPercentageFortySeven();
        int fortyNine = settingsManager.getPercentageFortyNine();
        int fifty = settingsManager.getPercentageFifty();

        // Same 11-slot layout as percentageTwo, filled with fortyOne through fifty.
        List<Integer> percentageThree = new ArrayList<>();
        percentageThree.add(fortyOne);
        percentageThree.add(fortyTwo);
        percentageThree.add(fortyThree);
        percentageThree.add(0);
        percentageThree.add(fortyFive);
        percentageThree.add(fortySix);
        percentageThree.add(fortySeven);
        percentageThree.add(0);
        percentageThree.add(fortyNine);
        percentageThree.add(fifty);
        percentageThree.add(0);


        // Keys 0 to 2 must match group positions because the click handler looks these lists up by
        // groupPosition.
        expandableListDetailPer.put(0, percentageOne);
        expandableListDetailPer.put(1, percentageTwo);
        expandableListDetailPer.put(2, percentageThree);
    }

    /**
     * Shows a custom dialog whose views are looked up only after setContentView, displaying the
     * current balance with an unlock action and a shortcut for earning coins.
     */
    private void showUnlockTwoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.show();
        dialog.setContentView(R.layout.unlock_meals_dialog);

        TextView freeCoins = dialog.findViewById(R.id.freeCoins);

        TextView yesUnlock = dialog.findViewById(R.id.yesUnlock);

        TextView coinsBalance = dialog.findViewById(R.id.coinsBalance);

        coinsBalance.setText(settingsManager.getCoins() + "");

        // Leads to EarnCoinsActivity and closes the prompt; the plan stays locked.
        freeCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllExerciseMainActivity.this, EarnCoinsActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        yesUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlock needs at least 2000 coins; for example, 2500 leaves 500, and 1999
                // shows the insufficient-coins alert instead. On success the lock flag is cleared
                // before the balance is reduced.
                if (settingsManager.getCoins() >= 2000) {
                    settingsManager.setExerciseTwoAction(false);
                    // Records a OneSignal tag with key "purchase" naming the unlocked plan.
                    OneSignal.sendTag("purchase", "exercise two");
                    int minusCoins = settingsManager.getCoins() - 2000;
                    settingsManager.setCoins(minusCoins);
                    dialog.dismiss();
                    Snackbar.make(coordinatorLayout, R.string.successfully_unlocked, Snackbar.LENGTH_LONG).show();
                } else {
                    // Insufficient balance: the alert's positive button only closes it, and the
                    // neutral button opens EarnCoinsActivity.
                    final AlertDialog alertDialog = new AlertDialog.Builder(AllExerciseMainActivity.this).create();
                    alertDialog.setTitle(getString(R.string.alert));
                    alertDialog.setMessage(getString(R.string.you_dont_have_sufficient));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.free), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int which) {
                            Intent intent = new Intent(AllExerciseMainActivity.this, EarnCoinsActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Same unlock flow as the abs plan, with the dialog image set to the unlock drawable.
     */
    private void showUnlockThreeDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.show();
        dialog.setContentView(R.layout.unlock_meals_dialog);

        ImageView imageView = dialog.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.unlock);

        TextView freeCoins = dialog.findViewById(R.id.freeCoins);

        TextView yesUnlock = dialog.findViewById(R.id.yesUnlock);

        TextView coinsBalance = dialog.findViewById(R.id.coinsBalance);

        coinsBalance.setText(settingsManager.getCoins()+"");

        freeCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllExerciseMainActivity.this, EarnCoinsActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        yesUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order here differs from the abs unlock: the tag is sent and the coins are
                // deducted before the lock flag is cleared, but the stored end state is the same.
                if (settingsManager.getCoins() >= 2000) {
                    OneSignal.sendTag("purchase", "exercise three");
                    int minusCoins = settingsManager.getCoins() - 2000;
                    settingsManager.setCoins(minusCoins);
                    settingsManager.setExerciseThreeAction(false);
                    dialog.dismiss();
                    Snackbar.make(coordinatorLayout, R.string.successfully_unlocked, Snackbar.LENGTH_LONG).show();
                } else {
                    // Button roles are swapped compared with the abs dialog: the neutral button
                    // only closes the alert, and the positive button opens EarnCoinsActivity.
                    final AlertDialog alertDialog = new AlertDialog.Builder(AllExerciseMainActivity.this).create();
                    alertDialog.setTitle(getString(R.string.alert));
                    alertDialog.setMessage(getString(R.string.you_dont_have_sufficient));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.free), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int which) {
                            Intent intent = new Intent(AllExerciseMainActivity.this, EarnCoinsActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Informational dialog for rest rows; its only button closes it, and no stored state changes.
     */
    private void showRestDayDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.show();
        dialog.setContentView(R.layout.rest_day_dialog);

        ImageView imageView = dialog.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.rest_day);

        TextView ok = dialog.findViewById(R.id.ok);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
