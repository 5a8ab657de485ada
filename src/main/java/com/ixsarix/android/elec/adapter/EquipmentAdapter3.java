/*
 * Shows equipment as rows, each with a title and an embedded sub-list of that equipment's EquItem
 * entries, and lets a click on a row open its sub-list. The fields checkedEquipment and
 * checkedSubList are shared with SubItemClickListener, which uses them to close the row opened
 * before. Every bind builds a new EquModelAdapter that gets the row position, and a new
 * SubItemClickListener for that row's equipment.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;

public class EquipmentAdapter3 extends BaseAdapter {
	
	/**
	 * Equipment whose sub-list was last opened by a click. SubItemClickListener clears its checked
	 * flag before it records the next one.
	 */
	EquipmentInfo checkedEquipment;
	/**
	 * Sub-list view opened by the last click. SubItemClickListener hides it when another row
	 * opens.
	 */
	HeighListView checkedSubList;
	
	private List<EquipmentInfo> equipments;
	private Context context;
	private int layoutId;
	private int mode;
	
	/**
	 * Holds only the equipment of the latest getView call and is overwritten on every bind.
	 */
	private EquipmentInfo selectedEquipment;
	
	public EquipmentAdapter3(List<EquipmentInfo> equipments, Context context, int layoutId,int mode) {
		this.equipments = equipments;
		this.context = context;
		this.layoutId = layoutId;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return this.equipments == null ? 0 : this.equipments.size();
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {
		
		EquipmentViewHolder3 viewHolder = null;
		// Holder pattern: child views are looked up only when a row is first inflated, and
		// recycled rows reuse the holder kept in the tag.
		if (convertView == null) {
			viewHolder = new EquipmentViewHolder3(this);
			convertView = LayoutInflater.from(context).inflate(layoutId,null);
			viewHolder.titleView = (TextView)convertView.findViewById(R.id.equipment_title);
			viewHolder.subList = (HeighListView)convertView.findViewById(R.id.sublist);
			viewHolder.container = (LinearLayout)convertView.findViewById(R.id.container);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EquipmentViewHolder3)convertView.getTag();
		}
		
		selectedEquipment = equipments.get(index);
		
		viewHolder.titleView.setText(selectedEquipment.getEquipmentName());
		
		// The sub-adapter is rebuilt on each bind so a recycled row always lists the current
		// equipment's items. The row index is passed through to it.
		EquModelAdapter subAdapter = new EquModelAdapter(selectedEquipment.getEquItem(),context,R.layout.activity_choose_lined_list_item2,mode, index);
		viewHolder.subList.setAdapter(subAdapter);
		
		// Visibility comes from the equipment's checked flag, not from the view, so reused rows
		// show the right open or closed state.
		if (selectedEquipment.isChecked()) {
			viewHolder.subList.setVisibility(LinearLayout.VISIBLE);
		} else {
			viewHolder.subList.setVisibility(LinearLayout.GONE);
		}
		
		SubItemClickListener clickListener = new SubItemClickListener(this);
		clickListener.setSubList(viewHolder.subList);
		clickListener.setEquipment(selectedEquipment);

		viewHolder.container.setOnClickListener(clickListener);
		
		return convertView;
	}

}
