/*
 * Opens TowerActivity for a tapped tower row. Its tower id, content id, line ids and line name go
 * along as strings, plus type "1".
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.domain.Tower;

class TowerListItemClickListener implements AdapterView.OnItemClickListener {

    final TowerListActivity activity;

    TowerListItemClickListener(final TowerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, TowerActivity.class);
        // The row id l, not the position i, indexes towers. Each getter result has toString called
        // on it, so a null field throws here.
        intent.putExtra("towerId", ((Tower) activity.towers.get((int) l)).getTowerId().toString());
        intent.putExtra("contentId", ((Tower) activity.towers.get((int) l)).getContentId().toString());
        intent.putExtra("lineIds", ((Tower) activity.towers.get((int) l)).getLineIds().toString());
        intent.putExtra("lineNames", ((Tower) activity.towers.get((int) l)).getLineName().toString());
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }
}
