/*
 * Lists owners, each row showing the owner's name above a nested list of its sites built with
 * SiteAdapter2 on the site_item layout. The nested list is resized after its adapter is set so all
 * sites fit inside the outer row. The mode string is handed down to the site adapter and decides
 * whether the row's action area opens owner details (mode "1") or is hidden.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Owner;

import java.util.List;

public class OwnerAdapter extends BaseAdapter {

    List<Owner> owners;

    Context context;

    /**
     * Created once from the context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    private int itemLayoutId;

    /**
     * Compared against "1" in getView and passed unchanged to each SiteAdapter2.
     */
    private String mode;

    public OwnerAdapter(List<Owner> os, int pItemlayoutId, String pMode, Context context) {
        this.owners = os;
        this.itemLayoutId = pItemlayoutId;
        this.mode = pMode;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return (owners == null) ? 0 : owners.size();
    }

    @Override
    public Object getItem(int position) {
        return owners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OwnerViewHolder viewHolder;

        // 判断缓存viewHolder是否为空
        if (convertView == null) {
            viewHolder = new OwnerViewHolder(this);
            convertView = inflater.inflate(this.itemLayoutId, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.cpNameView);
            viewHolder.siteListView = (ListView) convertView.findViewById(R.id.siteListViewInOwner);
            viewHolder.actionLayout = (LinearLayout)convertView.findViewById(R.id.ownerActionLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OwnerViewHolder) convertView.getTag();
            
        }

        Owner owner = owners.get(position);
        viewHolder.nameView.setText(owner.getCpName());

        // A fresh SiteAdapter2 is built on every bind, even for a reused row, so the nested list
        // always shows this owner's sites.
        viewHolder.siteListView.setAdapter(new SiteAdapter2(owner.getSiteList(),
                R.layout.site_item,this.mode,this.context));
        // Called after setAdapter so the new site adapter is in place when the height is set.
        ListHeightUtil.setListViewHeight(viewHolder.siteListView);
        if(!StringUtils.isEmpty(this.mode)  && this.mode.equals("1")){
            viewHolder.actionLayout.setOnClickListener(new OwnerInfoClickListener(this,position));
        } else {
            // mode is fixed for the adapter's lifetime, so every row of one adapter takes the same
            // branch and reused rows keep a consistent visibility.
            viewHolder.actionLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

}
