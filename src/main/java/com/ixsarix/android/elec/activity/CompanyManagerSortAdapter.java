/*
 * Adapter for CompanyManagerSortActivity's sort list that shows, in each row, only the second
 * colon-separated piece of the row's subName value. It is built on the activity's own sortList, so
 * the adapter, getItems and the activity all work on the same list.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

import java.util.List;
import java.util.Map;

class CompanyManagerSortAdapter extends
		ArrayAdapter<Map<String, Object>> {

	final CompanyManagerSortActivity activity;

	CompanyManagerSortAdapter(final CompanyManagerSortActivity activity) {
		super(activity, R.layout.sort_list_item, activity.sortList);
		this.activity = activity;
	}

	public List<Map<String, Object>> getItems() {
		return activity.sortList;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view = convertView;
		if (null == view) {
			view = activity.getLayoutInflater().inflate(
					R.layout.sort_list_item, parent, false);
		}
		TextView nameText = (TextView)view.findViewById(R.id.s_name);
		Map<String, Object> originSort = activity.sortList.get(position);
		// For example "A:3" gives "3" and "A:3:x" also gives "3"; with nothing after the first
		// colon there is no index 1 and the read throws.
		String sort = originSort.get("subName").toString().split(":")[1];
		TextView sortText = (TextView)view.findViewById(R.id.s_sort);
		sortText.setText(sort);

		return view;
	}

}
