package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.common.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    private ElecServer server;
    private ModifyPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        activity = open(ModifyPasswordActivity.class);
    }

    private void change(String oldPassword) {
        type(activity, R.id.modify_old_password, oldPassword);
        type(activity, R.id.modify_new_password, "elec456");
        tap(activity, R.id.modify_save);
    }

    @Test
    public void thePasswordIsChangedAndKept() {
        change(TestServer.ELEC_PASSWORD);
        TestServer.await(activity::isFinishing);
        assertEquals("修改密码成功！", tip());
        assertNotNull(server.store.login(TestServer.ELEC_NAME, ElecServer.md5("elec456")));
        assertEquals("elec456", PrefsManager.getInstance(activity).getString("P2"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        change("elec000");
        TestServer.await(() -> "原密码不正确！".equals(tip()));
        assertEquals(TestServer.ELEC_PASSWORD, server.store.find("users", "loginName", TestServer.ELEC_NAME).getString("password"));
    }
}
