/*
 * Passes a tap on a service row's call icon to the activity as a detail request carrying that
 * row's phone number and detail id. The adapter builds a new listener on each bind, so a recycled
 * row always uses the item it currently shows.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.domain.ServiceTypeDetail;

class ServiceCallClickListener implements View.OnClickListener {
	final ServiceTypeAdapter adapter;
	final ServiceTypeDetail detail;

	ServiceCallClickListener(ServiceTypeAdapter serviceTypeAdapter,
			ServiceTypeDetail serviceTypeDetail) {
		this.adapter = serviceTypeAdapter;
		this.detail = serviceTypeDetail;
	}

	@Override
	public void onClick(View view) {
		this.adapter.activity.requestDetail(this.detail.getServiceTel(), this.detail
				.getServiceDetailId());
	}
}
