/*
 * Handles the reply to an answer submission, then takes the navigation step chosen by the examType
 * given at construction. Both callbacks hide the loading indicator, and success stores status and
 * remark on the fragment.
 */
package com.ixsarix.android.elec.fragment;

import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.PaperApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

/**
 * <b>功能描述：</b>模拟考试提交处理器<br>
 */
class MockExamSubmitHandler extends TextHttpResponseHandler {
	final MockExaminationFragment fragment;
	final int examType;

	MockExamSubmitHandler(MockExaminationFragment f, int type) {
		fragment = f;
		examType = type;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
		fragment.loadingHelper.hide();
		Toast.makeText(fragment.activity, R.string.error_unknown, Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		fragment.loadingHelper.hide();
		Map<String, Object> resultMap = PaperApi.parseSubmitResult(responseString);
		fragment.status = Integer.parseInt(resultMap.get("result").toString());
		fragment.remark = resultMap.get("remark").toString();

		// Type 3 shows the previous question, 4 opens the catalog, 5 calls submitExam and 6 shows
		// the next question, whatever status came back. Other types only store the result.
		if (examType == 3) {
			fragment.showPrevSubject();
		} else if (examType == 4) {
			fragment.openCatalog();
		} else if (examType == 5) {
			fragment.submitExam();
		} else if (examType == 6) {
			fragment.showNextSubject();
		}
	}
}
