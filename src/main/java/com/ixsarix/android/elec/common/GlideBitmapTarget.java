/*
 * Shows an image in two stages: a Glide bitmap load at a fixed size lands in this target. When
 * that still frame is ready, a second Glide request loads the same path as a GIF into the same
 * view, using the frame as its placeholder. When the first load starts or fails, this target sets
 * the view to the loading or failure drawable.
 */
package com.ixsarix.android.elec.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixsarix.android.elec.R;

final class GlideBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ImageView imageView;
    final Context context;
    final String imagePath;

    /**
     * width and height go to SimpleTarget as the fixed size Glide decodes the first bitmap to; the
     * view, context and path are kept for the second request.
     */
    GlideBitmapTarget(int width, int height, ImageView imageView, Context context, String imagePath) {
        super(width, height);
        this.imageView = imageView;
        this.context = context;
        this.imagePath = imagePath;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        // BitmapDrawable(resource) wraps the decoded frame so it stays visible while the GIF
        // loads. SOURCE disk caching keeps the fetched original data rather than transformed
        // results.
        com.bumptech.glide.Glide.with(context).load(imagePath)
                .asGif()
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .placeholder(new BitmapDrawable(resource))
                .error(R.drawable.image_failed)
                .dontAnimate()
                .into(imageView);

    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The superclass handler runs first, then the failure drawable replaces whatever the view
        // showed.
        super.onLoadFailed(e, errorDrawable);
        imageView.setImageResource(R.drawable.image_failed);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        imageView.setImageResource(R.drawable.image_loading);
    }

}
