/*
 * Binds a list of ElecInfo entries to rows of the tower_listview layout. Each row shows the
 * entry's name and receive date, and shows or hides its result, pay and estimate sections from the
 * entry's three flags. Rows are recycled through a view holder stored as the view's tag, so
 * inflating and findViewById run only when a new row is built. Every bind resets all three
 * visibilities, so a reused row keeps none of its previous entry's state.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ElecInfo;

import java.util.List;

public class ElecInfoAdapter2 extends BaseAdapter {
	    private List<ElecInfo> infos;
	    /**
	     * Overwritten on each getView call, so it holds whichever entry was bound last.
	     */
	    private ElecInfo currentInfo;
	    Context context;
	    public ElecInfoAdapter2(List<ElecInfo> infos, Context context) {
			super();
			this.infos = infos;
			this.context = context;
		}

		@Override
	    public int getCount() {
	        // A null list counts as empty, so the list shows no rows and never reaches infos.get.
	        return infos == null ? 0 : infos.size();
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
	        ElecInfoViewHolder2 viewHolder = null;
	        // A null convertView means there is no row to recycle, so one is inflated and its
	        // child views are cached in a holder set as the tag, which the else branch reads back.
	        if (null == convertView) {
	        	viewHolder = new ElecInfoViewHolder2();
	            convertView = LayoutInflater.from(context).inflate(R.layout.tower_listview,null);
	            viewHolder.nameView = (TextView)convertView.findViewById(R.id.taskPartProjectCode);
	            viewHolder.dateView = (TextView)convertView.findViewById(R.id.tx_kind);
	            viewHolder.rootLayout = (RelativeLayout)convertView.findViewById(R.id.myLayout);

	            viewHolder.resultLayout = (LinearLayout)convertView.findViewById(R.id.result_layout);
	            viewHolder.payInfoLayout = (LinearLayout)convertView.findViewById(R.id.pay_layout);	  
	            viewHolder.estimateLayout = (LinearLayout)convertView.findViewById(R.id.bt_layout);
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (ElecInfoViewHolder2)convertView.getTag();
	        }

	        currentInfo = infos.get(position);
	        viewHolder.nameView.setText(currentInfo.getElecName());
	        viewHolder.dateView.setText(currentInfo.getReceiveDate());
	        // Both branches are needed because a recycled row may still carry VISIBLE or GONE from
	        // an earlier entry; the same holds for the two checks below.
	        if (currentInfo.isShowResult()) {
	        	viewHolder.resultLayout.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.resultLayout.setVisibility(View.GONE);
	        }
	        if (currentInfo.isShowPayInfo()) {
	        	viewHolder.payInfoLayout.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.payInfoLayout.setVisibility(View.GONE);
	        }
	        if (currentInfo.isShowEstimateInfo()) {
	        	viewHolder.estimateLayout.setVisibility(View.VISIBLE);
	        } else {
	        	viewHolder.estimateLayout.setVisibility(View.GONE);
	        }
	        // A new listener, given this adapter, replaces the row's previous one on every bind.
	        viewHolder.rootLayout.setOnClickListener(new TowerListClickListener(this));
	        return convertView;
	    }
}
