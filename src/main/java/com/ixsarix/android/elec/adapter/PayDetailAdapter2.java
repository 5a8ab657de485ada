/*
 * Lists payment details, each row showing the payer's avatar, name and amount. The avatar is
 * loaded through ImageLoader with the default support icon as placeholder and fallback. The amount
 * is styled in two parts with TextAppearanceSpans. Rows are reused through a PayDetailViewHolder
 * in the view tag.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.PayDeatilInfo;

import java.util.List;

public class PayDetailAdapter2 extends BaseAdapter {
	private Context context;
	private List<PayDeatilInfo> payDetails;
	private int layoutId;

	public PayDetailAdapter2(List<PayDeatilInfo> payDetails, Context context,
			int layoutId) {
		this.payDetails = payDetails;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return payDetails == null ? 0 : payDetails.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index, not the PayDeatilInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PayDetailViewHolder holder;
		PayDeatilInfo payDetail;
		if (view == null) {
			holder = new PayDetailViewHolder();
			view = LayoutInflater.from(context).inflate(layoutId, null);
			holder.nameView = (TextView) view.findViewById(R.id.lblElecName);
			holder.avatarView = (ImageView) view.findViewById(R.id.pay_avatar);
			holder.amountView = (TextView) view.findViewById(R.id.pay_amount);
			view.setTag(holder);
		} else {
			holder = (PayDetailViewHolder) view.getTag();
		}
		payDetail = payDetails.get(position);
		if (!StringUtils.isEmpty(payDetail.getUserHead())) {
			ImageLoader.displayImage(payDetail.getUserHead(),holder.avatarView, R.drawable.icon_default_support, R.drawable.icon_default_support);

		} else {
			ImageLoader.displayImage("drawable://" + R.drawable.icon_default_support,holder.avatarView, R.drawable.icon_default_support, R.drawable.icon_default_support);

		}
		holder.nameView.setText(payDetail.getName());
		// 设置支付金额
		String amount = payDetail.getPayFee() + "元";
		SpannableString ss = new SpannableString(amount);
		TextAppearanceSpan amountSpan = new TextAppearanceSpan(context,
				R.style.payAmount);
		TextAppearanceSpan yuanSpan = new TextAppearanceSpan(context,
				R.style.payAmountYuan);
		// getPayFee() must be non-null here, since its length sets where the two spans meet.
		ss.setSpan(amountSpan, 0, payDetail.getPayFee().length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ss.setSpan(yuanSpan, payDetail.getPayFee().length(), amount.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		holder.amountView.setText(ss, TextView.BufferType.SPANNABLE);
		return view;
	}

}
