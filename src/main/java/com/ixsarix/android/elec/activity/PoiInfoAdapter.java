/*
 * List adapter over PoiInfo values for LocationActivity. It shows each entry's name and address in
 * the poi_info_item layout and reuses rows through PoiViewHolder tags. The list can be swapped
 * with setItems, after which notifyDataSetChanged must be called, as PoiSearchResultHandler does.
 */
package com.ixsarix.android.elec.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.ixsarix.android.elec.R;

import java.util.List;

/**
 * 显示poi信息列表的适配器
 *
 */
class PoiInfoAdapter extends BaseAdapter {
    final LocationActivity activity;
    private List<PoiInfo> items; //数据源
    private Context context; //程序运行上下文
    /**
     * When false, the first row is marked as the current location.
     */
    private boolean currentLocationShown;

    /**
     * 构造函数
     *
     * @param items 适配器的数据源
     * @param cxt   程序运行上下文
     */
    public PoiInfoAdapter(LocationActivity activity,List items, Context cxt, boolean currentLocationShown) {
        this.activity = activity;
        this.items = items;
        this.context = cxt;
        this.currentLocationShown = currentLocationShown;
    }

    public List<PoiInfo> getItems() {
        return items;
    }

    public void setItems(List<PoiInfo> result) {
        this.items = result;
    }

    @Override
    public int getCount() {
        // items must not be null, since getCount and getView use it directly; an empty list shows
        // no rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder holder = null;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered, and its holder is stored as
            // the tag so that later calls skip findViewById.
            holder = new PoiViewHolder(activity);
            convertView = LayoutInflater.from(context).inflate(R.layout.poi_info_item, null);
            holder.addressView = (TextView) convertView.findViewById(R.id.poi_info_address);
            holder.nameView = (TextView) convertView.findViewById(R.id.poi_info_name);
            convertView.setTag(holder);
        } else {
            // 获取viewHolder实例
            holder = (PoiViewHolder) convertView.getTag();
        }


        PoiInfo poi = items.get(position);
        holder.addressView.setText(poi.address);
        // For example, with currentLocationShown false, row 0 named "X" reads "[当前位置]X" in red,
        // while every later row is black with its plain name.
        boolean isCurrentLocation = position == 0 && !currentLocationShown;
        int color = isCurrentLocation ? Color.RED : Color.BLACK;
        String name = isCurrentLocation ? "[当前位置]"
                + poi.name : poi.name;
        holder.nameView.setText(name);
        holder.nameView.setTextColor(color);
        return convertView;
    }

}
