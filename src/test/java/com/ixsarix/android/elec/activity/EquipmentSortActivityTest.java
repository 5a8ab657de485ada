package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;

/** Choosing a device type, to filter the room's devices or to add a device. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentSortActivityTest {

    @Before
    public void signIn() throws Exception {
        electrician();
    }

    /** As the device list's filter (forType 1) or add (forType 2) button opens it. */
    private EquipmentSortActivity open(String forType) {
        EquipmentSortActivity activity = Robolectric.buildActivity(EquipmentSortActivity.class,
                roomIntent(EquipmentSortActivity.class, "record", "1", "forType", forType)).setup().get();
        TestServer.await(() -> activity.sortAdapter != null);
        return activity;
    }

    /** The cell of a type: group, then row and cell of three. */
    private static View cell(EquipmentSortActivity activity, int group, int position) {
        ListView types = (ListView) row(activity.sortListView, group).findViewById(R.id.list_equtype);
        int[] cells = {R.id.cell1_layout, R.id.cell2_layout, R.id.cell3_layout};
        return row(types, position / 3).findViewById(cells[position % 3]);
    }

    @Test
    public void aTypeChosenFiltersTheRoomsDevices() {
        EquipmentSortActivity activity = open("1");
        assertEquals(3, activity.sortAdapter.getCount());
        assertEquals("所有类型", activity.sortList.get(2).getName());
        cell(activity, 0, 0).performClick();
        Intent devices = next(activity, EquipmentManagerActivity.class);
        assertEquals("INSPT_变压器", devices.getStringExtra("typeCode"));
        assertEquals("变压器", devices.getStringExtra("codeVal"));
        assertEquals(CODE, devices.getStringExtra("code"));
        EquipmentManagerActivity list = Robolectric.buildActivity(EquipmentManagerActivity.class, devices).setup().get();
        TestServer.await(() -> list.equAdapter != null);
        assertEquals(1, list.equAdapter.getCount());
    }

    @Test
    public void aTypeChosenToAddOpensItsForm() {
        EquipmentSortActivity activity = open("2");
        assertEquals(2, activity.sortAdapter.getCount());
        cell(activity, 0, 2).performClick();
        Intent cabinet = next(activity, EquipmentSwitchActivity.class);
        assertEquals("INSPT_出线柜", cabinet.getStringExtra("equType"));
        assertEquals("出线柜", cabinet.getStringExtra("sbName"));
        activity = open("2");
        cell(activity, 1, 0).performClick();
        assertEquals("INSPT_电能表", next(activity, EquipmentSelectedActivity.class).getStringExtra("equType"));
    }
}
