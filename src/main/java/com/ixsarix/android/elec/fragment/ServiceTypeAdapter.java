/*
 * Feeds the home service grid from the fragment's serviceTypes list, showing each service name and
 * attaching a click listener that opens that service's list.
 */
package com.ixsarix.android.elec.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ServiceType;

class ServiceTypeAdapter extends BaseAdapter {
	final HomeFragment fragment;

	ServiceTypeAdapter(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// serviceTypes must be set before the adapter is used; ServiceListResponseHandler assigns
		// it before creating the adapter.
		return fragment.serviceTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.serviceTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceViewHolder holder = null;
		if (convertView == null) {
			holder = new ServiceViewHolder(fragment);
			convertView = LayoutInflater.from(fragment.getActivity())
					.inflate(R.layout.service_list_item_layout, null);
			// The tag is set before the lookup; the holder is the same object either way, so the
			// order does not matter.
			convertView.setTag(holder);
			holder.nameText = (TextView) convertView.findViewById(R.id.txtItemTitle);
		} else {
			holder = (ServiceViewHolder) convertView.getTag();
		}

		ServiceType st = fragment.serviceTypes.get(position);
		holder.nameText.setText(st.getServiceName());

		// A fresh listener on each bind keeps a recycled row tied to its current position.
		convertView.setOnClickListener(new ServiceItemClickListener(this,
				position));
		return convertView;
	}
}
