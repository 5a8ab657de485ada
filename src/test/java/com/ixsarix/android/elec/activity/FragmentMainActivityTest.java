package com.ixsarix.android.elec.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.ElecActivity;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.fragment.ElecCenterFragment;
import com.ixsarix.android.elec.fragment.ElecServiceFragment;
import com.ixsarix.android.elec.fragment.HomeFragment;
import com.ixsarix.android.elec.fragment.OrderManageCustomFragment;
import com.ixsarix.android.elec.fragment.OrderManagerFragment;
import com.ixsarix.android.elec.fragment.UserCenterFragment;
import com.ixsarix.android.elec.fragment.WantSendOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.ixsarix.android.elec.activity.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: auto-login, daily advert, duty notice, tabs and modes, city, identity choice, back key. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMainActivityTest {

    @Test
    public void logsInWithTheSavedAccountAndShowsTheDayAdvertAndDutyNotice() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD).store.find("users", "loginName", TestServer.ELEC_NAME).put("balance", 99.0);
        FragmentMainActivity activity = launch();
        LoginInfo saved = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity);
        assertEquals(99.0, saved.getBalance(), 0);
        assertEquals(TestServer.ELEC_PASSWORD, saved.getLoginPwd());
        assertTrue(shown(activity) instanceof HomeFragment);
        TestServer.await(() -> activity.preferences.getString("ADVERT_DATE", "").equals(DateUtils.currentDate()));
        ElecActivity pop = null;
        for (Intent next; pop == null; ) {
            next = intent(activity, AdvertActivity.class);
            pop = (ElecActivity) next.getSerializableExtra("popActivity");
        }
        assertEquals("新用户认证有礼", pop.getTitle());
        NotificationManager notices = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("您已下班，点击上班开始接单", notice.tickerText);
    }

    @Test
    public void withoutASavedAccountTheLoginScreenOpens() throws Exception {
        TestServer.start();
        FragmentMainActivity activity = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        assertEquals(11, started(activity, LoginActivity.class).requestCode);
    }

    @Test
    public void switchesTabsAndTheCustomerMode() throws Exception {
        FragmentMainActivity activity = open(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        int[] tabs = {R.id.order_tab, R.id.service_tab, R.id.center_tab, R.id.home_tab};
        Class<?>[] fragments = {OrderManagerFragment.class, ElecServiceFragment.class, ElecCenterFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(activity, tabs[i]);
            assertEquals(fragments[i], shown(activity).getClass());
        }
        click(activity, R.id.mode_switch_button);
        assertTrue(shown(activity) instanceof WantSendOrderFragment);
        assertEquals("WantSendOrderFragment", ((LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity)).getRemember());
        click(activity, R.id.custom_order_tab);
        assertTrue(shown(activity) instanceof OrderManageCustomFragment);
        click(activity, R.id.user_center_tab);
        assertTrue(shown(activity) instanceof UserCenterFragment);
    }

    @Test
    public void aCityWhoseServiceIsNotOpenIsToldSo() throws Exception {
        FragmentMainActivity activity = open(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        click(activity, R.id.city_select_layout);
        Intent request = started(activity, SelectCityActivity.class).intent;
        shadowOf(activity).receiveResult(request, 16, new Intent().putExtra("city", "北京"));
        assertEquals("北京", ((TextView) activity.findViewById(R.id.city_text)).getText().toString());
        TestServer.await(() -> "您所在的城市(产品)尚未开通，敬请期待！".equals(Tip.last()));
    }

    @Test
    public void aNewUserChoosesToBeAnElectrician() throws Exception {
        prepare(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD).store.find("users", "loginName", TestServer.CUSTOM_NAME).fluentPut("stateP", 0).put("stateB", 0);
        FragmentMainActivity activity = launch();
        activity.popupDialog.findViewById(R.id.choice_identify_layout).performClick();
        assertEquals(204, started(activity, ElecIdentificationActivity.class).requestCode);
    }

    @Test
    public void backFirstOpensTheDutyPanelThenWarnsBeforeLeaving() throws Exception {
        FragmentMainActivity activity = open(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        FragmentMainActivity.exitArmed = false;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!FragmentMainActivity.exitArmed);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Tip.last());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(!FragmentMainActivity.exitArmed);
    }
}
