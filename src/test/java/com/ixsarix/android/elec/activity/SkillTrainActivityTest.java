package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The certificate overview of a skill: certificates held, categories, study time, the way into training. */
@RunWith(RobolectricTestRunner.class)
public class SkillTrainActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    private SkillTrainActivity open(String skillType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillTrainActivity.class);
        intent.putExtra("skillType", skillType);
        intent.putExtra("elecName", "电工");
        SkillTrainActivity activity = Robolectric.buildActivity(SkillTrainActivity.class, intent).setup().get();
        TestServer.await(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    /** The certificate list of the page shown. */
    private ListView page(SkillTrainActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        ListView list = (ListView) activity.viewPager.getChildAt(activity.viewPager.getCurrentItem()).findViewById(R.id.certificate_listview);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void showsTheCertificatesWithTheirStudyTimeAndOpensTraining() {
        JSONObject studied = new JSONObject();
        studied.put("userId", "1");
        studied.put("certCode", "DGZ01");
        studied.put("totalTime", 3900);
        server.store.table("studyTimes").add(studied);
        SkillTrainActivity activity = open("DG");
        assertEquals("恭喜你已具备1项技能证书！快去接单吧！", activity.statusText.getText().toString());
        ListView certificates = page(activity);
        assertEquals("(学时:01小时05分钟)", ((TextView) certificates.getChildAt(0).findViewById(R.id.certificateTime)).getText().toString());
        assertEquals("已认证", ((TextView) certificates.getChildAt(1).findViewById(R.id.certificateStatus)).getText().toString());

        certificates.performItemClick(certificates.getChildAt(0), 0, 0);
        Intent training = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainAndAuthenticationActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("DGZ01", training.getStringExtra("certCode"));
        assertEquals("1", training.getStringExtra("isPass"));
        assertEquals("DG", training.getStringExtra("skillType"));
    }

    @Test
    public void aCategoryTabShowsItsCertificates() {
        SkillTrainActivity activity = open("DG");
        GridView tabs = (GridView) activity.findViewById(R.id.certificate_index_grid);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 480, 100);
        assertEquals("高压", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("高压电工作业", ((TextView) page(activity).getChildAt(0).findViewById(R.id.certificateName)).getText().toString());
    }

    @Test
    public void anUnknownSkillHasNoCertificates() {
        SkillTrainActivity activity = open("XX");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.footer_action_layout).getVisibility());
        assertEquals(0, activity.viewPager.getAdapter().getCount());
    }
}
