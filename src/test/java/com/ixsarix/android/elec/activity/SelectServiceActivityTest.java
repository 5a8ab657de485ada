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

/** Choosing the service item of a PV O&M order from the server's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class SelectServiceActivityTest {

    @Test
    public void theChosenServiceGoesBackToTheOrder() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        SelectServiceActivity activity = Screens.open(SelectServiceActivity.class);
        TestServer.await(() -> activity.dataBaseAdapter != null);

        ListView items = (ListView) Screens.row(activity.listView, 0).findViewById(R.id.data_base_service);
        Screens.tap(items, 1);

        ServiceItem item = (ServiceItem) shadowOf(activity).getResultIntent().getSerializableExtra("serviceItem");
        assertEquals("逆变器检修", item.getServiceName());
        assertEquals(500.0, item.getStandardTotalPrice(), 0);
    }
}
