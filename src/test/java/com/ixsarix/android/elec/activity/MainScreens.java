package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixsarix.android.elec.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import elecserver.ElecServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Opens the main screen as the launcher does, with an account saved, for the tests of its tabs. */
public final class MainScreens {

    public static ElecServer server;

    /** Fresh server records, the account saved as the logged-in user, the main screen once its auto-login answered. */
    public static FragmentMainActivity open(String name, String password) throws Exception {
        prepare(name, password);
        return launch();
    }

    /** Fresh server records and that account saved (a test may change the records before the launch). */
    public static ElecServer prepare(String name, String password) throws Exception {
        server = TestServer.start();
        TestServer.signIn(name, password);
        return server;
    }

    public static FragmentMainActivity launch() {
        final FragmentMainActivity activity = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        TestServer.await(() -> activity.resultMessage != null);
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentMainActivity activity) {
        ShadowLooper.idleMainLooper();
        return (T) activity.fragmentManager.findFragmentByTag("fragmentName");
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen started of that class (others started before it are passed over), with its request code. */
    public static ShadowActivity.IntentForResult started(Activity activity, Class<?> screen) {
        ShadowActivity shadow = shadowOf(activity);
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        fail(screen.getSimpleName() + " not started");
        return null;
    }

    /** Each entry, clicked, opens its screen. */
    public static void opens(Activity activity, int[] entries, Class<?>... screens) {
        for (int i = 0; i < entries.length; i++) {
            click(activity, entries[i]);
            started(activity, screens[i]);
        }
    }

    public static Intent intent(Activity activity, Class<?> screen) {
        return started(activity, screen).intent;
    }
}
