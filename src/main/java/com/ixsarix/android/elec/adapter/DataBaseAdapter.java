/*
 * Adapter for a list of DataBase categories in which each row shows the category name and a nested
 * HeighListView of its service items. Rows reuse convertView through a DataBaseViewHolder. Every
 * getView builds a fresh ServiceItemAdapter and ServiceItemClickListener for that row. When an
 * item is chosen, the listener writes resultIntent back onto this adapter.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.DataBase;
import com.ixsarix.android.elec.domain.ServiceItem;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;

/**
 * 分类列表适配器，每个分类下显示其服务项列表。
 */
public class DataBaseAdapter extends BaseAdapter {

	private List<DataBase> dataBases;
	Context context;
	private ServiceItemAdapter innerAdapter;

	Intent resultIntent;

	public DataBaseAdapter(List<DataBase> dataBases, Context context) {
		this.dataBases = dataBases;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows instead of an exception.
		return dataBases == null ? 0 : dataBases.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the DataBase object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DataBaseViewHolder holder = null;

		if (null == convertView) {
			holder = new DataBaseViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_data_base, null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.view_data_base_name);

			holder.serviceListView = (HeighListView) convertView
					.findViewById(R.id.data_base_service);

			convertView.setTag(holder);
		} else {
			holder = (DataBaseViewHolder) convertView.getTag();
		}

		DataBase dataBase = dataBases.get(position);

		final List<ServiceItem> serviceItems = dataBase.getServiceItemList();

		holder.nameView.setText(dataBase.getName());

		// innerAdapter is replaced on every call, so it refers only to the most recently bound
		// row.
		innerAdapter = new ServiceItemAdapter(serviceItems, context);

		holder.serviceListView.setAdapter(innerAdapter);

		holder.serviceListView
				.setOnItemClickListener(new ServiceItemClickListener(this,
						serviceItems));

		return convertView;
	}

}
