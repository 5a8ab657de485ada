package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The electrician's identification-complete page, and back. */
@RunWith(RobolectricTestRunner.class)
public class IdentificationSuccessActivityTest {

    @Test
    public void showsThePageAndGoesBack() {
        IdentificationSuccessActivity activity = Robolectric.buildActivity(IdentificationSuccessActivity.class).setup().get();
        assertEquals("实名认证", ((TextView) activity.findViewById(R.id.idTxtCaption)).getText().toString());
        activity.findViewById(R.id.idTxtExit).performClick();
        assertTrue(activity.isFinishing());
    }
}
