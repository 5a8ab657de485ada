/*
 * Receives the text response for the advert request. On success the body is parsed by
 * ActivityApi.parseActivity into an ElecActivity and handed to showPopAdvert. On failure the
 * progress dialog is dismissed and the network error string is shown.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.ActivityApi;
import com.ixsarix.android.elec.domain.ElecActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class FragmentMainElecActivityHandler extends TextHttpResponseHandler {

    private final FragmentMainActivity activity;

    FragmentMainElecActivityHandler(final FragmentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                          final String responseString,
                          final Throwable throwable) {
        // The progress dialog must already exist when a failure arrives, because it is dismissed
        // without a null check.
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(final int i, final Header[] headers, final String responseString) {
        try {
            ElecActivity elecActivity = ActivityApi.parseActivity(responseString);
            activity.showPopAdvert(elecActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
