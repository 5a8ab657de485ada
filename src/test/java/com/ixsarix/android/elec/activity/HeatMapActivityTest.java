package com.ixsarix.android.elec.activity;

import com.baidu.mapapi.map.MapView;
import com.ixsarix.android.elec.R;

import org.junit.Test;

import static org.junit.Assert.*;

/** The heat map of the electricians near the customer. */
public class HeatMapActivityTest extends ScreenCase {

    @Test
    public void theNearbyElectriciansAreDrawnAsAHeatMap() throws Exception {
        asCustomer();
        HeatMapActivity activity = open(HeatMapActivity.class);
        await(() -> ((MapView) activity.findViewById(R.id.idMapEConstruct)).getMap().getHeatMap() != null);
        assertEquals(2, activity.points.size());
    }
}
