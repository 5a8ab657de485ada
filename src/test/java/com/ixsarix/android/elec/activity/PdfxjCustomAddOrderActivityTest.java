package com.ixsarix.android.elec.activity;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;

/** The customer publishes a distribution-room patrol order (opened from the "send order" page, no extras). */
@RunWith(RobolectricTestRunner.class)
public class PdfxjCustomAddOrderActivityTest {

    private ElecServer server;
    private PdfxjCustomAddOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Screens.open(PdfxjCustomAddOrderActivity.class);
        Screens.type(activity, R.id.et_ordername, "写字楼配电房巡检");
        Screens.type(activity, R.id.transformeramount_TextView, "4");
    }

    @Test
    public void thePriceFollowsTheTransformersAndTheOrderIsPublished() {
        assertEquals("180", Screens.text(activity, R.id.et_cost));
        Screens.pick(activity, R.id.ll_address, Screens.address());
        Screens.type(activity, R.id.et_content, "巡检4台变压器");

        Screens.click(activity, R.id.rl_submit);
        TestServer.await(activity::isFinishing);

        JSONObject order = server.store.find("orders", "orderName", "写字楼配电房巡检");
        assertEquals("5", order.getString("productType"));
        assertEquals("180", order.getString("orderCost"));
        assertEquals("4", order.getString("transformerNum"));
    }

    @Test
    public void anOrderWithoutWorkContentIsRefused() {
        Screens.pick(activity, R.id.ll_address, Screens.address());
        Screens.click(activity, R.id.rl_submit);
        TestServer.await(() -> "工作内容不能为空".equals(Screens.toast()));
    }
}
