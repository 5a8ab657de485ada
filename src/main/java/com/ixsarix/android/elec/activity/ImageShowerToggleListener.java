/*
 * Tap handler for the image viewer: a tap on a zoomed image resets the zoom, while a tap at normal
 * scale closes the viewer.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ImageShowerToggleListener implements View.OnClickListener {
    final ImageShowerActivity activity;

    ImageShowerToggleListener(ImageShowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.imageView.isZoomed()) {
            this.activity.imageView.resetZoom();
        } else {
            this.activity.closeViewer();
        }
    }
}
