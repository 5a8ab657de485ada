package com.ixsarix.android.elec.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class GlideBitmapTarget extends com.bumptech.glide.g.b.g<Bitmap> {
    final ImageView imageView;
    final Context context;
    final String imagePath;

    GlideBitmapTarget(int width, int height, ImageView imageView, Context context, String imagePath) {
        super(width, height);
        this.imageView = imageView;
        this.context = context;
        this.imagePath = imagePath;
    }

    @Override
    public void a(Bitmap resource, com.bumptech.glide.g.a.d glideAnimation) {
        com.bumptech.glide.j.b(context).a(imagePath)
                .i()
                .b()
                .a(com.bumptech.glide.d.b.e.SOURCE)
                .a(new BitmapDrawable(resource))
                .b(2130837700)
                .c()
                .a(imageView);

    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
        imageView.setImageResource(2130837700);
    }

    @Override
    public void c(Drawable placeholder) {
        super.c(placeholder);
        imageView.setImageResource(2130837709);
    }

}
