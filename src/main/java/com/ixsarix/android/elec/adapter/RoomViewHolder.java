/*
 * Caches the name, status and container views of one room cell, tied to the TransformerRoomAdapter
 * that created it.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class RoomViewHolder {

    final TransformerRoomAdapter outer;
    
    RoomViewHolder(TransformerRoomAdapter pOuter){
        this.outer = pOuter;
    }
    
    TextView nameView;

    TextView statusView;

    RelativeLayout container;
}
