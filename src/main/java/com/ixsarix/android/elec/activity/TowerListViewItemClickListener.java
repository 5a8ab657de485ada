package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.domain.Tower;

/**
 * Item click listener for TowerListViewActivity's list, indexing towers by row id l rather than
 * position.
 */
class TowerListViewItemClickListener implements AdapterView.OnItemClickListener {

    final TowerListViewActivity activity;

    TowerListViewItemClickListener(final TowerListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ((Tower) activity.towers.get((int) l)).getTowerId().toString();
    }
}
