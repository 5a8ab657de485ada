package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The execution note of a result type. */
public class ProcessConditionActivityTest extends ScreenCase {

    private ProcessConditionActivity activity;

    @Before
    public void setUp() throws Exception {
        asElectrician();
        activity = open(ProcessConditionActivity.class, "disposeType", "qxddclwc", "userId", "1");
        await(() -> activity.adapter != null && activity.adapter.getCount() == 2);
    }

    @Test
    public void aPresetNoteIsPickedAndReturned() {
        tap(activity, R.id.lv_execute_config, 1);
        click(activity, R.id.result_actionbar);
        assertEquals(301, shadowOf(activity).getResultCode());
        assertEquals("更换损坏设备后恢复正常", shadowOf(activity).getResultIntent().getStringExtra("stand"));
    }

    @Test
    public void withoutANoteNothingIsReturned() {
        click(activity, R.id.result_actionbar);
        assertEquals("请选择或输入订单执行说明", toast());
        assertFalse(activity.isFinishing());
    }
}
