/*
 * Extends the platform video view so that play and pause requests are reported. After the
 * inherited start or pause runs, it notifies one optional listener set through setListener.
 */
package com.appnext.video;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.VideoView;

public final class PlaybackVideoView extends VideoView {
    /**
     * Holds at most one listener. A later setListener call replaces it, and null turns the
     * callbacks off.
     */
    private PlaybackListener listener;

    @SuppressWarnings("unused")
    public PlaybackVideoView(final Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public PlaybackVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public PlaybackVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument superclass constructor is only available from API 21 on.
     */
    @SuppressWarnings("unused")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PlaybackVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void setListener(final PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public final void pause() {
        super.pause();
        // The field is read once into a local, so the null check and the call use the same
        // reference even if setListener runs in between.
        PlaybackListener listener = this.listener;
        if (listener != null) listener.onPause();
    }

    @Override
    public final void start() {
        // The callback runs after the platform call returns, and it fires on every call, even if
        // playback was already running.
        super.start();
        PlaybackListener listener = this.listener;
        if (listener != null) listener.onPlay();
    }

    public interface PlaybackListener {
        void onPlay();

        void onPause();
    }
}
