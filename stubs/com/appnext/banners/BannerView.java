// Stand-in for the Appnext ad SDK's banner; it serves no real ads: a loaded banner shows a plain "Ad".
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appnext.core.Ad;
import com.appnext.core.ECPM;
import com.appnext.core.callbacks.OnECPMLoaded;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Answers on the main looper; no bidding takes place, so the eCPM is always 0. */
    public void getECPM(BannerAdRequest request, final OnECPMLoaded listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Ad.isConnected(getContext())) {
                    listener.ecpm(new ECPM(0));
                } else {
                    listener.error("Connection Error");
                }
            }
        });
    }

    public void loadAd(BannerAdRequest request) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        addView(placeholder);
    }
}
