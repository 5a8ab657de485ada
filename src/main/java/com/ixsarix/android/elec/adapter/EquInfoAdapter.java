/*
 * Binds a list of EquInfo records to equipment rows and recycles row views through an
 * EquInfoViewHolder stored in each view's tag. Each bind attaches fresh EquActionClickListener
 * instances to the row's three action areas and replaces the list's item-click handler with an
 * EquItemClickListener. The context must be an EquipmentManagerActivity, because getView casts it
 * and reads its siteType and equListView.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.EquipmentManagerActivity;
import com.ixsarix.android.elec.domain.EquInfo;

import java.util.List;

/**
 * 设备信息Adapter
 *
 */
public class EquInfoAdapter extends BaseAdapter {

	Context context;
	List<EquInfo> equList;
	int layoutRes;

	public EquInfoAdapter(List<EquInfo> equList, Context context,
			int layoutRes) {
		this.equList = equList;
		this.context = context;
		this.layoutRes = layoutRes;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return equList == null ? 0 : equList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the EquInfo; callers read the item from equList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		EquInfoViewHolder holder;
		if (view == null) {
			holder = new EquInfoViewHolder();
			view = LayoutInflater.from(context).inflate(layoutRes, null);
			holder.nameText = (TextView) view.findViewById(R.id.text_list_equname);
			holder.factoryText = (TextView) view.findViewById(R.id.text_list_equfactory);
			holder.modelText = (TextView) view.findViewById(R.id.text_list_equmodel);
			holder.detailLayout = (RelativeLayout) view.findViewById(R.id.layout_list_equmessage);
			holder.editLayout = (RelativeLayout) view.findViewById(R.id.layout_list_equedit);
			holder.switchLayout = (RelativeLayout) view.findViewById(R.id.layout_list_equswitch);
			holder.selectLayout = (LinearLayout) view.findViewById(R.id.layout_list_isselect);
			holder.selectIcon = (ImageView) view.findViewById(R.id.image_list_isselect);
			holder.statusText = (TextView) view.findViewById(R.id.text_list_equstatus);
			view.setTag(holder);
		} else {
			holder = (EquInfoViewHolder) view.getTag();
		}

		final EquInfo equInfo = equList.get(position);
		
		holder.nameText.setText(equInfo.getName());
		holder.factoryText.setText(equInfo.getFactory());
		holder.modelText.setText(equInfo.getEquNo());

		EquipmentManagerActivity activity = (EquipmentManagerActivity) context;
		// Listeners are recreated on every bind, so a recycled row acts on the item it now shows.
		holder.switchLayout.setOnClickListener(new EquActionClickListener(this,equInfo,1,activity));
		holder.detailLayout.setOnClickListener(new EquActionClickListener(this,equInfo,2,activity));
		holder.editLayout.setOnClickListener(new EquActionClickListener(this,equInfo,3,activity));
		// With siteType "2" the switch area is hidden but keeps its layout space, because
		// INVISIBLE is used rather than GONE.
		if ("2".equals(activity.siteType)) {
			holder.switchLayout.setVisibility(View.INVISIBLE);
		}

		// Replaces the whole list's item-click handler on each bind; the EquInfo passed is the
		// last row bound, but onItemClick looks the item up again by position.
		activity.equListView.setOnItemClickListener(new EquItemClickListener(this,equInfo));
		return view;
	}

}
