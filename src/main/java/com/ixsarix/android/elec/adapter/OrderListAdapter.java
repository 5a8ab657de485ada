/*
 * Binds OrderInfo records to rows of the adapter_order_list layout. Each row shows the product
 * name from LookupTables, the distance with a km suffix, the release date, the cost and a colored
 * grab or dispatch bar. Rows are reused through an OrderViewHolder stored as the view tag.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.OrderInfo;

import java.util.List;

/**
 * 订单列表Adapter
 * 
 */
public class OrderListAdapter extends BaseAdapter {

	private List<OrderInfo> orders;
	private Context context;

	public OrderListAdapter(List<OrderInfo> orders, Context context) {
		this.orders = orders;
		this.context = context;
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the order.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		OrderViewHolder holder = null;

		if (view == null) {
			holder = new OrderViewHolder();

			view = LayoutInflater.from(context).inflate(R.layout.adapter_order_list, null);
			holder.productNameView = (TextView) view.findViewById(R.id.tv_product_name);
			holder.distanceView = (TextView) view.findViewById(R.id.tv_distance);
			holder.releaseDateView = (TextView) view.findViewById(R.id.tv_release_date);
			holder.costView = (TextView) view.findViewById(R.id.tv_cost);
			holder.typeBar = (LinearLayout) view.findViewById(R.id.ll_bar);
			holder.typeView = (TextView) view.findViewById(R.id.tv_type);

			view.setTag(holder);
		} else {
			holder = (OrderViewHolder) view.getTag();
		}

		holder.productNameView.setText(LookupTables.businessTypeNames.get(orders.get(position).getProductType()));
		// An empty distance shows nothing rather than a bare "km"; "3.2" becomes "3.2km".
		holder.distanceView.setText(StringUtils.isEmpty(orders.get(position).getDistance()) ? "" : orders
				.get(position).getDistance()
				+ "km");
		holder.releaseDateView.setText(orders.get(position).getReleaseDate());
		// The cost is shown as given, without the spans that OrderDetailAdapter applies.
		holder.costView.setText(orders.get(position).getOrderCost());
		// equals is called on the order type itself, so every order needs a non-null type. "0"
		// colors the bar pink with 抢; any other value colors it blue with 派.
		if (orders.get(position).getOrderType().equals("0")) {
			holder.typeBar.setBackgroundColor(Color.parseColor("#e9709a"));
			holder.typeView.setText("抢");
		} else {
			holder.typeBar.setBackgroundColor(Color.parseColor("#6db0f5"));
			holder.typeView.setText("派");
		}

		return view;
	}
}
