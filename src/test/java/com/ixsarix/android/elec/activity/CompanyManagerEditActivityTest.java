package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One station's ledger: its details, incoming lines, transformers and panels. */
@RunWith(RobolectricTestRunner.class)
public class CompanyManagerEditActivityTest {

    private CompanyManagerEditActivity activity;

    @Before
    public void open() throws Exception {
        activity = InspectionScreens.open(CompanyManagerEditActivity.class, "cpId", "301", "stationType", 2);
        TestServer.await(() -> activity.inletAdapter != null);
    }

    private View line(int index) {
        return row(activity.modelList, 0, index);
    }

    /** Fills the fields of the dialog on screen and confirms it; waits for the station to be loaded anew. */
    private void confirm(Object... fields) {
        activity.inletAdapter = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        dialog.findViewById(R.id.btn_add_confirm).performClick();
        TestServer.await(() -> activity.inletAdapter != null);
    }

    private String type(String name) {
        return value("stationEquipments", "EQ_NAME", name, "EQ_TYPE");
    }

    @Test
    public void showsAndSavesTheStation() {
        assertEquals("2", activity.countText.getText().toString());
        activity.nameEdit.setText("海曙一号配电站");
        activity.findViewById(R.id.activity_title_back).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("海曙一号配电站", value("stations", "CP_ID", "301", "NAME"));
    }

    @Test
    public void addsAndRenamesLines() {
        activity.findViewById(R.id.btn_add_model).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_second).performClick();
        confirm();
        assertEquals(3, activity.inletModels.size());

        line(2).findViewById(R.id.taskParticular).performClick();
        confirm(R.id.edittext_subName, "北线", R.id.edittext_subRate, "20");
        assertEquals("1", type("北线"));
    }

    @Test
    public void addsRenamesAndDeletesDevices() {
        line(0).findViewById(R.id.add_link).performClick();
        confirm(R.id.dialog_subname_edit, "3号变压器", R.id.dialog_subvalue_edit, "10", R.id.dialog_subrate_edit, "1");
        assertEquals("4", type("3号变压器低压侧"));

        row(activity.horizontalList, 0, 0).findViewById(R.id.container).performClick();
        confirm(R.id.dialog_subname_edit, "主直流屏");
        assertEquals("5", type("主直流屏"));

        row(line(0), R.id.hlistview, 0).findViewById(R.id.editCiumpanyBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "2".equals(activity.countText.getText().toString()));
        assertNull(server.store.find("stationEquipments", "EQ_NAME", "1号变压器低压侧"));
    }

    @Test
    public void opensTheTransformerOrder() {
        line(0).findViewById(R.id.add_sort).performClick();
        ShadowActivity.IntentForResult sort = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(43, sort.requestCode);
        assertEquals(2, ((List<?>) sort.intent.getSerializableExtra("highListItems")).size());
    }

    @Test
    public void aDeviceWithoutNameIsRefused() {
        line(0).findViewById(R.id.add_link).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_confirm).performClick();
        assertEquals("请输入名称！", toast());
    }
}
