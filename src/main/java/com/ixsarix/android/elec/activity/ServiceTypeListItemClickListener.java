/*
 * Narrows the service list to the tapped row and switches the activity to its detail view.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.domain.ServiceTypeDetail;

import java.util.ArrayList;
import java.util.List;

class ServiceTypeListItemClickListener implements AdapterView.OnItemClickListener {
	final ServiceTypeListActivity activity;

	ServiceTypeListItemClickListener(ServiceTypeListActivity serviceTypeListActivity) {
		this.activity = serviceTypeListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps are ignored while a detail is showing, because the single-item list would make the
		// position meaningless.
		if (activity.showingDetail) {
			return;
		}
		ServiceTypeDetail serviceTypeDetail = (ServiceTypeDetail) activity.serviceTypeAdapter.getServiceTypes()
				.get(position);
		// The tapped item goes into a new one-item list, so the activity's full serviceDetails
		// list stays unchanged and can be restored later.
		List<ServiceTypeDetail> serviceTypeDetails = new ArrayList<ServiceTypeDetail>();
		serviceTypeDetails.add(serviceTypeDetail);
		activity.serviceTypeAdapter.setServiceTypes(serviceTypeDetails);
		activity.serviceTypeAdapter.notifyDataSetChanged();
		// The height of the tapped row is saved as headerHeight, and showingDetail is set before
		// toggleDetail runs, which can depend on both values.
		activity.headerHeight = view.getHeight();
		activity.showingDetail = true;
		activity.toggleDetail();
	}
}
