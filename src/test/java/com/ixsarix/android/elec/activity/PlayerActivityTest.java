package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.ixsarix.android.elec.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Youku player plays the video the list picked and hands the watched time back. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private PlayerActivity open(String vid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("vid", vid);
        intent.putExtra("videoId", vid);
        intent.putExtra("videoName", "接地与接零");
        intent.putExtra("certType", "DGZ01");
        intent.putExtra("fromType", "skill");
        intent.putExtra("post", "1");
        intent.putExtra("position", "1");
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheVideoAndReturnsTheWatchedTime() {
        PlayerActivity activity = open("XMTAxMDAwMTAy");
        assertEquals("XMTAxMDAwMTAy", activity.playerView.mMediaPlayerDelegate.mediaPlayer.getVideoId());
        assertTrue(activity.playerView.mMediaPlayerDelegate.isPlaying());

        activity.playerView.mMediaPlayerDelegate.mediaPlayer.seekTo(120000);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertEquals(807, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("3.0", result.getStringExtra("viewTime"));
        assertEquals("1", result.getStringExtra("postion"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAVideoIdItLeaves() {
        PlayerActivity activity = open("");
        assertEquals("获取播放视频失败", Tip.last());
        assertTrue(activity.isFinishing());
    }
}
