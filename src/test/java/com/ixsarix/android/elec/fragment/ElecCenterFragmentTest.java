package com.ixsarix.android.elec.fragment;

import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.MainScreens.*;
import static org.junit.Assert.assertEquals;

/** The electrician's "My e-Electrician": the account's name and every menu entry. */
@RunWith(RobolectricTestRunner.class)
public class ElecCenterFragmentTest {

    @Test
    public void theElectriciansCenterOpensEachOfItsScreens() throws Exception {
        FragmentMainActivity activity = open(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        click(activity, R.id.center_tab);
        assertEquals(TestServer.ELEC_NAME, ((TextView) activity.findViewById(R.id.user_info_name_text)).getText().toString());
        opens(activity, new int[] {R.id.user_action_profile_layout, R.id.user_action_setting_layout, R.id.user_action_bill_layout,
                R.id.user_action_repair_layout, R.id.user_action_report_layout, R.id.user_action_feedback_layout},
                FeedBackActivity.class, TroubleActivity.class, UserPurseActivity.class, IntegralActivity.class,
                SetActivity.class, AboutActivity.class);
        click(activity, R.id.user_action_power_layout);
        assertEquals(13, started(activity, UserInfoCenterActivity.class).requestCode);
    }

}
