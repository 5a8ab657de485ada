/*
 * Binds OrderInfo records to detailed order rows. Each row shows a product name and status from
 * LookupTables, the release date, a styled cost and distance, a grab or dispatch tag, and either
 * an action button or an earned score. Rows are reused through an OrderDetailViewHolder tag. On
 * every bind the action container is made visible and the score and rating bar are hidden before
 * the branches decide what to show. Product type 0 chooses its button from the user state; other
 * types choose it from the order status.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.OrderInfo;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

	private List<OrderInfo> orders;
	/**
	 * Package-visible so OrderActionListener can cast it to the hosting activity and start screens
	 * from it.
	 */
	Context context;
	private int layoutId;

	public OrderDetailAdapter(List<OrderInfo> orders, Context context, int layoutId) {
		this.orders = orders;
		this.context = context;
		this.layoutId = layoutId;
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
		OrderDetailViewHolder holder = null;

		if (view == null) {
			holder = new OrderDetailViewHolder();

			view = LayoutInflater.from(context).inflate(layoutId, null);

			holder.productNameView = (TextView) view.findViewById(R.id.tv_order_product_name);

			holder.releaseDateView = (TextView) view.findViewById(R.id.tv_order_release_date);
			holder.distanceView = (TextView) view.findViewById(R.id.tv_order_distance);
			holder.costView = (TextView) view.findViewById(R.id.tv_order_cost);
			holder.statusView = (TextView) view.findViewById(R.id.tv_status);
			holder.scoreView = (TextView) view.findViewById(R.id.tv_score);
			holder.actionButton = (Button) view.findViewById(R.id.btn_action);
			holder.actionContainer = (LinearLayout) view.findViewById(R.id.ll_action_container);
			holder.ratingBar = (RatingBar) view.findViewById(R.id.rb_score);
			holder.typeView = (TextView) view.findViewById(R.id.tv_order_type);

			view.setTag(holder);
		} else {
			holder = (OrderDetailViewHolder) view.getTag();
		}

		OrderInfo order = orders.get(position);

		if (!StringUtils.isEmpty(order.getOrderCost())) {

			// Example: cost "120" gives "费用：120元". Span 0–3 (the three-character label) gets style
			// 1, 3–6 (the number) style 3, and 6–7 (the unit) style 4. The offsets assume the
			// label stays three characters long.
			String s = "费用：" + order.getOrderCost() + "元";
			SpannableString ss = new SpannableString(s);
			ss
					.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_1), 0, 3,
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_3), 3,
					order.getOrderCost().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_4), order.getOrderCost().length() + 3,
					s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			holder.costView.setText(ss, BufferType.SPANNABLE);
		} else {
			// Cleared explicitly so a reused row does not show the previous order's cost.
			holder.costView.setText("");
		}

		holder.productNameView.setText(LookupTables.businessTypeNames.get(order.getProductType()));

		holder.releaseDateView.setText(order.getReleaseDate());

		if (!StringUtils.isEmpty(order.getDistance())) {
			// Example: distance "2.5" gives "距离：2.5km". The three-character label gets style 1,
			// and the number plus "km" get style 5.
			String distance = "距离：" + order.getDistance() + "km";
			SpannableString ss = new SpannableString(distance);
			ss.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_1), 0, 3,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_5), 3, distance.length(),
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			holder.distanceView.setText(ss, BufferType.SPANNABLE);
		} else {
			// Cleared so a reused row drops the previous order's distance.
			holder.distanceView.setText("");
		}

		// Visibility is reset on every bind; the rating bar is only ever hidden in this method.
		holder.actionContainer.setVisibility(View.VISIBLE);

		holder.scoreView.setVisibility(View.GONE);
		holder.ratingBar.setVisibility(View.GONE);

		holder.statusView.setText(LookupTables.orderStatusNames.get(order.getOrderStatus()));

		// Order type "0" is tagged 抢 in pink; any other value, null included, is tagged 派 in blue.
		if ("0".equals(order.getOrderType())) {
			// 抢单
			holder.typeView.setText("抢");
			holder.typeView.setBackgroundColor(Color.parseColor("#e9709a"));
		} else {
			holder.typeView.setText("派");
			holder.typeView.setBackgroundColor(Color.parseColor("#6db0f5"));
		}

		// For product type 0, user state "3" offers 已到达 (action 1), and status "2" with user state
		// "10" offers 处理结果 (action 2). Otherwise the button area is hidden and the score is shown
		// if present.
		if ("0".equals(order.getProductType())) {
			if ("3".equals(order.getOrderUserState())) {
				// 未到达
				holder.actionButton.setText("已到达");
				// A new listener on each bind captures this order and position and replaces the
				// one left on a reused button.
				holder.actionButton.setOnClickListener(new OrderActionListener(this, order, 1, position));
			} else if ("2".equals(order.getOrderStatus()) && "10".equals(order.getOrderUserState())) {
				holder.actionButton.setText("处理结果");
				holder.actionButton.setOnClickListener(new OrderActionListener(this, order, 2, position));
			} else {
				holder.actionContainer.setVisibility(View.GONE);
				if (!StringUtils.isEmpty(order.getScore())) {

					holder.scoreView.setVisibility(View.VISIBLE);

					// Example: score "15" gives "获得积分15分". Span 0–4 (the four-character label)
					// gets style 1, 4–6 style 2, and 6–7 style 1 again.
					String score = "获得积分" + order.getScore() + "分";
					SpannableString ss = new SpannableString(score);
					ss
							.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_1), 0, 4,
									Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_2), 4,
							order.getScore().length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_1), order.getScore().length()
							+ 4, score.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

					holder.scoreView.setText(ss, BufferType.SPANNABLE);

				}
			}
		} else {

			// For other product types, status "1" offers arrival (action 1) and status "2" offers
			// the result step (action 2). That step is labelled 开始巡线 for type 4 and 处理结果 for the
			// rest.
			if ("1".equals(order.getOrderStatus())) {
				// 未到达
				holder.actionButton.setText("已到达");
				holder.actionButton.setOnClickListener(new OrderActionListener(this, order, 1, position));
			} else if ("2".equals(order.getOrderStatus())) {
				// 已到达
				if ("4".equals(order.getProductType())) {
					holder.actionButton.setText("开始巡线");
				} else {
					holder.actionButton.setText("处理结果");
				}
				holder.actionButton.setOnClickListener(new OrderActionListener(this, order, 2, position));
			} else {

				// Any other status hides the button area; with an empty score the score view stays
				// hidden.
				holder.actionContainer.setVisibility(View.GONE);
				if (!StringUtils.isEmpty(order.getScore())) {

					holder.scoreView.setVisibility(View.VISIBLE);

					// Same span layout as in the product type 0 branch.
					String score = "获得积分" + order.getScore() + "分";
					SpannableString ss = new SpannableString(score);
					ss
							.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_1), 0, 4,
									Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_2), 4,
							order.getScore().length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(new TextAppearanceSpan(context, R.style.order_detail_text_1), order.getScore().length()
							+ 4, score.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

					holder.scoreView.setText(ss, BufferType.SPANNABLE);
				}
			}
		}

		return view;
	}
}
