/*
 * Binds ThreatInfos records to rows with address, report time and a confirmation status label, and
 * makes each row open the threat's detail page. Views are cached per inflated row in a
 * ThreatViewHolder tag. Each bind sets the texts and attaches a new ThreatClickListener carrying
 * the row's threat id, which uses the package-visible context to start the activity.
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
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ThreatInfos;

import java.util.List;

/**
 * 威胁适配器
 */
public class ThreatAdapter extends BaseAdapter {

    private List<ThreatInfos> threats;

    /**
     * Package-visible so ThreatClickListener can start activities from it.
     */
    Context context;
    private int layoutId;

    public ThreatAdapter(List<ThreatInfos> threats, Context context, int layoutId) {
        this.threats = threats;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return threats == null ? 0 : threats.size();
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
        ThreatViewHolder holder;
        if (convertView == null) {

            holder = new ThreatViewHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder.addressView = (TextView) convertView.findViewById(R.id.threatAddress);
            holder.timeView = (TextView) convertView.findViewById(R.id.threatTime);
            holder.statusView = (TextView) convertView.findViewById(R.id.threatStatus);
            holder.container = (LinearLayout) convertView.findViewById(R.id.treat_container);
            convertView.setTag(holder);

        } else {
            holder = (ThreatViewHolder) convertView.getTag();
        }
        ThreatInfos currentThreat = threats.get(position);
        holder.addressView.setText(currentThreat.getThreatAddress());
        holder.timeView.setText(currentThreat.getReportTime());
        // Only status "1" shows "未确认"; an empty status and any other value show "已确认".
        if (!StringUtils.isEmpty(currentThreat.getThreatStatus()) && currentThreat.getThreatStatus().equals("1")) {
            holder.statusView.setText("未确认");
        } else {
            holder.statusView.setText("已确认");
        }
        // A new listener per bind means a recycled row opens the threat it now shows.
        ThreatClickListener listener = new ThreatClickListener(this);
        listener.setThreatId(currentThreat.getThreatId());
        holder.container.setOnClickListener(listener);
        return convertView;
    }
}
