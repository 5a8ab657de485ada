package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The advantages page, opened from the publish-order tab, and back. */
@RunWith(RobolectricTestRunner.class)
public class SuperiorityIntroduceActivityTest {

    @Test
    public void showsThePageAndGoesBack() {
        SuperiorityIntroduceActivity activity = Robolectric.buildActivity(SuperiorityIntroduceActivity.class).setup().get();
        assertEquals("优势介绍", ((TextView) activity.findViewById(R.id.elec_title_text)).getText().toString());
        activity.findViewById(R.id.elec_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
