package com.ixsarix.android.elec.activity;

import android.webkit.WebView;
import android.widget.TextView;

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

/** "How to build a station": the app's own guide page, and back. */
@RunWith(RobolectricTestRunner.class)
public class BuildGuiderActivityTest {

    @Test
    public void showsTheGuidePageAndGoesBack() throws Exception {
        BuildGuiderActivity activity = Robolectric.buildActivity(BuildGuiderActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = (WebView) activity.findViewById(R.id.activity_build_guide_web);
        assertEquals("file:///android_asset/www/howbuildguider.html", shadowOf(web).getLastLoadedUrl());
        String page = new Scanner(activity.getAssets().open("www/howbuildguider.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("如何建站"));
        assertEquals("如何建站", ((TextView) activity.findViewById(R.id.activity_title_text)).getText().toString());

        activity.findViewById(R.id.activity_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
