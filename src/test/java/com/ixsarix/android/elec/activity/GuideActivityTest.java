package com.ixsarix.android.elec.activity;

import android.content.Context;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The guide: its pages one by one, then the main screen, and the guide is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void pagesThroughTheIntroThenOpensTheMainScreen() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        MainScreens.click(activity, R.id.guide_start);
        MainScreens.click(activity, R.id.guide_start);
        assertEquals(2, activity.viewPager.getCurrentItem());
        MainScreens.click(activity, R.id.guide_start);
        MainScreens.intent(activity, FragmentMainActivity.class);
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences(GuideActivity.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(GuideActivity.GUIDED, false));
    }
}
