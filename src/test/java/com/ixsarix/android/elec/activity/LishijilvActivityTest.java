package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;

/** The history of a device's records, as the device list's history button opens it. */
@RunWith(RobolectricTestRunner.class)
public class LishijilvActivityTest {

    @Before
    public void signIn() throws Exception {
        electrician();
    }

    private static LishijilvActivity open(String equipmentId, String type) {
        return Robolectric.buildActivity(LishijilvActivity.class, intent(LishijilvActivity.class,
                "caoType", "1", "equipmentId", equipmentId, "qteqCode", type, "code", "QTCP=401&QTSITEID=411&QTSUBID=421",
                "enterpriseId", "401", "siteId", "411", "subId", "421", "sheName", "变压器", "xingHao", "S11-M-400",
                "chanName", "正泰电气")).setup().get();
    }

    @Test
    public void theRecordsAreShownNewestFirst() {
        LishijilvActivity activity = open("441", "INSPT_变压器");
        TestServer.await(() -> activity.historyAdapter != null);
        assertEquals(2, activity.historyAdapter.getCount());
        View newest = row(activity.listView, 0);
        assertEquals("2026-12-01 10:15:00", ((TextView) newest.findViewById(R.id.history_time)).getText().toString());
        assertEquals("运行异常", ((TextView) newest.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void aDeviceWithoutRecordsShowsNone() {
        LishijilvActivity activity = open("445", "INSPT_电能表");
        TestServer.await(() -> activity.contentLayout.getVisibility() == View.GONE);
        assertEquals(2, activity.resultCode);
    }
}
