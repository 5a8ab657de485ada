/*
 * Opens a detail screen for a tapped advert. The tapped row position indexes the host activity's
 * activityList, and that ElecActivity's HTML content goes to AdvertDetailActivity as the
 * "activityHtml" extra.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.domain.ElecActivity;

class FragmentMainAdvertItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Wrapper whose own field named activity holds the screen used both as Context and as owner of
     * activityList.
     */
    private final ActiveCenterHandler activity;

    FragmentMainAdvertItemClickListener(final ActiveCenterHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        Intent intent = new Intent();
        intent.setClass(activity.activity, AdvertDetailActivity.class);
        // The element is cast to ElecActivity, so activityList must hold that type at every
        // tappable position.
        intent.putExtra("activityHtml",
                ((ElecActivity) activity.activity.activityList.get(position)).getContentHtml());
        activity.activity.startActivity(intent);
    }
}
