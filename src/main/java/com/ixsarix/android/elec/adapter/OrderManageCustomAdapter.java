/*
 * Lists orders for the custom order management screen, binding product name, distance, date, cost
 * and a project-state label into adapter_order_list_1 rows. The project state decides which action
 * area shows. State 0 shows the pay area with StatusClickListener, 2 shows actionLayout with
 * PayClickListener, 4 shows the report area with AppraiseClickListener, and other states show
 * none. The OrderManageCustomFragment is looked up by tag once, in the constructor.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.fragment.OrderManageCustomFragment;

import java.util.List;

public class OrderManageCustomAdapter extends BaseAdapter {

	private List<OrderInfo> orders;
	Intent intent;
	/**
	 * Holds whatever the lookup under "fragmentName" returned at construction; it is not refreshed
	 * later.
	 */
	OrderManageCustomFragment fragment;
	FragmentMainActivity activity;

	public OrderManageCustomAdapter(List<OrderInfo> orders, FragmentMainActivity activity) {
		this.orders = orders;
		this.activity = activity;
		this.fragment = (OrderManageCustomFragment) activity.getSupportFragmentManager().findFragmentByTag(
				"fragmentName");
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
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
	public View getView(int position, View view, ViewGroup parent) {
		OrderViewHolder2 holder = null;

		if (view == null) {
			holder = new OrderViewHolder2();

			view = LayoutInflater.from(activity).inflate(R.layout.adapter_order_list_1, null);
			// The field names do not match the ids: nameView holds tv_distance, costView
			// tv_release_date and dateView tv_cost. The binding below puts distance, date and cost
			// into them to match the ids.
			holder.titleView = (TextView) view.findViewById(R.id.tv_product_name);
			holder.nameView = (TextView) view.findViewById(R.id.tv_distance);
			holder.costView = (TextView) view.findViewById(R.id.tv_release_date);
			holder.dateView = (TextView) view.findViewById(R.id.tv_cost);
			holder.detailLayout = (LinearLayout) view.findViewById(R.id.ll_bar);
			holder.statusView = (TextView) view.findViewById(R.id.tv_type);
			// tv_cost_number receives the project-state label, not an amount.
			holder.amountView = (TextView) view.findViewById(R.id.tv_cost_number);
			holder.payLayout = (LinearLayout) view.findViewById(R.id.ll_pay);
			holder.actionLayout = (LinearLayout) view.findViewById(R.id.ll_appraise);
			holder.reportLayout = (LinearLayout) view.findViewById(R.id.ll_report);
			view.setTag(holder);
		} else {
			holder = (OrderViewHolder2) view.getTag();
		}

		final OrderInfo order = orders.get(position);

		// The int project state picks both the label from publishStatusNames and the visible
		// action area.
		final int status = order.getProjectState();

		holder.titleView.setText(LookupTables.businessTypeNames.get(orders.get(position).getProductType()));
		holder.nameView.setText(StringUtils.isEmpty(orders.get(position).getDistance()) ? "" : orders.get(position)
				.getDistance()
				+ "km");
		holder.costView.setText(orders.get(position).getReleaseDate());
		holder.dateView.setText(orders.get(position).getOrderCost());
		// equals is called on the product type, so it must be non-null. "2" and "3" each get their
		// own bar color, and all other types share a third.
		if (order.getProductType().equals("2")) {
			holder.detailLayout.setBackgroundColor(Color.parseColor("#FAE069"));
		} else if (order.getProductType().equals("3")) {
			holder.detailLayout.setBackgroundColor(Color.parseColor("#6DB0F6"));
		} else {
			holder.detailLayout.setBackgroundColor(Color.parseColor("#41ABF9"));
		}
		holder.amountView.setText(LookupTables.publishStatusNames.get(status));

		// Every branch sets all three areas, so a reused row never keeps a stale visibility;
		// unknown states hide them all.
		if (status == 0) {
			holder.payLayout.setVisibility(View.VISIBLE);
			holder.actionLayout.setVisibility(View.GONE);
			holder.reportLayout.setVisibility(View.GONE);
			// StatusClickListener gets the product number, order number and product type rather
			// than the whole order.
			holder.payLayout.setOnClickListener(new StatusClickListener(this, order.getOrderPNo(), order.getOrderNo(),
					order.getProductType()));

		} else if (status == 2) {
			holder.payLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.VISIBLE);
			holder.reportLayout.setVisibility(View.GONE);
			// A new listener on each bind replaces the one left on a reused row.
			holder.actionLayout.setOnClickListener(new PayClickListener(this, order));

		} else if (status == 4) {
			holder.payLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.GONE);
			holder.reportLayout.setVisibility(View.VISIBLE);

			// Only state 4 wires the report area.
			holder.reportLayout.setOnClickListener(new AppraiseClickListener(this, order));

		} else {
			holder.payLayout.setVisibility(View.GONE);
			holder.actionLayout.setVisibility(View.GONE);
			holder.reportLayout.setVisibility(View.GONE);
		}
		return view;
	}
}
