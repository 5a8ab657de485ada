/*
 * Handles the reply to the hand-out list request and sets the whole screen's state from it. The
 * raw text is kept in queryText, then parsed into groups, a remark and a result code, and the
 * groups are pushed into the expandable adapter. Failures, errors and empty lists all end with
 * result code 2 handed to adHelper. A non-empty list shows the content and selects the first
 * group.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class HantOutListResponseHandler extends TextHttpResponseHandler {
    final HantOutActivity activity;

    HantOutListResponseHandler(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.activity.progressDialog.dismiss();
        this.activity.showTip(this.activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        this.activity.progressDialog.dismiss();
        this.activity.queryText = responseString;

        try {
            Map result = ElecRemoteApi.parseHontOutList(responseString);
            this.activity.hontOutGroups = (List)result.get("hontoutList");
            // A missing remark key throws here, so the handler lands in the generic catch with
            // code 500.
            this.activity.remark = result.get("remark").toString();
            this.activity.resultCode = Integer.valueOf((String)result.get("result"));
            // When handleTimeout returns true, the handler ends before any visibility change.
            if(this.activity.handleTimeout(this.activity.resultCode)) {
                return;
            }

            if(this.activity.hontOutGroups != null) {
                this.activity.expandAdapter.setGroups(this.activity.hontOutGroups);
                this.activity.expandAdapter.notifyDataSetChanged();
            }
        } catch (HttpHostConnectException e) {
            this.activity.resultCode = -10;
            e.printStackTrace();
        } catch (Exception e) {
            this.activity.resultCode = 500;
            e.printStackTrace();
        }

        // Any code other than 1, including the -10 and 500 set by the catches, hides the content
        // and banner. The code is then rewritten to 2 before it is handed to adHelper.
        if(this.activity.resultCode != 1) {
            this.activity.contentLayout.setVisibility(View.GONE);
            this.activity.bannerImage.setVisibility(View.GONE);
            this.activity.resultCode = 2;
            this.activity.adHelper.setState(this.activity.resultCode);
            this.activity.showTip(this.activity.remark);
        } else {
            boolean isEmpty = true;
            if(this.activity.hontOutGroups != null && this.activity.hontOutGroups.size() != 0) {
                isEmpty = false;
            }

            // 8 and 0 are View.GONE and View.VISIBLE. An empty list hides all four views below,
            // and a non-empty list shows them.
            int visibility = isEmpty?8:0;
            this.activity.contentLayout.setVisibility(visibility);
            this.activity.bannerImage.setVisibility(visibility);
            this.activity.pdfContainer.setVisibility(visibility);
            this.activity.webView.setVisibility(visibility);
            this.activity.groupPosition = 0;
            if(isEmpty) {
                this.activity.resultCode = 2;
                this.activity.adHelper.setState(this.activity.resultCode);
                this.activity.drawerLayout.closeDrawers();
                this.activity.selectedIndex = 0;
            } else {
                this.activity.adHelper.show();
                this.activity.moveSelection(0);
            }
        }

    }
}
