package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Registration: SMS code, then name, password and the place the user registers from. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private ElecServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    private RegisterActivity sendCode(String mobile) {
        RegisterActivity activity = open(RegisterActivity.class);
        type(activity, R.id.register_phone, mobile);
        tap(activity, R.id.register_send_code);
        return activity;
    }

    @Test
    public void aNewUserRegistersWithTheCodeSentToThePhone() {
        RegisterActivity activity = sendCode("13900000009");
        TestServer.await(() -> tip() != null && tip().startsWith("验证密码发送成功"));
        type(activity, R.id.register_code, server.store.find("smsCodes", "mobile", "13900000009").getString("code"));
        tap(activity, R.id.register_next);
        TestServer.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        RegisterFinishActivity finish = Robolectric.buildActivity(RegisterFinishActivity.class, next).setup().get();
        TestServer.await(() -> finish.latitude != 0);
        type(finish, R.id.register_name, "王新");
        type(finish, R.id.register_password, "wang123");
        tap(finish, R.id.register_finish);
        TestServer.await(finish::isFinishing);

        JSONObject user = server.store.find("users", "loginName", "13900000009");
        assertEquals("王新", user.getString("userName"));
        assertNotNull(server.store.login("13900000009", ElecServer.md5("wang123")));
        assertEquals("121.544", user.getString("longitude"));
        assertEquals("注册成功！", tip());
    }

    @Test
    public void aWrongCodeIsRefused() {
        RegisterActivity activity = sendCode("13900000009");
        TestServer.await(() -> tip() != null);
        type(activity, R.id.register_code, "x");
        tap(activity, R.id.register_next);
        TestServer.await(() -> "验证码不正确".equals(tip()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        sendCode(TestServer.CUSTOM_NAME);
        TestServer.await(() -> "该手机号已注册".equals(tip()));
        assertTrue(server.store.table("smsCodes").isEmpty());
    }
}
