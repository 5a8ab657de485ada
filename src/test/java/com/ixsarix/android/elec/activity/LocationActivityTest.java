package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Choosing an address for an order or a hazard report (the callers start it with no extras, request 213). */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    private LocationActivity activity;

    @Before
    public void setUp() {
        activity = open(LocationActivity.class);
    }

    private Intent awaitResult() {
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void aPlaceNearTheLocatedPointIsChosen() {
        TestServer.await(() -> activity.poiAdapter.getCount() > 1);
        View first = activity.poiAdapter.getView(0, null, null);
        assertTrue(((TextView) first.findViewById(R.id.poi_info_name)).getText().toString().startsWith("[当前位置]浙江省宁波市"));

        activity.<ListView>findViewById(R.id.location_nearby_list).performItemClick(null, 1, 1);
        Intent result = awaitResult();
        assertEquals(activity.poiAdapter.getItems().get(1).address, result.getStringExtra("address"));
        assertEquals("宁波市", result.getStringExtra("city"));
        assertEquals("浙江省", result.getStringExtra("province"));
    }

    @Test
    public void aSearchedPlaceComesBackWithItsDistrict() {
        TestServer.await(() -> activity.poiAdapter.getCount() > 1);
        type(activity, R.id.location_search_edit, "老外滩");
        TestServer.await(() -> activity.searchLayout.getVisibility() == View.VISIBLE);
        activity.<ListView>findViewById(R.id.location_search_list).performItemClick(null, 0, 0);

        Intent result = awaitResult();
        assertEquals("江北区中马路128号", result.getStringExtra("address"));
        assertEquals("江北区", result.getStringExtra("district"));
        assertEquals("121.5606", result.getStringExtra("longitude"));
        assertEquals("29.8816", result.getStringExtra("latitude"));
    }

    @Test
    public void anUnknownPlaceShowsNoResults() {
        TestServer.await(() -> activity.poiAdapter.getCount() > 1);
        type(activity, R.id.location_search_edit, "火星");
        TestServer.await(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
    }
}
