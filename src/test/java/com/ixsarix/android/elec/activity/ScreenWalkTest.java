package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in from the launcher, by touch, on a phone of 360 × 740 dp: on every screen it reaches, each control
 * shown has a size, lies on the screen (or in a list or scroll view that brings it there) and is the view a touch
 * at its middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void everyControlOnTheWayInTakesATouch() throws Exception {
        TestServer.start();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(MainActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        GuideActivity guide = next(splash, GuideActivity.class);
        while (!guide.isFinishing()) {
            touch(guide, R.id.guide_start);   // 下一页, and on the last page 立即体验
        }
        FragmentMainActivity main = next(guide, FragmentMainActivity.class);

        ShadowActivity.IntentForResult toLogin = MainScreens.started(main, LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        type(login, R.id.accountEdit, TestServer.ELEC_NAME);
        type(login, R.id.login_password, TestServer.ELEC_PASSWORD);
        touch(login, R.id.login_button);
        TestServer.await(login::isFinishing);
        shadowOf(main).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        ShadowLooper.idleMainLooper();

        next(touch(main, R.id.city_select_layout), SelectCityActivity.class);
        for (int tab : new int[] {R.id.order_tab, R.id.service_tab, R.id.center_tab}) {
            touch(main, tab);
        }
        next(touch(main, R.id.user_action_report_layout), SetActivity.class);   // 设置
        touch(main, R.id.home_tab);
        touch(main, R.id.mode_switch_button);
        next(touch(main, R.id.heat_map_item), HeatMapActivity.class);
        for (int tab : new int[] {R.id.custom_order_tab, R.id.user_center_tab, R.id.send_order_tab}) {
            touch(main, tab);
        }
    }

    /** The screen the last one started, opened from that intent and checked. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = MainScreens.intent(from, screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTouchable(activity);
        return activity;
    }

    /** Presses and lifts a finger on the middle of that control, then checks the screen. */
    private static Activity touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTouchable(activity);
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        touch(activity, id);
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void assertTouchable(Activity activity) {
        View window = activity.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        check(window, window, faults);
        assertEquals(activity.getClass().getSimpleName() + " on 360 × 740 dp", new ArrayList<String>(), faults);
    }

    private static void check(View window, View view, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        if (view.isClickable() && !(view instanceof AbsListView)) {
            String name = name(view);
            Rect seen = new Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is " + view.getWidth() + " × " + view.getHeight() + " px");
            } else if (!scrolls(view)) {
                if (!view.getGlobalVisibleRect(seen) || seen.width() < view.getWidth() || seen.height() < view.getHeight()) {
                    faults.add(name + " is off the screen");
                } else {
                    View target = hit(window, seen.centerX(), seen.centerY());
                    if (!isOrHolds(view, target)) {
                        faults.add(name + " is covered by " + name(target));
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(window, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** The topmost clickable view under that point, as a touch finds it. */
    private static View hit(View view, int x, int y) {
        Rect seen = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || !seen.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View inner = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean isOrHolds(View view, View target) {
        for (View at = target; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == view) {
                return true;
            }
        }
        return false;
    }

    /** Inside a list, a scroll view or a pager, which bring the view onto the screen. */
    private static boolean scrolls(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof AbsListView || parent instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }
}
