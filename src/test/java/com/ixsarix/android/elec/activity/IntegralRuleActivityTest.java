package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The points rules page, opened from the points screen, and back. */
@RunWith(RobolectricTestRunner.class)
public class IntegralRuleActivityTest {

    @Test
    public void showsTheRulesAndGoesBack() {
        IntegralRuleActivity activity = Robolectric.buildActivity(IntegralRuleActivity.class).setup().get();
        assertEquals("积分规则", ((TextView) activity.findViewById(R.id.idTxtCaption)).getText().toString());
        activity.findViewById(R.id.idTxtExit).performClick();
        assertTrue(activity.isFinishing());
    }
}
