// Stand-in for the Appnext ad SDK's native ad; it serves no real ads: every load delivers the same
// placeholder ad, and its image is a plain grey square (nothing is downloaded).
package com.appnext.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd {
    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private MediaView mediaView;
    private NativeAdView nativeAdView;
    private int privacyPolicyColor;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setPrivacyPolicyColor(int privacyPolicyColor) {
        this.privacyPolicyColor = privacyPolicyColor;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Delivers the ad on the main looper, after the caller's current work has finished. */
    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public String getIconURL() {
        return "";
    }

    public String getAdTitle() {
        return "Sponsored app";
    }

    public String getAdDescription() {
        return "An advertised app would be described here.";
    }

    public String getStoreRating() {
        return "4.5";
    }

    public void downloadAndDisplayImage(ImageView imageView, String url) {
        imageView.setImageDrawable(new ColorDrawable(Color.GRAY));
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    public void registerClickableViews(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
    }
}
