package com.ixsarix.android.elec.activity;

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

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;

/** My points (opened from the points screen): the total and the history. */
@RunWith(RobolectricTestRunner.class)
public class MyIntegralInfoActivityTest {

    private ElecServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTotalAndTheHistory() {
        MyIntegralInfoActivity activity = Robolectric.buildActivity(MyIntegralInfoActivity.class).setup().get();
        TestServer.await(() -> text(activity.getWindow().getDecorView(), R.id.idTxtIntegral).length() > 0);

        assertEquals("120.00", text(activity.getWindow().getDecorView(), R.id.idTxtIntegral));
        ListView list = (ListView) activity.findViewById(R.id.hlv_money_info);
        assertEquals(3, list.getAdapter().getCount());
        View redeemed = list.getAdapter().getView(0, null, list);
        assertEquals("兑换", text(redeemed, R.id.integral_type));
        assertEquals("-30", text(redeemed, R.id.integral_value));
    }

    @Test
    public void noHistorySaysSo() {
        server.store.table("integrals").clear();
        MyIntegralInfoActivity activity = Robolectric.buildActivity(MyIntegralInfoActivity.class).setup().get();

        TestServer.await(() -> activity.findViewById(R.id.listview_empty).getVisibility() == View.VISIBLE);
    }
}
