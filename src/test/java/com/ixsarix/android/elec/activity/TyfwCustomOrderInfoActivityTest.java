package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;

import com.baidu.mapapi.map.MapView;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The customer's general-service order (opened from his order list, product type "3"). */
@RunWith(RobolectricTestRunner.class)
public class TyfwCustomOrderInfoActivityTest {

    private TyfwCustomOrderInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    private void open(String orderNo) {
        activity = Screens.open(TyfwCustomOrderInfoActivity.class, "orderId", "5007", "orderNo", orderNo,
                "cost", "600", "date", "2016-04-10 10:00:00", "projectNo", "XM20160410001");
    }

    @Test
    public void theOrderIsShownOnTheMapWithTheRatingOfItsElectrician() {
        open("DD20160410001");
        TestServer.await(() -> activity.elecAdapter != null);
        assertEquals("配电箱更换", Screens.text(activity, R.id.tv_content));
        assertEquals("13800000002", Screens.text(activity, R.id.tv_header_right));
        TestServer.await(() -> ((MapView) activity.findViewById(R.id.mv_location)).getMap().getMarkers().size() == 1);

        ListView list = (ListView) activity.findViewById(R.id.lv_elec);
        Screens.tap(list, 0);
        TestServer.await(() -> activity.payInfo != null);
        assertEquals(4f, ((RatingBar) Screens.row(list, 0).findViewById(R.id.ratingbar_two)).getRating(), 0);
    }

    @Test
    public void thePublisherIsCalled() {
        open("DD20160410001");
        TestServer.await(() -> activity.orderInfo != null);
        Screens.click(activity, R.id.ib_call);
        assertEquals("tel:13800000002", Screens.started(activity).getDataString());
    }

    @Test
    public void anOrderThatIsNotMineIsNotShown() {
        open("DD20169999999");
        TestServer.await(() -> "订单不存在".equals(Screens.toast()));
    }
}
