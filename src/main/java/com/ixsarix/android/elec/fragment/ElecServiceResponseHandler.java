/*
 * Handles the HTTP reply for the fragment's certificate list, always dismissing the progress
 * dialog first. A failed request shows the generic failure tip. On success the body is parsed into
 * the fragment's certificate, and its message and rs code are kept. Code 1 binds a
 * CertificateAdapter over the parsed list, -10 or 500 show the failure tip, and any other code
 * shows the server's message.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CertificateAdapter;
import com.ixsarix.android.elec.api.CertificateApi;
import com.ixsarix.android.elec.domain.MyCertificare;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class ElecServiceResponseHandler extends TextHttpResponseHandler {
    final ElecServiceFragment fragment;

    ElecServiceResponseHandler(ElecServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.fragment.progressDialog.dismiss();
        this.fragment.showTip(this.fragment.getResources().getString(R.string.about_recommend_failed));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        this.fragment.progressDialog.dismiss();
        try {
            this.fragment.certificate = CertificateApi.parseMyCertificate(responseString);
            this.fragment.pendingText = String.valueOf(this.fragment.certificate.getMsg());
            this.fragment.page = Integer.parseInt(this.fragment.certificate.getRs());
            // handleTimeout gets the first say on the code; when it returns true, nothing further
            // is shown.
            if (this.fragment.handleTimeout(this.fragment.page)) {
                return;
            }
        } catch (HttpHostConnectException localHttpHostConnectException) {
            this.fragment.page = -10;
            localHttpHostConnectException.printStackTrace();
        } catch (Exception localException) {
            this.fragment.page = 500;
            localException.printStackTrace();
        }
        if ((this.fragment.page == -10) || (this.fragment.page == 500)) {
            this.fragment.showTip(this.fragment.getResources().getString(R.string.about_recommend_failed));
            return;
        }
        if (this.fragment.page == 1) {
            List<MyCertificare> localList = this.fragment.certificate.getMycare();
            this.fragment.adapter = new CertificateAdapter(localList, this.fragment.getActivity(), R.layout.cardlistitem);
            this.fragment.listView.setAdapter(this.fragment.adapter);
            return;
        }
        this.fragment.showTip(this.fragment.pendingText);
    }
}
