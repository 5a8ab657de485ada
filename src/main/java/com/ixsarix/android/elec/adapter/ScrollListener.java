/*
 * Mirrors the scroll state of the list it is set on into a flag on the host activity: true only
 * while the list is idle, false while it is dragged or flung. The flags are
 * EquipmentChooseSwitchActivity's loaded and DeviceMessageActivity's active, which
 * ItemSelectedListener checks before writing spinner choices. Other host types are ignored.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.AbsListView;

import com.ixsarix.android.elec.activity.DeviceMessageActivity;
import com.ixsarix.android.elec.activity.EquipmentChooseSwitchActivity;

class ScrollListener implements AbsListView.OnScrollListener{
    final EquTypeAdapter adapter;

    ScrollListener(EquTypeAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        if(adapter.context instanceof EquipmentChooseSwitchActivity){
            EquipmentChooseSwitchActivity activity = (EquipmentChooseSwitchActivity)adapter.context;
            if(i==SCROLL_STATE_IDLE){
                activity.loaded = true;
            }else{
                activity.loaded = false;
            }
        }else if(adapter.context instanceof DeviceMessageActivity){
            DeviceMessageActivity activity = (DeviceMessageActivity)adapter.context;
            if(i==SCROLL_STATE_IDLE){
                activity.active = true;
            }else{
                activity.active = false;
            }
        }
    }

    /**
     * Scroll positions are not used here; only the state changes above matter.
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }
}
