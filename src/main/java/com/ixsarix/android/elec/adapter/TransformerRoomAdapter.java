/*
 * Shows transformer rooms as cells of a caller-chosen layout, each with the room name; tapping a
 * cell's container opens the room's screen through RoomClickListener. The site type given at
 * construction is read by that listener and sent with each tap. The status view is looked up but
 * not filled here.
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
import com.ixsarix.android.elec.domain.TransformerRoom;

import java.util.List;

public class TransformerRoomAdapter extends BaseAdapter {

    List<TransformerRoom> rooms;

    Context context;

    private LayoutInflater inflater;

    private int itemLayoutId;

    /**
     * Read by RoomClickListener and put into the intent as siteType.
     */
    String siteType;

    public TransformerRoomAdapter(List<TransformerRoom> rooms, int itemLayoutId,
            String siteType, Context context) {
        this.rooms = rooms;
        this.itemLayoutId = itemLayoutId;
        this.siteType = siteType;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return (rooms == null) ? 0 : rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomViewHolder viewHolder = null;
        // 判断缓存viewHolder是否为空
        if (convertView == null) {
            viewHolder = new RoomViewHolder(this);
            convertView = inflater.inflate(this.itemLayoutId, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.substationName);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.substationStatus);
            viewHolder.container = (RelativeLayout) convertView
                    .findViewById(R.id.substationContainer);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RoomViewHolder) convertView.getTag();

        }

        TransformerRoom room = (TransformerRoom) rooms.get(position);
        viewHolder.nameView.setText(room.getSubName());

        // A new listener is attached on every bind, so a reused cell opens the room now at this
        // position, not the one it first showed.
        viewHolder.container.setOnClickListener(new RoomClickListener(this, position));
        return convertView;
    }

}
