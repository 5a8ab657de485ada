package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.EquipmentTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** An owner of smart stations: a new one, or one of the list with its sites and rooms. */
@RunWith(RobolectricTestRunner.class)
public class OwnerInfoActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = electrician();
    }

    private static OwnerInfoActivity newOwner(String tel) {
        OwnerInfoActivity activity = Robolectric.buildActivity(OwnerInfoActivity.class).setup().get();
        activity.etName.setText("北仑港务配电");
        activity.etContract.setText("陈工");
        activity.etTel.setText(tel);
        activity.btnSave.performClick();
        return activity;
    }

    /** An owner of the list (OwnerInfoClickListener), loaded. */
    private static OwnerInfoActivity owner401() {
        OwnerInfoActivity activity = Robolectric.buildActivity(OwnerInfoActivity.class,
                intent(OwnerInfoActivity.class, "cpId", "401")).setup().get();
        TestServer.await(() -> activity.siteAdapter != null);
        return activity;
    }

    @Test
    public void aNewOwnerIsSavedThenGetsASiteWithTwoRooms() {
        OwnerInfoActivity activity = newOwner("13905740009");
        TestServer.await(() -> activity.btnSubmit.getVisibility() == View.VISIBLE);
        JSONObject saved = server.store.find("cusOwners", "cpId", activity.cpId);
        assertEquals("北仑港务配电", saved.getString("cpName"));
        assertEquals("1", saved.getString("userId"));
        activity.findViewById(R.id.owner_add_site).performClick();
        Intent add = next(activity, SiteInfoActivity.class);
        assertEquals(activity.cpId, add.getStringExtra("cpId"));
        SiteInfoActivity siteInfo = Robolectric.buildActivity(SiteInfoActivity.class, add).setup().get();
        ((EditText) siteInfo.findViewById(R.id.site_name_info)).setText("港区一号");
        ((EditText) siteInfo.findViewById(R.id.site_address_info)).setText("北仑区港区路1号");
        siteInfo.submitButton.performClick();
        TestServer.await(siteInfo::isFinishing);
        shadowOf(activity).receiveResult(add, 55, shadowOf(siteInfo).getResultIntent());
        for (String room : new String[] {"1号配电房", "2号配电房"}) {
            shownSite(activity).findViewById(R.id.room_add).performClick();
            answer(R.id.sub_name, room, R.id.btn_submit);
            TestServer.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals(2, ((GridView) shownSite(activity).findViewById(R.id.room_list)).getChildCount());
    }

    /** The first site's row as the list draws it. */
    private static View shownSite(OwnerInfoActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.lvSites.getChildAt(0);
    }

    @Test
    public void aWrongPhoneIsRefused() {
        int requests = server.requestCount();
        newOwner("0574-1234");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.info_error_owner_contract_format),
                ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requestCount());
    }

    @Test
    public void anOwnerIsLoadedAndUpdated() {
        OwnerInfoActivity activity = owner401();
        assertEquals("宁波东港电子有限公司", activity.etName.getText().toString());
        activity.etContract.setText("王总");
        activity.btnSubmit.performClick();
        TestServer.await(activity::isFinishing);
        assertEquals(12, shadowOf(activity).getResultCode());
        assertEquals("王总", server.store.find("cusOwners", "cpId", "401").getString("cpContract"));
    }

    /** Types into the latest dialog's field and presses its button. */
    private static void answer(int fieldId, String text, int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(fieldId)).setText(text);
        dialog.findViewById(buttonId).performClick();
    }

    @Test
    public void roomsAreAddedAndRenamed() {
        OwnerInfoActivity activity = owner401();
        View site = row(activity.lvSites, 0);
        site.findViewById(R.id.room_add).performClick();
        answer(R.id.sub_name, "2号配电房", R.id.btn_submit);
        TestServer.await(() -> server.store.where("cusRooms", "siteId", "411").size() == 2);
        row((GridView) site.findViewById(R.id.room_list), 0).findViewById(R.id.substationName).performClick();
        answer(R.id.singleEditInput, "1号高压配电房", R.id.singleEditSubmit);
        TestServer.await(() -> "1号高压配电房".equals(server.store.find("cusRooms", "subId", "421").getString("subName")));
    }
}
