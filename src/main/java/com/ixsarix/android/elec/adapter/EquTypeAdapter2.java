/*
 * Lays out equipment types three to a row; each cell shows a name and opens the next screen
 * through EquTypeClickListener. getCount rounds the type count up to whole rows. getView maps row
 * position p to types 3p, 3p + 1 and 3p + 2 and hides the unused cells of a short last row.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.EquType;

import java.util.List;

public class EquTypeAdapter2 extends BaseAdapter {
    List<EquType> types;
    Context context;
    int layoutRes;

    public EquTypeAdapter2(List<EquType> types, Context context, int layoutRes) {
        super();
        this.types = types;
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        if (this.types != null) {
            // Rounds up: 7 types give 7 / 3 + 1 = 3 rows, while 6 types give 2.
            return this.types.size() % 3 == 0 ? this.types.size() / 3 : (this.types.size() / 3 + 1);
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not an EquType.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EquTypeViewHolder2 holder = null;
        if (convertView == null) {
            holder = new EquTypeViewHolder2();
            convertView = LayoutInflater.from(this.context).inflate(this.layoutRes, null);
            holder.cell1 = (RelativeLayout) convertView.findViewById(R.id.cell1_layout);
            holder.cell2 = (RelativeLayout) convertView.findViewById(R.id.cell2_layout);
            holder.cell3 = (RelativeLayout) convertView.findViewById(R.id.cell3_layout);
            holder.name1 = (TextView) convertView.findViewById(R.id.name_text1);
            holder.name2 = (TextView) convertView.findViewById(R.id.name_text2);
            holder.name3 = (TextView) convertView.findViewById(R.id.name_text3);

            convertView.setTag(holder);
        } else {
            holder = (EquTypeViewHolder2) convertView.getTag();
        }

        // A recycled row may have cells 2 and 3 hidden from a short last row, so both are shown
        // again first.
        holder.cell2.setVisibility(View.VISIBLE);
        holder.cell3.setVisibility(View.VISIBLE);
        // A full row, when its last index 3p + 2 lies inside the list.
        if ((position + 1) * 3 <= this.types.size()) {
            holder.name1.setText(this.types.get(position * 3).getName());
            holder.name2.setText(this.types.get(position * 3 + 1).getName());
            holder.name3.setText(this.types.get(position * 3 + 2).getName());
        } else {
            // Short last row: with 7 types, row 2 holds only type 6; with 8, it holds types 6 and
            // 7. INVISIBLE keeps the empty cells' space, so the filled ones stay in their columns.
            if (this.types.size() / 3 == position) {
                if (this.types.size() % 3 == 1) {
                    holder.name1.setText(this.types.get(position * 3).getName());
                    holder.cell2.setVisibility(View.INVISIBLE);
                    holder.cell3.setVisibility(View.INVISIBLE);
                } else {
                    holder.name1.setText(this.types.get(position * 3).getName());
                    holder.name2.setText(this.types.get(position * 3 + 1).getName());
                    holder.cell3.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Cell 1 always has a type, since every row index is below the rounded-up count; cells 2
        // and 3 get listeners only when their index exists.
        holder.cell1.setOnClickListener(
                new EquTypeClickListener(this, this.types.get(position * 3).getCode(), this.types.get(position * 3)
                        .getName()));
        if (position * 3 + 1 < this.types.size()) {
            holder.cell2.setOnClickListener(new EquTypeClickListener(this, this.types.get(position * 3 + 1).getCode(),
                    this.types.get(position * 3 + 1).getName()));
        }
        if (position * 3 + 2 < this.types.size()) {
            holder.cell3.setOnClickListener(new EquTypeClickListener(this, this.types.get(position * 3 + 2).getCode(),
                    this.types.get(position * 3 + 2).getName()));
        }
        return convertView;
    }
}
