/*
 * Feeds the tab strip of SkillTrainActivity, with one tab per entry in the activity's certificates
 * list showing that certificate's name. The tab whose position equals pageIndex is drawn selected.
 * Tapping a tab moves the activity's viewPager to the same position through
 * SkillTrainTabClickListener.
 */
package com.ixsarix.android.elec.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.Certificate;

class SkillTrainAdapter extends BaseAdapter {
	final SkillTrainActivity activity;

	SkillTrainAdapter(SkillTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// certificates must be non-null before the adapter is queried.
		return this.activity.certificates.size();
	}

	@Override
	public Object getItem(int position) {
		return this.activity.certificates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SkillTrainViewHolder vh;
		// Rows are recycled: a view and holder are inflated only when convertView is null;
		// otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			vh = new SkillTrainViewHolder(this.activity);
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.skill_tab_item, null);
			convertView.setTag(vh);

			vh.textView = (TextView) convertView.findViewById(R.id.tvTab);
		} else {
			vh = (SkillTrainViewHolder) convertView.getTag();
		}
		Certificate tab = (Certificate) this.activity.certificates.get(position);
		vh.textView.setText(tab.getCertName());
		vh.textView.setSelected((position == this.activity.pageIndex));
		// A new listener is bound each time, so a recycled view always targets its current
		// position.
		vh.textView.setOnClickListener(new SkillTrainTabClickListener(this, position));
		return convertView;
	}
}
