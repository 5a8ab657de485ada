package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.widget.PullDownListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;

/** The smart stations: those the electrician keeps (owners, sites, rooms) and those bound to him. */
@RunWith(RobolectricTestRunner.class)
public class SmartElecStationActivityTest {

    private SmartElecStationActivity activity;

    @Before
    public void open() throws Exception {
        electrician();
        activity = Robolectric.buildActivity(SmartElecStationActivity.class).setup().get();
    }

    /** The first owner of the tab's list, once the list is loaded. */
    private View firstOwner(int listId) {
        ListView owners = ((PullDownListView) activity.findViewById(listId)).listView;
        TestServer.await(() -> owners.getAdapter() != null && owners.getAdapter().getCount() > 1);
        assertEquals(1, owners.getAdapter().getCount() - owners.getFooterViewsCount());
        return row(owners, 0);
    }

    @Test
    public void aRoomOfMyStationsOpensAndAnOwnerIsEdited() {
        View owner = firstOwner(R.id.pdListView);
        View site = row((ListView) owner.findViewById(R.id.siteListViewInOwner), 0);
        row((GridView) site.findViewById(R.id.transformerRoomGrid), 0).performClick();
        Intent room = next(activity, DistributionRoomActivity.class);
        assertEquals("421", room.getStringExtra("subId"));
        assertEquals("1", room.getStringExtra("intType"));
        owner.findViewById(R.id.ownerActionLayout).performClick();
        assertEquals("401", next(activity, OwnerInfoActivity.class).getStringExtra("cpId"));
    }

    @Test
    public void aPulledListRefreshesAndIsDoneAfterTheReply() {
        firstOwner(R.id.pdListView);
        PullDownListView list = (PullDownListView) activity.findViewById(R.id.pdListView);
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 10, touch[1], 0));
        }
        TextView header = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals("正在刷新...", header.getText().toString());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        TestServer.await(() -> "下拉刷新".equals(header.getText().toString()));
        assertEquals(1, list.listView.getAdapter().getCount() - list.listView.getFooterViewsCount());
    }

    @Test
    public void aRoomOfTheBoundStationsIsScanned() {
        activity.findViewById(R.id.bind_button).performClick();
        ShadowLooper.idleMainLooper();
        firstOwner(R.id.binding_leader_listview);
        activity.toggleImageButton.performClick();
        Intent scan = next(activity, DistributionRoomActivity.class);
        assertEquals("402", scan.getStringExtra("cpIds"));
        assertEquals("2", scan.getStringExtra("siteType"));
    }
}
