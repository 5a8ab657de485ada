/*
 * Binds a list of company maps to inflated rows that show each company's name, transformer count,
 * phone and address. Each row view keeps its child views in a ModelViewHolder stored as the view
 * tag, so a recycled row skips the lookups. On every bind the row gets fresh click listeners that
 * carry its companyId: one expands the row, one edits the company and one opens the delete dialog.
 * When the context is a SubstationRoomPollingActivity, the adapter keeps it so that its
 * stationType can decide whether the delete control shows.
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
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;
import com.ixsarix.android.elec.widget.HeighListView;
import com.ixsarix.android.elec.widget.HorizontalListView;

import java.util.List;
import java.util.Map;

public class CompanyListAdapter extends BaseAdapter {

	/**
	 * Each map must carry companyId and isSelected, while companyName, transformerAmount,
	 * mobileNumber and address are shown as text.
	 */
	private List<Map<String, Object>> items;

	private int itemLayoutId;

	Context context;

	/**
	 * Set only when the context is that activity, otherwise null, and read by DeleteClickListener
	 * when it is clicked.
	 */
	SubstationRoomPollingActivity activity;
	
	ModelAdapter2 listHelper;

	public CompanyListAdapter(List<Map<String, Object>> items,
			Context context, int itemLayoutId) {
		super();
		this.items = items;
		this.context = context;
		this.itemLayoutId = itemLayoutId;
		if (context instanceof SubstationRoomPollingActivity)
			this.activity = (SubstationRoomPollingActivity) context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows show.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the map, so callers that need the data read items
		// directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ModelViewHolder holder = null;

		// Only a new view does the lookups, and a recycled one gets its holder back from the tag
		// set below.
		if (convertView == null) {
			holder = new ModelViewHolder();
			convertView = LayoutInflater.from(context).inflate(itemLayoutId,
					null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.companyname_TextView);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.transformeramount_TextView);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.phonenumberTextView);
			holder.serviceList = (HeighListView) convertView
					.findViewById(R.id.inlet_listview);
			holder.serviceListLayout = (LinearLayout) convertView
					.findViewById(R.id.companystate_layout);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.companystate_textview);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.editbttn_textview);
			holder.containerLayout = (LinearLayout) convertView
					.findViewById(R.id.container_layout);
			holder.horizontalList = (HorizontalListView) convertView
					.findViewById(R.id.other_listview);
			holder.balanceView = (TextView) convertView
					.findViewById(R.id.address_textview);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.station_layout);

			convertView.setTag(holder);
		} else {
			holder = (ModelViewHolder) convertView.getTag();
		}
		// Appending an empty string turns a missing key into the text null instead of throwing.
		Map<String, Object> mapItem = items.get(position);
		holder.titleView.setText(mapItem.get("companyName") + "");
		holder.subtitleView.setText(mapItem.get("transformerAmount") + "");
		holder.priceView.setText(mapItem.get("mobileNumber") + "");
		holder.balanceView.setText(mapItem.get("address") + "");

		// The listeners are rebuilt on every bind so that a recycled row never keeps the previous
		// company's id or position.
		ModelLoadClickListener companyModelListener = new ModelLoadClickListener(
				this);
		companyModelListener.setQueryId(mapItem.get("companyId").toString());
		companyModelListener.setExpandLayout(holder.containerLayout);
		companyModelListener.setInletListView(holder.serviceList);
		companyModelListener.setState(mapItem);
		companyModelListener.setOtherListView(holder.horizontalList);
		companyModelListener.setOtherLayout(holder.footerLayout);
		holder.serviceListLayout.setOnClickListener(companyModelListener);

		CompanyEditClickListener editListener = new CompanyEditClickListener(
				this);
		editListener.setCpId(mapItem.get("companyId").toString());
		holder.statusView.setOnClickListener(editListener);

		// isSelected decides whether the expanded container shows: true shows it, and false hides
		// it with GONE so it takes no space.
		if ((Boolean) mapItem.get("isSelected"))
			holder.containerLayout.setVisibility(View.VISIBLE);
		else
			holder.containerLayout.setVisibility(View.GONE);
		
		// The delete control appears only for stationType 2, and it stays hidden when there is no
		// activity.
		if(activity != null && activity.stationType == 2){
			holder.amountView.setVisibility(View.VISIBLE);
		}else{
			holder.amountView.setVisibility(View.GONE);
		}
		DeleteClickListener deleteListener = new DeleteClickListener(
				this );
		deleteListener.setCompanyId(mapItem.get("companyId").toString());
		deleteListener.setPosition(position);
		holder.amountView.setOnClickListener(deleteListener );
		return convertView;
	}

}
