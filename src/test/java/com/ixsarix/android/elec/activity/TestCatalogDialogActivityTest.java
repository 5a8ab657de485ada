package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ExampleSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question catalogue counts right, wrong and unanswered questions and hands back the number picked. */
@RunWith(RobolectricTestRunner.class)
public class TestCatalogDialogActivityTest {

    private static ExampleSubject answered(String answer, String userAnswer) {
        ExampleSubject subject = new ExampleSubject();
        subject.setTestAnswer(answer);
        subject.setUserAnswer(userAnswer);
        return subject;
    }

    @Test
    public void countsThePracticeAnswersAndPicksANumber() {
        HashMap<Integer, ExampleSubject> subjects = new HashMap<Integer, ExampleSubject>();
        subjects.put(0, answered("D", "D"));
        subjects.put(1, answered("A", "C"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestCatalogDialogActivity.class);
        intent.putExtra("qtkey1", "2");
        intent.putExtra("count", "3");
        intent.putExtra("cardType", "DGZ01");
        intent.putExtra("testType", "1");
        intent.putExtra("isChecked", true);
        intent.putExtra("type", "test");
        intent.putExtra("exampleSubjectMap", subjects);
        TestCatalogDialogActivity activity = Robolectric.buildActivity(TestCatalogDialogActivity.class, intent).setup().get();

        assertEquals("1", ((TextView) activity.findViewById(R.id.elec_testCatalog_correct_count)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.elec_testCatalog_wrong_count)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.elec_testCatalog_unanswered_count)).getText().toString());

        GridView grid = (GridView) activity.findViewById(R.id.elec_testCatalog_gridView);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 400);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(806, shadowOf(activity).getResultCode());
        assertEquals("3", shadowOf(activity).getResultIntent().getStringExtra("qtkey1"));
        assertTrue(activity.isFinishing());
    }
}
