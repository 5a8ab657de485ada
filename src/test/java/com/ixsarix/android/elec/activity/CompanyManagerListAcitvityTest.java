package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.widget.EditText;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The older station list: the electrician's stations and those of the companies he serves, a new one added and opened. */
@RunWith(RobolectricTestRunner.class)
public class CompanyManagerListAcitvityTest {

    private CompanyManagerListAcitvity activity;

    @Before
    public void open() throws Exception {
        activity = InspectionScreens.open(CompanyManagerListAcitvity.class);
        TestServer.await(() -> activity.adapter != null);
    }

    private void add(String name) {
        activity.findViewById(R.id.btn_action).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etxtv_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.etxtv_phone)).setText("13900000008");
        ((EditText) dialog.findViewById(R.id.etxtv_address)).setText("宁波市奉化区");
        dialog.findViewById(R.id.btn_add_position).performClick();
    }

    @Test
    public void listsOpensAndAddsStations() {
        assertEquals(3, activity.adapter.getCount());
        add("奉化配电站");
        TestServer.await(() -> "站点添加成功".equals(toast()));
        assertEquals("1", value("stations", "NAME", "奉化配电站", "USER_ID"));

        // the station added is listed, and opens in the edit screen
        TestServer.await(() -> activity.adapter.getCount() == 4);
        row(activity.innerListView, 0, 3).findViewById(R.id.companystate_textview).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(35, edit.requestCode);
        assertEquals(value("stations", "NAME", "奉化配电站", "CP_ID"), edit.intent.getStringExtra("cpId"));
    }

    @Test
    public void aCompanyWithoutNameIsRefused() {
        add("");
        assertEquals("请输入企业名称！", toast());
        assertNull(server.store.find("stations", "TEL", "13900000008"));
    }
}
