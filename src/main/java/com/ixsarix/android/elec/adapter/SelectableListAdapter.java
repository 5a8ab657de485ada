/*
 * Shows a list of named items and highlights at most one of them. The selected position is held in
 * the adapter. setSelection stores a new one and calls notifyDataSetChanged, so every visible row
 * is rebound with either the highlight or the plain background.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

import java.util.List;
import java.util.Map;

/**
 * List所选项
 */
public class SelectableListAdapter extends BaseAdapter {

	private List<Map<String, String>> items;//所有项
	private Context context;
	private int layoutId;
	/**
	 * A value that matches no row, such as -1, leaves every row unhighlighted.
	 */
	int selectedPosition;//选中项

	public SelectableListAdapter(List<Map<String, String>> items,
			Context context, int layoutId, int selectedPosition) {
		super();
		this.items = items;
		this.context = context;
		this.layoutId = layoutId;
		this.selectedPosition = selectedPosition;
	}

	public void setSelection(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NameHolder nh = null;
		if (convertView == null) {
			nh = new NameHolder();
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			nh.nameView = (TextView) convertView
					.findViewById(R.id.film_item_name);
			convertView.setTag(nh);
		} else {
			nh = (NameHolder) convertView.getTag();
		}
		// Both branches set a colour, so a recycled view never keeps the highlight of the row it
		// showed before.
		if (selectedPosition == position) {
			convertView.setBackgroundColor(Color.parseColor("#ff791b"));
		} else {
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		Map<String, String> map = items.get(position);
		// Only the "name" key of each map is displayed.
		nh.nameView.setText(map.get("name"));

		return convertView;
	}

}
