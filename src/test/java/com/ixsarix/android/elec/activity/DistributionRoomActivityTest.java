package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.camera.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Choosing an operation for a distribution room, by the station list or by scanning the room's code. */
@RunWith(RobolectricTestRunner.class)
public class DistributionRoomActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = electrician();
    }

    /** A room of the station list (RoomClickListener): maintenance opens the room's devices. */
    @Test
    public void anOperationOnAListedRoomOpensItsDevices() {
        DistributionRoomActivity activity = Robolectric.buildActivity(DistributionRoomActivity.class, intent(
                DistributionRoomActivity.class, "cpId", "401", "siteId", "411", "subId", "421", "siteType", "1",
                "intType", "1")).setup().get();
        activity.findViewById(R.id.distribution_room_record_two).performClick();
        Intent devices = next(activity, EquipmentManagerActivity.class);
        assertEquals("QTCP=401&QTSITEID=411&QTSUBID=421", devices.getStringExtra("code"));
        assertEquals("2", devices.getStringExtra("record"));
    }

    private DistributionRoomActivity scan(String code) {
        // the bound stations' scan button (BindStationOwnerClickListener)
        DistributionRoomActivity activity = Robolectric.buildActivity(DistributionRoomActivity.class, intent(
                DistributionRoomActivity.class, "siteType", "2", "cpIds", "402")).setup().get();
        activity.findViewById(R.id.qr_layout_select_cp_one).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals("distributionroom", capture.getStringExtra("operateType"));
        shadowOf(activity).receiveResult(capture, 49,
                new Intent().putExtra("distributionroomCode", code).putExtra("cpIds", "402"));
        return activity;
    }

    /** The scanned room is found on the server and its devices open. */
    @Test
    public void aScannedRoomOpensItsDevices() {
        Intent devices = next(scan("QTCP=402&QTSITEID=412&QTSUBID=422"), EquipmentManagerActivity.class);
        assertEquals("光伏并网配电房", devices.getStringExtra("subName"));
        assertEquals("422", devices.getStringExtra("subId"));
        assertEquals("2", devices.getStringExtra("intType"));
    }

    /** A room of another station is refused before any request; an unknown room by the server. */
    @Test
    public void aWrongRoomCodeIsRefused() {
        int requests = server.requestCount();
        scan("QTCP=401&QTSITEID=411&QTSUBID=421");
        assertEquals("您扫描的配电房二维码不合法，请重新扫描！", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requestCount());
        DistributionRoomActivity activity = scan("QTCP=402&QTSITEID=412&QTSUBID=499");
        TestServer.await(() -> "配电房不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
