/*
 * Shows service items as rows of the home_item layout and fills in only each row's name; the icon
 * view is looked up but left unset here.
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
import com.ixsarix.android.elec.domain.ServiceItem;

import java.util.List;

public class ServiceItemAdapter extends BaseAdapter {

    private Context context;

    private List<ServiceItem> items;

    /**
     * Holds the item last bound by getView; it changes on every bind and belongs to no single row.
     */
    private ServiceItem current;

    public ServiceItemAdapter(List<ServiceItem> pItems, Context pContext) {
        this.items = pItems;
        this.context = pContext;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the ServiceItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ServiceItemViewHolder viewHolder;

        // 判断缓存viewHolder是否为空
        if (convertView == null) {
            viewHolder = new ServiceItemViewHolder();
            // The layout is fixed to home_item, whatever the caller.
            convertView = LayoutInflater.from(context).inflate(R.layout.home_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.serviceName);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.serviceIcon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ServiceItemViewHolder) convertView.getTag();

        }

        // A null list reports zero rows in getCount, so getView only runs with a non-null list.
        current = items.get(position);
        viewHolder.nameView.setText(current.getServiceName());
        return convertView;
    }

}
