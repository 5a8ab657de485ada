package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.CheckBox;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the switches are kept and told to the app, the cache row, the guide and the agreement. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private SetActivity open() {
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    private List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void theSwitchesAreKeptAndBroadcast() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        SetActivity activity = open();
        activity.findViewById(R.id.state_switch).performClick();
        activity.findViewById(R.id.mode_switch).performClick();
        assertEquals("com.ixsarix.elec.action.WARNING_TONG_START", broadcasts().get(0).getAction());
        assertEquals("com.ixsarix.elec.action.SHAKE_START", broadcasts().get(1).getAction());

        activity.finish();
        activity = open();
        assertTrue(((CheckBox) activity.findViewById(R.id.state_switch)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.mode_switch)).isChecked());
    }

    @Test
    public void withNobodyLoggedInTheSwitchIsKeptButNotBroadcast() {
        SetActivity activity = open();
        activity.findViewById(R.id.state_switch).performClick();
        assertTrue(broadcasts().isEmpty());
        assertTrue(((CheckBox) open().findViewById(R.id.state_switch)).isChecked());
    }

    @Test
    public void theCacheRowClearsTheCacheFolder() throws Exception {
        SetActivity activity = open();
        File cached = new File(activity.getCacheDir(), "image_manager_disk_cache/photo.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        activity.findViewById(R.id.cache_clear).performClick();
        assertEquals("清除缓存成功", Tip.last());
        assertFalse(cached.exists());
        assertFalse(cached.getParentFile().exists());
    }

    @Test
    public void opensTheGuideAndTheLegalProvisions() {
        SetActivity activity = open();
        activity.findViewById(R.id.user_guide).performClick();
        assertEquals(UserGuideCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.agreement).performClick();
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("forType"));
    }
}
