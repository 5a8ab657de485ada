/*
 * Binds top-level equipment into expandable rows, each with a title, an arrow and three embedded
 * lists: the equipment's EquItem entries, its child equipment of type "3" and its child equipment
 * of type "4", the last two with labels. Each bind sets visibility from the equipment's checked
 * flag and attaches a new EquipmentExpandClickListener, which toggles that flag and the same views
 * on click. The field selectedEquipment is shared state: getView sets it first, and the helper
 * methods read the children from it, so they give meaningful results only during a bind.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表适配器，点击条目可展开其子列表
 */
public class EquipmentTreeAdapter extends BaseAdapter {
	
	Context context;
	int layoutId;
	int mode;
	
	List<EquipmentInfo> equipments;
	EquipmentInfo selectedEquipment;

    boolean expanded = true;
	
	public EquipmentTreeAdapter(List<EquipmentInfo> equipments, Context context, int layoutId, int mode) {
		this.equipments = equipments;
		this.context = context;
		this.layoutId = layoutId;
		this.mode = mode;
	}

	/**
	 * Returns selectedEquipment's child list, or null when that list is null or empty, so callers
	 * get null and never an empty list.
	 */
	private List<EquipmentInfo> getChildEquipments(){
		List<EquipmentInfo> allEquipments = selectedEquipment.getEquList();
		List<EquipmentInfo> childEquipments = null;
		if (allEquipments != null && allEquipments.size() > 0) {
			childEquipments = allEquipments;
		}
		return childEquipments;
	}
	
	/**
	 * 1 取类型为 "3" 的子设备，2 取类型为 "4" 的子设备
	 */
	private List<EquipmentInfo> getEquipmentsByType(int equipmentType) {
		// The result is never null. A selector other than 1 or 2 gives an empty list. Example:
		// children of types "3", "4", "3" with selector 1 give two items, and with selector 2 give
		// one.
		List<EquipmentInfo> equipments = new ArrayList<>();
		if (selectedEquipment.getEquList() != null && selectedEquipment.getEquList().size() > 0) {
			for (int i = 0; i < selectedEquipment.getEquList().size(); i++) {
				EquipmentInfo equipment = selectedEquipment.getEquList().get(i);
				if (equipmentType == 1) {
					if ("3".equals(equipment.getEquipmentType())) {
						equipments.add(equipment);
					}
				} else if(equipmentType == 2) {
					if ("4".equals(equipment.getEquipmentType())) {
						equipments.add(equipment);
					}
				}
			}
		}
		return equipments;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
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
		
		EquipmentTreeViewHolder viewHolder = null;
		// Child views are looked up only on first inflation. Recycled rows reuse the holder stored
		// in the tag.
		if (convertView == null) {
			viewHolder = new EquipmentTreeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(layoutId,null);
			
			viewHolder.primaryList = (HeighListView)convertView.findViewById(R.id.primary_list);
			viewHolder.secondaryList = (HeighListView)convertView.findViewById(R.id.secondary_list);
			viewHolder.titleView = (TextView)convertView.findViewById(R.id.title);
			viewHolder.tertiaryList = (HeighListView)convertView.findViewById(R.id.tertiary_list);
			viewHolder.primaryLabel = (TextView)convertView.findViewById(R.id.textView_primary_title);
			viewHolder.secondaryLabel = (TextView)convertView.findViewById(R.id.textView_secondary_title);
			viewHolder.arrowView = (ImageView)convertView.findViewById(R.id.left_left_image);
			viewHolder.container = (LinearLayout)convertView.findViewById(R.id.list_item);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EquipmentTreeViewHolder)convertView.getTag();
		}
		
		// Must be assigned before getEquipmentsByType is called below, because that method reads
		// its children from this field.
		selectedEquipment = equipments.get(index);

		viewHolder.titleView.setText(selectedEquipment.getEquipmentName());

		getChildEquipments();
		// The EquItem adapter goes into the holder's tertiaryList view.
		EquModelAdapter primaryAdapter = new EquModelAdapter(selectedEquipment.getEquItem(),context,R.layout.activity_choose_lined_list_item2,mode);
		viewHolder.tertiaryList.setAdapter(primaryAdapter);

		// This sets the base visibility from the checked flag. The type-specific block further
		// down can then override the two child-equipment lists.
		if (selectedEquipment.isChecked()) {
			viewHolder.tertiaryList.setVisibility(LinearLayout.VISIBLE);
			viewHolder.primaryList.setVisibility(LinearLayout.VISIBLE);
			viewHolder.secondaryList.setVisibility(LinearLayout.VISIBLE);
			viewHolder.arrowView.setBackgroundResource(R.drawable.right_down);
		} else {
			viewHolder.tertiaryList.setVisibility(LinearLayout.GONE);
			viewHolder.primaryList.setVisibility(LinearLayout.GONE);
			viewHolder.secondaryList.setVisibility(LinearLayout.GONE);
			viewHolder.arrowView.setBackgroundResource(R.drawable.arrow_right);
		}

		EquipmentExpandClickListener clickListener = new EquipmentExpandClickListener(this);
		clickListener.setEquipment(selectedEquipment);
		// Listener names and holder names are crossed. The listener's primary list is the holder's
		// tertiaryList (EquItem entries), its secondary is primaryList (type "3") and its tertiary
		// is secondaryList (type "4").
		clickListener.setPrimaryList(viewHolder.tertiaryList);
		clickListener.setSecondaryList(viewHolder.primaryList);
		clickListener.setTertiaryList(viewHolder.secondaryList);
		clickListener.setArrowView(viewHolder.arrowView);
		clickListener.setPrimaryLabel(viewHolder.primaryLabel);
		clickListener.setSecondaryLabel(viewHolder.secondaryLabel);
		viewHolder.container.setOnClickListener(clickListener);

		// For equipment that is not type "1", both child lists and both labels end up hidden here,
		// even when the row is checked, so only the EquItem list can show.
		if ("1".equals(selectedEquipment.getEquipmentType())) {
			List<EquipmentInfo> towers = getEquipmentsByType(1);
			List<EquipmentInfo> cameras = getEquipmentsByType(2);
			// towers is never null here, since getEquipmentsByType always returns a list. When
			// there are type "3" children the label is shown regardless of the checked flag, while
			// the list follows the flag.
			if (towers != null && towers.size() > 0) {
				viewHolder.primaryList.setVisibility(selectedEquipment.isChecked() ? LinearLayout.VISIBLE : LinearLayout.GONE);
				viewHolder.primaryLabel.setVisibility(LinearLayout.VISIBLE);
				EquipmentAdapter equipmentAdapter = new EquipmentAdapter(towers, context, R.layout.activity_choose_lined_list_item4,mode);
				viewHolder.primaryList.setAdapter(equipmentAdapter);
			} else {
				viewHolder.primaryList.setVisibility(LinearLayout.GONE);
				viewHolder.primaryLabel.setVisibility(LinearLayout.GONE);
				// An adapter is set even for an empty list, so a recycled row does not keep
				// showing the previous equipment's children.
				EquipmentAdapter equipmentAdapter = new EquipmentAdapter(towers, context, R.layout.activity_choose_lined_list_item4,mode);
				viewHolder.primaryList.setAdapter(equipmentAdapter);
			}
			// Same rule as for towers, using the type "4" children, EquipmentAdapter2 and its own
			// row layout.
			if (cameras != null && cameras.size() > 0) {
				viewHolder.secondaryList.setVisibility(selectedEquipment.isChecked() ? LinearLayout.VISIBLE : LinearLayout.GONE);
				viewHolder.secondaryLabel.setVisibility(LinearLayout.VISIBLE);
				EquipmentAdapter2 equipmentAdapter = new EquipmentAdapter2(cameras, context, R.layout.activity_choose_lined_list_item5,mode);
				viewHolder.secondaryList.setAdapter(equipmentAdapter);
			} else {
				viewHolder.secondaryList.setVisibility(LinearLayout.GONE);
				viewHolder.secondaryLabel.setVisibility(LinearLayout.GONE);
				EquipmentAdapter2 equipmentAdapter = new EquipmentAdapter2(cameras, context, R.layout.activity_choose_lined_list_item5,mode);
				viewHolder.secondaryList.setAdapter(equipmentAdapter);
			}
		} else {
			viewHolder.primaryList.setVisibility(LinearLayout.GONE);
			viewHolder.primaryLabel.setVisibility(LinearLayout.GONE);
			viewHolder.secondaryList.setVisibility(LinearLayout.GONE);
			viewHolder.secondaryLabel.setVisibility(LinearLayout.GONE);
		}

		return convertView;
	}
	
}
