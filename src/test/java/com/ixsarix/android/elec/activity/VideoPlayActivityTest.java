package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Environment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task video: record five seconds, keep it, play it back. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    private VideoPlayActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("showPath", Environment.getExternalStorageDirectory().getPath() + "/temp_image");
        intent.putExtra("fileName", "video.3gp");
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    @Test
    public void aRecordedVideoIsKept() {
        VideoPlayActivity activity = open("create");
        activity.findViewById(R.id.record).performClick();
        assertEquals("本视频只能录制5秒钟!", Tip.last());
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals(303, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingToKeepBeforeRecording() {
        VideoPlayActivity activity = open("create");
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("您尚未录取视频，无法保存视频!", Tip.last());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theKeptVideoPlaysBack() {
        String path = new File(Environment.getExternalStorageDirectory().getPath() + "/temp_image", "video.3gp").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoPlayActivity activity = open("show");
        activity.findViewById(R.id.pause).performClick();
        assertTrue(activity.player.isPlaying());
        activity.findViewById(R.id.stop).performClick();
        assertFalse(activity.player.isPlaying());
    }

    @Test
    public void aPausedVideoGoesOnWhereItStopped() {
        String path = new File(Environment.getExternalStorageDirectory().getPath() + "/temp_image", "video.3gp").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoPlayActivity activity = open("show");
        activity.findViewById(R.id.pause).performClick();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.pause).performClick();
        int at = activity.player.getCurrentPosition();
        assertTrue(at > 0);
        activity.findViewById(R.id.pause).performClick();
        assertTrue(activity.player.isPlaying());
        assertEquals(at, activity.player.getCurrentPosition());
    }
}
