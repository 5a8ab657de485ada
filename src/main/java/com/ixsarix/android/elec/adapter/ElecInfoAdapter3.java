/*
 * Shows ElecInfo entries in the order_detail_elecinfo row layout. Each row gets the item's name
 * and dealing result. Three sections (result, payment and evaluation) are shown or hidden by the
 * item's own flags. Rows are recycled through an ElecInfoViewHolder3 kept in the view tag.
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
import com.ixsarix.android.elec.domain.ElecInfo;

import java.util.List;

public class ElecInfoAdapter3 extends BaseAdapter {

	private Context context;
	private List<ElecInfo> elecInfos;
	/**
	 * Scratch slot for the item being bound; it holds the last row bound, not a user selection.
	 */
	private ElecInfo selectedItem;

	public ElecInfoAdapter3(List<ElecInfo> elecInfos, Context context) {
		this.elecInfos = elecInfos;
		this.context = context;
	}

	@Override
	public int getCount() {

		return elecInfos == null ? 0 : elecInfos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the ElecInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ElecInfoViewHolder3 holder;
		if (view == null) {
			holder = new ElecInfoViewHolder3();
			view = LayoutInflater.from(context).inflate(
					R.layout.order_detail_elecinfo, null);
			holder.nameView = (TextView) view.findViewById(R.id.lblElecName);
			holder.resultView = (TextView) view.findViewById(R.id.lblResult);
			holder.resultLayout = (LinearLayout) view
					.findViewById(R.id.order_details_result);
			holder.payLayout = (LinearLayout) view.findViewById(R.id.layout2);
			holder.estimateLayout = (LinearLayout) view
					.findViewById(R.id.layout5);

			view.setTag(holder);
		} else {
			holder = (ElecInfoViewHolder3) view.getTag();
		}
		selectedItem = elecInfos.get(position);
		holder.nameView.setText(selectedItem.getElecName());
		holder.resultView.setText(selectedItem.getDealResult());
		//判断显示处理结果
		if (selectedItem.isShowResult()) {
			holder.resultLayout.setVisibility(View.VISIBLE);
		} else {
			holder.resultLayout.setVisibility(View.GONE);
		}
		//判断是否显示支付信息
		if(selectedItem.isShowPayInfo()){
			holder.payLayout.setVisibility(View.VISIBLE);
		}else{
			holder.payLayout.setVisibility(View.GONE);
		}
		//判断是否显示评价信息
		if(selectedItem.isShowEstimateInfo()){
			holder.estimateLayout.setVisibility(View.VISIBLE);
		}else{
			holder.estimateLayout.setVisibility(View.GONE);
		}
		return view;
	}

}
