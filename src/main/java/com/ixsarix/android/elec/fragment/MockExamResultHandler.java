/*
 * Processes the score query reply for MockExaminationFragment and hides the loading indicator in
 * both callbacks. On success it stores status and remark, then shows the result dialog when status
 * is 1, or otherwise the remark as a tip.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.PaperApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

/**
 * <b>功能描述：</b>模拟考试成绩查询处理器<br>
 */
class MockExamResultHandler extends TextHttpResponseHandler {
	final MockExaminationFragment fragment;

	MockExamResultHandler(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
		fragment.loadingHelper.hide();
		fragment.showTip(fragment.getResources().getString(R.string.error_unknown));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		fragment.loadingHelper.hide();
		Map<String, Object> resultMap = PaperApi.parseScoreResult(responseString);
		fragment.status = Integer.parseInt(resultMap.get("result").toString());
		// A true result stops here, before remark is read.
		if (fragment.handleTimeout(fragment.status))
			return;
		fragment.remark = resultMap.get("remark").toString();

		// 考试成功，展示结果
		if (fragment.status == 1) {
			fragment.showResultDialog();
		} else {
			// 考试其他状态转为字符提示
			fragment.showTip(fragment.remark);
		}
	}
}
