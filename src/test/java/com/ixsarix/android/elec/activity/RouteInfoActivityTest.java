package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.EditText;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.assertEquals;

/** The route form of a time slot: its equipment tree kept offline, its values edited there and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class RouteInfoActivityTest {

    private RouteInfoActivity activity;

    /** The task of a task row, as it travels with the screens. */
    static RouteTaskInfo task() {
        RouteTaskInfo task = new RouteTaskInfo();
        task.setCompanyId("301");
        task.setTaskUser("1");
        task.setUserName("王站长");
        task.setUserPhone("13900000001");
        return task;
    }

    @Before
    public void open() throws Exception {
        activity = InspectionScreens.open(RouteInfoActivity.class, "modelType", "1", "taskId", "5011", "isFinish", "0",
                "times", "1", "inType", 1, "inTypeStr", "index", "day", "2026-12-01", "companyId", "301", "startDate", "",
                "endDate", "", "stationType", 2, "fromType", 1, "taskInfo", task());
        TestServer.await(() -> activity.equipmentAdapter != null);
    }

    /** Types a value into an item row as the user does: focus, text, focus elsewhere. */
    static void type(View row, String value) {
        EditText edit = (EditText) row.findViewById(R.id.row_value_edit);
        edit.getOnFocusChangeListener().onFocusChange(edit, true);
        edit.setText(value);
        edit.getOnFocusChangeListener().onFocusChange(edit, false);
    }

    @Test
    public void valuesEditedOfflineAreUploaded() throws Exception {
        EquModelItem query = new EquModelItem();
        query.setTaskId("5011");
        assertEquals(3, new EquipmentDaoImpl(activity).queryItems(query).size());
        View main = row(activity.equipmentListView, 0, 0);
        type(row(main, R.id.tertiary_list, 0), "45");
        type(row(row(main, R.id.primary_list, 0), R.id.child_list, 0), "0.8");

        activity.findViewById(R.id.Routeracitonbutton).performClick();
        TestServer.await(() -> "巡视数据提交成功".equals(toast()));
        assertEquals("45", value("taskItems", "HIS_ITEM_ID", "7001", "ITEM_VALUE"));
        assertEquals("0.8", value("taskItems", "HIS_ITEM_ID", "7003", "ITEM_VALUE"));
    }

    @Test
    public void anEmptyValueIsNotUploaded() {
        activity.findViewById(R.id.Routeracitonbutton).performClick();
        assertEquals("油温不能为空！", toast());
        assertEquals("", value("taskItems", "HIS_ITEM_ID", "7001", "ITEM_VALUE"));
    }
}
