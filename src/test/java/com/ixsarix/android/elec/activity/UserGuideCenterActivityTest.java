package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user guide, opened from the settings, leads to the identification guide. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideCenterActivityTest {

    @Test
    public void opensTheIdentificationGuide() {
        UserGuideCenterActivity activity = Robolectric.buildActivity(UserGuideCenterActivity.class).setup().get();
        activity.findViewById(R.id.href_auth_rl).performClick();
        assertEquals(IdentificationGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
