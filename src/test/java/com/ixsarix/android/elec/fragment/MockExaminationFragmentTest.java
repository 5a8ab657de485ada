package com.ixsarix.android.elec.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
import org.robolectric.shadows.ShadowAlertDialog;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mock exam: the paper, answers saved on the way, the hand-in scored by the server, answer card, retake, time-out. */
@RunWith(RobolectricTestRunner.class)
public class MockExaminationFragmentTest {

    private ElecServer server;
    private ExamFragmentMainActivity activity;
    private MockExaminationFragment fragment;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    private void open(String cardType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamFragmentMainActivity.class);
        intent.putExtra("menuType", "mockExaminationMain");
        intent.putExtra("inType", "mockExaminationFragment");
        intent.putExtra("fromType", "skill");
        intent.putExtra("cardType", cardType);
        activity = Robolectric.buildActivity(ExamFragmentMainActivity.class, intent).setup().get();
        fragment = (MockExaminationFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentName");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for question n (from 1) and picks the option at that index. */
    private void answer(int n, int option) {
        TestServer.await(() -> String.valueOf(n).equals(text(R.id.index)));
        ViewGroup options = (ViewGroup) activity.findViewById(R.id.item_list);
        options.measure(0, 0);
        options.layout(0, 0, 480, 800);
        options.getChildAt(option).performClick();
    }

    private JSONObject paper() {
        return server.store.find("papers", "userId", "1");
    }

    private void handIn() {
        activity.findViewById(R.id.bottomView).performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> fragment.resultDialog != null);
    }

    @Test
    public void theAnswersAreSavedAndThePassedPaperCertifies() {
        open("DGZ01");
        answer(1, 3);
        activity.findViewById(R.id.next_button).performClick();
        answer(2, 0);
        TestServer.await(() -> "D".equals(server.store.where("paperItems", "baseId", paper().getString("baseId")).get(0).getString("userAnswer")));
        activity.findViewById(R.id.next_button).performClick();
        answer(3, 1);
        handIn();

        assertEquals("60.0分", ((TextView) fragment.resultDialog.findViewById(R.id.totalScore)).getText().toString());
        assertEquals("1", paper().getString("state"));
        assertEquals(60.0, paper().getDoubleValue("score"), 0);
        assertEquals("1", server.store.where("userCerts", "certCode", "DGZ01").get(0).getString("isVaild"));
        activity.findViewById(R.id.q_Left).performClick();
        assertEquals(902, shadowOf(activity).getResultCode());
        assertEquals("0", shadowOf(activity).getResultIntent().getStringExtra("isPass"));
    }

    @Test
    public void theAnswerCardAndTheCatalogueAndARetake() {
        open("DGZ01");
        answer(1, 0);
        activity.findViewById(R.id.show_popup_layout).performClick();
        assertEquals("01小时00分钟", ((TextView) fragment.answerCardPopup.getContentView().findViewById(R.id.totalTime)).getText().toString());
        fragment.answerCardPopup.dismiss();

        activity.findViewById(R.id.catalogue_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent catalog = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestCatalogDialogActivity.class.getName(), catalog.getComponent().getClassName());
        assertEquals("mock", catalog.getStringExtra("type"));
        fragment.onActivityResult(805, 806, new Intent().putExtra("qtkey1", "3"));
        assertEquals("发现有人触电，首先应？", text(R.id.title_text));

        handIn();
        assertEquals("1", paper().getString("isPass"));
        fragment.resultDialog.findViewById(R.id.retryButton).performClick();
        assertEquals("重新考试", text(R.id.bottomView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tool_layout).getVisibility());
        activity.findViewById(R.id.bottomView).performClick();
        TestServer.await(() -> server.store.where("papers", "userId", "1").size() == 2);
    }

    @Test
    public void aMultipleChoiceAnswerCollectsTheOptionsPicked() {
        open("DGZ01");
        answer(1, 0);
        activity.findViewById(R.id.Exam2Layout).performClick();
        TestServer.await(() -> "下列属于基本绝缘安全用具的是？".equals(text(R.id.title_text)));
        fragment = (MockExaminationFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentName");
        answer(1, 0);
        answer(1, 1);
        answer(1, 2);
        answer(1, 2);
        assertEquals("AB", activity.collectedSubjects.get(0).getUserAnswer());
    }

    @Test
    public void thePaperIsHandedInWhenTimeIsUp() {
        open("DGZ01");
        answer(1, 3);
        activity.zeroValue = 1;
        TestServer.await(() -> "1".equals(paper().getString("state")));
        assertEquals(1, activity.typeMock);
    }

    @Test
    public void aCertificateWithoutExamHasNoPaper() {
        open("XX99");
        TestServer.await(() -> activity.findViewById(R.id.loader_view_message) != null && "暂无内容".equals(text(R.id.loader_view_message)));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bottomView).getVisibility());
        assertTrue(server.store.table("papers").isEmpty());
    }
}
