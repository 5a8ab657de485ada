/*
 * Shows company records held as string-keyed maps, one row per map, with four text fields filled
 * from fixed keys. Views are inflated once, and their text views are cached in an ItemTextHolder
 * stored as the row's tag. The cached views are then refilled for each position.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

import java.util.List;
import java.util.Map;

public class CompanyAdapter extends BaseAdapter{
	
	List<Map<String, Object>> companies;
	Context context;
	int layoutId;
	
	public CompanyAdapter(List<Map<String, Object>> companies,
			Context context, int layoutId) {
		this.companies = companies;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows rather than an exception.
		return companies == null ? 0 : companies.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the map; callers must index companies themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemTextHolder ith = null;
		if (convertView == null) {
			ith = new ItemTextHolder();
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			ith.titleText = (TextView) convertView.findViewById(R.id.company_title);
			ith.valueText = (TextView) convertView.findViewById(R.id.manager_name);
			ith.phoneText = (TextView) convertView.findViewById(R.id.company_phone);
			ith.addressText = (TextView) convertView.findViewById(R.id.company_address);
			convertView.setTag(ith);
		} else {
			ith = (ItemTextHolder) convertView.getTag();
		}
		Map<String, Object> com = companies.get(position);
		// String.valueOf turns a missing key or null value into the text "null" instead of
		// failing.
		ith.titleText.setText(String.valueOf(com.get("companyName")));
		ith.valueText.setText(String.valueOf(com.get("managerName")));
		ith.phoneText.setText(String.valueOf(com.get("tel")));
		// The status value is placed in the view named for the address.
		ith.addressText.setText(String.valueOf(com.get("status")));
		return convertView;
	}

}
