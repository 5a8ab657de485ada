package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixsarix.android.elec.R;

import org.junit.Test;

import static org.junit.Assert.*;

/** Where the customer's grid-repair application stands. */
public class ElectricRepairActivityTest extends ScreenCase {

    @Test
    public void withoutAnApplicationTheCustomerGoesToApply() throws Exception {
        asCustomer();
        ElectricRepairActivity activity = open(ElectricRepairActivity.class);
        await(() -> "申请开通业务".equals(text(activity, R.id.tv_yiapply)));

        pick(activity, R.id.elecwork_layout_btn, Activity.RESULT_OK, new Intent());
        assertEquals("已提交申请", text(activity, R.id.tv_yiapply));
    }
}
