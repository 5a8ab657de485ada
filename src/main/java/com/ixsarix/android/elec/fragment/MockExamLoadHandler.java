/*
 * Parses the mock exam paper response into the main activity's shared exam fields, then asks the
 * fragment to redraw. On failure it only hides the loading indicator.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.ixsarix.android.elec.domain.MockExamination;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * <b>功能描述：</b>模拟考试试卷数据加载处理器<br>
 */
class MockExamLoadHandler extends TextHttpResponseHandler {

	final MockExaminationFragment fragment;

	MockExamLoadHandler(MockExaminationFragment f) {
		fragment = f;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
		fragment.loadingHelper.hide();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		Map<String, Object> resultMap = ElecRemoteApi.parseMockExam(responseString);
		// The result is parsed from its string form; a missing key or a non-numeric value throws
		// here.
		fragment.status = Integer.parseInt(resultMap.get("result").toString());
		if (fragment.handleTimeout(fragment.status))
			return;
		// 考试数据加载成功
		if (fragment.status == 1) {
			fragment.mainActivity.mockExamination = (MockExamination) resultMap.get("mockExamination");
			// All three lists are stored whatever subjectKind is. Below, "1" selects the
			// exampleSubjectSingleList list, "2" the Multi list and "3" the Judge list; any other
			// value leaves fragment.subjects unchanged.
			fragment.mainActivity.subjects = (List) resultMap.get("exampleSubjectSingleList");
			fragment.mainActivity.collectedSubjects = (List) resultMap.get("exampleSubjectMultiList");
			fragment.mainActivity.markedSubjects = (List) resultMap.get("exampleSubjectJudgeList");

			// 按题型（单选、多选、判断）选取题目列表
			if (fragment.mainActivity.subjectKind.equals("1")) {
				fragment.subjects = fragment.mainActivity.subjects;
			} else if (fragment.mainActivity.subjectKind.equals("2")) {
				fragment.subjects = fragment.mainActivity.collectedSubjects;
			} else if (fragment.mainActivity.subjectKind.equals("3")) {
				fragment.subjects = fragment.mainActivity.markedSubjects;
			}
			// 设置考试时间(分钟转换为秒)
			fragment.mainActivity.zeroValue = Integer.parseInt(fragment.mainActivity.mockExamination.getSetBaseTime()) * 60;
			fragment.remark = resultMap.get("remark").toString();
		}
		// refreshData runs for every status that is not a timeout, including failures.
		fragment.refreshData();
	}
}
