package com.ixsarix.android.elec.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The real-name form: both fields are needed before it goes on. */
@RunWith(RobolectricTestRunner.class)
public class EnsureActivityTest {

    @Test
    public void aFilledFormGoesOnAndAMissingIdIsRefused() {
        EnsureActivity activity = Robolectric.buildActivity(EnsureActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_text)).setText("张三");
        activity.findViewById(R.id.btn_auth).performClick();
        assertEquals("请输入您的身份证号码！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        assertNull(activity.progressDialog);

        ((EditText) activity.findViewById(R.id.et_elec_id)).setText("110101199001011234");
        activity.findViewById(R.id.btn_auth).performClick();
        assertTrue(activity.progressDialog.isShowing());
    }
}
