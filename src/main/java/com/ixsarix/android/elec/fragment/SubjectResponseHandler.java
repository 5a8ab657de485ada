/*
 * Text HTTP callback bound to ExampleSubjectFragment whose success and failure methods both have
 * empty bodies, so a response or error it receives has no effect on the fragment.
 */
package com.ixsarix.android.elec.fragment;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class SubjectResponseHandler extends TextHttpResponseHandler {
	final ExampleSubjectFragment fragment;

	SubjectResponseHandler(ExampleSubjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
	}
}
