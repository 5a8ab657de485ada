package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.camera.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;

/** The devices of a distribution room: list, filter, add, scan, and a device's operation, view and history. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentManagerActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = electrician();
    }

    /** As DistributionRoomActivity opens it for an inspection of a room of the station list. */
    private EquipmentManagerActivity open() {
        EquipmentManagerActivity activity = Robolectric.buildActivity(EquipmentManagerActivity.class, roomIntent(
                EquipmentManagerActivity.class, "record", "1", "subName", "1号配电房")).setup().get();
        TestServer.await(() -> activity.equAdapter != null);
        return activity;
    }

    @Test
    public void theRoomsDevicesAreListedPageByPage() {
        for (int i = 0; i < 8; i++) {
            JSONObject meter = (JSONObject) server.store.find("equipments", "equId", "445").clone();
            meter.remove("equId");
            server.store.insert("equipments", "equId", meter);
        }
        EquipmentManagerActivity activity = open();
        assertEquals(10, activity.equAdapter.getCount());
        assertEquals("变压器", activity.equList.get(0).getName());
        assertEquals("正泰电气", activity.equList.get(0).getFactory());
        activity.onLoadMore();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        TestServer.await(() -> activity.equAdapter.getCount() > 10);
        assertEquals(11, activity.equAdapter.getCount());
    }

    @Test
    public void filterAndAddOpenTheTypeChoice() {
        EquipmentManagerActivity activity = open();
        activity.findViewById(R.id.ic_layout).performClick();
        Intent filter = next(activity, EquipmentSortActivity.class);
        assertEquals("1", filter.getStringExtra("forType"));
        assertEquals(CODE, filter.getStringExtra("code"));
        activity = open();
        activity.findViewById(R.id.tb_add_equipment).performClick();
        assertEquals("2", next(activity, EquipmentSortActivity.class).getStringExtra("forType"));
    }

    @Test
    public void aDeviceIsOperatedViewedOrItsHistoryShown() {
        EquipmentManagerActivity activity = open();
        View transformer = row(activity.equListView, 0);
        transformer.findViewById(R.id.layout_list_equswitch).performClick();
        Intent operate = next(activity, DeviceMessageActivity.class);
        assertEquals("441", operate.getStringExtra("equipmentId"));
        assertEquals("1", operate.getStringExtra("caoType"));
        assertEquals("1", operate.getStringExtra("chooseWay"));
        row(activity.equListView, 1).findViewById(R.id.layout_list_equmessage).performClick();
        Intent view = next(activity, EquipmentChooseSwitchActivity.class);
        assertEquals("2", view.getStringExtra("chooseWay"));
        transformer.findViewById(R.id.layout_list_equedit).performClick();
        Intent history = next(activity, LishijilvActivity.class);
        assertEquals("401", history.getStringExtra("enterpriseId"));
        assertEquals("S11-M-400", history.getStringExtra("xingHao"));
    }

    private static boolean scanned(CaptureActivity scanner, String code) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        byte[] frame = new byte[240 * 240];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (matrix.get(i % 240, i / 240) ? 0 : 255);
        }
        return scanner.decodeFrame(frame, 240, 240);
    }

    /** The scanner opens the device of the code; a room's code is no device code. */
    @Test
    public void aScannedDeviceOpensForItsOperation() throws Exception {
        EquipmentManagerActivity activity = open();
        activity.findViewById(R.id.tb_choose_filter).performClick();
        Intent scan = next(activity, CaptureActivity.class);
        assertEquals(CODE, scan.getStringExtra("subcode"));
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        assertFalse(scanned(scanner, CODE));
        assertEquals("您扫描的设备二维码不合法，请重新扫描！", ShadowToast.getTextOfLatestToast());
        scanned(scanner, CODE + "&QTEQID=441&QTEQCODE=INSPT_变压器");
        Intent device = next(scanner, DeviceMessageActivity.class);
        DeviceMessageActivity message = Robolectric.buildActivity(DeviceMessageActivity.class, device).setup().get();
        TestServer.await(() -> message.adapter != null);
        assertEquals(View.VISIBLE, message.findViewById(R.id.subExtra).getVisibility());
        assertEquals("张电工", message.codeEdit.getText().toString());
        TextView model = (TextView) row(message.listView, 1).findViewById(R.id.value_edit);
        assertEquals(View.VISIBLE, model.getVisibility());
        assertEquals("S11-M-400", model.getText().toString());
    }

    @Test
    public void tappingADeviceSelectsThatDevice() {
        EquipmentManagerActivity activity = open();
        String first = activity.equList.get(0).getName();
        View second = row(activity.equListView, 1);
        row(activity.equListView, 0);
        activity.equListView.performItemClick(second, 1, 1);
        assertEquals("1", activity.equList.get(1).getIsChoose());
        assertEquals("0", activity.equList.get(0).getIsChoose());
        assertEquals(first, activity.equList.get(0).getName());
    }
}
