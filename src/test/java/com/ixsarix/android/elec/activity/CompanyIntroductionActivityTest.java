package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The "New Energy" introduction page, and back. */
@RunWith(RobolectricTestRunner.class)
public class CompanyIntroductionActivityTest {

    @Test
    public void showsTheIntroductionAndGoesBack() {
        CompanyIntroductionActivity activity = Robolectric.buildActivity(CompanyIntroductionActivity.class).setup().get();
        assertEquals("新能量介绍", ((TextView) activity.findViewById(R.id.activity_title_text)).getText().toString());
        activity.findViewById(R.id.activity_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
