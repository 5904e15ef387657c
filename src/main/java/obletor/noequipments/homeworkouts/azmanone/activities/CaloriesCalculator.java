/*
 * Estimates the calories burned from a body weight and a workout length that the user types in,
 * and shows a banner ad. onCreate binds the two inputs, the result view and the button, then
 * starts the ad SDK and asks the banner for its eCPM before loading an ad. The button listener
 * parses both fields and computes and shows the estimate only when both are positive integers.
 * Text that cannot be parsed raises a toast, while a zero or negative value is silently ignored.
 */
package obletor.noequipments.homeworkouts.azmanone.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import obletor.noequipments.homeworkouts.azmanone.R;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.ECPM;
import com.appnext.core.callbacks.OnECPMLoaded;

public class CaloriesCalculator extends AppCompatActivity {
    private EditText time;
    private EditText weight;
    private TextView calories;
    Button calculate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calories_calculator);

        weight=findViewById(R.id.weight);
        time=findViewById(R.id.workout_time);
        calories=findViewById(R.id.calories);
        calculate=findViewById(R.id.calculate);
        Appnext.init(getApplicationContext());
        final BannerView bannerView = findViewById(R.id.banner);
        // The banner loads with a fresh plain request whether or not the reported eCPM reaches
        // 0.020. If the eCPM request fails, the error callback does nothing, so no ad loads.
        bannerView.getECPM(new BannerAdRequest(), new OnECPMLoaded() {
            @Override
            public void ecpm(ECPM adECPM) {
                //Decent eCPM
                if(adECPM.getEcpm() >= 0.020 ) {
                    //If this placement is good enough, loaded it with a request.
                    bannerView.loadAd(new BannerAdRequest());
                }
                else {
                    //If eCPM isn't dope to have it, load it with the empty request.
                    bannerView.loadAd(new BannerAdRequest());
                }
            }
            @Override
            public void error(String error) {
            }
        });
        calculate.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                try {
                    // Integer.valueOf throws NumberFormatException on empty or non-numeric text
                    // such as "" or "70kg", and the outer catch turns that into the toast. A value
                    // of 0 or below fails the test and skips the block with no message.
                    if (Integer.valueOf(weight.getText().toString()) > 0 && Integer.valueOf(time.getText().toString()) > 0){
                        int bodyWeight=Integer.parseInt(weight.getText().toString());
                        int minutes=Integer.parseInt(time.getText().toString());
                        // This equals weight × minutes × 0.125, and the multiplication turns into
                        // double math at the first step. For example, 70 and 30 give 70 × 12.5 ×
                        // 30 × 0.01 = 262.5.
                        double caloriesBurnt=bodyWeight*12.5*minutes*0.01;
                        try {


                            // Joining with an empty string prints the double in its default form,
                            // so 262.5 shows as "262.5" and a whole result such as 250 shows as
                            // "250.0".
                            calories.setText(""+caloriesBurnt);
                        }catch (Exception e){
                            Toast.makeText(CaloriesCalculator.this,"Fill all fields",Toast.LENGTH_SHORT).show();

                        }
                    }


                }catch (Exception e){

                    Toast.makeText(CaloriesCalculator.this,"Fill all fields",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
