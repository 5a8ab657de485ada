package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The training menu of a certificate opens each way of studying, and the exam while it is not passed. */
@RunWith(RobolectricTestRunner.class)
public class TrainAndAuthenticationActivityTest {

    private TrainAndAuthenticationActivity open(String isPass) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainAndAuthenticationActivity.class);
        intent.putExtra("certCode", "DGZ01");
        intent.putExtra("isPass", isPass);
        intent.putExtra("skillType", "DG");
        return Robolectric.buildActivity(TrainAndAuthenticationActivity.class, intent).setup().get();
    }

    private Intent click(TrainAndAuthenticationActivity activity, int item, Class<?> opened) {
        activity.findViewById(item).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachMenuOpensItsStudyScreenForTheCertificate() {
        TrainAndAuthenticationActivity activity = open("1");
        assertEquals("1", click(activity, R.id.menu_item1, InteractiveActivity.class).getStringExtra("type"));
        assertEquals("2", click(activity, R.id.menu_item6, InteractiveActivity.class).getStringExtra("type"));
        assertEquals("DGZ01", click(activity, R.id.menu_item2, HantOutActivity.class).getStringExtra("cardType"));
        assertEquals("DGZ01", click(activity, R.id.menu_item3, ViedoListActivity.class).getStringExtra("certCode"));
        assertEquals("exampleFragment", click(activity, R.id.menu_item4, ExamFragmentMainActivity.class).getStringExtra("inType"));

        Intent exam = click(activity, R.id.menu_item5, ExamFragmentMainActivity.class);
        assertEquals("mockExaminationFragment", exam.getStringExtra("inType"));
        shadowOf(activity).receiveResult(exam, 902, new Intent().putExtra("isPass", "0"));
        assertEquals("0", activity.isPass);
    }

    @Test
    public void aPassedCertificateIsNotExaminedAgain() {
        TrainAndAuthenticationActivity activity = open("0");
        activity.findViewById(R.id.menu_item5).performClick();
        assertEquals("该技能证书已通过考试！", Tip.last());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
