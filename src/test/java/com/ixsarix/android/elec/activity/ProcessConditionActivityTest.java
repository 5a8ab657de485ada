package com.ixsarix.android.elec.activity;

import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The order execution note of a result type (opened by the result screens with disposeType and userId). */
@RunWith(RobolectricTestRunner.class)
public class ProcessConditionActivityTest {

    private ProcessConditionActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        activity = Screens.open(ProcessConditionActivity.class, "disposeType", "qxddclwc", "userId", "1");
        TestServer.await(() -> activity.adapter != null && activity.adapter.getCount() == 2);
    }

    @Test
    public void aPresetNoteIsPickedAndReturned() {
        Screens.tap((ListView) activity.findViewById(R.id.lv_execute_config), 1);
        Screens.click(activity, R.id.result_actionbar);

        assertEquals(301, shadowOf(activity).getResultCode());
        assertEquals("更换损坏设备后恢复正常", shadowOf(activity).getResultIntent().getStringExtra("stand"));
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("position"));
    }

    @Test
    public void aTypedNoteIsReturned() {
        Screens.type(activity, R.id.et_process_condition, "更换熔断器");
        Screens.click(activity, R.id.result_actionbar);
        assertEquals("更换熔断器", shadowOf(activity).getResultIntent().getStringExtra("stand"));
    }

    @Test
    public void withoutANoteNothingIsReturned() {
        Screens.click(activity, R.id.result_actionbar);
        assertEquals("请选择或输入订单执行说明", Screens.toast());
        assertFalse(activity.isFinishing());
    }
}
