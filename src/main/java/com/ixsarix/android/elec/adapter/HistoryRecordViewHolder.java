/*
 * Holds the four text views and three divider views of one history row, created once per inflated
 * view and kept as its tag.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.TextView;

class HistoryRecordViewHolder {
	TextView timeView;
	TextView inspectorView;
	TextView statusView;
	TextView consequenceView;

	View topDivider;
	View bottomDivider;
	View middleDivider;

	final HistoryRecordAdapter adapter;

	HistoryRecordViewHolder(final HistoryRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
