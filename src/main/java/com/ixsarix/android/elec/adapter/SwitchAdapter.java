/*
 * Binds Switch records to rows showing switch number, factory and line name, using the layout id
 * given at construction. Each row is inflated once, with its three text views cached in a
 * SwitchViewHolder tag. Every bind overwrites all three texts, so recycled rows carry nothing
 * over.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.Switch;

import java.util.List;

/**
 * 开关适配器
 */
public class SwitchAdapter extends BaseAdapter {

    List<Switch> switches;
    Context context;
    int layoutId;

    public SwitchAdapter(List<Switch> switches, Context context, int layoutId) {
        this.switches = switches;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return switches == null ? 0 : switches.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Switch, so getItem(2) yields 2.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwitchViewHolder holder;
        if (convertView == null) {

            holder = new SwitchViewHolder();
            // Inflated with a null parent, so the row is not attached here; the list view adds the
            // returned view itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder.switchNoView = (TextView) convertView.findViewById(R.id.switch_no);
            holder.switchFactoryView = (TextView) convertView.findViewById(R.id.switch_factory);
            holder.lineNameView = (TextView) convertView.findViewById(R.id.switch_line_name);
            convertView.setTag(holder);

        } else {
            holder = (SwitchViewHolder) convertView.getTag();
        }
        Switch s = switches.get(position);
        holder.switchNoView.setText(s.getSwitchNo());
        holder.switchFactoryView.setText(s.getSwitchFactory());
        holder.lineNameView.setText(s.getLineName());
        return convertView;
    }

}
