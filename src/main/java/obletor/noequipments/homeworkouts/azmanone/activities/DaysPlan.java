/*
 * Shows the exercise list for the day named in settings. It reads a JSON asset whose file name
 * comes from SettingsManager.getDayName, maps it with Gson into DetailsPogo and lists it through
 * DetailsAdapter. The start button opens DoExerciseActivity. When a network is active, the
 * floating button shows a spinner and loads an interstitial; the loaded callback shows the ad, the
 * error callback reports the failure, and opening the ad adds 20 coins to the count kept in
 * SettingsManager. The interstitial field is shared by loadInterstitialAd and onDestroy, and back
 * navigation returns to AllExerciseMainActivity.
 */
package obletor.noequipments.homeworkouts.azmanone.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.activities.exercisePlans.AllExerciseMainActivity;
import obletor.noequipments.homeworkouts.azmanone.adapters.DetailsAdapter;
import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;
import obletor.noequipments.homeworkouts.azmanone.detailsPogo.DetailsPogo;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.google.gson.Gson;
import com.victor.loading.rotate.RotateLoading;

import java.io.IOException;
import java.io.InputStream;

public class DaysPlan extends AppCompatActivity {

    // Declaring Your View and Variables
    Interstitial interstitial_Ad;
    Button start;

    ImageView collapsingImageView;
    CoordinatorLayout coordinatorLayout;
    /**
     * Parsed day content, set once in onCreate; its detail list backs the adapter.
     */
    DetailsPogo details;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private SettingsManager settings;
    RotateLoading progressBarHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_plan);
        // This is the shared settings object that holds both the chosen day's asset name and the
        // coin count that the ad reward changes.
        settings = SettingsManager.getInstance(this);

        //Apply Bottom Rise Animation
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        // The bottom-up animation plays once on the whole coordinator layout as the screen opens.
        Animation animationUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        coordinatorLayout.startAnimation(animationUp);

        collapsingImageView = findViewById(R.id.collapsingImageView);


        start = findViewById(R.id.start);
        collapsingImageView.setImageResource(R.drawable.exercise);


//progress holder
        progressBarHolder = findViewById(R.id.progressBarHolder);


//floating action button for coins
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setImageResource(R.drawable.plus_eight);


//fab action
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isNetworkConnected()) {
                    // The spinner stays visible until the ad-loaded or error callback stops it.
                    progressBarHolder.setVisibility(View.VISIBLE);
                    progressBarHolder.start();
                    // Each tap builds a new interstitial, so tapping twice before a load finishes
                    // drops the first load in favour of the second.
                    loadInterstitialAd();
                } else {
                    Snackbar.make(coordinatorLayout, R.string.check_connection, Snackbar.LENGTH_SHORT).show();
                }
            }
        });


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DaysPlan.this, DoExerciseActivity.class);
                startActivity(intent);

            }
        });


//Handling recycler view
        recyclerView = findViewById(R.id.rsv);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The asset name depends on the day the user picked earlier, and parseJSONData returns
        // null when that file cannot be read.
        details = new Gson().fromJson(parseJSONData(settings.getDayName()), DetailsPogo.class);
        adapter = new DetailsAdapter(details.getDetailList(), DaysPlan.this);
        recyclerView.setAdapter(adapter);


    }

    //is network connected method
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts, including one with no working internet. Only a null active
        // network is treated as offline.
        return cm.getActiveNetworkInfo() != null;
    }


    /**
     * Reads an entire asset file as UTF-8 text, or prints the stack trace and returns null on an
     * IOException. The buffer is sized from available(), and a single read call fills it before
     * the stream is closed.
     */
    public String parseJSONData(String filename) {
        String json = null;
        try {
            InputStream is = getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Each call destroys the previous Interstitial and builds a new one in the field, so onDestroy
     * reaches the only live instance.
     */
    private void loadInterstitialAd() {
        if (interstitial_Ad != null)
            interstitial_Ad.destroy();
        // The second argument is the ad placement id for this interstitial.
        interstitial_Ad = new Interstitial(DaysPlan.this, "8fffe2c8-6d56-4731-a6c5-e87c8c84fa65");
        interstitial_Ad.loadAd();
        interstitial_Ad.setMute(true);

        interstitial_Ad.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {
                progressBarHolder.stop();
                progressBarHolder.setVisibility(View.GONE);

                // isAdLoaded is checked again inside the loaded callback. If it is false, the user
                // sees the no-inventory message and loadInterstitialAd runs again, which destroys
                // this instance and starts a new load without showing the spinner again.
                if(interstitial_Ad.isAdLoaded()){
                    interstitial_Ad.showAd();
                    Snackbar.make(coordinatorLayout, R.string.you_got_8, Snackbar.LENGTH_SHORT).show();
                }
                else {
                    Snackbar.make(coordinatorLayout, R.string.no_ad_in_inventory, Snackbar.LENGTH_SHORT).show();
                    loadInterstitialAd();

                }

            }
        });
        //error callback
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                progressBarHolder.stop();
                progressBarHolder.setVisibility(View.GONE);
                // "Connection Error" has its own message; any other error means no ad.
                switch (error) {
                    // The switch compares against the exact error string the SDK passes in, so any
                    // difference in case or wording falls through to default.
                    case "Connection Error":
                        Snackbar.make(coordinatorLayout, "connection error", Snackbar.LENGTH_SHORT).show();
                        break;
                    default:
                        Snackbar.make(coordinatorLayout, R.string.no_ad_in_inventory, Snackbar.LENGTH_SHORT).show();
                }
            }
        });


        interstitial_Ad.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                // The reward is given when the ad opens, not when it closes: a balance of 100
                // becomes 120. The value is read and written back in two separate calls.
                int coins=settings.getCoins();
                settings.setCoins(coins+ 20);
            }
        });
    }


    @Override
    protected void onDestroy() {

        // This releases the last interstitial built by loadInterstitialAd. The field is still null
        // if the floating button was never tapped while a network was active.
        if(interstitial_Ad != null)
            interstitial_Ad.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. The new intent then brings
        // AllExerciseMainActivity forward, and CLEAR_TOP removes any activities above it in the
        // task.
        super.onBackPressed();
        Intent intent = new Intent(this, AllExerciseMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
