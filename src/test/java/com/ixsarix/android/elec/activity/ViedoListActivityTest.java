package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Video learning: the chapters of a certificate, playing a video, its watched time, the study timer. */
@RunWith(RobolectricTestRunner.class)
public class ViedoListActivityTest {

    private ViedoListActivity activity;

    @Before
    public void open() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViedoListActivity.class);
        intent.putExtra("fromType", "skill");
        intent.putExtra("certCode", "DGZ01");
        activity = Robolectric.buildActivity(ViedoListActivity.class, intent).setup().get();
        TestServer.await(() -> activity.innerListView.getAdapter() != null);
    }

    /** The video row of a chapter, its chapter opened first. */
    private TextView videoName(int chapter, int video, int id) {
        activity.innerListView.measure(0, 0);
        activity.innerListView.layout(0, 0, 480, 4000);
        ListView videos = (ListView) activity.innerListView.getChildAt(chapter).findViewById(R.id.viedo_list);
        activity.innerListView.getChildAt(chapter).findViewById(R.id.chapter_container).performClick();
        videos.measure(0, 0);
        videos.layout(0, 0, 480, 2000);
        return (TextView) videos.getChildAt(video).findViewById(id);
    }

    @Test
    public void listsTheChaptersAndPlaysAVideoAfterTheDataChargeWarning() {
        assertEquals("最近观看", activity.chapters.get(0).getChapterName());
        assertEquals(3, activity.chapters.size());
        assertEquals("1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("timeType"));

        videoName(1, 1, R.id.viedo_name).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent play = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("XMTAxMDAwMTAy", play.getStringExtra("vid"));
        assertEquals("1", play.getStringExtra("post"));
        assertEquals("1", play.getStringExtra("position"));
    }

    @Test
    public void theWatchedTimeComesBackFromThePlayer() {
        Intent watched = new Intent();
        watched.putExtra("post", "1");
        watched.putExtra("postion", "0");
        watched.putExtra("viewTime", "3.0");
        activity.onActivityResult(807, 807, watched);
        TestServer.await(() -> "3.0".equals(activity.chapters.get(1).getvList().get(0).getViewTime()));
        assertEquals("3.0", activity.chapters.get(0).getvList().get(0).getViewTime());
        assertEquals("已观看:02分钟00秒", videoName(1, 0, R.id.viedo_time).getText().toString());
    }

    @Test
    public void aVideoWithoutAddressIsNotPlayed() {
        videoName(2, 0, R.id.viedo_name).performClick();
        assertEquals("视频访问路径无法访问！", Tip.last());
    }
}
