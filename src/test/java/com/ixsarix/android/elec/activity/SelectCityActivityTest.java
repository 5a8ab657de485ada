package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.City;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Switching city: the located city, the whole list and a search each hand a city back with result 16. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    private SelectCityActivity activity;

    @Before
    public void setUp() {
        activity = open(SelectCityActivity.class);
    }

    private void assertPicked(String city) {
        assertEquals(16, shadowOf(activity).getResultCode());
        assertEquals(city, shadowOf(activity).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void theLocatedCityIsOfferedFirst() {
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.listMode);
        View first = activity.listAdapter.getView(0, null, activity.cityListView);
        first.findViewById(R.id.city_name).performClick();
        assertPicked("宁波");
    }

    @Test
    public void aCityIsPickedFromTheWholeList() {
        int index = 4;
        while (!"杭州".equals(activity.allCities.get(index).getName())) {
            index++;
        }
        activity.cityListView.performItemClick(null, index, index);
        assertPicked("杭州");
    }

    @Test
    public void aCityIsFoundByItsPinyin() {
        type(activity, R.id.city_search_edit, "xiam");
        assertEquals(View.VISIBLE, activity.searchListView.getVisibility());
        assertEquals("厦门", ((City) activity.searchAdapter.getItem(0)).getName());
        activity.searchListView.performItemClick(null, 0, 0);
        assertPicked("厦门");
    }

    @Test
    public void anUnknownNameFindsNothing() {
        type(activity, R.id.city_search_edit, "纽约");
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.searchListView.getVisibility());
    }
}
