/*
 * Shows a list of EquipmentInfo groups, each row with a name, a toggle icon and a nested
 * HeighListView that lists the group's items through a new EquModelAdapter. The group's checked
 * flag decides whether the nested list is expanded and which icon is shown, and
 * EquipmentToggleListener flips that flag and the list's visibility on tap. The layout id and item
 * type come from the caller, and the item type is forwarded unchanged to each nested adapter.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;

public class EquipmentAdapter extends BaseAdapter {

	/** 设备系统组列表 */
	List<EquipmentInfo> items;
	/** 当前设备系统组 */
	EquipmentInfo currentItem;
	/** 界面类型 */
	int itemType;
	/** 布局ID */
	int layoutResId;

	Context context;

	public EquipmentAdapter(List<EquipmentInfo> items, Context context,
			int layoutResId, int itemType) {
		super();
		this.items = items;
		this.context = context;
		this.layoutResId = layoutResId;
		this.itemType = itemType;
	}

	@Override
	public int getCount() {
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
		EquipmentViewHolder viewHolder = null;
		if (null == convertView) {
			viewHolder = new EquipmentViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(layoutResId, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.childList = (HeighListView) convertView.findViewById(R.id.child_list);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.expandable_toggle_button);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EquipmentViewHolder) convertView.getTag();
		}

		// Shared field overwritten on each bind; the toggle listener is handed the item directly,
		// so it does not depend on this field later.
		currentItem = items.get(position);
		viewHolder.nameView.setText(currentItem.getEquipmentName());
		
		// A new child adapter is built on every bind, recycled views included, so the nested list
		// always shows the current group's items.
		EquModelAdapter elecAdapter =  new EquModelAdapter(currentItem.getEquItem(),context,R.layout.child_eq_listview_item,itemType);
        viewHolder.childList.setAdapter(elecAdapter);
        
		if (currentItem.isChecked()) {
			viewHolder.childList.setVisibility(View.VISIBLE);
            viewHolder.icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_detail_reduce));
		} else {
			viewHolder.childList.setVisibility(View.GONE);
            viewHolder.icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_detail_adjust));
		}
		// The listener is given both the group and this row's nested list because its click
		// changes both.
		EquipmentToggleListener equipmentToggleListener = new EquipmentToggleListener(this);
		equipmentToggleListener.setEquipment(currentItem);
		equipmentToggleListener.setChildList(viewHolder.childList);
		viewHolder.container.setOnClickListener(equipmentToggleListener);
		return convertView;
	}

}
