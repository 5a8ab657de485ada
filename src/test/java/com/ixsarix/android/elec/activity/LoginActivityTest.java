package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        LoginActivity.exitPending = false;
    }

    private LoginActivity logIn(String password) {
        LoginActivity activity = open(LoginActivity.class);
        type(activity, R.id.accountEdit, TestServer.ELEC_NAME);
        type(activity, R.id.login_password, password);
        tap(activity, R.id.login_button);
        return activity;
    }

    @Test
    public void theAccountsLoginInfoAndCookieAreKept() {
        LoginActivity activity = logIn(TestServer.ELEC_PASSWORD);
        TestServer.await(activity::isFinishing);

        assertEquals(12, shadowOf(activity).getResultCode());
        LoginInfo saved = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity);
        assertEquals("1", saved.getUserId());
        assertEquals("张电工", saved.getUserName());
        assertEquals(TestServer.ELEC_PASSWORD, saved.getLoginPwd());
        assertEquals(520.5, saved.getBalance(), 0);
        assertTrue(PrefsManager.getInstance(activity).getString("cookie").startsWith("ASP.NET_SessionId="));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity activity = logIn("elec124");
        TestServer.await(() -> "账号或密码错误".equals(tip()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backTwiceExits() {
        LoginActivity activity = open(LoginActivity.class);
        activity.onBackPressed();
        assertEquals("再按一次退出程序", tip());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(22, shadowOf(activity).getResultCode());
    }
}
