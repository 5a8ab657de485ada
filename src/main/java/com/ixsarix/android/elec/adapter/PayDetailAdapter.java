/*
 * Shows a list of PayDeatilInfo entries as rows with a head image, a name and five rating bars,
 * inflated from a layout id chosen by the caller. Row views are recycled through a
 * RatingViewHolder stored as the view tag. On each bind, the head image is reset to the default
 * before the entry's image is loaded. Each bar then gets a new AppraiseRatingListener carrying its
 * index 1 to 5 and the entry. Finally the bars are filled from the entry's Appraise scores, which
 * arrive as strings and are converted by score.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.PayDeatilInfo;

import java.util.List;

public class PayDetailAdapter extends BaseAdapter {

	private List<PayDeatilInfo> items;
	private Context context;
	/** 布局ID */
	private int layoutResId;

	public PayDetailAdapter(List<PayDeatilInfo> items, Context context,
			int layoutResId) {
		super();
		this.items = items;
		this.context = context;
		this.layoutResId = layoutResId;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView and items.get are never reached.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RatingViewHolder viewHolder = null;
		// Without a view to recycle, the row is inflated and its views are cached in the holder;
		// otherwise the cached holder is read back from the tag.
		if (null == convertView) {
			viewHolder = new RatingViewHolder();
			convertView = LayoutInflater.from(context).inflate(layoutResId,
					null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.taskPartProjectCode);
			viewHolder.roleView = (TextView) convertView.findViewById(R.id.roleID);
			viewHolder.headView = (ImageView) convertView
					.findViewById(R.id.image_logo);
			viewHolder.appraiseBar1 = (RatingBar) convertView.findViewById(R.id.appraise1);
			viewHolder.appraiseBar2 = (RatingBar) convertView.findViewById(R.id.appraise2);
			viewHolder.appraiseBar3 = (RatingBar) convertView.findViewById(R.id.appraise3);
			viewHolder.appraiseBar4 = (RatingBar) convertView.findViewById(R.id.appraise4);
			viewHolder.appraiseBar5 = (RatingBar) convertView.findViewById(R.id.appraise5);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RatingViewHolder) convertView.getTag();
		}
		PayDeatilInfo curItem = items.get(position);
		// Clearing the image and setting the default first keeps a recycled row from showing the
		// previous entry's head while the new image loads.
		viewHolder.headView.setImageDrawable(null);
		viewHolder.headView.setImageResource(R.drawable.default_head);
		viewHolder.headView.refreshDrawableState();
		if (!StringUtils.isEmpty(curItem.getUserHead())) {
			ImageLoader.displayImage(curItem.getUserHead(), viewHolder.headView,
					R.drawable.default_head, R.drawable.default_head);
		} else {
			ImageLoader
					.displayImage("drawable://" + R.drawable.default_head, viewHolder.headView,
							R.drawable.default_head, R.drawable.default_head);
		}
		viewHolder.nameView.setText(curItem.getName());
		// Listeners are attached before the setRating calls below, so those programmatic changes
		// reach these new listeners bound to this row's entry. The indexes 1 to 5 pair in order
		// with total, attitude, tec, quality and efficiency.
		viewHolder.appraiseBar1.setOnRatingBarChangeListener(new AppraiseRatingListener(
				this, 1, curItem));
		viewHolder.appraiseBar2.setOnRatingBarChangeListener(new AppraiseRatingListener(
				this, 2, curItem));
		viewHolder.appraiseBar3.setOnRatingBarChangeListener(new AppraiseRatingListener(
				this, 3, curItem));
		viewHolder.appraiseBar4.setOnRatingBarChangeListener(new AppraiseRatingListener(
				this, 4, curItem));
		viewHolder.appraiseBar5.setOnRatingBarChangeListener(new AppraiseRatingListener(
				this, 5, curItem));
		// A missing Appraise is replaced by a newly built one, so the getters below always have an
		// object to read.
		Appraise appraise = curItem.getAppraise() != null ? curItem.getAppraise() : new Appraise();
		viewHolder.appraiseBar1.setRating(score(appraise.getTotal()));
		viewHolder.appraiseBar2.setRating(score(appraise.getAttitude()));
		viewHolder.appraiseBar3.setRating(score(appraise.getTec()));
		viewHolder.appraiseBar4.setRating(score(appraise.getQuality()));
		viewHolder.appraiseBar5.setRating(score(appraise.getEfficiency()));
		return convertView;
	}

	/**
	 * Turns a stored score string into a bar rating: a value that StringUtils.isEmpty accepts
	 * gives 0, and "3.5" gives 3.5f. Text that is not a number makes Float.parseFloat throw
	 * NumberFormatException.
	 */
	private static float score(String value) {
		return StringUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
	}

}
