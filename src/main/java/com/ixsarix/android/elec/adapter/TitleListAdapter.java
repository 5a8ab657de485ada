/*
 * Shows a list of title maps, one text row each, colouring a title red when its isFinish entry
 * equals the string "1" and black otherwise. Rows reuse their view through a holder stored in the
 * tag.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

import java.util.List;
import java.util.Map;

public class TitleListAdapter extends BaseAdapter {

    List<Map<String, Object>> items;

    Context context;

    int layoutId;

    private int lastPosition = 0;

    public TitleListAdapter(List<Map<String, Object>> pItems, Context pContext, int pLayoutId) {
        this.items = pItems;
        this.context = pContext;
        this.layoutId = pLayoutId;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the map at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Map<String, Object> item = items.get(position);
        TitleViewHolder viewHolder;
        // 判断缓存viewHolder是否为空
        if (convertView == null) {
            viewHolder = new TitleViewHolder();

            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TitleViewHolder) convertView.getTag();

        }
        // A missing title shows as the text "null", because String.valueOf turns null into that
        // string.
        viewHolder.titleView.setText(String.valueOf(item.get("title")));

        /*
         * 已完成的条目标题显示为红色.
         */
        if ("1".equals(item.get("isFinish"))) {
            // Only a String "1" counts as finished; an Integer 1 or a missing key gives black.
            viewHolder.titleView.setTextColor(Color.RED);
        } else {
            // Black is set explicitly so a recycled row that was red does not stay red.
            viewHolder.titleView.setTextColor(Color.BLACK);
        }
        return convertView;
    }

}
