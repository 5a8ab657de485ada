package com.ixsarix.android.elec.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;

/** The attribute form of a new device of a room. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentSelectedActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = electrician();
    }

    /** As the type choice opens it to add a transformer to the room. */
    private EquipmentSelectedActivity open() {
        EquipmentSelectedActivity activity = Robolectric.buildActivity(EquipmentSelectedActivity.class, roomIntent(
                EquipmentSelectedActivity.class, "equType", "INSPT_变压器", "record", "1", "sbName", "变压器")).setup().get();
        TestServer.await(() -> activity.adapter != null);
        return activity;
    }

    /** Types the model, picks the year, and types the capacity, the load rate and the oil level. */
    private static void fill(EquipmentSelectedActivity activity, String loadRate) {
        type(row(activity.listView, 1), R.id.edit_equparam_value, "SCB13-630");
        row(activity.listView, 3).findViewById(R.id.edit_equparam_value).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2016, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        type(row(activity.listView, 5), R.id.edit_equparam_value, "630");
        type(row(activity.listView, 6), R.id.edit_equparam_value, loadRate);
        type(row(activity.listView, 7), R.id.edit_equparam_value, "85");
    }

    @Test
    public void aNewDeviceIsSubmitted() {
        EquipmentSelectedActivity activity = open();
        assertEquals("1号配电房", activity.equTypeList.get(0).getValue());
        fill(activity, "0.5");
        activity.submitButton.performClick();
        next(activity, EquipmentManagerActivity.class);
        List<JSONObject> added = server.store.where("equipments", "subId", "421");
        JSONObject values = added.get(added.size() - 1).getJSONObject("values");
        assertEquals("SCB13-630", values.getString("EQ_NO"));
        assertEquals("2016", values.getString("OUT_YEAR"));
        assertEquals("1", values.getString("EQ_FACTORY"));
        assertEquals("0.5", values.getString("LOAD_RATE"));
    }

    @Test
    public void aLoadRateAboveOneIsRefused() {
        EquipmentSelectedActivity activity = open();
        int devices = server.store.table("equipments").size();
        fill(activity, "1.5");
        activity.submitButton.performClick();
        assertEquals("负载率只能输入0~1之间的数字", ShadowToast.getTextOfLatestToast());
        assertEquals(devices, server.store.table("equipments").size());
    }

    @Test
    public void aLoadRateThatIsNoNumberIsRefused() {
        EquipmentSelectedActivity activity = open();
        int devices = server.store.table("equipments").size();
        fill(activity, ".");
        activity.submitButton.performClick();
        assertEquals("负载率只能输入0~1之间的数字", ShadowToast.getTextOfLatestToast());
        assertEquals(devices, server.store.table("equipments").size());
    }
}
