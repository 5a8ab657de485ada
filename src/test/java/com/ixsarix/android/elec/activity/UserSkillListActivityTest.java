package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.AccountUi.open;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UserSkillListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void theElectriciansCertificatesAreListed() throws Exception {
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        UserSkillListActivity activity = open(UserSkillListActivity.class);
        TestServer.await(() -> activity.skillAdapter != null);

        assertEquals(2, activity.skillListView.getAdapter().getCount());
        View row = activity.skillListView.getAdapter().getView(0, null, activity.skillListView);
        assertEquals("低压电工作业", ((TextView) row.findViewById(R.id.certificateName)).getText().toString());
        assertEquals("已认证", ((TextView) row.findViewById(R.id.certificateStatus)).getText().toString());
        assertEquals(1, activity.proListView.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.skill_empty).getVisibility());
    }

    @Test
    public void aUserWithoutCertificatesIsToldSo() throws Exception {
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        UserSkillListActivity activity = open(UserSkillListActivity.class);
        TestServer.await(() -> activity.skillAdapter != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skill_empty).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro_empty).getVisibility());
    }
}
