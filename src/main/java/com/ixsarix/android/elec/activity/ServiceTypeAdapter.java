/*
 * Feeds the service list. Each row shows a service's name, its distance in kilometres and its
 * address, plus a call icon. The list is supplied through setServiceTypes and can be swapped
 * later; getCount reads it directly, so it must be set before the adapter is attached. Rows are
 * reused by keeping a ServiceTypeViewHolder in each view's tag.
 */
package com.ixsarix.android.elec.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ServiceTypeDetail;

import java.util.List;

class ServiceTypeAdapter extends BaseAdapter {
	final ServiceTypeListActivity activity;
	private List<ServiceTypeDetail> serviceTypes;

	ServiceTypeAdapter(ServiceTypeListActivity serviceTypeListActivity) {
		this.activity = serviceTypeListActivity;
	}

	public List<ServiceTypeDetail> getServiceTypes() {
		return this.serviceTypes;
	}

	/**
	 * The list is stored as given, with no copy. ServiceTypeListResponseHandler passes the
	 * activity's own serviceDetails, so later changes to that list show up after
	 * notifyDataSetChanged.
	 */
	public void setServiceTypes(List<ServiceTypeDetail> serviceTypes) {
		this.serviceTypes = serviceTypes;
	}

	@Override
	public int getCount() {
		return this.serviceTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return this.serviceTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceTypeViewHolder serviceTypeViewHolder = null;
		if (convertView == null) {
			serviceTypeViewHolder = new ServiceTypeViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.service_type_item, null);
			serviceTypeViewHolder.nameView = ((TextView) convertView.findViewById(R.id.item_name));
			serviceTypeViewHolder.addressView = ((TextView) convertView
					.findViewById(R.id.item_address));
			serviceTypeViewHolder.distanceView = ((TextView) convertView
					.findViewById(R.id.item_distance));
			serviceTypeViewHolder.callIcon = ((ImageView) convertView.findViewById(R.id.item_call));
			convertView.setTag(serviceTypeViewHolder);
		} else {
			serviceTypeViewHolder = (ServiceTypeViewHolder) convertView.getTag();
		}
		ServiceTypeDetail serviceTypeDetail = (ServiceTypeDetail) this.serviceTypes
				.get(position);

		serviceTypeViewHolder.nameView.setText(serviceTypeDetail.getServiceDetailName());
		// The distance passes through StringUtils.formatNumber and gets a "km" suffix.
		serviceTypeViewHolder.distanceView.setText(StringUtils.formatNumber(serviceTypeDetail
				.getDistance()) + "km");
		serviceTypeViewHolder.addressView.setText(serviceTypeDetail.getAddress());
		// The click listener is replaced on every bind so that it carries this position's detail,
		// whether the row view is new or recycled.
		serviceTypeViewHolder.callIcon.setOnClickListener(new ServiceCallClickListener(this,
				serviceTypeDetail));
		return convertView;
	}
}
