package com.ixsarix.android.elec.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static com.ixsarix.android.elec.activity.SubstationRoomPollingActivityTest.polling;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The stations the electrician keeps: listed, added, opened, edited, deleted. */
@RunWith(RobolectricTestRunner.class)
public class StationMaintainFragmentTest {

    private SubstationRoomPollingActivity activity;
    private StationMaintainFragment fragment;

    @Before
    public void open() throws Exception {
        activity = polling();
        activity.findViewById(R.id.substationRoomPollingMenu004).performClick();
        ShadowLooper.idleMainLooper();
        fragment = (StationMaintainFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentName");
        TestServer.await(() -> fragment.adapter != null);
    }

    private void add(String phone) {
        activity.findViewById(R.id.filter_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_company_name)).setText("镇海配电站");
        ((EditText) dialog.findViewById(R.id.txt_company_phone)).setText(phone);
        ((EditText) dialog.findViewById(R.id.txt_company_address)).setText("宁波市镇海区");
        dialog.findViewById(R.id.btn_company_add_submit).performClick();
    }

    @Test
    public void addsAStation() {
        assertEquals(2, fragment.adapter.getCount());
        add("13900000009");
        TestServer.await(() -> fragment.items.size() == 3);
        assertEquals("13900000009", value("stations", "NAME", "镇海配电站", "TEL"));
    }

    @Test
    public void opensAStationAndItsEditor() {
        View station = row(fragment.listView, 0, 0);
        station.findViewById(R.id.companystate_layout).performClick();
        ListView lines = (ListView) station.findViewById(R.id.inlet_listview);
        TestServer.await(() -> lines.getAdapter() != null);
        assertEquals(1, lines.getAdapter().getCount());

        station.findViewById(R.id.companystate_textview).performClick();
        assertEquals("301", shadowOf(activity).getNextStartedActivity().getStringExtra("cpId"));
    }

    @Test
    public void deletesAStation() {
        row(fragment.listView, 0, 1).findViewById(R.id.editbttn_textview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> fragment.items.size() == 1);
        assertNull(server.store.find("stations", "CP_ID", "302"));
    }

    @Test
    public void aShortPhoneIsRefused() {
        add("1390000000");
        assertEquals(activity.getString(R.string.mobile_error), toast());
        assertNull(server.store.find("stations", "NAME", "镇海配电站"));
    }

    @Test
    public void aRefreshAfterLoadingMoreListsTheFirstPageAgain() {
        fragment.onLoadMore();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        TestServer.await(() -> fragment.pageIndex == 2 && !fragment.items.isEmpty());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        fragment.onRefresh();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        TestServer.await(() -> fragment.items.size() == 2);
    }
}
