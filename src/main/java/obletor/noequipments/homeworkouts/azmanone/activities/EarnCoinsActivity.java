/*
 * Lets the user earn coins stored in SettingsManager and shows the current balance. onCreate gives
 * a first-time balance of 100, builds one interstitial and one rewarded video, registers their
 * callbacks and wires each row. The video row shows the rewarded video, whose end adds 15 coins;
 * the install row shows the interstitial, whose closing adds 8 coins. The other rows share a
 * recommendation message, open store pages or open the rating page. Every coin change reads the
 * count, adds to it, writes it back and refreshes coinsBalance, and onDestroy releases both ads.
 */
package obletor.noequipments.homeworkouts.azmanone.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;
import com.onesignal.OneSignal;

public class EarnCoinsActivity extends AppCompatActivity {

    private Interstitial interstitial_Ad;
    RewardedVideo rewarded_ad;
    private TextView coinsBalance;
    SettingsManager settingsManager;
    CoordinatorLayout coordinatorLayout;
    /**
     * Clickable rows on the screen, each bound to one earning or navigation action in onCreate.
     */
    LinearLayout refer_a_friend_layout,goPro,install_earn,rateUs,rewarded_video_ad;
    /**
     * Row icons, which have their drawables set in code rather than by the layout.
     */
    ImageView video_icon,gift_icon,refer_friend_icon,refer_friend_icon_two,go_pro_icon,install_icon,rate_icon;

    @SuppressLint({"PrivateResource", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_coins);
        // The SDK is started before either ad object is built below.
        Appnext.init(getApplicationContext());
        refer_a_friend_layout=findViewById(R.id.referAndEarn);
        rewarded_video_ad=findViewById(R.id.rewardedVideo);
        coordinatorLayout=findViewById(R.id.coordinatorLayout);
        settingsManager = SettingsManager.getInstance(this);
        coinsBalance = findViewById(R.id.coins);
        goPro=findViewById(R.id.goPro);
        install_earn=findViewById(R.id.install);

        install_icon=findViewById(R.id.install_icon);
        video_icon=findViewById(R.id.video_icon);


        gift_icon=findViewById(R.id.gift_icon);
        refer_friend_icon=findViewById(R.id.refer_friend_icon);
        refer_friend_icon_two=findViewById(R.id.refer_friend_icon_two);
        go_pro_icon=findViewById(R.id.go_pro_icon);
        rate_icon=findViewById(R.id.rate_us_icon);

        rateUs=findViewById(R.id.rateUs);

        //set icon images
        video_icon.setImageResource(R.drawable.video_ad);

        gift_icon.setImageResource(R.drawable.gift_box);
        refer_friend_icon.setImageResource(R.drawable.refer);
        refer_friend_icon_two.setImageResource(R.drawable.refer_friend);
        go_pro_icon.setImageResource(R.drawable.go_pro);
        install_icon.setImageResource(R.drawable.install);
        rate_icon.setImageResource(R.drawable.rate_us);

        //load interstitial
        loadInterstitialAd();

        // A stored count of exactly 0 is treated as a first visit and set to 100. A balance spent
        // down to 0 is therefore also set to 100 the next time this screen opens.
        if (settingsManager.getCoins()== 0) {
            settingsManager.setCoins(100);
            coinsBalance.setText(""+ settingsManager.getCoins());
        }
        else
            coinsBalance.setText(""+ settingsManager.getCoins());


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // This only tells the user the status; both ads are requested below whether or not a
        // network is active.
        if(isNetworkConnected()){
            Snackbar.make(coordinatorLayout, R.string.loading_ad, Snackbar.LENGTH_SHORT).show();
        }
        else {
            Snackbar.make(coordinatorLayout, R.string.check_connection, Snackbar.LENGTH_SHORT).show();

        }


        // The callbacks registered below stay on this one instance, which loads again when opened.
        rewarded_ad = new RewardedVideo(this, "7a19b6f9-0df8-4b95-80c3-18114c7aaad9");
        rewarded_ad.loadAd();


        //ad loaded callback
        rewarded_ad.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {
                Snackbar.make(coordinatorLayout, "loaded", Snackbar.LENGTH_SHORT).show();
            }
        });

        //when the video is opened, load a new one for another watch
        rewarded_ad.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                // The same instance, with all its callbacks, loads the next video.
                rewarded_ad.loadAd();
            }
        });

        //ad clicked callback
        rewarded_ad.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                // Sends a OneSignal tag with the key "video ad clicked" and the value "earn" for
                // this device.
                OneSignal.sendTag("video ad clicked","earn");

            }
        });

        //ad closed callback
        rewarded_ad.setOnAdClosedCallback(new OnAdClosed() {
            // Closing the video does nothing here; the coin reward comes only from videoEnded.
            @Override
            public void onAdClosed() {

            }
        });

        //error callback
        rewarded_ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // Any error gives only a generic snackbar, and no new load is started from here.
                Snackbar.make(coordinatorLayout, "error", Snackbar.LENGTH_SHORT).show();

            }
        });

        //ad ended
        rewarded_ad.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                // The reward is paid only when the video plays to the end: a balance of 100
                // becomes 115. The balance view is then refreshed from the stored value.
                Snackbar.make(coordinatorLayout, R.string.you_got_10, Snackbar.LENGTH_SHORT).show();
                int coins=settingsManager.getCoins();
                settingsManager.setCoins(coins+ 15);
                coinsBalance.setText(""+ settingsManager.getCoins());
                OneSignal.sendTag("video ad seen","earn");
            }
        });



        //on watching rewarded video,get 15 coins
        rewarded_video_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isNetworkConnected()){

                    // isAdLoaded guards showAd. Right after a video opens, a new load has only
                    // just started, so a quick second tap may find nothing ready.
                    if(rewarded_ad.isAdLoaded()){
                        rewarded_ad.showAd();
                    }
                    else {

                        Snackbar.make(coordinatorLayout, R.string.no_ad_in_inventory, Snackbar.LENGTH_SHORT).show();

                    }
                }
                else{

                    Snackbar.make(coordinatorLayout, R.string.check_connection, Snackbar.LENGTH_SHORT).show();
                }
            }
        });


        refer_a_friend_layout.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                // The share intent does not itself need a network; the check only decides whether
                // the action runs. Any exception while launching the chooser is caught and
                // ignored.
                if(isNetworkConnected()){
                    try
                    {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        // The shared text carries the app's store link and the 100-coin welcome
                        // message.
                        i.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this fitness app,\n It is time to get fit,\n On installing you will 100 COINS to purchase items inside the app,\nAwesome app to stay fit https://play.google.com/store/apps/details?id=obletor.noequipments.homeworkouts.azmanone\n\n");
                        // createChooser makes the system show an app picker on every tap instead
                        // of a remembered default app.
                        startActivity(Intent.createChooser(i, "choose one"));
                    }
                    catch (Exception e) {}
                }
                else {

                    Snackbar.make(coordinatorLayout, R.string.check_connection, Snackbar.LENGTH_SHORT).show();


                }


            }
        });


        goPro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                try {
                    // The market: scheme opens a store app. If none can handle it, the
                    // ActivityNotFoundException branch opens the store's web page for the same
                    // fixed package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=allworkouts.noequipments.allexercises.azmanone")));
                }
                catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=allworkouts.noequipments.allexercises.azmanone")));
                }
            }
        });



        install_earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkConnected()){

                    // The tag is sent on every tap while a network is active, whether or not an ad
                    // is then shown.
                    OneSignal.sendTag("Install","install");
                    // This shows the interstitial created once in onCreate once it has loaded;
                    // closing it loads it again.
                    if(interstitial_Ad.isAdLoaded()){
                        interstitial_Ad.showAd();
                    }
                    else {
                        Snackbar.make(coordinatorLayout, R.string.no_ad_in_inventory, Snackbar.LENGTH_SHORT).show();
                    }

                }
                else {

                    Snackbar.make(coordinatorLayout, R.string.check_connection, Snackbar.LENGTH_SHORT).show();

                }

            }
        });


        rateUs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Builds both URIs from this app's own package name, so this row points at this
                // app, unlike goPro's fixed package.
                String packageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });


    }

    //is network connected method
    private boolean isNetworkConnected() {
        // Any active network counts, including one with no working internet; only a null active
        // network is treated as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;


    }


    /**
     * Builds and loads the interstitial used by the install row. Closing it adds 8 coins and loads
     * the next ad.
     */
    private void loadInterstitialAd() {
        // The second argument is the interstitial's placement id. Unlike the rewarded video, this
        // ad is built by a method, but onCreate calls it only once.
        interstitial_Ad = new Interstitial(EarnCoinsActivity.this, "19978ded-cbd5-4065-9696-523ea37f3eb8");
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {


                Snackbar.make(coordinatorLayout, "loaded", Snackbar.LENGTH_SHORT).show();

            }
        });
        interstitial_Ad.setMute(true);

        //ad closed callback
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Snackbar.make(coordinatorLayout, R.string.you_got_8, Snackbar.LENGTH_SHORT).show();
                int coins=settingsManager.getCoins();
                // Each closed interstitial adds 8 coins, for example 115 to 123. The loadAd call
                // right after lets the install row show another ad once that load finishes.
                settingsManager.setCoins(coins+ 8);
                coinsBalance.setText(""+ settingsManager.getCoins());
                interstitial_Ad.loadAd();
            }
        });

        //error callback
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // Only the exact "Connection Error" string produces a message; every other error
                // string is ignored without feedback.
                switch (error) {
                    case "Connection Error":
                        Snackbar.make(coordinatorLayout, R.string.no_ad_in_inventory, Snackbar.LENGTH_SHORT).show();
                        break;



                }

            }
        });



    }



    @Override
    protected void onDestroy() {
        // The ads are created in onCreate, but they are null-checked here in case onCreate did not
        // reach those calls.
        if(interstitial_Ad != null)
            interstitial_Ad.destroy();
        // Both ads are built in onCreate, but each is still null-checked so that destroy is only
        // called on an instance that exists.
        if(rewarded_ad != null)
            rewarded_ad.destroy();
        super.onDestroy();
    }


    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult( int requestCode,  int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);



        // Only request code 1 with RESULT_OK adds 20 coins. Any other code, or a cancelled result,
        // leaves the balance unchanged.
        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {

                Snackbar.make(coordinatorLayout, R.string.you_got_20, Snackbar.LENGTH_SHORT).show();

                int coins=settingsManager.getCoins();
                settingsManager.setCoins(coins+ 20);
                coinsBalance.setText(""+ settingsManager.getCoins());

            }


        }
    }

}
