package com.ixsarix.android.elec.activity;

import android.content.Intent;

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

/** A forgotten password is replaced with the SMS code; the old one stops working. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private ElecServer server;
    private ForgetPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        activity = open(ForgetPasswordActivity.class);
        type(activity, R.id.forget_phone, TestServer.CUSTOM_NAME);
        tap(activity, R.id.forget_send_code);
        TestServer.await(() -> tip() != null && tip().startsWith("验证密码发送成功"));
    }

    @Test
    public void theCodeSetsANewPassword() {
        type(activity, R.id.forget_code, server.store.find("smsCodes", "mobile", TestServer.CUSTOM_NAME).getString("code"));
        tap(activity, R.id.forget_next);
        TestServer.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        ForgetPasswordFinishActivity finish = Robolectric.buildActivity(ForgetPasswordFinishActivity.class, next).setup().get();
        type(finish, R.id.forget_password, "li456");
        tap(finish, R.id.forget_finish);
        TestServer.await(finish::isFinishing);

        assertEquals("重置密码成功！", tip());
        assertNotNull(server.store.login(TestServer.CUSTOM_NAME, ElecServer.md5("li456")));
        assertNull(server.store.login(TestServer.CUSTOM_NAME, ElecServer.md5(TestServer.CUSTOM_PASSWORD)));
    }

    @Test
    public void aWrongCodeIsRefused() {
        type(activity, R.id.forget_code, "x");
        tap(activity, R.id.forget_next);
        TestServer.await(() -> "验证码不正确".equals(tip()));
        assertFalse(activity.isFinishing());
    }
}
