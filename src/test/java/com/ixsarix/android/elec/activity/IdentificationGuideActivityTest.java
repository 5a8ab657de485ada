package com.ixsarix.android.elec.activity;

import android.view.View;
import android.webkit.WebView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identification guide: the electrician's page first, the customer's page on its tab. */
@RunWith(RobolectricTestRunner.class)
public class IdentificationGuideActivityTest {

    private String shownPage(IdentificationGuideActivity activity) throws Exception {
        ShadowLooper.idleMainLooper();
        String url = shadowOf((WebView) activity.findViewById(R.id.idWebReg)).getLastLoadedUrl();
        String asset = url.substring("file:///android_asset/".length());
        return new Scanner(activity.getAssets().open(asset), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void tabsSwitchBetweenTheTwoGuides() throws Exception {
        IdentificationGuideActivity activity = Robolectric.buildActivity(IdentificationGuideActivity.class).setup().get();
        assertTrue(shownPage(activity).contains("电工认证指南"));

        activity.findViewById(R.id.idTabCompany).performClick();
        assertTrue(shownPage(activity).contains("客户认证指南"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.idTuidBody2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.idTuidBody).getVisibility());

        activity.findViewById(R.id.idTabPersonal).performClick();
        assertTrue(shownPage(activity).contains("电工认证指南"));
    }
}
