package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet (both "my" tabs open it): the balance, and the details it opens. */
@RunWith(RobolectricTestRunner.class)
public class UserPurseActivityTest {

    private UserPurseActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Robolectric.buildActivity(UserPurseActivity.class).setup().get();
    }

    private String balance() {
        return ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString();
    }

    @Test
    public void showsTheBalance() {
        TestServer.await(() -> balance().length() > 0);
        assertEquals("1000.00", balance());
    }

    @Test
    public void theDetailsOpenAndTheirTotalIsShown() {
        activity.findViewById(R.id.rl_my_withdraw).performClick();
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserMoneyInfoActivity.class.getName(), details.intent.getComponent().getClassName());
        assertEquals(31, details.requestCode);

        shadowOf(activity).receiveResult(details.intent, 32, new Intent().putExtra("total", "880.5"));
        assertEquals("880.50", balance());
    }
}
