package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;

/** A device viewed or operated: its attributes, its last record, and a new record of the operation. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMessageActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = electrician();
    }

    private static DeviceMessageActivity open(String... extras) {
        DeviceMessageActivity activity = Robolectric.buildActivity(DeviceMessageActivity.class,
                intent(DeviceMessageActivity.class, extras)).setup().get();
        TestServer.await(() -> activity.adapter != null);
        return activity;
    }

    /** A switch, as its cabinet's switch list opens it for maintenance. */
    private static DeviceMessageActivity openSwitch() {
        return open("Site", "1", "Way", "2", "chooseWay", "1", "caoType", "2", "chooseSwitchType", "1",
                "qteqId", "443", "parentId", "442", "qteqCode", "INSPT_出线柜", "cpId", "401", "intType", "1",
                "siteId", "411", "subId", "421");
    }

    @Test
    public void theDeviceAndItsLastRecordAreShown() {
        // a transformer, as the device list opens it for inspection
        DeviceMessageActivity activity = open("Site", "1", "Way", "2", "chooseWay", "1", "caoType", "1",
                "equipmentId", "441", "qteqCode", "INSPT_变压器", "cpId", "401", "siteId", "411", "subId", "421",
                "intType", "1");
        assertEquals(8, activity.adapter.getCount());
        assertEquals("0.65", activity.equTypeList.get(6).getValue());
        assertEquals("高压侧套管有渗油，已报修", activity.editText.getText().toString());
        assertEquals("张电工", activity.codeEdit.getText().toString());
        assertFalse(activity.checkBox.isChecked());
    }

    @Test
    public void aRecordIsSubmittedAndTheCabinetReopens() {
        DeviceMessageActivity activity = openSwitch();
        assertEquals(4, activity.adapter.getCount());
        activity.editText.setText("紧固接线端子，无异常");
        activity.codeEdit.setText("张电工");
        activity.submitButton.performClick();
        Intent cabinet = next(activity, EquipmentChooseSwitchActivity.class);
        assertEquals("442", cabinet.getStringExtra("equipmentId"));
        List<JSONObject> records = server.store.where("equRecords", "eqId", "443");
        assertEquals("紧固接线端子，无异常", records.get(0).getString("consequence"));
        assertEquals("2", records.get(0).getString("operationType"));
        assertEquals("1", records.get(0).getString("record"));
    }

    @Test
    public void aRecordWithoutTextIsRefused() {
        DeviceMessageActivity activity = openSwitch();
        activity.codeEdit.setText("张电工");
        activity.submitButton.performClick();
        assertEquals("巡检记录不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.where("equRecords", "eqId", "443").size());
    }
}
