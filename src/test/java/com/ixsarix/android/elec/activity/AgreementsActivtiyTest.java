package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement/introduction screen shows the app's own page for the forType it is opened with. */
@RunWith(RobolectricTestRunner.class)
public class AgreementsActivtiyTest {

    private AgreementsActivtiy open(String forType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementsActivtiy.class);
        intent.putExtra("forType", forType);
        AgreementsActivtiy activity = Robolectric.buildActivity(AgreementsActivtiy.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private String shownPage(AgreementsActivtiy activity) throws Exception {
        String url = shadowOf((WebView) activity.findViewById(R.id.agreement_wv)).getLastLoadedUrl();
        String asset = url.substring("file:///android_asset/".length());
        return new Scanner(activity.getAssets().open(asset), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void theSettingsLinkShowsTheLegalProvisions() throws Exception {
        AgreementsActivtiy activity = open("3");
        assertTrue(shownPage(activity).contains("法律条款"));
        activity.findViewById(R.id.actionbar_home_bt).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCompanyLinkShowsTheCompanyIntroduction() throws Exception {
        AgreementsActivtiy activity = open("4");
        assertEquals("公司介绍", ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());
        assertTrue(shownPage(activity).contains("公司介绍"));
    }
}
