package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Alipay sample screen: a test payment (unpaid) and the account check. */
@RunWith(RobolectricTestRunner.class)
public class PayDemoActivityTest {

    private PayDemoActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PayDemoActivity.class).setup().get();
    }

    @Test
    public void theTestPaymentIsNotPaid() {
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> String.valueOf(Tip.last()).startsWith("支付失败resultStatus={6001}"));
    }

    @Test
    public void noAlipayAccountIsFound() {
        activity.findViewById(R.id.btn_action).performClick();
        TestServer.await(() -> "检查结果为：false".equals(Tip.last()));
    }
}
