/*
 * Confirm listener that returns the built time text under timeValue and the selected index under
 * selIndex with result code 20, then closes the time picker screen.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class TaskTimeConfirmClickListener implements View.OnClickListener {

    final TaskTimeActivity activity;

    TaskTimeConfirmClickListener(TaskTimeActivity activity) { this.activity = activity;}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        //通过Intent对象返回结果，调用setResult方法
        intent.putExtra("timeValue", activity.resultText);
        intent.putExtra("selIndex", activity.selIndex);
        activity.setResult(20, intent);
        activity.finish();
    }
}
