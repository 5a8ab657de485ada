/*
 * Handles both results of the switch activity on the handler's thread: message 1 arrives after
 * equipment types load and message 2 after a submission. The loader and the submitter set the
 * activity's fields before sending, so this code only reads them.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquParamAdapter;
import com.ixsarix.android.elec.common.ListHeightUtil;

class EquipmentSwitchHandler extends Handler {
    final EquipmentSwitchActivity activity;

    EquipmentSwitchHandler(EquipmentSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // After loading, the adapter is rebuilt from equTypes and codeMap, and an empty successful
        // load is treated as result 2 before any non-1 state is shown.
        if (message.what == 1) {
            this.activity.equAdapter = new EquParamAdapter(this.activity.equTypes, this.activity.codeMap, this.activity, R.layout.equ_param_item3);
            this.activity.equListView.setAdapter(this.activity.equAdapter);
            ListHeightUtil.setListViewHeight(this.activity.equListView);
            if (1 == this.activity.resultCode.intValue() && (this.activity.equTypes == null || this.activity.equTypes.size() == 0)) {
                this.activity.resultCode = 2;
            }
            this.activity.progressHelper.hideLoading();
            if (this.activity.resultCode != null && this.activity.resultCode.intValue() != 1) {
                this.activity.progressHelper.showState(this.activity.resultCode.intValue());
            }
        } else if (message.what == 2) {
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, this.activity.errorRemark, 0).show();
            // Error code 1 switches the screen to mode 2, revealing the add layouts and
            // relabelling the submit button.
            if (this.activity.errorCode.intValue() == 1) {
                this.activity.mode = 2;
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.addLayout.setVisibility(View.VISIBLE);
                this.activity.loadingLayout.setVisibility(View.VISIBLE);
                this.activity.submitButton.setText("完成添加");
            }
        }
    }
}
