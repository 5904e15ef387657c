/*
 * Runs one timed exercise step of a workout plan. It reads a plan asset and a saved position from
 * SettingsManager, shows that entry's name and count, speaks it through TextToSpeech and
 * alternates its two images while a 15-second countdown drives a circular progress bar. The day
 * name picks which saved position is read, and parseJSONData does the loading, fills the views,
 * queues the spoken line in announcement and starts the image cycle on handler. The countdown
 * starts in onCreate, is cancelled in onPause and restarts in full from onResume unless the user
 * tapped pause; when it finishes, or skip is tapped, DoExerciseActivityTwo opens. A native ad
 * fills a separate card, and back asks for confirmation before leaving for
 * AllExerciseMainActivity.
 */
package obletor.noequipments.homeworkouts.azmanone.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.activities.exercisePlans.AllExerciseMainActivity;
import obletor.noequipments.homeworkouts.azmanone.database.SettingsManager;
import obletor.noequipments.homeworkouts.azmanone.detailsPogo.DetailsPogo;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three loops share this activity's lifetime: the countdown in countDownTimer, the image cycle
 * reposted on handler, and the speech engine in tts. onPause touches only the first, and onDestroy
 * only the last two.
 */
public class DoExerciseActivity extends AppCompatActivity {
    /**
     * Countdown length in milliseconds. startStop replaces the one-minute start value with 20 *
     * 750 = 15000 before any timer is built, and setProgressBarValues and onFinish read it back.
     */
    private double timeCountInMilliSeconds = 1 * 60000;
    Button skip;
    private ImageView imageOne;
    private TextView textOne;
    private TextView textCount;
    SettingsManager settings;
    TextView pause;
    private TextToSpeech tts;
    /**
     * Spoken line for the current exercise, built by parseJSONData and run by onInit once the
     * engine is ready. It stays null, and nothing is spoken, when no day-name case matches or the
     * JSON entry cannot be read.
     */
    private Runnable announcement;
    private CountDownTimer countDownTimer;
    /**
     * Assigned at the end of onCreate and read by the image cycle; the first cycle is posted to
     * the main-thread handler and runs only after onCreate returns, so the field is set by then.
     */
    private Context mContext;
    /**
     * Receives Gson's result for the string parseJSONData returns; Gson yields null for a null
     * string, so this field stays null.
     */
    DetailsPogo details;
    /**
     * One saved position per plan file. onCreate fills only the field for the current day name and
     * passes it to parseJSONData as the index into that file's Details array.
     */
    int countOne, countTwo, countThree, countFive, countSix, countSeven, countNine, countTen, countEleven, countThirteen, countFourteen, countFifteen, countSeventeen, countEighteen, countNineteen, countTwentyOne,
            countTwentyTwo, countTwentyThree, countTwentyFive, countTwentySix, countTwentySeven, countTwentyNine, countThirty,
            countThirtyOne, countThirtyTwo, countThirtyThree, countThirtyFive, countThirtySix, countThirtySeven, countThirtyNine,
            countForty, countFortyOne, countFortyTwo, countFortyThree, countFortyFive, countFortySix, countFortySeven, countFortyNine, countFifty;

    RatingBar ratingBar;
    TextView description, rating, title;
    ImageView icon;
    NativeAdView nativeAdView;
    Button install;
    MediaView mediaView;
    /**
     * Views the ad SDK treats as clickable: install and mediaView, added in setViews.
     */
    ArrayList viewArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_exercise);
        // Runs before setViews, but the listener reads the ad view fields only when its callbacks
        // fire, not when it is built.
        loadNativeAd();
        setViews();
        // Settings supply both the day name, which is also the asset file name, and the saved
        // position within that file.
        settings = SettingsManager.getInstance(this);
        progressBarCircle = findViewById(R.id.progressBarCircle);
        textViewTime = findViewById(R.id.textViewTime);

        skip = findViewById(R.id.skip);
        textOne = findViewById(R.id.textOne);
        textCount = findViewById(R.id.textCount);
        imageOne = findViewById(R.id.imageOne);
        pause = findViewById(R.id.pause);

        // The cases differ only in which saved position is read. A day name that matches no case
        // leaves textOne and textCount unset, queues no speech and starts no image cycle, though
        // the countdown still runs.
        switch (settings.getDayName()) {
            case "arms_json_one.json":
                countOne = settings.getOne();
                // The call runs for its side effects: it fills textOne and textCount, queues the
                // speech for onInit and starts the image cycle. It always returns null.
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countOne), DetailsPogo.class);
                break;

            case "arms_json_two.json":
                countTwo = settings.getTwo();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countTwo), DetailsPogo.class);
                break;

            case "arms_json_three.json":
                countThree = settings.getThree();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThree), DetailsPogo.class);
                break;

            case "arms_json_five.json":
                countFive = settings.getFive();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFive), DetailsPogo.class);
                break;
            case "arms_json_six.json":
                countSix = settings.getSix();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countSix), DetailsPogo.class);
                break;

            case "arms_json_seven.json":
                countSeven = settings.getSeven();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countSeven), DetailsPogo.class);
                break;

            case "arms_json_nine.json":
                countNine = settings.getNine();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countNine), DetailsPogo.class);
                break;

            case "arms_json_ten.json":
                countTen = settings.getTen();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countTen), DetailsPogo.class);
                break;

            case "arms_json_eleven.json":
                countEleven = settings.getEleven();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countEleven), DetailsPogo.class);
                break;

            case "arms_json_thirteen.json":
                countThirteen = settings.getThirteen();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThirteen), DetailsPogo.class);
                break;

            case "arms_json_fourteen.json":
                countFourteen = settings.getFourteen();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFourteen), DetailsPogo.class);
                break;

            case "arms_json_fifteen.json":
                countFifteen = settings.getFifteen();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFifteen), DetailsPogo.class);
                break;

            case "arms_json_seventeen.json":
                countSeventeen = settings.getSeventeen();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countSeventeen), DetailsPogo.class);
                break;

            case "arms_json_eighteen.json":
                countEighteen = settings.getEighteen();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countEighteen), DetailsPogo.class);
                break;

            case "arms_json_nineteen.json":
                countNineteen = settings.getNineteen();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countNineteen), DetailsPogo.class);
                break;

            case "arms_json_twenty_one.json":
                countTwentyOne = settings.getTwentyOne();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countTwentyOne), DetailsPogo.class);
                break;

            case "arms_json_twenty_two.json":
                countTwentyTwo = settings.getTwentyTwo();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countTwentyTwo), DetailsPogo.class);
                break;

            case "arms_json_twenty_three.json":
                countTwentyThree = settings.getTwentyThree();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countTwentyThree), DetailsPogo.class);
                break;

            case "arms_json_twenty_five.json":
                countTwentyFive = settings.getTwentyFive();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countTwentyFive), DetailsPogo.class);
                break;

            case "arms_json_twenty_six.json":
                countTwentySix = settings.getTwentySix();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countTwentySix), DetailsPogo.class);
                break;

            case "arms_json_twenty_seven.json":
                countTwentySeven = settings.getTwentySeven();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countTwentySeven), DetailsPogo.class);
                break;

            case "arms_json_twenty_nine.json":
                countTwentyNine = settings.getTwentyNine();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countTwentyNine), DetailsPogo.class);
                break;

            case "arms_json_thirty.json":
                countThirty = settings.getThirty();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThirty), DetailsPogo.class);
                break;

            case "abs_json_one.json":
                countThirtyOne = settings.getThirtyOne();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThirtyOne), DetailsPogo.class);
                break;


            case "abs_json_two.json":
                countThirtyTwo = settings.getThirtyTwo();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThirtyTwo), DetailsPogo.class);
                break;

            case "abs_json_three.json":
                countThirtyThree = settings.getThirtyThree();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThirtyThree), DetailsPogo.class);
                break;

            case "abs_json_five.json":
                countThirtyFive = settings.getThirtyFive();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThirtyFive), DetailsPogo.class);
                break;
            case "abs_json_six.json":
                countThirtySix = settings.getThirtySix();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThirtySix), DetailsPogo.class);
                break;

            case "abs_json_seven.json":
                countThirtySeven = settings.getThirtySeven();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThirtySeven), DetailsPogo.class);
                break;

            case "abs_json_nine.json":
                countThirtyNine = settings.getThirtyNine();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countThirtyNine), DetailsPogo.class);
                break;

            case "abs_json_ten.json":
                countForty = settings.getForty();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countForty), DetailsPogo.class);
                break;

            case "chest_json_one.json":
                countFortyOne = settings.getFortyOne();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFortyOne), DetailsPogo.class);
                break;

            case "chest_json_two.json":
                countFortyTwo = settings.getFortyTwo();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFortyTwo), DetailsPogo.class);
                break;

            case "chest_json_three.json":
                countFortyThree = settings.getFortyThree();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFortyThree), DetailsPogo.class);
                break;

            case "chest_json_five.json":
                countFortyFive = settings.getFortyFive();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFortyFive), DetailsPogo.class);
                break;
            case "chest_json_six.json":
                countFortySix = settings.getFortySix();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFortySix), DetailsPogo.class);
                break;

            case "chest_json_seven.json":
                countFortySeven = settings.getFortySeven();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFortySeven), DetailsPogo.class);
                break;

            case "chest_json_nine.json":
                countFortyNine = settings.getFortyNine();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFortyNine), DetailsPogo.class);
                break;

            case "chest_json_ten.json":
                countFifty = settings.getFifty();
                details = new Gson().fromJson(parseJSONData(settings.getDayName(), countFifty), DetailsPogo.class);
                break;
        }
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the countdown is cancelled. timerStatus stays STARTED, and the image cycle
                // and speech are not touched. onResume leaves a countdown paused here stopped.
                pausedByUser = true;
                stopCountDownTimer();
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps the countdown from also reaching onFinish and opening the
                // next screen again. Unlike onFinish, this intent gets no flags.
                stopCountDownTimer();
                Intent in = new Intent(DoExerciseActivity.this, DoExerciseActivityTwo.class);
                startActivity(in);
            }
        });
        // Starts the 15-second countdown before tts exists; the countdown does not depend on
        // speech, which begins later from onInit.
        startStop();
        // The engine initializes on its own and then calls onInit, which is where the queued
        // announcement is finally spoken.
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // pick the speech language from the device's display language
                        if (status != TextToSpeech.ERROR) {
                            // getDisplayLanguage names the language in the device's own locale, so
                            // a French device yields "français"; any name not listed falls back to
                            // English.
                            String language = Locale.getDefault().getDisplayLanguage();
                            switch (language) {
                                case "français":
                                    tts.setLanguage(Locale.FRANCE);
                                    break;
                                case "中文":
                                    tts.setLanguage(Locale.CHINESE);
                                    break;
                                case "Deutsch":
                                    tts.setLanguage(Locale.GERMAN);
                                    break;
                                case "日本語":
                                    tts.setLanguage(Locale.JAPANESE);
                                    break;
                                default:
                                    tts.setLanguage(Locale.ENGLISH);
                                    break;
                            }
                            // announcement is null when no day-name case matched or parseJSONData
                            // failed before building it.
                            if (announcement != null) {
                                announcement.run();
                            }
                        }
                    }
                });

        mContext = this;
    }

    private void loadNativeAd() {
        NativeAd nativeAd = new NativeAd(this, "YOUR_APPNEXT_PLACEMENT_ID");
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new NativeAdListener() {
            // Fills the ad card. The install button and rating bar become visible, the icon,
            // title, rating and description are set, and the video plays muted and starts on its
            // own. The description scrolls as a marquee, which moves only while the view is
            // selected.
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                install.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                nativeAd.downloadAndDisplayImage(icon, nativeAd.getIconURL());
                title.setText(nativeAd.getAdTitle());
                nativeAd.setMediaView(mediaView);
                mediaView.setMute(true);
                mediaView.setAutoPLay(true);
                mediaView.setClickEnabled(true);
                rating.setText(nativeAd.getStoreRating());
                // The store rating arrives as a string; the text view shows it as-is and the bar
                // gets it parsed to a float.
                ratingBar.setRating(Float.parseFloat(nativeAd.getStoreRating()));
                description.setText(nativeAd.getAdDescription());
                description.setSelected(true);
                description.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // Registers install and mediaView as click targets before binding the whole card
                // to nativeAdView.
                nativeAd.registerClickableViews(viewArrayList);
                nativeAd.setNativeAdView(nativeAdView);
                super.onAdLoaded(nativeAd);
            }

            // The remaining callbacks only defer to the SDK's default handling.
            @Override
            public void onAdClicked(NativeAd nativeAd) {
                super.onAdClicked(nativeAd);
            }

            @Override
            public void onError(NativeAd nativeAd, AppnextError appnextError) {
                super.onError(nativeAd, appnextError);
            }

            @Override
            public void adImpression(NativeAd nativeAd) {
                super.adImpression(nativeAd);
            }
        });
        // Accepts every creative type and caches all assets, asking for short videos at default
        // quality.
        NativeAdRequest request = new NativeAdRequest().setPostback("").setCategories("")
                .setCachingPolicy(NativeAdRequest.CachingPolicy.ALL)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.DEFAULT);
        nativeAd.loadAd(request);
    }

    /**
     * Looks up the ad card's views and builds the click-target list. It must run after
     * setContentView, since findViewById searches the inflated layout.
     */
    private void setViews() {
        nativeAdView = findViewById(R.id.na_view);
        icon = findViewById(R.id.na_icon);
        title = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        install = findViewById(R.id.install1);
        rating = findViewById(R.id.rating);
        ratingBar = findViewById(R.id.ratingBar);
        description = findViewById(R.id.description);
        viewArrayList = new ArrayList();
        viewArrayList.add(install);
        viewArrayList.add(mediaView);
    }


    /**
     * Loads the asset named fileName, takes entry position from its Details array, shows its Name
     * and Count, stores the spoken line in announcement and starts the image cycle. A JSON or I/O
     * error is logged and ends the work at the point of failure. Callers use only these side
     * effects.
     */
    @SuppressLint("SetTextI18n")
    public String parseJSONData(String fileName, Integer position) {
        String json = null;
        JSONObject detailObject = null;
        try {
            // fileName is the day name from settings, used directly as an asset path.
            InputStream is = getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            // Line breaks are dropped; JSON needs no whitespace between tokens, so the joined text
            // still parses.
            for (String line; (line = reader.readLine()) != null; ) {
                sb.append(line);
            }
            reader.close();

            json = sb.toString();

            JSONObject jObj = new JSONObject(json);
            // The root object must hold a Details array; each element is one exercise with Name,
            // Count, Image and Image2 keys.
            JSONArray mArray = jObj.getJSONArray("Details");
            // Throws JSONException when position is outside the array, e.g. position 5 in a
            // five-entry array. The catch below then logs it, and nothing is spoken or cycled.
            detailObject = mArray.getJSONObject(position);

            textOne.setText(detailObject.getString("Name"));
            // getInt accepts a number or a numeric string for Count; the string read on the next
            // line is what gets spoken.
            textCount.setText("" + detailObject.getInt("Count"));
            final String count = detailObject.getString("Count");
            final String name = detailObject.getString("Name");
            // Position 0 is the first entry, so it gets the starting phrase with the count; later
            // positions announce only the name.
            if (position == 0) {
                // onInit runs this once the speech engine is ready. parseJSONData runs from the
                // switch above, before tts is assigned near the end of onCreate, so a direct call
                // here would hit a null tts.
                announcement = new Runnable() {
                    @Override
                    public void run() {
                        // QUEUE_FLUSH drops anything the engine is still saying before it speaks
                        // this line.
                        tts.speak("Ready to go. " + count + name, TextToSpeech.QUEUE_FLUSH, null);
                    }
                };
            } else {
                announcement = new Runnable() {
                    @Override
                    public void run() {
                        tts.speak("Next Exercise is. " + name, TextToSpeech.QUEUE_FLUSH, null);
                    }
                };
            }
            // The final copy lets the anonymous timer read the entry after this method returns.
            final JSONObject finalDetailObject = detailObject;
            // alternate between the two exercise images, repeating every 4 seconds until onDestroy
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A 2000 ms timer with 1000 ms ticks. onTick shows Image at about 0 s and 1 s,
                    // onFinish switches to Image2 at 2 s, and the repost 4000 ms after the start
                    // shows Image again, so each picture stays up for about 2 seconds.
                    new CountDownTimer(2000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            try {
                                // The image is looked up by drawable resource name on every tick,
                                // so the JSON must name drawables in this package.
                                int image = mContext.getResources().getIdentifier(finalDetailObject.getString("Image"), "drawable", mContext.getPackageName());
                                imageOne.setImageResource(image);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        public void onFinish() {
                            try {
                                int image = mContext.getResources().getIdentifier(finalDetailObject.getString("Image2"), "drawable", mContext.getPackageName());
                                imageOne.setImageResource(image);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    // The cycle is not tied to the countdown: pause, onPause and skip leave it
                    // running.
                    handler.postDelayed(this, 4000);
                }
            });

        } catch (JSONException jexp) {
            // A malformed file, a missing key or a bad index lands here. Views set before the
            // failure keep their values; for example, textOne already shows the name when Count is
            // missing.
            Log.d("exca", "exca" + jexp);
            jexp.printStackTrace();

        } catch (IOException ioe) {
            // A missing asset lands here from open, before any view is touched.
            ioe.printStackTrace();
        }
        return null;
    }

    private TextView textViewTime;
    private ProgressBar progressBarCircle;
    /**
     * Created with the activity, before onCreate runs, so parseJSONData can post to it from the
     * day switch. Its callbacks run on the main thread that created the activity.
     */
    private final Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback, which ends the self-reposting image cycle.
        // The countdown is not on this handler; onPause cancels it instead.
        handler.removeCallbacksAndMessages(null);
        // stop halts any speech in progress, and shutdown then releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();

    }

    /**
     * STARTED after startStop launches a countdown; STOPPED after onFinish or onPause. The pause
     * button cancels the countdown without changing this status.
     */
    private enum TimerStatus {
        STARTED,
        STOPPED
    }


    private TimerStatus timerStatus = TimerStatus.STOPPED;
    /**
     * Once set by the pause button, it keeps onResume from restarting the countdown for the rest
     * of this activity's life.
     */
    private boolean pausedByUser;

    /**
     * Starts a full-length countdown when the status is STOPPED; otherwise it marks the status
     * STOPPED and cancels. The status starts as STOPPED, so the call from onCreate launches the
     * first countdown.
     */
    private void startStop() {
        if (timerStatus == TimerStatus.STOPPED) {

            // call to initialize the timer values
            timeCountInMilliSeconds = 20 * 750;
            // call to initialize the progress bar values
            setProgressBarValues();

            // With the 15000 ms set above, the bar's maximum and starting progress are both 15.
            timerStatus = TimerStatus.STARTED;
            startCountDownTimer();


        } else {
            timerStatus = TimerStatus.STOPPED;
            stopCountDownTimer();

        }

    }

    private void startCountDownTimer() {

        // Ticks every 1000 ms. Each tick shows the seconds left and sets the bar to whole seconds
        // remaining, e.g. 9400 ms left gives 9.
        countDownTimer = new CountDownTimer((long) timeCountInMilliSeconds, 1000) {

            public void onTick(long millisUntilFinished) {

                textViewTime.setText(hmsTimeFormatter(millisUntilFinished));

                progressBarCircle.setProgress((int) (millisUntilFinished / 1000));

            }

            public void onFinish() {
                // Text and bar go back to the full 15 seconds before the next screen opens.
                textViewTime.setText(hmsTimeFormatter(timeCountInMilliSeconds));
                setProgressBarValues();

                timerStatus = TimerStatus.STOPPED;
                // Status STOPPED lets onResume start a fresh 15-second countdown if this screen
                // comes back to the foreground.
                stopCountDownTimer();
                Intent iBreak = new Intent(DoExerciseActivity.this, DoExerciseActivityTwo.class);
                // With CLEAR_TOP, if DoExerciseActivityTwo is already in the task, the activities
                // above it, this one included, are closed.
                iBreak.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iBreak);
            }


        }.start();
        countDownTimer.start();

    }

    /**
     * countDownTimer is null until startCountDownTimer has run. onCreate starts it before any
     * caller here, whether a button, onPause or onFinish, can fire.
     */
    private void stopCountDownTimer() {
        countDownTimer.cancel();

    }


    private void setProgressBarValues() {

        // The cast applies before the division: (int) 15000 / 1000 = 15 whole seconds, the same
        // unit onTick uses.
        progressBarCircle.setMax((int) timeCountInMilliSeconds / 1000);
        progressBarCircle.setProgress((int) timeCountInMilliSeconds / 1000);
    }


    /**
     * Shows only the seconds within the current minute, as two digits. 15000 ms gives "15", and
     * 75000 ms gives 75 - 60 = "15" because whole minutes are dropped.
     */
    private String hmsTimeFormatter(double milliSeconds) {

        return String.format("%02d", TimeUnit.MILLISECONDS.toSeconds((long) milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) milliSeconds)));
    }

    @Override
    public void onBackPressed() {
        // Back shows the confirmation dialog instead of finishing. A dialog does not pause the
        // activity, so the countdown keeps running while it is open.
        showDialogOnBack();

    }

    @Override
    protected void onPause() {
        // The timer is cancelled whenever the screen leaves the foreground, including when skip or
        // onFinish opens the next activity. onResume starts it again.
        timerStatus = TimerStatus.STOPPED;
        stopCountDownTimer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onCreate the countdown is already STARTED; after onPause it starts again in full.
        if (timerStatus == TimerStatus.STOPPED && !pausedByUser) {
            startStop();
        }
    }

    private void showDialogOnBack() {
        AlertDialog alertDialog = new AlertDialog.Builder(DoExerciseActivity.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Do yo want to stop workout?");
        // YES opens AllExerciseMainActivity with the same flags as onFinish, so if it is already
        // in the task, the workout screens above it are closed.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(DoExerciseActivity.this, AllExerciseMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
        // Continue only closes the dialog; the countdown was never stopped, so it carries on from
        // where it is.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Continue",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }
}
