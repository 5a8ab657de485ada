/*
 * Binds Tower records to rows showing the tower kind name, tower number and line name, using the
 * layout id passed in. Each row's three text views are cached once in a TowerViewHolder tag and
 * refilled on every bind. The kind code is converted with toString and looked up in
 * LookupTables.towerKindNames to get the label.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Tower;

import java.util.List;

/**
 * 杆塔适配器
 */
public class TowerAdapter extends BaseAdapter {

    private List<Tower> towers;
    private Context context;
    private int layoutId;

    public TowerAdapter(List<Tower> towers, Context context, int layoutId) {
        this.towers = towers;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return towers == null ? 0 : towers.size();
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
        TowerViewHolder holder;
        if (convertView == null) {

            holder = new TowerViewHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder.towerTypeView = (TextView) convertView.findViewById(R.id.tower_type);
            holder.towerNoView = (TextView) convertView.findViewById(R.id.tower_no);
            holder.lineNameView = (TextView) convertView.findViewById(R.id.line_name);
            convertView.setTag(holder);

        } else {
            holder = (TowerViewHolder) convertView.getTag();
        }
        Tower currentTower = towers.get(position);
        // getTowerType must be non-null, since toString is called on it before the empty check.
        String type = currentTower.getTowerType().toString();
        // When the type text is empty the kind view is not set, so a recycled row keeps its
        // previous label.
        if (!StringUtils.isEmpty(type)) {
            holder.towerTypeView.setText(LookupTables.towerKindNames.get(type));
        }
        holder.towerNoView.setText("杆塔号：" + currentTower.getTowerNo());
        holder.lineNameView.setText("所属路线：" + currentTower.getLineName());
        return convertView;
    }
}
