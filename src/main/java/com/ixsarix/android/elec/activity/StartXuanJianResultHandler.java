/*
 * Handles the response to a submit request from the selection screen and shows the server remark
 * in the tip container either way. When the result field is 1, it also returns result 202 and
 * closes the screen; any other result leaves the screen open. A transport failure shows the
 * network error tip instead.
 */
package com.ixsarix.android.elec.activity;

import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class StartXuanJianResultHandler extends TextHttpResponseHandler {

    final StartXuanJianActivity activity;

    StartXuanJianResultHandler(StartXuanJianActivity activity) { this.activity = activity;}

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.common_remark_loaded_net_error));
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        activity.progressDialog.dismiss();
        try {
            Map<String,String> responseMap = BugTowerApi.parseStateResult(s);
            // Integer.valueOf on a missing result value throws NumberFormatException, which the
            // generic catch turns into code 500 with no tip shown.
            activity.resultCode = Integer.valueOf(responseMap.get("result"));
            activity.resultMessage = responseMap.get("remark");
            if (activity.resultCode == 1) {
                // Both branches show the same remark; only code 1 also sets result 202 and
                // finishes.
                activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.tip_container), activity.resultMessage);
                activity.setResult(202);
                activity.finish();
            } else {
                activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.tip_container), activity.resultMessage);// 提示
            }
        } catch (HttpHostConnectException hhce) {
            activity.resultCode = -10;
            activity.resultMessage = activity.getResources().getString(R.string.common_remark_loaded_net_error);
            hhce.printStackTrace();
        } catch (Exception ex) {
            activity.resultCode = 500;
            activity.resultMessage = activity.getResources().getString(R.string.common_remark_loaded_internal_error);
            ex.printStackTrace();
        }
    }
}
