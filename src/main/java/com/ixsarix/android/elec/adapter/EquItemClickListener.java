/*
 * Toggles the chosen state of the tapped equipment row, storing it as "0" or "1" in the EquInfo
 * and showing or hiding the row's selection marker to match.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.EquInfo;

class EquItemClickListener implements AdapterView.OnItemClickListener {

	final EquInfoAdapter adapter;
	EquInfo equ;

	public EquItemClickListener(EquInfoAdapter adapter, EquInfo equ) {
		this.adapter = adapter;
		this.equ = equ;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is re-read by position, so the EquInfo given to the constructor is replaced on
		// each click.
		equ = adapter.equList.get(position);

		LinearLayout selectLayout = (LinearLayout) view.findViewById(R.id.layout_list_isselect);
		ImageView selectIcon = (ImageView) view.findViewById(R.id.image_list_isselect);

		// Only an exact "0" counts as unchosen; any other value, null included, is treated as
		// chosen and flips to "0".
		if ("0".equals(equ.getIsChoose())) {
			equ.setIsChoose("1");
			selectLayout.setVisibility(View.VISIBLE);
			selectIcon.setBackgroundResource(R.drawable.ic_choose_yellow);
			adapter.equList.set(position, equ);
		} else {
			equ.setIsChoose("0");
			selectLayout.setVisibility(View.GONE);
			selectIcon.setBackgroundResource(R.drawable.ic_choose_white);
			adapter.equList.set(position, equ);
		}
	}
}
