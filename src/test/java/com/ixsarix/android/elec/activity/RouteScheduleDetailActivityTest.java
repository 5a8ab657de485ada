package com.ixsarix.android.elec.activity;

import android.widget.EditText;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The items of one piece of equipment: loaded, checked, submitted. */
@RunWith(RobolectricTestRunner.class)
public class RouteScheduleDetailActivityTest {

    private RouteScheduleDetailActivity activity;

    @Before
    public void open() throws Exception {
        activity = InspectionScreens.open(RouteScheduleDetailActivity.class, "day", "2026-12-08", "taskId", "503", "equId", "6202",
                "modelType", "3", "inType", 1, "inTypeStr", "index", "position", "0", "fromType", 1);
        TestServer.await(() -> activity.itemListView.getChildCount() == 2);
    }

    private void submit(String resistance) {
        ((EditText) activity.itemListView.getChildAt(0).findViewById(R.id.row_value_edit)).setText(resistance);
        activity.findViewById(R.id.submitButton).performClick();
    }

    @Test
    public void submitsTheItemValues() {
        submit("85");
        TestServer.await(activity::isFinishing);
        assertEquals(45, shadowOf(activity).getResultCode());
        assertEquals("85", value("taskItems", "HIS_ITEM_ID", "7201", "ITEM_VALUE"));
        assertEquals("1", value("taskItems", "HIS_ITEM_ID", "7202", "ITEM_VALUE"));
        assertEquals("1", value("taskEquipments", "HIS_EQ_ID", "6202", "IS_COMPLATE"));
    }

    @Test
    public void aValueOutOfRangeIsRefused() {
        submit("150");
        assertEquals("请在绝缘电阻填写0到100之间的数据！", toast());
        assertEquals("", value("taskItems", "HIS_ITEM_ID", "7201", "ITEM_VALUE"));
    }
}
