/*
 * Guards the mock exam entry. When isPass is non-empty and equals "0", it only shows a tip that
 * the skill certificate exam is already passed. Otherwise it opens ExamFragmentMainActivity for a
 * mock exam with certCode as cardType.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.common.StringUtils;

class TrainAuthOpenMockExamClickListener implements View.OnClickListener {
    final TrainAndAuthenticationActivity activity;

    TrainAuthOpenMockExamClickListener(final TrainAndAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtils.isEmpty(activity.isPass) && activity.isPass.equals("0")) {
            activity.showTip("该技能证书已通过考试！");
        } else {
            Intent intent = new Intent(activity,
                    ExamFragmentMainActivity.class);
            intent.putExtra("menuType", "mockExaminationMain");
            intent.putExtra("inType", "mockExaminationFragment");
            intent.putExtra("fromType", "skill");
            intent.putExtra("cardType", activity.certCode);
            // Started for a result, so the activity's onActivityResult receives the outcome under
            // request code 901.
            activity.startActivityForResult(intent, 901);
        }
    }
}
