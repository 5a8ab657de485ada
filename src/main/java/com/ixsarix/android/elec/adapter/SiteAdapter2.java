/*
 * Lists sites, each row showing the site name over a grid of its transformer rooms built with
 * TransformerRoomAdapter on the distribution_room_item layout. The mode string is passed to the
 * room adapter as its site type. Rows reuse their views through a holder kept in the view tag.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.Site;

import java.util.List;

public class SiteAdapter2 extends BaseAdapter {

    private List<Site> sites;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Forwarded unchanged to TransformerRoomAdapter, where it becomes siteType and is sent with
     * each room tap.
     */
    private String mode;

    private int itemLayoutId;

    public SiteAdapter2(List<Site> sites, int itemLayoutId, String mode, Context context) {
        this.sites = sites;
        this.context = context;
        this.mode = mode;
        this.itemLayoutId = itemLayoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return (sites == null) ? 0 : sites.size();
    }

    @Override
    public Object getItem(int position) {
        return sites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SiteViewHolder2 viewHolder = null;
        // 判断缓存viewHolder是否为空
        if (convertView == null) {
            viewHolder = new SiteViewHolder2(this);
            convertView = inflater.inflate(this.itemLayoutId, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.siteName);
            viewHolder.roomGridView = (GridView) convertView.findViewById(R.id.transformerRoomGrid);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SiteViewHolder2) convertView.getTag();

        }

        Site site = sites.get(position);
        viewHolder.nameView.setText(site.getSiteName());

        // A new grid adapter is set on every bind, including reused rows, so the grid never shows
        // the rooms of an earlier site.
        viewHolder.roomGridView.setAdapter(new TransformerRoomAdapter(site.getTransformerRoomList(), 
                R.layout.distribution_room_item,this.mode,this.context));
        return convertView;
    }

}
