// Stand-in for the Appnext ad SDK's full-screen ads (the base of Interstitial and RewardedVideo).
// It serves no real ads: loading only checks for a network, and showing an ad runs its callbacks.
package com.appnext.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public abstract class Ad {
    private final Context context;
    private final String placementId;
    private boolean loaded;
    private boolean destroyed;
    private boolean mute;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;

    protected Ad(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** True when the device has an active network, which every ad request needs. */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /** Reports the load two seconds later, as a request over the network would. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (!isConnected(context)) {
                    error("Connection Error");
                    return;
                }
                loaded = true;
                if (onAdLoaded != null) onAdLoaded.adLoaded(placementId);
            }
        }, 2000);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Opens, plays and closes the loaded ad at once; an ad that is not loaded reports an error. */
    public void showAd() {
        if (!loaded) {
            error("Ad Not Ready");
            return;
        }
        loaded = false;
        if (onAdOpened != null) onAdOpened.adOpened();
        played();
        if (onAdClosed != null) onAdClosed.onAdClosed();
    }

    /** Called between opening and closing a shown ad. */
    protected void played() {
    }

    private void error(String error) {
        if (onAdError != null) onAdError.adError(error);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** A destroyed ad is released: a load still under way reports nothing. */
    public void destroy() {
        loaded = false;
        destroyed = true;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdOpenedCallback(OnAdOpened onAdOpened) {
        this.onAdOpened = onAdOpened;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
        this.onAdClicked = onAdClicked;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }
}
