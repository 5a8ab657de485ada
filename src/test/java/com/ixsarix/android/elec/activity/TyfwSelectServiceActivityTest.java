package com.ixsarix.android.elec.activity;

import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.domain.ServiceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the service item of a general-service order. */
@RunWith(RobolectricTestRunner.class)
public class TyfwSelectServiceActivityTest {

    @Test
    public void theChosenServiceGoesBackToTheOrder() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        TyfwSelectServiceActivity activity = Screens.open(TyfwSelectServiceActivity.class);
        TestServer.await(() -> activity.serviceAdapter != null);

        ListView items = (ListView) Screens.row(activity.listServices, 1).findViewById(R.id.data_base_service);
        Screens.tap(items, 0);

        ServiceItem item = (ServiceItem) shadowOf(activity).getResultIntent().getSerializableExtra("serviceItem");
        assertEquals("线路故障排查", item.getServiceName());
        assertEquals("S303", item.getServiceId());
    }
}
