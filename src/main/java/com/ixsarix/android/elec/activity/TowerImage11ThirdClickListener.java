/*
 * Opens the third bizType "11" tower image, shown in icon3, in ImageShowerActivity. The URL
 * captured at creation is passed under the "ImageUrl" extra.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class TowerImage11ThirdClickListener implements View.OnClickListener {
    final String imageUrl;
    final TowerActivityHandler handler;
    TowerImage11ThirdClickListener(final TowerActivityHandler handler, final String imageUrl) {
        this.handler = handler;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(handler.activity, ImageShowerActivity.class);
        intent.putExtra("ImageUrl", imageUrl);
        handler.activity.startActivity(intent);
    }
}
