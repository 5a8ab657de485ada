/*
 * Turns the certificate-list reply into SkillTrainActivity's state and views. A failed request
 * only dismisses the progress dialog and shows the no-internet tip. A reply is parsed into a map,
 * and result 1 fills certCount, cachedCertificates and certificates. A connection exception sets
 * result to -10 and any other exception sets 500; both show the activity's error display. Other
 * results list the cached certificates, show the count when it is neither empty nor "0", and call
 * refreshView.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CertificateAdapter3;
import com.ixsarix.android.elec.api.CertificateApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Certificate;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class SkillTrainResultHandler extends TextHttpResponseHandler {

	final SkillTrainActivity activity;

	SkillTrainResultHandler(SkillTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		this.activity.progressDialog.dismiss();
		this.activity.showTip(this.activity.getResources().getString(
				R.string.no_internet_message));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		// Dismissed before parsing, so it closes even when parsing throws or handleTimeout returns
		// early.
		this.activity.progressDialog.dismiss();
		try {
			Map<String, Object> dataMap = CertificateApi
					.parseCertificateResponse(responseString);
			// A missing "result" key throws here and is caught below as result 500.
			this.activity.result = Integer.parseInt(dataMap.get("result")
					.toString());
			if (this.activity.handleTimeout(this.activity.result)) {
				System.out.println("跳转登陆skillactiity");
				return;
			} else if (this.activity.result == 1) {
				this.activity.certCount = dataMap.get("certCount").toString();
				this.activity.cachedCertificates = (List<Certificate>) dataMap
						.get("elecCerts");
				List<Certificate> certificates = (List<Certificate>) dataMap
						.get("allCerts");
				// When the first certificate has no sub-certificates, the whole list is wrapped in
				// one placeholder Certificate, so three flat certificates become a certificates
				// list of size 1 holding those three as its sub-list.
				if (certificates != null && certificates.size() > 0) {
					Certificate cert = certificates.get(0);
					List<Certificate> subCerts = cert.getSubCertificates();
					if (subCerts == null || subCerts.size() == 0) {
						this.activity.certificates = new ArrayList<Certificate>();
						Certificate cert1 = new Certificate();
						cert1.setSubCertificates(certificates);
						this.activity.certificates.add(cert1);
					} else {
						this.activity.certificates = certificates;
					}
				}
			}
		} catch (HttpHostConnectException e) {
			this.activity.result = -10;
			e.printStackTrace();
		} catch (Exception e) {
			this.activity.result = 500;
			e.printStackTrace();
		}

		// Any other result, including codes other than 1 not claimed by handleTimeout, takes the
		// normal branch using the certificate state already on the activity.
		if (this.activity.result == 500
				|| this.activity.result == -10) {
			this.activity.manager
					.showError(this.activity.result);
			this.activity.contentLayout.setVisibility(View.GONE);
		} else {
			// With no cached certificates the option layout is hidden and the footer is shown
			// instead.
			if (this.activity.cachedCertificates.size() > 0) {
				this.activity.listAdapter = new CertificateAdapter3(
						this.activity.cachedCertificates, this.activity,
						R.layout.skill_item);
				this.activity.horizontalList
						.setAdapter(this.activity.listAdapter);
				this.activity.listAdapter.notifyDataSetChanged();
			} else {
				this.activity.optionLayout.setVisibility(View.GONE);
				this.activity.footerLayout.setVisibility(View.VISIBLE);
			}
			// For example, certCount "3" shows the right layout with 3 in the status text and on
			// the star button, while "0" or an empty value shows the left layout.
			if (!StringUtils.isEmpty(this.activity.certCount)
					&& !this.activity.certCount.equals("0")) {
				this.activity.leftLayout.setVisibility(View.GONE);
				this.activity.rightLayout.setVisibility(View.VISIBLE);
				this.activity.statusText.setText("恭喜你已具备"
						+ this.activity.certCount + "项技能证书！快去接单吧！");
				this.activity.actionButton
						.setBackgroundResource(R.drawable.icon_star);
				this.activity.actionButton
						.setText(this.activity.certCount);
			} else {
				this.activity.leftLayout.setVisibility(View.VISIBLE);
				this.activity.rightLayout.setVisibility(View.GONE);
			}
			this.activity.refreshView();
		}
	}

}
