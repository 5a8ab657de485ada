package com.ixsarix.android.elec.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.City;

import java.util.List;

/**
 * 热门城市的适配器
 */
public class HotCityAdapter extends BaseAdapter {
	final SelectCityActivity activity;
	private LayoutInflater inflater;
	private List<City> cities;

	public HotCityAdapter(SelectCityActivity selectCityActivity, Context context, List<City> cities) {
		this.activity = selectCityActivity;
		this.inflater = LayoutInflater.from(context);
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_city, null);
		}
		((TextView) convertView.findViewById(R.id.city_grid_text)).setText(cities.get(position).getName());
		return convertView;
	}
}
