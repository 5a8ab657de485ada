/*
 * Opens the distribution room screen for a tapped transformer room, passing the room's cpId,
 * siteId and subID plus the adapter's site type.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixsarix.android.elec.activity.DistributionRoomActivity;
import com.ixsarix.android.elec.domain.TransformerRoom;

/**
 * 变电站点击监听器.
 * 
 *
 */
class RoomClickListener implements OnClickListener {
    
    final TransformerRoomAdapter adapter;
    
    private int position;
    
    public RoomClickListener(TransformerRoomAdapter pAdapter,int pPosition) {
        this.adapter = pAdapter;
        this.position = pPosition;
    }
    
    @Override
    public void onClick(View v) {
        // The room is read from the adapter's list when tapped, not when the cell was bound, so
        // the list must still have an entry at this position.
        TransformerRoom room = (TransformerRoom)adapter.rooms.get(position);
        Intent intent = new Intent(adapter.context,DistributionRoomActivity.class);
        intent.putExtra("cpId", room.getCpId());
        intent.putExtra("siteId", room.getSiteId());
        intent.putExtra("subId", room.getSubID());
        intent.putExtra("siteType", adapter.siteType);
        // intType is always the constant "1" from this listener.
        intent.putExtra("intType", "1");
        adapter.context.startActivity(intent);
    }

}
