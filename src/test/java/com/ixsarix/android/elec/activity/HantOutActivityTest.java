package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;
import com.ixsarix.android.elec.service.TimerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cx.hell.android.lib.pagesview.PagesView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Handouts: the chapter tree of a certificate, a chapter as web page or PDF, previous/next, search, study time. */
@RunWith(RobolectricTestRunner.class)
public class HantOutActivityTest {

    @Before
    public void signIn() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    private HantOutActivity open(String cardType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HantOutActivity.class);
        intent.putExtra("cardType", cardType);
        intent.putExtra("skillType", "DG");
        return Robolectric.buildActivity(HantOutActivity.class, intent).setup().get();
    }

    private String loadedUrl(HantOutActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.idWebTeaching)).getLastLoadedUrl();
    }

    @Test
    public void readsTheChaptersOneAfterTheOtherWhileTheStudyTimeRuns() {
        HantOutActivity activity = open("DGZ01");
        TestServer.await(() -> loadedUrl(activity) != null);
        assertTrue(loadedUrl(activity).endsWith("handout_H11.html"));
        Intent timer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TimerService.class.getName(), timer.getComponent().getClassName());
        assertEquals("2", timer.getStringExtra("timeType"));

        activity.findViewById(R.id.idBtnNext).performClick();
        TestServer.await(() -> activity.pdfContainer.getChildCount() > 0);
        assertTrue(activity.pdfContainer.getChildAt(0) instanceof PagesView);
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertTrue(!activity.findViewById(R.id.idBtnNext).isEnabled());

        activity.findViewById(R.id.idTxtExit).performClick();
        assertEquals("DGZ01", shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getStringExtra("certType"));
    }

    @Test
    public void searchFindsTheMatchingChapter() {
        HantOutActivity activity = open("DGZ01");
        TestServer.await(() -> loadedUrl(activity) != null);
        ((EditText) activity.findViewById(R.id.idEdtSearchReg)).setText("触电");
        activity.findViewById(R.id.idLayoutSearch).performClick();
        TestServer.await(() -> loadedUrl(activity).endsWith("handout_H21.html"));
        assertEquals(1, activity.expandAdapter.getGroupCount());
    }

    @Test
    public void anUnknownCertificateHasNoHandouts() {
        open("XX99");
        TestServer.await(() -> "证书不存在".equals(Tip.last()));
    }
}
