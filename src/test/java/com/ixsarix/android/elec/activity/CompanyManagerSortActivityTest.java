package com.ixsarix.android.elec.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The transformers of a line dragged into their order, which is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class CompanyManagerSortActivityTest {

    private CompanyManagerSortActivity activity;

    @Before
    public void open() throws Exception {
        ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (String id : new String[] {"8002", "8004"}) {
            Map<String, Object> transformer = new HashMap<String, Object>();
            transformer.put("eqId", id);
            transformer.put("subName", id + "号");
            transformer.put("modelType", "3");
            transformer.put("parentId", "1");
            items.add(transformer);
        }
        activity = InspectionScreens.open(CompanyManagerSortActivity.class, "highListItems", items);
    }

    @Test
    public void theDraggedOrderIsUploaded() {
        ListView list = activity.getListView();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1); // the second held down
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, list.getChildAt(0).getTop() + 1, 0));
        activity.findViewById(R.id.btn_action).performClick();

        TestServer.await(activity::isFinishing);
        assertEquals(44, shadowOf(activity).getResultCode());
        assertEquals("1", value("stationEquipments", "EQ_ID", "8004", "EQ_SORTNO"));
        assertEquals("2", value("stationEquipments", "EQ_ID", "8002", "EQ_SORTNO"));
    }

    @Test
    public void anOrderWithADeletedTransformerIsRefused() {
        server.store.delete("stationEquipments", "EQ_ID", "8004");
        activity.findViewById(R.id.btn_action).performClick();
        TestServer.await(() -> "设备不存在".equals(toast()));
        assertFalse(activity.isFinishing());
    }
}
