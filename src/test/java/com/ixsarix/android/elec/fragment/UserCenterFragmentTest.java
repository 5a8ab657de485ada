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

/** The customer's "My e-Electrician": the account's name and every menu entry. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @Test
    public void theCustomersCenterOpensEachOfItsScreens() throws Exception {
        FragmentMainActivity activity = open(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        click(activity, R.id.mode_switch_button);
        click(activity, R.id.user_center_tab);
        assertEquals(TestServer.CUSTOM_NAME, ((TextView) activity.findViewById(R.id.txt_user_name)).getText().toString());
        opens(activity, new int[] {R.id.user_profile_item, R.id.header_item, R.id.user_item_two, R.id.user_item_three,
                R.id.user_item_four, R.id.user_item_five},
                FeedBackActivity.class, TroubleActivity.class, UserPurseActivity.class, DiscountListActivity.class,
                SetActivity.class, AboutActivity.class);
        click(activity, R.id.user_item_one);
        assertEquals(25, started(activity, UserInfoActivity.class).requestCode);
    }
}
