/*
 * Shows a list of maps as rows, each displaying the map's "modelName" value, and reuses inflated
 * rows through a ModelViewHolder2 stored as the view tag. A row whose "isFinish" value is the
 * string "1" is drawn in red. Every other row gets back the text colors captured from the first
 * inflated row, so a reused row does not keep red from an earlier item.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

import java.util.List;
import java.util.Map;

public class ModelListAdapter extends BaseAdapter {

	List<Map<String, Object>> items;
	Context context;
	int layoutId;
	/**
	 * Text colors of the name view as first inflated. They are captured only once and then used to
	 * undo red on reused rows.
	 */
	private ColorStateList defaultNameColors;

	public ModelListAdapter(List<Map<String, Object>> items, Context context, int layoutId) {
		this.items = items;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the map, so callers that need the data must
		// index items directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ModelViewHolder2 holder = null;

		Map<String, Object> map = items.get(position);
		if (view == null) {
			holder = new ModelViewHolder2();

			view = LayoutInflater.from(context).inflate(layoutId, null);

			holder.nameView = (TextView) view.findViewById(R.id.tv_model_name);
			if (defaultNameColors == null) {
				defaultNameColors = holder.nameView.getTextColors();
			}

			view.setTag(holder);
		} else {
			holder = (ModelViewHolder2) view.getTag();
		}
		// String.valueOf turns a missing "modelName" key into the text "null".
		holder.nameView.setText(String.valueOf(map.get("modelName")));

		// Only the String "1" matches; an Integer 1 or a missing value falls through to the
		// default colors.
		if ("1".equals(map.get("isFinish"))) {
			holder.nameView.setTextColor(Color.RED);
		} else if (defaultNameColors != null) {
			holder.nameView.setTextColor(defaultNameColors);
		}

		return view;
	}
}
