package com.ixsarix.android.elec.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The update check: the installed version (R.string.versionName, 1.0) asks the server for a newer one. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    private ElecServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AlertDialog awaitDialog() {
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdate() {
        new LoadingDialog(activity).show(true);   // as FragmentMainActivity checks at start

        ShadowAlertDialog dialog = shadowOf(awaitDialog());
        assertEquals("发现新版本", dialog.getTitle().toString());
        assertEquals("1. 新增巡视路线引导\n2. 修复已知问题", dialog.getMessage().toString());
    }

    @Test
    public void theNewestVersionIsToldThereIsNone() {
        server.store.delete("appVersions", "verCode", "1.1");

        new LoadingDialog(activity).checkUpdate(false);

        assertEquals("当前已是最新版本", shadowOf(awaitDialog()).getMessage().toString());
    }
}
