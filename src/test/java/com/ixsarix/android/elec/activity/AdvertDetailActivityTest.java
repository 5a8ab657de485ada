package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An advert's detail page shows the activity's page it is opened with. */
@RunWith(RobolectricTestRunner.class)
public class AdvertDetailActivityTest {

    @Test
    public void showsTheActivityPageAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertDetailActivity.class);
        intent.putExtra("activityHtml", "http://127.0.0.1/activity/1.html");
        AdvertDetailActivity activity = Robolectric.buildActivity(AdvertDetailActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webView1);
        assertEquals("http://127.0.0.1/activity/1.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        activity.findViewById(R.id.actionbar_home_bt).performClick();
        assertTrue(activity.isFinishing());
    }
}
