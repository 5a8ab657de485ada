/*
 * Handles the skill certificate list response for the skill list activity. A success parses the
 * body into skillList, proList and resultCode. It then always rebuilds both list adapters and
 * resizes each ListView, but runs loadSkills only when the result is 1. A failure only dismisses
 * the dialog.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CertificateAdapter2;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * 技能资格证列表请求回调。
 */
class SkillListHandler extends TextHttpResponseHandler {

	final UserSkillListActivity skillActivity;

	SkillListHandler(UserSkillListActivity skillActivity) {
		this.skillActivity = skillActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		skillActivity.progressDialog.dismiss();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		skillActivity.progressDialog.dismiss();

		try {
			Map map = AccountApi.parseSkillCerts(responseString);
			skillActivity.skillList = (List) map.get("skillList");
			skillActivity.proList = (List) map.get("proList");
			// If parsing throws, both lists keep their previous values. The code becomes -10 for a
			// refused connection or 500 for any other error, so loadSkills is skipped.
			skillActivity.resultCode = Integer.parseInt(map.get("result")
					.toString());
		} catch (HttpHostConnectException e) {
			skillActivity.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			skillActivity.resultCode = 500;
			e.printStackTrace();
		}

		skillActivity.skillAdapter = new CertificateAdapter2(skillActivity.skillList,
				skillActivity, R.layout.view_skill_item);
		skillActivity.skillListView.setAdapter(skillActivity.skillAdapter);
		// This is called after setAdapter so it works on the newly set adapter.
		ListHeightUtil.setListViewHeight(skillActivity.skillListView);

		skillActivity.proAdapter = new CertificateAdapter2(skillActivity.proList,
				skillActivity, R.layout.view_skill_item);
		skillActivity.proListView.setAdapter(skillActivity.proAdapter);
		ListHeightUtil.setListViewHeight(skillActivity.proListView);

		if (1 == skillActivity.resultCode) {
			skillActivity.loadSkills();
		}
	}

}
