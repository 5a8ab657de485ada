package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.activity.ExamFragmentMainActivity;
import com.ixsarix.android.elec.activity.TestCatalogDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practice questions: one question at a time, answer and explanation, like, the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class ExampleSubjectFragmentTest {

    private ElecServer server;
    private ExamFragmentMainActivity activity;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    private ExampleSubjectFragment open(String cardType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamFragmentMainActivity.class);
        intent.putExtra("menuType", "exampleMain");
        intent.putExtra("inType", "exampleFragment");
        intent.putExtra("errorType", "1");
        intent.putExtra("cardType", cardType);
        activity = Robolectric.buildActivity(ExamFragmentMainActivity.class, intent).setup().get();
        return (ExampleSubjectFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentName");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void showQuestion(String stem) {
        TestServer.await(() -> stem.equals(text(R.id.exercise_stem_text)));
    }

    @Test
    public void answersAQuestionAndMovesThroughTheBank() {
        ExampleSubjectFragment fragment = open("DGZ01");
        showQuestion("我国安全电压的额定值不包括下列哪一个？");
        assertEquals("3", fragment.testNum);
        assertEquals("3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("timeType"));

        ViewGroup options = (ViewGroup) activity.findViewById(R.id.option_list);
        options.measure(0, 0);
        options.layout(0, 0, 480, 800);
        options.getChildAt(0).performClick();
        assertEquals("正确答案:", text(R.id.answer_button));
        assertEquals("D", text(R.id.answer_text));
        assertEquals("正解：安全电压额定值为42V、36V、24V、12V、6V。", text(R.id.tv_answer_remark));
        assertEquals("Q1,DGZ01-001", fragment.tempAnswer);
        View reused = ((ListView) options).getAdapter().getView(1, options.getChildAt(0), options);
        assertEquals(R.drawable.checkboxoff,
                shadowOf(reused.findViewById(R.id.imgCheckBox).getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.switch_subject_next_text).performClick();
        showQuestion("使用万用表测量电阻前应先？");
        activity.findViewById(R.id.switch_subject_pre_text).performClick();
        showQuestion("我国安全电压的额定值不包括下列哪一个？");
        assertEquals("D", text(R.id.answer_text));

        activity.findViewById(R.id.q_Left).performClick();
        assertEquals("DGZ01", shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getStringExtra("certType"));
    }

    @Test
    public void aLikeIsCountedAndKept() {
        open("DGZ01");
        showQuestion("我国安全电压的额定值不包括下列哪一个？");
        assertEquals("1", text(R.id.x_icon_like_text));
        activity.findViewById(R.id.x_like_layout).performClick();
        assertEquals("2", text(R.id.x_icon_like_text));
        TestServer.await(() -> server.store.where("discusses", "testId", "Q1").size() == 2);
        assertTrue(server.store.where("discusses", "userId", "1").get(0).getBooleanValue("laud"));
    }

    @Test
    public void theCataloguePicksTheQuestionToShow() {
        ExampleSubjectFragment fragment = open("DGZ01");
        showQuestion("我国安全电压的额定值不包括下列哪一个？");
        activity.findViewById(R.id.switch_subject_catalog_text).performClick();
        Intent catalog = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestCatalogDialogActivity.class.getName(), catalog.getComponent().getClassName());
        assertEquals("test", catalog.getStringExtra("type"));
        assertEquals("3", catalog.getStringExtra("count"));

        fragment.onActivityResult(805, 806, new Intent().putExtra("qtkey1", "3"));
        showQuestion("发现有人触电，首先应？");
    }

    @Test
    public void aCertificateWithoutQuestionsShowsNothing() {
        open("XX99");
        TestServer.await(() -> activity.findViewById(R.id.loader_view_message) != null);
        assertEquals("暂无内容", text(R.id.loader_view_message));
        assertEquals(View.GONE, activity.findViewById(R.id.exercise_content_layout).getVisibility());
    }
}
