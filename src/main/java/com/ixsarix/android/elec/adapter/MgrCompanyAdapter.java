/*
 * Lists companies, showing the company name and the manager's phone on each row and reusing
 * recycled rows through a view holder. The inflater is created once from the context in the
 * constructor. getItem returns the company object itself, so it throws for a position outside the
 * list.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.MgrCompany;

import java.util.List;

public class MgrCompanyAdapter extends BaseAdapter {

	private Context context;
	private int layoutId;
	private List<MgrCompany> companies;
	private LayoutInflater inflater;
	
	
	/**
	 * Arguments come in the order list, layout id, context.
	 */
	public MgrCompanyAdapter(List<MgrCompany> companies, int layoutId,Context context) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.companies = companies;
		this.inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return companies == null ? 0 : companies.size();
	}

	/**
	 * Looks up the company by position instead of returning the position.
	 */
	@Override
	public Object getItem(int position) {
		return companies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		MgrCompanyViewHolder viewHolder;
		if (view == null) {
			viewHolder = new MgrCompanyViewHolder(this);
			view =inflater.inflate(layoutId, null);
			viewHolder.nameView = (TextView) view.findViewById(R.id.mgr_company_name);
			viewHolder.telView = (TextView) view.findViewById(R.id.mgr_company_pertel);
			view.setTag(viewHolder);
		} else {
			viewHolder = (MgrCompanyViewHolder) view.getTag();
		}
		MgrCompany company = companies.get(position);
		viewHolder.nameView.setText(company.getMcName());
		viewHolder.telView.setText(company.getManagerTel());
		return view;
	}

}
