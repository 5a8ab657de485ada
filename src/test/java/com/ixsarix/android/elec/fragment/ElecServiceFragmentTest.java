package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.SkillTrainActivity;
import com.ixsarix.android.elec.activity.SmartElecStationActivity;
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Electrician services: my certificates by skill (one opens its training), the station and substation entries. */
@RunWith(RobolectricTestRunner.class)
public class ElecServiceFragmentTest {

    @Test
    public void listsMyCertificatesAndOpensTheTrainingAndTheStations() throws Exception {
        FragmentMainActivity activity = open(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        click(activity, R.id.service_tab);
        final ElecServiceFragment service = shown(activity);
        TestServer.await(() -> service.adapter != null);
        assertEquals(2, service.adapter.getCount());
        android.view.View row = service.adapter.getView(0, null, service.listView);
        assertEquals("电工", ((TextView) row.findViewById(R.id.certificate_name_text)).getText().toString());
        assertEquals(" 1", ((TextView) row.findViewById(R.id.certificate_count_text)).getText().toString());
        row.performClick();
        Intent training = intent(activity, SkillTrainActivity.class);
        assertEquals("DG", training.getStringExtra("skillType"));
        click(activity, R.id.elec_station_layout);
        intent(activity, SmartElecStationActivity.class);
        click(activity, R.id.elec_substation_layout);
        assertEquals(1, intent(activity, SubstationRoomPollingActivity.class).getIntExtra("inType", 0));
    }

    @Test
    public void resumedTwiceBeforeTheReplyLeavesNoDialogBehind() throws Exception {
        FragmentMainActivity activity = open(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        click(activity, R.id.service_tab);
        final ElecServiceFragment service = shown(activity);
        TestServer.await(() -> service.adapter != null);
        service.onResume();
        ProgressDialog first = service.progressDialog;
        service.onResume();
        TestServer.await(() -> !service.progressDialog.isShowing());
        assertFalse(first.isShowing());
    }
}
