package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.assertEquals;

/** The companies and their leaders, with the electrician's binding to each. */
@RunWith(RobolectricTestRunner.class)
public class BindLeaderListActivityTest {

    @Test
    public void listsTheCompaniesWithTheirBinding() throws Exception {
        BindLeaderListActivity activity = InspectionScreens.open(BindLeaderListActivity.class);
        TestServer.await(() -> activity.adapter != null);
        assertEquals(2, activity.adapter.getCount());
        assertEquals("已绑定", ((TextView) row(activity.listView, 0, 0).findViewById(R.id.company_address)).getText());
        assertEquals("未绑定", ((TextView) row(activity.listView, 0, 1).findViewById(R.id.company_address)).getText());
    }
}
