package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.PatrolScreens.intent;
import static com.ixsarix.android.elec.activity.PatrolScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A recorded defect shown read-only with its photos. */
@RunWith(RobolectricTestRunner.class)
public class RecordViewActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    /** Opened from a tower's defect row, as BugInfoClickListener starts it. */
    private RecordViewActivity open(String bugInfoId) {
        return Robolectric.buildActivity(RecordViewActivity.class, intent(RecordViewActivity.class, "towerId", "601",
                "contentId", "501", "lineIds", "11,12", "lineNames", "110kV江北线,35kV北岸线", "type", "1",
                "bugInfoId", bugInfoId)).setup().get();
    }

    private static String text(RecordViewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDefectAndItsPhotoAreShown() {
        RecordViewActivity activity = open("701");

        TestServer.await(() -> "绝缘子破损".equals(text(activity, R.id.modify_bug)));
        assertEquals("110kV江北线", text(activity, R.id.modify_line));
        assertEquals("上（左）", text(activity, R.id.modify_position));
        assertEquals("大号侧", text(activity, R.id.modify_direction));
        assertEquals("A相第3片破损", text(activity, R.id.modify_memo));
        activity.findViewById(R.id.modify_photo_view1).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.fileUrl("bug701_1.jpg"), shown.getStringExtra("ImageUrl"));
    }

    @Test
    public void anUnknownDefectIsReported() {
        RecordViewActivity activity = open("799");

        TestServer.await(() -> !activity.progressDialog.isShowing());
        assertEquals("缺陷不存在", toast());
    }
}
