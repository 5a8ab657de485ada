package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.common.AudioRecorder;
import com.ixsarix.android.elec.common.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.PatrolScreens.clickInDialog;
import static com.ixsarix.android.elec.activity.PatrolScreens.intent;
import static com.ixsarix.android.elec.activity.PatrolScreens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A hazard report: address, photo and voice note recorded and sent; an earlier one shown with its voice. */
@RunWith(RobolectricTestRunner.class)
public class TreatInfoActivityTest {

    private static final byte[] VOICE = "#!AMR\n voice".getBytes();

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the device's media player knows every recording: 3 s long
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(3000, 0));
        Robolectric.setupContentProvider(PatrolScreens.MediaScanner.class, MediaStore.AUTHORITY);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the record button, speaks for that long into the microphone, and lets go. */
    private static void record(TreatInfoActivity activity, long millis) throws Exception {
        View button = activity.findViewById(R.id.s_record_button);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        AudioRecorder recorder = ReflectionHelpers.getField(activity, "recorder");
        Files.write(new File(recorder.getFilePath()).toPath(), VOICE);
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void aHazardIsReportedWithItsPhotoAndVoice() throws Exception {
        TreatInfoActivity activity = Robolectric.buildActivity(TreatInfoActivity.class).setup().get();
        // the address picked on the map
        activity.findViewById(R.id.a_confirm_linearLayout).performClick();
        IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), map.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("address", "浙江省宁波市江北区洪塘街道")
                .putExtra("longitude", "121.5101").putExtra("latitude", "29.9202"));
        // a photo taken by the camera app into the file it was given
        activity.findViewById(R.id.a_upload_photo_img1).performClick();
        clickInDialog("拍照");
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Files.write(new File(FileUtils.getElecDir() + "files", "temp.jpeg").toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2});
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestServer.await(() -> activity.photoUrl1 != null);
        record(activity, 1200);
        TestServer.await(() -> activity.extraInfo != null && "3''".equals(text(activity, R.id.s_extra_info)));
        ((EditText) activity.findViewById(R.id.s_threat_desc)).setText("线路下方有人放风筝");

        activity.findViewById(R.id.a_upload_threat_button).performClick();

        TestServer.await(activity::isFinishing);
        JSONObject report = server.store.find("threatInfos", "threatDesc", "线路下方有人放风筝");
        assertEquals("浙江省宁波市江北区洪塘街道", report.getString("threatAddress"));
        assertEquals("1", report.getString("threatStatus"));
        assertEquals(activity.photoUrl1, report.getJSONArray("imageIds").getString(0));
        assertEquals(activity.extraInfo, report.getString("voiceId"));
    }

    @Test
    public void aReportWithoutItsAddressIsRefused() {
        TreatInfoActivity activity = Robolectric.buildActivity(TreatInfoActivity.class).setup().get();
        activity.findViewById(R.id.a_upload_threat_button).performClick();

        assertEquals("请选择地址", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTooShortVoiceNoteIsDropped() throws Exception {
        TreatInfoActivity activity = Robolectric.buildActivity(TreatInfoActivity.class).setup().get();
        record(activity, 0);

        assertEquals("时间太短，请重新录制", toast());
        assertEquals(null, activity.extraInfo);
    }

    @Test
    public void aReportIsShownWithItsVoice() throws Exception {
        JSONObject report = server.store.find("threatInfos", "threatId", "801");
        report.put("voiceId", server.store.saveFile("voice.amr", VOICE));
        // from the report list, as ThreatClickListener starts it
        TreatInfoActivity activity = Robolectric.buildActivity(TreatInfoActivity.class,
                intent(TreatInfoActivity.class, "threatId", "801")).setup().get();

        TestServer.await(() -> "3''".equals(text(activity, R.id.s_extra_info)));
        assertEquals("浙江省宁波市江北区庄桥街道", text(activity, R.id.address));
        assertEquals("线下违章搭建彩钢棚", text(activity, R.id.s_threat_desc));
        assertArrayEquals(VOICE, Files.readAllBytes(new File(activity.pendingId).toPath()));
    }
}
