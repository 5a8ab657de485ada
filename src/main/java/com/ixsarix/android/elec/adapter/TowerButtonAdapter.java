/*
 * Binds Tower records to rows showing kind, number and line name, with two action buttons on each
 * row. Views are cached once per inflated row in a TowerButtonViewHolder tag. Each bind fills the
 * three texts and attaches two new TowerActionListeners for this row's Tower, one per action code.
 * The listeners open activities through the package-visible context field.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Tower;

import java.util.List;

/**
 * 杆塔适配器
 */
public class TowerButtonAdapter extends BaseAdapter {

    private List<Tower> towers;
    /**
     * Package-visible so TowerActionListener can start activities from it.
     */
    Context context;
    private int layoutId;

    public TowerButtonAdapter(List<Tower> towers, Context myContext, int layoutId) {
        this.towers = towers;
        this.context = myContext;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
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
        TowerButtonViewHolder holder;
        if (convertView == null) {

            holder = new TowerButtonViewHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder.towerTypeView = (TextView) convertView.findViewById(R.id.tower_type);
            holder.towerNoView = (TextView) convertView.findViewById(R.id.tower_no);
            holder.lineNameView = (TextView) convertView.findViewById(R.id.line_name);
            holder.firstButton = (Button) convertView.findViewById(R.id.checkResult);
            holder.secondButton = (Button) convertView.findViewById(R.id.forceInterface);
            convertView.setTag(holder);

        } else {
            holder = (TowerButtonViewHolder) convertView.getTag();
        }
        Tower tower = towers.get(position);
        // The type must be non-null for toString; an empty result leaves the kind label from any
        // earlier row on a recycled view.
        String type = tower.getTowerType().toString();
        if (!StringUtils.isEmpty(type)) {
            holder.towerTypeView.setText(LookupTables.towerKindNames.get(type));
        }
        holder.towerNoView.setText("杆塔号：" + tower.getTowerNo());
        holder.lineNameView.setText("所属路线：" + tower.getLineName());
        // The checkResult button carries action "1", which opens QueXianMessageActivity; the
        // forceInterface button carries "2", which opens UploadPhotoGyxxActivity. Both listeners
        // are replaced on each bind so a recycled row acts on its current Tower.
        holder.firstButton.setOnClickListener(new TowerActionListener(this, tower, "1"));
        holder.secondButton.setOnClickListener(new TowerActionListener(this, tower, "2"));
        return convertView;
    }

}
