/*
 * Shows OrderResult entries as rows with a name and a check mark, in a layout given by the caller
 * that must contain item_name and item_check. Rows are reused through a CheckableViewHolder stored
 * in the view tag. The mark is shown or hidden on every bind from isChecked.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.OrderResult;

import java.util.List;

public class OrderResultAdapter extends BaseAdapter {

	private Context context;
	private List<OrderResult> results;
	private int layoutResId;

	public OrderResultAdapter(List<OrderResult> results, Context context,
			int layoutResId) {
		this.results = results;
		this.context = context;
		this.layoutResId = layoutResId;
	}

	public int getCount() {
		return results == null ? 0 : results.size();
	}

	public Object getItem(int position) {
		// Returns the index, not the OrderResult.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		CheckableViewHolder holder;
		OrderResult result;
		if (view == null) {
			holder = new CheckableViewHolder();
			view = LayoutInflater.from(context).inflate(layoutResId, null);
			holder.nameView = (TextView) view.findViewById(R.id.item_name);
			holder.checkView = (ImageView) view.findViewById(R.id.item_check);
			view.setTag(holder);
		} else {
			holder = (CheckableViewHolder) view.getTag();
		}
		result = results.get(position);
		holder.nameView.setText(result.getName());
		if (result.isChecked()) {
			holder.checkView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether or
			// not a row is checked. Both branches run on every bind, so recycled rows reset.
			holder.checkView.setVisibility(View.INVISIBLE);
		}
		return view;
	}

}
