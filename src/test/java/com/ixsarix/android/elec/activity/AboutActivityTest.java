package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** About: the version, and the rows to the company introduction, contact us and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensItsRows() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.version_name_tv)).getText().toString());
        activity.findViewById(R.id.update_layout).performClick();
        assertEquals("4", shadow.getNextStartedActivity().getStringExtra("forType"));
        activity.findViewById(R.id.feedback_layout).performClick();
        assertEquals(ContactUsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.service_rl).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
