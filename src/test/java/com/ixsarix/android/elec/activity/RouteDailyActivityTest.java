package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.assertEquals;

/** The status evaluation of a task: an item marked abnormal with its reason, kept offline, uploaded. */
@RunWith(RobolectricTestRunner.class)
public class RouteDailyActivityTest {

    private RouteDailyActivity activity;

    @Before
    public void open() throws Exception {
        activity = InspectionScreens.open(RouteDailyActivity.class, "isFinish", "0", "taskId", "501", "inType", 1,
                "modelType", "2", "day", "2026-12-01", "taskInfo", RouteInfoActivityTest.task());
        TestServer.await(() -> activity.equipmentAdapter != null);
    }

    /** Marks the first item of the first equipment abnormal with this reason; its value as kept offline. */
    private String markAbnormal(String reason) throws Exception {
        View equipment = row(activity.equipmentList, 0, 0);
        equipment.findViewById(R.id.container).performClick();
        row(equipment, R.id.sublist, 0).findViewById(R.id.row_checkbox).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_model_name)).setText(reason);
        dialog.findViewById(R.id.input_dialog_confirm_button).performClick();
        EquModelItem query = new EquModelItem();
        query.setTaskId("501");
        return new EquipmentDaoImpl(activity).queryItems(query).get(0).getItemValue();
    }

    @Test
    public void anAbnormalItemIsSavedAndUploaded() throws Exception {
        assertEquals("2", markAbnormal("有异响"));
        activity.leftButton.performClick();
        assertEquals("保存成功！", toast());

        activity.rightButton.performClick();
        TestServer.await(() -> "巡视数据提交成功".equals(toast()));
        assertEquals("2", value("taskItems", "HIS_ITEM_ID", "7101", "ITEM_VALUE"));
        assertEquals("有异响", value("taskItems", "HIS_ITEM_ID", "7101", "ABNORMAL_CONTENT"));
    }

    @Test
    public void anAbnormalItemNeedsItsReason() throws Exception {
        assertEquals("1", markAbnormal(""));
        assertEquals("请填写异常信息！", toast());
    }
}
