/*
 * Adapter that shows one image per ElecActivity item, loading each item's getFile2 value into a
 * HeightImageView through ImageLoader. The caller chooses the row layout through layoutResId, and
 * that layout must contain view_grid_widget_image.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.domain.ElecActivity;
import com.ixsarix.android.elec.widget.HeightImageView;

import java.util.List;

/**
 * 电力活动图片适配器。
 */
public class ElecActivityAdapter extends BaseAdapter {

	private List<ElecActivity> items;
	private Context context;
	private int layoutResId;

	/**
	 * Holds only the position from the most recent getView call, not a particular visible row.
	 */
	int position;

	public ElecActivityAdapter(List<ElecActivity> items, Context context,
			int layoutResId) {
		this.items = items;
		this.context = context;
		this.layoutResId = layoutResId;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the ElecActivity item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		this.position = position;

		ImageHolder holder = null;

		// 每次都重新创建视图，不复用 convertView。
		if (true) {
			holder = new ImageHolder();

			convertView = LayoutInflater.from(context).inflate(layoutResId,
					null);

			holder.imageView = (HeightImageView) convertView
					.findViewById(R.id.view_grid_widget_image);

			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}

		// The list view asks only for positions below getCount, so items.get is reached only when
		// the list is non-null and non-empty.
		ImageLoader.loadImage(items.get(position).getFile2(), holder.imageView);

		return convertView;
	}

}
