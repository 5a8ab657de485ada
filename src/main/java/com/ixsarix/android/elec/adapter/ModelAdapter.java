/*
 * Lists Model entries, each row showing a title and two horizontal lists built from the entry's
 * high and low sub-lists through new ModelAdapter2 instances. The constructor takes the simple
 * class name of the passed context. When it is CompanyManagerEditActivity, the adapter also keeps
 * it as activity, and getView shows an edit bar wired to sort, parent, delete and title-edit
 * listeners that call back into that activity. With any other context the edit bar is hidden and
 * this adapter sets no listeners.
 */
package com.ixsarix.android.elec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.CompanyManagerEditActivity;
import com.ixsarix.android.elec.domain.Model;
import com.ixsarix.android.elec.widget.HorizontalListView;

import java.util.List;

public class ModelAdapter extends BaseAdapter {

	private List<Model> models;
	Context context;
	/**
	 * Set only for CompanyManagerEditActivity and null otherwise; the click listeners that cast it
	 * are attached only in that case.
	 */
	Activity activity;
	/** 布局ID */
	private int layoutResId;
	/**
	 * Reassigned on every bind, so these fields only refer to the adapters of the row bound last.
	 */
	private ModelAdapter2 highModelAdapter;
	private ModelAdapter2 lowModelAdapter;
	/** 所属Activity名称 */
	private String activityName;

	public ModelAdapter(List<Model> models, Context context, int layoutResId) {
		super();
		this.models = models;
		this.context = context;
		this.layoutResId = layoutResId;
		// Takes the text after the last dot of the class name, so com.example.Foo gives Foo, which
		// is then compared with getSimpleName.
		activityName = context.getClass().getName()
				.substring(context.getClass().getName().lastIndexOf(".") + 1);
		if ((CompanyManagerEditActivity.class.getSimpleName())
				.equals(activityName)) {
			activity = (CompanyManagerEditActivity) context;
		}
	}

	@Override
	public int getCount() {
		return models == null ? 0 : models.size();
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
		HorizontalListHolder viewHolder = null;
		if (null == convertView) {
			viewHolder = new HorizontalListHolder();
			convertView = LayoutInflater.from(context).inflate(layoutResId,
					null);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.taskParticular);
			viewHolder.firstList = (HorizontalListView) convertView
					.findViewById(R.id.hlistview);
			viewHolder.secondList = (HorizontalListView) convertView
					.findViewById(R.id.hlistview1);
			viewHolder.firstLayout = (LinearLayout) convertView
					.findViewById(R.id.add_sort);
			viewHolder.secondLayout = (LinearLayout) convertView
					.findViewById(R.id.edit_container_layout);
			viewHolder.thirdLayout = (LinearLayout) convertView
					.findViewById(R.id.add_link);
			viewHolder.fourthLayout = (LinearLayout) convertView
					.findViewById(R.id.add_delete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HorizontalListHolder) convertView.getTag();
		}
		Model curItem = models.get(position);
		viewHolder.title.setText(curItem.getSubName());

		// Each child adapter also receives this row's position.
		highModelAdapter = new ModelAdapter2(curItem.getHighModel(), context,
				R.layout.selector_elec_detail_item_holder, position);
		viewHolder.firstList.setAdapter(highModelAdapter);
		lowModelAdapter = new ModelAdapter2(curItem.getLowModel(), context,
				R.layout.selector_elec_detail_item_holder, position);
		viewHolder.secondList.setAdapter(lowModelAdapter);
		// Listeners are created on each bind and capture the current Model, its ids and its
		// position, so a recycled view acts on the row it now shows.
		if ((CompanyManagerEditActivity.class.getSimpleName())
				.equals(activityName)) {
			viewHolder.secondLayout.setVisibility(View.VISIBLE);
			ModelSortClickListener sortClickListener = new ModelSortClickListener(
					this);
			sortClickListener.setModel(curItem);
			viewHolder.firstLayout.setOnClickListener(sortClickListener);
			ModelParentClickListener parentClickListener = new ModelParentClickListener(
					this);
			parentClickListener.setParentId(curItem.getParentId());
			viewHolder.thirdLayout.setOnClickListener(parentClickListener);
			ModelDeleteClickListener deleteClickListener = new ModelDeleteClickListener(
					this);
			deleteClickListener.setModelId(curItem.getModelId());
			// The model type string must parse as an integer, or parseInt throws
			// NumberFormatException and the row fails to bind.
			deleteClickListener.setModelType(Integer.parseInt(curItem
					.getModelType()));
			deleteClickListener.setPosition(position);
			viewHolder.fourthLayout.setOnClickListener(deleteClickListener);
			ModelEditClickListener editClickListener = new ModelEditClickListener(
					this);
			editClickListener.setModel(curItem);
			viewHolder.title.setOnClickListener(editClickListener);
		} else {
			viewHolder.secondLayout.setVisibility(View.GONE);
		}
		return convertView;
	}

}
