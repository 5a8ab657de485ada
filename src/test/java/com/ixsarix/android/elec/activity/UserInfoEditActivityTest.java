package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The name editor, opened by both profile screens with "name" = "姓名" (request 17). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditActivityTest {

    private ElecServer server;
    private UserInfoEditActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        activity = open(UserInfoEditActivity.class, "name", "姓名");
    }

    @Test
    public void theNewNameIsSavedAndHandedBack() {
        assertEquals("张电工", text(activity, R.id.et_name));
        type(activity, R.id.et_name, "张师傅");
        tap(activity, R.id.tv_save);
        TestServer.await(activity::isFinishing);
        assertEquals(18, shadowOf(activity).getResultCode());
        assertEquals("张师傅", shadowOf(activity).getResultIntent().getStringExtra("name"));
        assertEquals("张师傅", server.store.find("users", "userId", "1").getString("userName"));
    }

    @Test
    public void anEmptyNameIsRefused() {
        type(activity, R.id.et_name, "");
        tap(activity, R.id.tv_save);
        assertEquals("请填写昵称", tip());
        assertFalse(activity.isFinishing());
    }
}
