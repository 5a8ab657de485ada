package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.widget.TestHTML5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Interactive courseware: the chapters of one kind, an item opened in the HTML5 page, the study timer. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveActivityTest {

    @Before
    public void signIn() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    private InteractiveActivity open(String certCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InteractiveActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("certCode", certCode);
        return Robolectric.buildActivity(InteractiveActivity.class, intent).setup().get();
    }

    @Test
    public void opensACoursewareItemOfAChapter() {
        InteractiveActivity activity = open("DGZ01");
        TestServer.await(() -> activity.chapterList.getAdapter() != null);
        assertEquals(1, activity.chapters.size());
        assertEquals("低压配电柜的结构", activity.chapters.get(0).getChapterName());
        assertEquals("1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("timeType"));

        activity.chapterList.measure(0, 0);
        activity.chapterList.layout(0, 0, 480, 2000);
        View chapter = activity.chapterList.getChildAt(0);
        chapter.findViewById(R.id.chapter_row).performClick();
        ListView items = (ListView) chapter.findViewById(R.id.sub_list);
        assertEquals(View.VISIBLE, items.getVisibility());
        items.measure(0, 0);
        items.layout(0, 0, 480, 1000);
        items.getChildAt(1).findViewById(R.id.interactive_item_picture).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestHTML5WebView.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/files/cartoon_1002.html"));

        activity.findViewById(R.id.backBtn).performClick();
        assertEquals("DGZ01", shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getStringExtra("certType"));
    }

    @Test
    public void anUnknownCertificateShowsTheEmptyList() {
        InteractiveActivity activity = open("XX99");
        TestServer.await(() -> activity.findViewById(R.id.emptyStub) == null);
        assertEquals(0, activity.chapters.size());
    }
}
