package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The customer's identification-complete page, and back. */
@RunWith(RobolectricTestRunner.class)
public class CustomIdentificationSuccessActivityTest {

    @Test
    public void showsThePageAndGoesBack() {
        CustomIdentificationSuccessActivity activity = Robolectric.buildActivity(CustomIdentificationSuccessActivity.class).setup().get();
        assertEquals("认证有礼", ((TextView) activity.findViewById(R.id.header_title_text)).getText().toString());
        activity.findViewById(R.id.header_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
