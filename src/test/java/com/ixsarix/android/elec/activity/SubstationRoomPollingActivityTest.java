package com.ixsarix.android.elec.activity;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.fragment.ApplyBindingLeaderFragment;
import com.ixsarix.android.elec.fragment.PollingStationFragment;
import com.ixsarix.android.elec.fragment.StationMaintainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The substation screen: its two station tabs, its bottom menu and its GPS check. */
@RunWith(RobolectricTestRunner.class)
public class SubstationRoomPollingActivityTest {

    private SubstationRoomPollingActivity activity;

    @Before
    public void open() throws Exception {
        activity = polling();
    }

    /** The substation screen as the home page opens it. */
    public static SubstationRoomPollingActivity polling(Object... more) throws Exception {
        Object[] extras = {"inType", 1, "startDateStr", "", "endDateStr", ""};
        Object[] all = new Object[extras.length + more.length];
        System.arraycopy(extras, 0, all, 0, extras.length);
        System.arraycopy(more, 0, all, extras.length, more.length);
        return InspectionScreens.open(SubstationRoomPollingActivity.class, all);
    }

    private Object shown(int menu) {
        activity.findViewById(menu).performClick();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag("fragmentName");
    }

    @Test
    public void tabsAndMenuShowTheirPages() {
        assertTrue(shown(R.id.SubstationRoomPollingMenu002) instanceof PollingStationFragment);
        assertEquals(1, activity.stationType);
        assertTrue(shown(R.id.substationRoomPollingMenu004) instanceof StationMaintainFragment);
        assertTrue(shown(R.id.substationRoomPollingMenu003) instanceof ApplyBindingLeaderFragment);
        assertTrue(shown(R.id.SubstationRoomPollingMenu001) instanceof PollingStationFragment);
    }

    @Test
    public void theHelpButtonChecksTheGps() {
        LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.findViewById(R.id.button_help).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.findViewById(R.id.button_help).performClick();
        TextView tip = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("GPS已经开启", tip.getText().toString());
    }
}
