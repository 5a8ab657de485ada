/*
 * Click listener tied to one image URL at construction. A tap starts ImageShowerActivity from the
 * custom-order page and passes the URL as the "ImageUrl" extra.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 客户图片点击事件
 */
class CustomOrderImageClickListener implements View.OnClickListener {

    /**
     * 图片地址
     */
    private String imageUrl;

    final TyfwCustomOrderInfoActivity activity;

    CustomOrderImageClickListener(TyfwCustomOrderInfoActivity parentObject, String imageUrl) {
        activity = parentObject;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ImageShowerActivity.class);
        // The receiving activity must read this exact key to get the URL.
        intent.putExtra("ImageUrl", imageUrl);
        activity.startActivity(intent);
    }
}
