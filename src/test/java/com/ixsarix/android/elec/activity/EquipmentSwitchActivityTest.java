package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A new outgoing-line cabinet: its attributes, then its switches. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentSwitchActivityTest {

    private ElecServer server;
    private EquipmentSwitchActivity activity;

    @Before
    public void open() throws Exception {
        server = electrician();
        // as the type choice opens it to add a cabinet
        activity = Robolectric.buildActivity(EquipmentSwitchActivity.class, roomIntent(EquipmentSwitchActivity.class,
                "equType", "INSPT_出线柜", "record", "1", "sbName", "出线柜")).setup().get();
        TestServer.await(() -> activity.equAdapter != null);
    }

    @Test
    public void aCabinetIsSubmittedThenTwoSwitchesAdded() {
        assertEquals(5, activity.equAdapter.getCount());
        type(row(activity.equListView, 1), R.id.edit_equparam_value, "GGD-2");
        type(row(activity.equListView, 3), R.id.edit_equparam_value, "2020");
        activity.submitButton.performClick();
        TestServer.await(() -> activity.mode == 2);
        JSONObject cabinet = server.store.find("equipments", "equId", activity.sbId);
        assertEquals("GGD-2", cabinet.getJSONObject("values").getString("EQ_NO"));

        addSwitch("K-01", "空调机组");
        addSwitch("K-02", "照明回路");
        assertEquals(2, server.store.where("equipments", "parentId", activity.sbId).size());
        ShadowLooper.idleMainLooper();
        ListView switches = (ListView) activity.findViewById(R.id.switchList);
        assertEquals(2, switches.getChildCount());
        assertEquals("K-02", ((TextView) switches.getChildAt(1).findViewById(R.id.switch_no)).getText().toString());

        activity.submitButton.performClick();
        assertEquals("421", next(activity, EquipmentManagerActivity.class).getStringExtra("subId"));
    }

    /** 添加开关: the switch form filled and submitted, its answer handed back to the cabinet. */
    private void addSwitch(String no, String lineName) {
        activity.findViewById(R.id.addSwitchLayout).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", add.getStringExtra("forType"));
        EquipmentSelectedActivity form = Robolectric.buildActivity(EquipmentSelectedActivity.class, add).setup().get();
        TestServer.await(() -> form.adapter != null);
        assertEquals("开关编号", form.equTypeList.get(0).getName());
        type(row(form.listView, 0), R.id.edit_equparam_value, no);
        type(row(form.listView, 2), R.id.edit_equparam_value, lineName);
        type(row(form.listView, 3), R.id.edit_equparam_value, "400");
        form.submitButton.performClick();
        TestServer.await(form::isFinishing);
        assertEquals(51, shadowOf(form).getResultCode());
        shadowOf(activity).receiveResult(add, 51, shadowOf(form).getResultIntent());
    }

    @Test
    public void aCabinetWithoutModelIsRefused() {
        activity.submitButton.performClick();
        assertEquals("设备型号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.mode);
    }
}
