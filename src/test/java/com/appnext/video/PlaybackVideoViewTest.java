/*
 * Checks that PlaybackVideoView reports start and pause to a registered listener, one event per
 * call, in call order.
 */
package com.appnext.video;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackVideoViewTest {

    @Test
    public void startAndPauseTellTheListenerAndNeedNone() {
        PlaybackVideoView video = new PlaybackVideoView(RuntimeEnvironment.getApplication());
        // Calls made before any listener is set must not throw, and must not be replayed once a
        // listener is set.
        video.start();
        video.pause();
        final List<String> heard = new ArrayList<>();
        video.setListener(new PlaybackVideoView.PlaybackListener() {
            @Override
            public void onPlay() {
                heard.add("play");
            }

            @Override
            public void onPause() {
                heard.add("pause");
            }
        });
        video.start();
        video.pause();
        // Exactly two events are heard, because the first start and pause had no listener.
        assertEquals(List.of("play", "pause"), heard);
    }
}
