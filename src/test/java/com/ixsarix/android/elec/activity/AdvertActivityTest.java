package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.domain.ElecActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pop-up advert: an activity's picture opens its page; the built-in one opens the hazard report. */
@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {

    private AdvertActivity open(String key, java.io.Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertActivity.class);
        if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value); else intent.putExtra(key, value);
        return Robolectric.buildActivity(AdvertActivity.class, intent).setup().get();
    }

    @Test
    public void anActivityShowsItsPictureAndOpensItsPage() throws Exception {
        ElecServer server = TestServer.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ElecActivity pop = new ElecActivity();
        pop.setFile1(server.fileUrl(server.store.saveFile("advert.png", png.toByteArray())));
        pop.setContentHtml("http://127.0.0.1/activity/1.html");
        AdvertActivity activity = open("popActivity", pop);
        final ImageView image = (ImageView) activity.findViewById(R.id.advert_iv);
        TestServer.await(() -> image.getDrawable() instanceof BitmapDrawable);

        image.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvertDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://127.0.0.1/activity/1.html", detail.getStringExtra("activityHtml"));
        activity.findViewById(R.id.close_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHazardAdvertOpensTheReportAndAsksBeforeClosing() {
        AdvertActivity activity = open("imageRes", R.drawable.advert_pic_beijing);
        activity.findViewById(R.id.advert_iv).performClick();
        assertEquals(TreatInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.close_iv).performClick();
        assertFalse(activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
