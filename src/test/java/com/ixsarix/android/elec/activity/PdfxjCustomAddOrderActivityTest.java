package com.ixsarix.android.elec.activity;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The customer publishes a distribution-room patrol order. */
public class PdfxjCustomAddOrderActivityTest extends ScreenCase {

    private PdfxjCustomAddOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        asCustomer();
        activity = open(PdfxjCustomAddOrderActivity.class);
        type(activity, R.id.et_ordername, "写字楼配电房巡检");
        type(activity, R.id.transformeramount_TextView, "4");
        pick(activity, R.id.ll_address, -1, address());
    }

    @Test
    public void thePriceFollowsTheTransformersAndTheOrderIsPublished() {
        assertEquals("180", text(activity, R.id.et_cost));
        type(activity, R.id.et_content, "巡检4台变压器");
        click(activity, R.id.rl_submit);
        await(activity::isFinishing);

        JSONObject order = server.store.find("orders", "orderName", "写字楼配电房巡检");
        assertEquals("5", order.getString("productType"));
        assertEquals("180", order.getString("orderCost"));
    }

    @Test
    public void anOrderWithoutWorkContentIsRefused() {
        click(activity, R.id.rl_submit);
        awaitToast("工作内容不能为空");
    }
}
