/*
 * Lists inspection history records, filling the time, inspector, status and record text of each
 * row from a Historyjilv. The status text and color are picked from the record code. Three divider
 * views are colored by the row's place in the list, so the first and last rows differ from the
 * middle ones. Views are cached in a HistoryRecordViewHolder kept as the row's tag.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.Historyjilv;

import java.util.List;

public class HistoryRecordAdapter extends BaseAdapter {

	/** 历史记录列表 */
	List<Historyjilv> records;
	/** 布局ID */
	private int layoutResId;
	private Context context;

	public HistoryRecordAdapter(Context context, int layoutResId,
			List<Historyjilv> records) {
		super();
		this.context = context;
		this.layoutResId = layoutResId;
		this.records = records;
	}

	public int getCount() {
		// Unlike the other adapters here, records is not null-checked, so the list must be
		// non-null.
		return records.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryRecordViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new HistoryRecordViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(layoutResId,
					null);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.history_time);
			viewHolder.inspectorView = (TextView) convertView
					.findViewById(R.id.inspector);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.status);
			viewHolder.consequenceView = (TextView) convertView
					.findViewById(R.id.consequence);
			viewHolder.topDivider = (View) convertView
					.findViewById(R.id.dashline);
			viewHolder.bottomDivider = (View) convertView
					.findViewById(R.id.dashline1);
			viewHolder.middleDivider = (View) convertView
					.findViewById(R.id.dashMiddle);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HistoryRecordViewHolder) convertView.getTag();
		}

		Historyjilv history = records.get(position);
		viewHolder.timeView.setText(history.getTime());
		viewHolder.inspectorView.setText("巡检人：" + history.getName());
		viewHolder.consequenceView.setText("巡检记录：" + history.getConsequence());

		String record = history.getRecord();
		// Only codes "1" and "2" set the status; any other code, or null, leaves the view's
		// earlier text and color unchanged.
		if (record != null && "1".equals(record)) {
			viewHolder.statusView.setText("运行正常");
			viewHolder.statusView.setTextColor(context.getResources().getColor(
					R.color.GREENYELLOW));
		} else if (record != null && "2".equals(record)) {
			viewHolder.statusView.setText("运行异常");
			viewHolder.statusView.setTextColor(context.getResources().getColor(
					R.color.FIREBRICK));
		}

		if (records.size() >= 1) {
			// Position 0 is checked first, so a single-item list gets the first-row colors: top
			// #f0f0f0, middle and bottom #586680.
			if (position == 0) {
				viewHolder.topDivider.setBackgroundColor(Color
						.parseColor("#f0f0f0"));
				viewHolder.middleDivider.setBackgroundColor(Color
						.parseColor("#586680"));
				viewHolder.bottomDivider.setBackgroundColor(Color
						.parseColor("#586680"));
			} else if (position == records.size() - 1) {
				// For the last row, for example position 4 of 5, the pattern mirrors the first:
				// top and middle #586680, bottom #f0f0f0.
				viewHolder.topDivider.setBackgroundColor(Color
						.parseColor("#586680"));
				viewHolder.middleDivider.setBackgroundColor(Color
						.parseColor("#586680"));
				viewHolder.bottomDivider.setBackgroundColor(Color
						.parseColor("#f0f0f0"));
			} else {
				// Middle rows use #586680 above and below, with #f0f0f0 between.
				viewHolder.topDivider.setBackgroundColor(Color
						.parseColor("#586680"));
				viewHolder.middleDivider.setBackgroundColor(Color
						.parseColor("#f0f0f0"));
				viewHolder.bottomDivider.setBackgroundColor(Color
						.parseColor("#586680"));
			}
		}
		return convertView;
	}

}
