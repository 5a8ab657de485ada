package com.ixsarix.android.elec.activity;

import android.content.Context;

import com.ixsarix.android.elec.common.ElecApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher: a splash, then the guide on the first run and the main screen afterwards. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity splash() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(MainActivity.SPLASH_DELAY - 100, TimeUnit.MILLISECONDS);
        assertNull(org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    @Test
    public void theFirstRunShowsTheGuide() {
        MainActivity activity = splash();
        MainScreens.intent(activity, GuideActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterTheGuideTheMainScreenOpensEvenAfterSigningOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences(GuideActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(GuideActivity.GUIDED, true).commit();
        ElecApplication.getInstance().clearSession();   // as 退出登录 does
        MainActivity activity = splash();
        MainScreens.intent(activity, FragmentMainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
