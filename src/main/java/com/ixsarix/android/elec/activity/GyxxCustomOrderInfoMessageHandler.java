/*
 * Runs on the handler's thread after order data loads: it dismisses the progress dialog, then acts
 * on message.what. Codes 500 and -10 show the network error for any message. Message 1 with code 1
 * fills the order header views from orderInfo, skipping empty fields, styles the cost number and
 * its yuan suffix separately, and binds elecInfoList to the item list with its tap listener.
 * Message 1 with another code shows the remark if there is one. Message 2 shows the pay info or
 * marks the current item to show its result.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter2;
import com.ixsarix.android.elec.common.StringUtils;

/**
 * 订单详情
 *
 */
class GyxxCustomOrderInfoMessageHandler extends Handler {

    /**
     * Package-visible so the item click listener can reach the order screen through this handler.
     */
    final GyxxCustomOrderInfoActivity activity;

    GyxxCustomOrderInfoMessageHandler(
            final GyxxCustomOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message) {
        activity.progressDialog.dismiss();
        // Checked before message.what, so a failed load shows the network tip whatever the message
        // type.
        if (activity.resultCode == 500 || activity.resultCode == -10) {
            activity.showTip(activity.getResources().getString(R.string.msg_error_network));
        } else {
            if (message.what == 1) {
                if (activity.resultCode == 1) {
                    if (!StringUtils.isEmpty(activity
                            .orderInfo.getReleaseDate())) {
                        // Fields and views do not line up by name, e.g. the release date goes into
                        // projectNameView and the contact user into payStateView; keep this
                        // mapping when changing the layout.
                        activity.projectNameView.setText(
                                activity.orderInfo.getReleaseDate());
                    }

                    if (!StringUtils.isEmpty(activity
                            .orderInfo.getOrderNo())) {
                        activity.orderNoView.setText(activity
                                .orderInfo.getOrderNo());
                    }

                    if (!StringUtils.isEmpty(activity.orderInfo.getOrderName())) {
                        activity.addressView.setText(activity
                                .orderInfo.getOrderName());
                    }

                    if (!StringUtils.isEmpty(activity
                            .orderInfo.getOrderCost())) {
                        // For a cost of "120" the text becomes "120元", with the first 3 characters
                        // styled as the value and the last 1 as the unit.
                        String orderStateString = activity
                                .orderInfo.getOrderCost() + "元";
                        SpannableString orderSpannableString = new SpannableString(
                                orderStateString);
                        TextAppearanceSpan valueSpan = new TextAppearanceSpan(
                                activity, R.style.StyleOrderCost);
                        // Both spans are bounded by the raw cost length, so the unit span covers
                        // exactly the appended suffix.
                        orderSpannableString.setSpan(valueSpan, 0,
                                activity.orderInfo
                                        .getOrderCost().length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        TextAppearanceSpan unitSpan = new TextAppearanceSpan(
                                activity, R.style.StyleOrderCostUnit);
                        orderSpannableString.setSpan(unitSpan,
                                activity.orderInfo.getOrderCost().length(),
                                orderStateString.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        activity.stateView.setText(orderSpannableString,
                                TextView.BufferType.SPANNABLE);
                    }

                    if (!StringUtils.isEmpty(activity.orderInfo
                            .getTaskContent())) {
                        activity.timeView.setText(activity.orderInfo
                                .getTaskContent());
                    }

                    if (!StringUtils.isEmpty(activity.orderInfo
                            .getContactUser())) {
                        activity.payStateView.setText(activity.orderInfo
                                .getContactUser());
                    }

                    // 组织列表数据显示
                    activity.elecAdapter = new ElecInfoAdapter2(
                            activity.elecInfoList, activity);
                    activity.elecListView.setAdapter(activity.elecAdapter);
                    // The listener wraps this handler, so taps reach the activity and its
                    // elecInfoList.
                    activity.elecListView.setOnItemClickListener(
                            new GyxxCustomOrderInfoItemClickListener(this));
                } else {
                    // Failures without a remark are silent apart from the dismissed dialog.
                    if (!StringUtils.isEmpty(activity.remark)) {
                        activity.showTip(activity.remark);
                    }
                }
            } else if (message.what == 2) {
                // Relies on elecInfo and elecAdapter having been set by an earlier item tap and a
                // successful message 1.
                if (activity.resultCode == 1) {
                    activity.showPayInfo();
                } else {
                    // Marking showResult stops the tap listener from loading this item again.
                    activity.elecInfo.setShowResult(true);
                    activity.elecAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
