/*
 * Parses the server's video list reply and writes chapters, totalCount and resultCode straight
 * into ViedoListActivity's fields. It then shows either the list or the empty state and sets the
 * load-more flag through updateLoadMore. A failed request only shows the status for the current
 * resultCode.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ChapterAdapter;
import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

//Referenced classes of package com.ixsarix.android.elec.activity:
//ViedoListActivity

class VideoListResponseHandler extends TextHttpResponseHandler {
	
	VideoListResponseHandler(ViedoListActivity viedoListActivity)
	{
		viedoActivity = viedoListActivity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
	    viedoActivity.statusHelper.showStatus(viedoActivity.resultCode);
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String resultStr) {
		viedoActivity.totalCount = 0;
        LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", viedoActivity);
        Map resultMap = ElecRemoteApi.parseVideoList(viedoActivity.pageIndex, resultStr);
        // Each reply replaces the chapters reference with the list parsed for the current
        // pageIndex.
        viedoActivity.chapters = (List) resultMap.get("cList");
    	// A missing totalCount becomes 0. Any other value is parsed from its string form, so a
    	// non-numeric value throws NumberFormatException.
    	viedoActivity.totalCount = (resultMap.get("totalCount") == null)?0:Integer.parseInt(String.valueOf(resultMap.get("totalCount")));
        // rs must be a numeric string; a missing value makes parseInt throw.
        viedoActivity.resultCode = Integer.parseInt((String)resultMap.get("rs"));
        
        // When handleTimeout returns true for this code, the list is not updated here.
        if (viedoActivity.handleTimeout(viedoActivity.resultCode)) {
        	return;
        }
        
        viedoActivity.adapter = new ChapterAdapter(viedoActivity.chapters, viedoActivity, R.layout.layout_view);
        if (viedoActivity.chapters != null && viedoActivity.chapters.size() > 0) {
         	viedoActivity.innerListView.setAdapter(viedoActivity.adapter);
         	viedoActivity.listView.setVisibility(View.VISIBLE);
         	viedoActivity.statusHelper.dismiss();
         } else {
         	viedoActivity.emptyStub.setVisibility(View.VISIBLE);

         	// Same rule as message 1 in the list handler: success (1) with no chapters becomes 2
         	// before the status is shown.
         	if (viedoActivity.resultCode == 1 && viedoActivity.chapters.size() == 0) {
         		viedoActivity.resultCode = 2;
         	}
         	
         	viedoActivity.statusHelper.showStatus(viedoActivity.resultCode);
         }
         
         viedoActivity.updateLoadMore();
	}
	
	final ViedoListActivity viedoActivity;

}
