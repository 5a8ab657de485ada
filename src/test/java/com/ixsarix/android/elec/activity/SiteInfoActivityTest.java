package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.domain.Site;

import org.junit.After;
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

/** A site of an owner: its name and address (a new one at the current place), and its managers. */
@RunWith(RobolectricTestRunner.class)
public class SiteInfoActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = electrician();
    }

    @After
    public void placeBack() {
        System.clearProperty("elec.location");
    }

    /** A site of the owner's list, as OwnerSiteItemClickListener opens it, with its managers loaded. */
    private static SiteInfoActivity site411() {
        Site site = new Site();
        site.setSiteID("411");
        site.setCpID("401");
        site.setSiteName("东港一号厂区");
        site.setSiteAddress("浙江省宁波市北仑区东港路1号");
        site.setGpsLocation("121.8520,29.9011");
        SiteInfoActivity activity = Robolectric.buildActivity(SiteInfoActivity.class, intent(SiteInfoActivity.class,
                "cpId", "401", "sitePst", "0").putExtra("editSiteInfo", site)).setup().get();
        TestServer.await(() -> activity.companyAdapter != null);
        return activity;
    }

    /** Adds a manager in the add dialog. */
    private static void addManager(SiteInfoActivity activity, String name, String tel) {
        activity.findViewById(R.id.imageView_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCompanyName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etCompanyCel)).setText(tel);
        dialog.findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void aNewSiteAtTheCurrentPlaceIsSavedWithAManager() {
        System.setProperty("elec.location", "29.9011,121.852,宁波市,180,浙江省宁波市北仑区新碶街道");
        ShadowLooper.idleMainLooper();
        // as the owner screen's add button opens it
        SiteInfoActivity activity = Robolectric.buildActivity(SiteInfoActivity.class,
                intent(SiteInfoActivity.class, "cpId", "401")).setup().get();
        assertEquals("浙江省宁波市北仑区新碶街道", ((EditText) activity.findViewById(R.id.site_address_info)).getText().toString());
        ((EditText) activity.findViewById(R.id.site_name_info)).setText("东港二号厂区");
        activity.saveButton.performClick();
        TestServer.await(() -> activity.layoutOptions.getVisibility() == View.VISIBLE);
        assertEquals("121.852,29.9011", server.store.find("cusSites", "siteId", activity.siteId).getString("gpsLocation"));
        addManager(activity, "孙师傅", "13905740010");
        TestServer.await(() -> activity.companies.size() == 1);
        assertEquals("孙师傅", server.store.where("cusSiteManagers", "siteId", activity.siteId).get(0).getString("mcName"));
        activity.submitButton.performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("东港二号厂区", ((Site) shadowOf(activity).getResultIntent().getSerializableExtra("siteInfo")).getSiteName());
    }

    @Test
    public void aSitesManagerIsEditedAndRemovedThenTheSiteSubmittedInPlace() {
        SiteInfoActivity activity = site411();
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(activity.siteListView, 0)).getChildAt(1);
        menu.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCompanyCel)).setText("13905740099");
        dialog.findViewById(R.id.btnConfirm).performClick();
        JSONObject manager = server.store.find("cusSiteManagers", "mcId", "431");
        TestServer.await(() -> "13905740099".equals(manager.getString("managerTel")));
        menu.getChildAt(1).performClick();
        TestServer.await(() -> activity.companies.isEmpty());
        assertFalse(server.store.table("cusSiteManagers").contains(manager));
        activity.submitButton.performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("121.8520,29.9011", server.store.find("cusSites", "siteId", "411").getString("gpsLocation"));
    }

    @Test
    public void aManagerWithAWrongPhoneIsRefused() {
        SiteInfoActivity activity = site411();
        addManager(activity, "孙师傅", "5574001");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.valid_site_mgrPhone),
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.companies.size());
    }
}
