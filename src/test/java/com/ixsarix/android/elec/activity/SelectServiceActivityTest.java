package com.ixsarix.android.elec.activity;

import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ServiceItem;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Picking the service of a PV O&M order from the catalogue. */
public class SelectServiceActivityTest extends ScreenCase {

    @Test
    public void theChosenServiceGoesBackToTheOrder() throws Exception {
        asCustomer();
        SelectServiceActivity activity = open(SelectServiceActivity.class);
        await(() -> activity.dataBaseAdapter != null);

        tap((ListView) row(activity, R.id.listview_service, 0).findViewById(R.id.data_base_service), 1);

        ServiceItem item = (ServiceItem) shadowOf(activity).getResultIntent().getSerializableExtra("serviceItem");
        assertEquals("逆变器检修", item.getServiceName());
        assertEquals(500.0, item.getStandardTotalPrice(), 0);
    }
}
