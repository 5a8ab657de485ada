/*
 * Handles taps on an order's item list, but only while projectState is 4 or 5. For an item whose
 * result is not yet shown, it caches the row's pay date, cost, five rating bars and estimate date
 * views on the activity. It then records the item's elec id as estimateProjectNo, shows a loading
 * dialog and calls loadEstimate.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ElecInfo;

/**
 * 评价项点击监听器
 *
 */
class GyxxCustomOrderInfoItemClickListener implements
        AdapterView.OnItemClickListener {

    /**
     * Holds the message handler rather than the screen; the order screen is reached through the
     * handler's activity field.
     */
    private final GyxxCustomOrderInfoMessageHandler activity;

    GyxxCustomOrderInfoItemClickListener(
            final GyxxCustomOrderInfoMessageHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // projectState must be a numeric string, e.g. "4" allows the estimate load while "3"
        // ignores the tap.
        int currentState = Integer.parseInt(activity.activity.projectState);
        if (currentState == 4
                || currentState == 5) { // 仅状态为 4 或 5 时可点击评价
            // The position indexes elecInfoList directly, so the adapter's row order must match
            // the list.
            activity.activity.elecInfo = (ElecInfo) activity.activity.elecInfoList.get(position);
            // Items already marked to show their result, including those whose estimate load
            // failed, do not start a new load.
            if (!activity.activity.elecInfo.isShowResult()) {
                // The views are taken from the tapped row, so each qualifying tap replaces the
                // cached widgets with that row's own.
                activity.activity.payDateView = (TextView) view
                        .findViewById(R.id.payDateView);
                activity.activity.accountCostView = (TextView) view
                        .findViewById(R.id.accountCostView);
                activity.activity.ratingZp = (RatingBar) view
                        .findViewById(R.id.ratingZp);
                activity.activity.ratingTd = (RatingBar) view
                        .findViewById(R.id.ratingTd);
                activity.activity.ratingJn = (RatingBar) view
                        .findViewById(R.id.ratingJn);
                activity.activity.ratingZl = (RatingBar) view
                        .findViewById(R.id.ratingZl);
                activity.activity.ratingXl = (RatingBar) view
                        .findViewById(R.id.ratingXl);
                activity.activity.estimateDateView = (TextView) view
                        .findViewById(R.id.estimateDateView);

                activity.activity.estimateProjectNo =
                        activity.activity.elecInfo.getElecId();
                // 加载费用相关信息
                activity.activity.progressDialog = ProgressDialog.show(
                        activity.activity, "",
                        activity.activity.getResources().getString(
                                R.string.msg_loading), true);
                activity.activity.loadEstimate();
            }
        }
    }
}
