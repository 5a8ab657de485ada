package com.ixsarix.android.elec.activity;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My coupons (opened from the customer's "my" tab): ten a page, load more, refresh. */
@RunWith(RobolectricTestRunner.class)
public class DiscountListActivityTest {

    private ElecServer server;
    private DiscountListActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(DiscountListActivity.class).setup().get();
    }

    private int shown() {
        return activity.discountAdapter == null ? -1 : activity.discountAdapter.getCount();
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    @Test
    public void showsTheFirstPageThenLoadsTheRest() {
        open();
        TestServer.await(() -> shown() == 10);
        ListView list = activity.listView;
        View first = activity.discountAdapter.getView(0, null, list);
        assertEquals("2016-06-30", ((TextView) first.findViewById(R.id.text_date)).getText().toString());

        activity.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TestServer.await(() -> shown() == 12);
        assertEquals("已过期", ((TextView) activity.discountAdapter.getView(11, null, list).findViewById(R.id.text_date)).getText().toString());
        assertEquals(12, activity.discountList.size());
    }

    @Test
    public void refreshShowsTheServersListAgain() {
        open();
        TestServer.await(() -> shown() == 10);
        server.store.table("coupons").removeIf(c -> c.getIntValue("couponsId") > 703);

        activity.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TestServer.await(() -> shown() == 3);
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() throws Exception {
        server.store.find("users", "userId", "2").put("password", "changed");
        open();

        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.ixsarix.android.elec.activity.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
