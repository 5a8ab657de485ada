package com.ixsarix.android.elec.activity;

import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ServiceItem;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Picking the service of a general-service order. */
public class TyfwSelectServiceActivityTest extends ScreenCase {

    @Test
    public void theChosenServiceGoesBackToTheOrder() throws Exception {
        asCustomer();
        TyfwSelectServiceActivity activity = open(TyfwSelectServiceActivity.class);
        await(() -> activity.serviceAdapter != null);

        tap((ListView) row(activity, R.id.list_services, 1).findViewById(R.id.data_base_service), 0);

        ServiceItem item = (ServiceItem) shadowOf(activity).getResultIntent().getSerializableExtra("serviceItem");
        assertEquals("S303", item.getServiceId());
    }
}
