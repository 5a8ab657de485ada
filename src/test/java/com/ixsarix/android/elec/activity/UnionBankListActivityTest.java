package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The second about page: the version, and the rows to the introduction, contact us and feedback. */
@RunWith(RobolectricTestRunner.class)
public class UnionBankListActivityTest {

    @Test
    public void showsTheVersionAndOpensItsRows() {
        UnionBankListActivity activity = Robolectric.buildActivity(UnionBankListActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        int[] rows = {R.id.layout_item_first, R.id.layout_item_second, R.id.layout_item_third};
        Class<?>[] screens = {CompanyIntroductionActivity.class, ContactUsActivity.class, FeedBackActivity.class};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }
}
