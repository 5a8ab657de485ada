package com.ixsarix.android.elec.activity;

import android.widget.RatingBar;

import com.baidu.mapapi.map.MapView;
import com.ixsarix.android.elec.R;

import org.junit.Test;

import static org.junit.Assert.*;

/** The customer's general-service order (product type "3"). */
public class TyfwCustomOrderInfoActivityTest extends ScreenCase {

    private TyfwCustomOrderInfoActivity open(String orderNo) throws Exception {
        asCustomer();
        return open(TyfwCustomOrderInfoActivity.class, "orderId", "5007", "orderNo", orderNo,
                "cost", "600", "date", "2016-04-10 10:00:00", "projectNo", "XM20160410001");
    }

    @Test
    public void theOrderIsOnTheMapWithTheRatingOfItsElectricianAndThePublisherIsCalled() throws Exception {
        TyfwCustomOrderInfoActivity activity = open("DD20160410001");
        await(() -> ((MapView) activity.findViewById(R.id.mv_location)).getMap().getMarkers().size() == 1);
        assertEquals("配电箱更换", text(activity, R.id.tv_content));
        tap(activity, R.id.lv_elec, 0);
        await(() -> activity.payInfo != null);
        assertEquals(4f, ((RatingBar) row(activity, R.id.lv_elec, 0).findViewById(R.id.ratingbar_two)).getRating(), 0);

        click(activity, R.id.ib_call);
        assertEquals("tel:13800000002", started(activity).getDataString());
    }

    @Test
    public void anOrderThatIsNotMineIsNotShown() throws Exception {
        open("DD20169999999");
        awaitToast("订单不存在");
    }
}
