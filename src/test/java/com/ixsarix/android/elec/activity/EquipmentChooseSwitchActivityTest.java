package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.domain.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** An outgoing-line cabinet and its switches, opened for an operation from the device list. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentChooseSwitchActivityTest {

    private ElecServer server;
    private EquipmentChooseSwitchActivity activity;

    @Before
    public void open() throws Exception {
        server = electrician();
        activity = Robolectric.buildActivity(EquipmentChooseSwitchActivity.class, intent(
                EquipmentChooseSwitchActivity.class, "Site", "1", "Way", "2", "chooseWay", "1", "caoType", "1",
                "equipmentId", "442", "qteqCode", "INSPT_出线柜", "code", "QTCP=401&QTSITEID=411&QTSUBID=421",
                "cpId", "401", "siteId", "411", "subId", "421", "intType", "1")).setup().get();
        TestServer.await(() -> activity.switchAdapter != null);
    }

    @Test
    public void theCabinetsSwitchesAreListedAddedAndOpened() {
        assertEquals(5, activity.typeAdapter.getCount());
        assertEquals(2, activity.switchAdapter.getCount());
        activity.findViewById(R.id.rl_add_switch).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(EquipmentSelectedActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("442", add.getStringExtra("sbId"));
        Switch added = new Switch();
        added.setSwitchNo("3QF");
        shadowOf(activity).receiveResult(add, 51, new Intent().putExtra("switchInfo", added));
        assertEquals(3, activity.switchAdapter.getCount());

        row(activity.switchListView, 0).findViewById(R.id.switch_container).performClick();
        Intent device = next(activity, DeviceMessageActivity.class);
        assertEquals("443", device.getStringExtra("qteqId"));
        assertEquals("442", device.getStringExtra("parentId"));
        assertEquals("1", device.getStringExtra("chooseSwitchType"));
    }

    @Test
    public void theCabinetsChangedAttributesAreSaved() {
        type(row(activity.typeListView, 1), R.id.value_edit, "GCS-2");
        activity.findViewById(R.id.title_text_switch_right).performClick();
        next(activity, EquipmentManagerActivity.class);
        assertEquals("GCS-2", server.store.find("equipments", "equId", "442").getJSONObject("values").getString("EQ_NO"));
    }
}
