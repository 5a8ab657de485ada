/*
 * Opens the list screen for a tapped service type, passing its id and name.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.ServiceTypeListActivity;
import com.ixsarix.android.elec.domain.ServiceType;

class ServiceItemClickListener implements View.OnClickListener {
	final ServiceTypeAdapter serviceTypeAdapter;
	final int position;

	ServiceItemClickListener(ServiceTypeAdapter serviceTypeAdapter,
			int position) {
		this.serviceTypeAdapter = serviceTypeAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The position was captured at bind time and indexes the fragment's current serviceTypes
		// list.
		ServiceType st = serviceTypeAdapter.fragment.serviceTypes.get(position);

		Intent intent = new Intent(serviceTypeAdapter.fragment.getActivity(),
				ServiceTypeListActivity.class);
		intent.putExtra("serviceId", st.getServiceId());
		intent.putExtra("serviceName", st.getServiceName());
		serviceTypeAdapter.fragment.startActivity(intent);
	}
}
