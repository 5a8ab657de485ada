/*
 * Binds ElecInfo entries to rows built from a fixed layout. Each row shows the entry's name and
 * deal result and toggles three cards according to the entry's own flags. Rows are reused through
 * a tag-held ElecInfoViewHolder. Each card is set to VISIBLE or GONE on every bind, so a recycled
 * row does not carry another entry's cards.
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

/**
 * 电力信息类adapter
 */
public class ElecInfoAdapter extends BaseAdapter{
    private List<ElecInfo> elecInfos;
    private Context context;
    /**
     * Holds the most recently bound entry; every getView call overwrites it.
     */
    private ElecInfo current;

    public ElecInfoAdapter(List<ElecInfo> elecInfos,Context context){
        this.elecInfos = elecInfos;
        this.context = context;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows.
        return elecInfos==null ? 0:elecInfos.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the ElecInfo entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ElecInfoViewHolder viewHolder = null;
        if(view == null){
            viewHolder = new ElecInfoViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.elec_work_adapter,null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name_text);
            viewHolder.resultView = (TextView) view.findViewById(R.id.info_text);
            viewHolder.resultLayout = (LinearLayout) view.findViewById(R.id.result_card);
            viewHolder.payLayout = (LinearLayout) view.findViewById(R.id.pay_card);
            viewHolder.estimateLayout = (LinearLayout) view.findViewById(R.id.estimate_card);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ElecInfoViewHolder) view.getTag();
        }
        current = elecInfos.get(i);
        viewHolder.nameView.setText(current.getElecName());
        viewHolder.resultView.setText(current.getDealResult());
        // The result, pay and estimate cards each follow their own flag, so an entry may show any
        // combination of them.
        if(current.isShowResult()){
            viewHolder.resultLayout.setVisibility(View.VISIBLE);
        }else{
            viewHolder.resultLayout.setVisibility(View.GONE);
        }
        if(current.isShowPayInfo()){
            viewHolder.payLayout.setVisibility(View.VISIBLE);
        }else{
            viewHolder.payLayout.setVisibility(View.GONE);
        }
        if(current.isShowEstimateInfo()){
            viewHolder.estimateLayout.setVisibility(View.VISIBLE);
        }else{
            viewHolder.estimateLayout.setVisibility(View.GONE);
        }
        return view;
    }
}
