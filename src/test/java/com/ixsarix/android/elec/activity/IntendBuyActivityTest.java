package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page a certificate opens: its links load in place, phone links do not; back reopens the first page. */
@RunWith(RobolectricTestRunner.class)
public class IntendBuyActivityTest {

    private static final String URL = "http://127.0.0.1/buy/1.html";

    @Test
    public void showsThePageAndBackReturnsToIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntendBuyActivity.class);
        intent.putExtra("type", "6").putExtra("url", URL);
        IntendBuyActivity activity = Robolectric.buildActivity(IntendBuyActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(URL, web.getLastLoadedUrl());

        web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://127.0.0.1/buy/2.html");
        assertEquals("http://127.0.0.1/buy/2.html", web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:01000000000");
        assertEquals("http://127.0.0.1/buy/2.html", web.getLastLoadedUrl());

        web.setCanGoBack(true);
        activity.findViewById(R.id.actionbar_home_bt).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(URL, again.getStringExtra("url"));
        assertEquals("6", again.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }
}
