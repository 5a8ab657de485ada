/*
 * Binds ElecInfo records to rows of the fixed elec_list_item_copy layout, showing the name and
 * deal result and toggling three sections. Child views are looked up once per inflated row and
 * cached in an ElecInfoViewHolder4 tag. Each section's visibility follows its own flag on the
 * record, and both branches are always set, so a recycled row never keeps the previous record's
 * state.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ElecInfo;

import java.util.List;

public class ElecInfoAdapter4 extends BaseAdapter {

    private List<ElecInfo> elecs;

    /**
     * Holds the record bound by the most recent getView call; it is overwritten on every bind and
     * read only inside getView.
     */
    private ElecInfo currentElec;

    private Context context;

    public ElecInfoAdapter4(List<ElecInfo> elecs, Context context) {
        this.elecs = elecs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return elecs == null ? 0 : elecs.size();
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
        ElecInfoViewHolder4 holder;
        if (convertView == null) {
            holder = new ElecInfoViewHolder4();
            // The layout id is fixed here, so the constructor takes no layout argument.
            convertView = LayoutInflater.from(context).inflate(R.layout.elec_list_item_copy, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.company_name);
            holder.resultView = (TextView) convertView.findViewById(R.id.dealResult);
            holder.resultLayout = (LinearLayout) convertView.findViewById(R.id.result_layout);
            holder.payLayout = (LinearLayout) convertView.findViewById(R.id.pay_layout);
            holder.estimateLayout = (LinearLayout) convertView.findViewById(R.id.estimate_layout);
            convertView.setTag(holder);
        } else {
            holder = (ElecInfoViewHolder4) convertView.getTag();
        }
        currentElec = elecs.get(position);
        holder.nameView.setText(currentElec.getElecName());
        holder.resultView.setText(currentElec.getDealResult());
        // Result, pay and estimate sections become VISIBLE when their flag is true and GONE
        // otherwise, so hidden sections take no space.
        if (currentElec.isShowResult()) {
            holder.resultLayout.setVisibility(View.VISIBLE);
        } else {
            holder.resultLayout.setVisibility(View.GONE);
        }
        if (currentElec.isShowPayInfo()) {
            holder.payLayout.setVisibility(View.VISIBLE);
        } else {
            holder.payLayout.setVisibility(View.GONE);
        }
        if (currentElec.isShowEstimateInfo()) {
            holder.estimateLayout.setVisibility(View.VISIBLE);
        } else {
            holder.estimateLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
