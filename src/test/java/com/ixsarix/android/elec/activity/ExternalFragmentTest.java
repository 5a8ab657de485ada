package com.ixsarix.android.elec.activity;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The web page container shows its WebView. */
@RunWith(RobolectricTestRunner.class)
public class ExternalFragmentTest {

    @Test
    public void showsAWebView() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExternalFragment fragment = new ExternalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(((ViewGroup) fragment.getView()).getChildAt(0) instanceof WebView);
    }
}
