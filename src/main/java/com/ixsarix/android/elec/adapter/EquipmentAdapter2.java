/*
 * Binds a list of equipment items to rows, each with a name, a check icon and a nested list of
 * models that is shown only while the item is checked. Each bind builds a fresh model adapter and
 * a fresh click listener for the row. The listener flips the item's checked flag and calls
 * notifyDataSetChanged, so the next bind redraws the icon and the nested list from that flag. A
 * null list yields zero rows.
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

public class EquipmentAdapter2 extends BaseAdapter {

	List<EquipmentInfo> equipments;
	Context context;
	int layoutId;
	int optionLayoutId;
	/**
	 * Overwritten on every getView call with the item being bound, so it only ever holds the most
	 * recently bound row's item.
	 */
	EquipmentInfo currentEquipment;

	public EquipmentAdapter2(List<EquipmentInfo> equipments, Context context, int layoutId, int optionLayoutId) {
		super();
		this.equipments = equipments;
		this.context = context;
		this.layoutId = layoutId;
		this.optionLayoutId = optionLayoutId;
	}

	@Override
	public int getCount() {
		return equipments == null ? 0 : equipments.size();
	}

	/**
	 * Returns the position itself rather than the equipment object; getItemId does the same.
	 */
	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		EquipmentViewHolder2 equipmentViewHolder;
		if (view == null) {
			equipmentViewHolder = new EquipmentViewHolder2(this);
			view = LayoutInflater.from(context).inflate(layoutId, null);
			equipmentViewHolder.nameView = (TextView) view.findViewById(R.id.equipment_item_name);
			equipmentViewHolder.itemList = (HeighListView) view.findViewById(R.id.equipment_model_list);
			equipmentViewHolder.checkRow = (LinearLayout) view.findViewById(R.id.equipment_item_checkrow);
			equipmentViewHolder.checkIcon = (ImageView) view.findViewById(R.id.equipment_item_checkicon);
			view.setTag(equipmentViewHolder);
		} else {
			equipmentViewHolder = (EquipmentViewHolder2) view.getTag();
		}
		currentEquipment = equipments.get(index);

		equipmentViewHolder.nameView.setText(currentEquipment.getEquipmentName());
		EquModelAdapter modelAdapter = new EquModelAdapter(currentEquipment.getEquItem(), context,
				R.layout.equipment_model_list_item, optionLayoutId);
		equipmentViewHolder.itemList.setAdapter(modelAdapter);

		// The checked flag sets both the nested list's visibility and the icon on every bind, so a
		// recycled row never keeps the previous item's state.
		if (currentEquipment.isChecked()) {
			equipmentViewHolder.itemList.setVisibility(View.VISIBLE);
			equipmentViewHolder.checkIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.check_box_default));
		} else {
			equipmentViewHolder.itemList.setVisibility(View.GONE);
			equipmentViewHolder.checkIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.check_box_disable));
		}
		// A new listener per bind ties the row to the item now at this position; a listener left
		// from an earlier bind would toggle whatever item the row showed before.
		EquipmentClickListener equipmentClickListener = new EquipmentClickListener(this);
		equipmentClickListener.setEquipment(currentEquipment);
		equipmentClickListener.setOptionList(equipmentViewHolder.itemList);
		equipmentViewHolder.checkRow.setOnClickListener(equipmentClickListener);
		return view;
	}
}
