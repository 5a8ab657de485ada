package com.ixsarix.android.elec.activity;

import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The electrician's profile, opened from the electrician-centre tab (request 13, no extras). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoCenterActivityTest {

    private JSONObject user;
    private UserInfoCenterActivity activity;

    @Before
    public void setUp() throws Exception {
        user = TestServer.start().store.find("users", "userId", "1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        activity = open(UserInfoCenterActivity.class);
    }

    private String opens(int row) {
        tap(activity, row);
        return started(activity).intent.getComponent().getClassName();
    }

    @Test
    public void theProfileIsShownAndTheSexChanged() {
        assertEquals("张电工", text(activity, R.id.tv_right_hand_message));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_privacy).getVisibility());
        tap(activity, R.id.rl_gen);
        activity.onItemClick(1);
        TestServer.await(() -> "女".equals(text(activity, R.id.tv_gender)));
        assertEquals("2", user.getString("userSex"));
    }

    @Test
    public void aNewAvatarIsUploadedAndHandedBack() {
        tap(activity, R.id.rl_user_head);
        activity.onItemClick(0);
        pickPhoto(activity);
        TestServer.await(() -> "头像上传成功！".equals(tip()));
        activity.onBackPressed();
        assertEquals(14, shadowOf(activity).getResultCode());
        assertEquals(user.getString("userHead"), shadowOf(activity).getResultIntent().getStringExtra("headUrl"));
    }

    @Test
    public void identificationOpensThePageForTheServersState() {
        assertEquals(IdentificationSuccessActivity.class.getName(), opens(R.id.rl_authentication));
        user.put("stateP", 6);
        assertEquals(ElecIdentificationActivity.class.getName(), opens(R.id.rl_authentication));
    }

    @Test
    public void skillsAndPasswordAreOpened() {
        assertEquals(UserSkillListActivity.class.getName(), opens(R.id.rl_authentication_condition));
        assertEquals(ModifyPasswordActivity.class.getName(), opens(R.id.rl_modify_password));
    }

    @Test
    public void leavingTheAppFromTheLoginAfterLogoutExits() {
        tap(activity, R.id.button_exit);
        IntentForResult login = started(activity);
        assertEquals(11, login.requestCode);
        shadowOf(activity).receiveResult(login.intent, 22, null);
        assertEquals(22, shadowOf(activity).getResultCode());
    }
}
