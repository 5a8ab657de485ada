package com.ixsarix.android.elec.activity;

import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.common.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The customer's profile, opened from the user-centre tab (request 25, no extras). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private JSONObject user;
    private UserInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        user = TestServer.start().store.find("users", "userId", "2");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = open(UserInfoActivity.class);
    }

    @Test
    public void theProfileIsShownAndTheSexChanged() {
        assertEquals("李客户", text(activity, R.id.user_name_tv));
        assertEquals(TestServer.CUSTOM_NAME, text(activity, R.id.ui_account_tv));
        tap(activity, R.id.ui_sex_rl);
        activity.onItemClick(0);
        TestServer.await(() -> "修改信息成功！".equals(tip()));
        assertEquals("男", text(activity, R.id.ui_sex_tv));
        assertEquals("1", user.getString("userSex"));
    }

    @Test
    public void aNewAvatarIsUploadedAndHandedBack() {
        tap(activity, R.id.ui_header_rl);
        activity.onItemClick(0);
        pickPhoto(activity);
        TestServer.await(() -> "头像上传成功！".equals(tip()));
        activity.onBackPressed();
        assertEquals(26, shadowOf(activity).getResultCode());
        assertEquals(user.getString("userHead"), shadowOf(activity).getResultIntent().getStringExtra("headUrl"));
    }

    @Test
    public void theCustomerIdentificationFollowsTheServersState() {
        tap(activity, R.id.ui_customer_rl);
        IntentForResult next = started(activity);
        assertEquals(SelectCustomActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(205, next.requestCode);
    }

    @Test
    public void loggingOutForgetsTheAccount() {
        tap(activity, R.id.ui_logout_btn);
        IntentForResult login = started(activity);
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertNull(PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity));
        shadowOf(activity).receiveResult(login.intent, 12, null);
        assertEquals(28, shadowOf(activity).getResultCode());
    }

    @Test
    public void anExpiredLoginAsksToLogInAgain() {
        user.put("password", "changed");
        tap(activity, R.id.ui_sex_rl);
        activity.onItemClick(1);
        TestServer.await(() -> "登录已失效，请重新登录".equals(tip()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
