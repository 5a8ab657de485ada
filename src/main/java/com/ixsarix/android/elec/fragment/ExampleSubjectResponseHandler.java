/*
 * Handles the HTTP reply for one example subject. A failure sets resultCode to -10 and shows that
 * status. On success the parsed map supplies the subject and the result code. If handleTimeout
 * declines the code, the remark is stored and the subject cached in the host activity's map for
 * the current subject kind. That map becomes subjectMap, and then handleSubjectResult renders it.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.ixsarix.android.elec.domain.ExampleSubject;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class ExampleSubjectResponseHandler extends TextHttpResponseHandler {
    final ExampleSubjectFragment fragment;

    ExampleSubjectResponseHandler(ExampleSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.fragment.resultCode = Integer.valueOf(-10);
        this.fragment.loadingHelper.showStatus(-10);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Map localMap = ElecRemoteApi.parseSubjectDetail(responseString);
        this.fragment.currentSubject = (ExampleSubject) localMap.get("exampleSubject");
        this.fragment.resultCode = Integer.valueOf(Integer.parseInt(localMap.get("result").toString()));
        if (this.fragment.handleTimeout(this.fragment.resultCode.intValue())) {
            return;
        }
        // Read only after the timeout check, so a timed-out reply never sets remark.
        this.fragment.remark = localMap.get("remark").toString();
        // cache the loaded subject in the map of the current test type
        if (this.fragment.activity3.subjectKind.equals("1")) {
            // Keys are currentIndex minus 1, so subject 1 lands at key 0; an existing entry is
            // kept and the fresh copy is not stored.
            if (this.fragment.activity3.answeredSubjects.get(-1 + this.fragment.currentIndex) == null) {
                this.fragment.activity3.answeredSubjects.put(-1 + this.fragment.currentIndex, this.fragment.currentSubject);
            }
            this.fragment.subjectMap = this.fragment.activity3.answeredSubjects;
        } else if (this.fragment.activity3.subjectKind.equals("2")) {
            if (this.fragment.activity3.correctSubjects.get(-1 + this.fragment.currentIndex) == null) {
                this.fragment.activity3.correctSubjects.put(-1 + this.fragment.currentIndex, this.fragment.currentSubject);
            }
            this.fragment.subjectMap = this.fragment.activity3.correctSubjects;
        } else if (this.fragment.activity3.subjectKind.equals("3")) {
            if (this.fragment.activity3.errorSubjects.get(-1 + this.fragment.currentIndex) == null) {
                this.fragment.activity3.errorSubjects.put(-1 + this.fragment.currentIndex, this.fragment.currentSubject);
            }
            this.fragment.subjectMap = this.fragment.activity3.errorSubjects;
        }
        // For a subjectKind other than 1, 2 or 3, nothing is cached and subjectMap keeps its
        // previous value.
        this.fragment.handleSubjectResult();
    }
}
