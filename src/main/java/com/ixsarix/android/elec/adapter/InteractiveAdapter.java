/*
 * Binds interactive items to rows showing a name, content text and a picture, and makes the
 * picture open the item's page in the web view activity. Each bind creates a new click listener
 * holding that row's item, so a recycled row opens the item it currently shows. Chapter rows use
 * this adapter for their nested lists, and a null list yields zero rows.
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
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.domain.Interactive;

import java.util.List;

public class InteractiveAdapter extends BaseAdapter {
	List<Interactive> interactives;
	Context context;
	int layoutId;

	public InteractiveAdapter(List<Interactive> interactives, Context context, int layoutId) {
		super();
		this.interactives = interactives;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return interactives == null ? 0 : interactives.size();
	}

	/**
	 * Returns the position itself, not the item.
	 */
	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View view, ViewGroup viewGroup) {
		InteractiveViewHolder interactiveViewHolder;
		if (view == null) {
			interactiveViewHolder = new InteractiveViewHolder();
			view = LayoutInflater.from(context).inflate(layoutId, null);
			interactiveViewHolder.name = (TextView) view.findViewById(R.id.interactive_item_name);
			interactiveViewHolder.content = (TextView) view.findViewById(R.id.interactive_item_content);
			interactiveViewHolder.picture = (ImageView) view.findViewById(R.id.interactive_item_picture);
			view.setTag(interactiveViewHolder);
		} else {
			interactiveViewHolder = (InteractiveViewHolder) view.getTag();
		}
		Interactive interactive = interactives.get(index);
		interactiveViewHolder.content.setText(interactive.getInteractiveContent());
		interactiveViewHolder.name.setText(interactive.getInteractiveName());
		// Loading the picture is left to the shared image loader, using the item's picture
		// address.
		ImageLoader.displayImage(interactive.getPicUrl(), interactiveViewHolder.picture);
		InteractiveClickListener listener = new InteractiveClickListener (this);
		listener.setInteractive(interactive);
		interactiveViewHolder.picture.setOnClickListener(listener);
		return view;
	}
}
