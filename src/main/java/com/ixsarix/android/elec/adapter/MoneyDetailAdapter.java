/*
 * Shows MoneyDeatil records as rows with an order number, a time, a type label and a signed
 * amount. getView reuses rows through a MoneyDetailViewHolder tag. It maps the money type code to
 * a label and a sign: codes 1, 4 and 5 get a plus, codes 2 and 3 a minus.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.MoneyDeatil;

import java.util.List;

public class MoneyDetailAdapter extends BaseAdapter {

	private List<MoneyDeatil> details;
	private Context context;
	private int layoutId;

	public MoneyDetailAdapter(List<MoneyDeatil> details, Context context, int layoutId) {
		this.details = details;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return details == null ? 0 : details.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the record; callers read details themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MoneyDetailViewHolder holder = null;

		if (view == null) {
			holder = new MoneyDetailViewHolder();

			view = LayoutInflater.from(context).inflate(layoutId, null);

			holder.menuNoView = (TextView) view.findViewById(R.id.tv_menu_no);
			holder.typeView = (TextView) view.findViewById(R.id.tv_money_type);
			holder.amountView = (TextView) view.findViewById(R.id.tv_amount);
			holder.timeView = (TextView) view.findViewById(R.id.tv_time);

			view.setTag(holder);
		} else {
			holder = (MoneyDetailViewHolder) view.getTag();
		}

		// The record is read after the holder is ready, so new and reused rows take the same
		// binding path.
		MoneyDeatil detail = details.get(position);
		holder.timeView.setText(detail.getOperData());
		holder.menuNoView.setText(detail.getMenuNo());
		// Example: type "2" with money 50 shows the label 提现 and the amount "-50". Codes other
		// than "1" to "5", including null, leave the type and amount views unchanged.
		if ("1".equals(detail.getMoneyType())) {
			// 如果是单号，收入
			holder.typeView.setText("单号");
			holder.amountView.setText("+" + detail.getMoney());
		} else if ("2".equals(detail.getMoneyType())) {
			// 如果是提现
			holder.typeView.setText("提现");
			holder.amountView.setText("-" + detail.getMoney());
		} else if ("3".equals(detail.getMoneyType())) {
			// 如果是支付
			holder.typeView.setText("交易订单");
			holder.amountView.setText("-" + detail.getMoney());
		} else if ("4".equals(detail.getMoneyType())) {
			holder.typeView.setText("交易订单");
			holder.amountView.setText("+" + detail.getMoney());
		} else if ("5".equals(detail.getMoneyType())) {
			holder.typeView.setText("平台充值");
			holder.amountView.setText("+" + detail.getMoney());
		}

		return view;
	}
}
