/*
 * Shows one zoomable image from the ImageUrl intent extra, loading it as a GIF or as a still image
 * by its URL, and clears Glide's memory cache when the screen closes.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.widget.TouchImageView;

public class ImageShowerActivity extends Activity
{
    TouchImageView imageView;

    private String imageUrl;

    final void closeViewer()
    {
        com.bumptech.glide.Glide.get(this).clearMemory();
        this.finish();
    }

    /**
     * True when ".gif" or "=gif" appears anywhere in the URL, as in "a.gif?x=1" or "img?type=gif";
     * null or empty gives false.
     */
    private boolean isGifUrl(String url)
    {
        return !TextUtils.isEmpty(url) &&
                (url.indexOf(".gif") != -1 || url.indexOf("=gif") != -1);
    }

    /**
     * Back goes through closeViewer, so the cache is cleared before the activity finishes.
     */
    @Override
    public void onBackPressed()
    {
        closeViewer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_show);

        this.imageView = (TouchImageView) this.findViewById(R.id.idImageShow);

        imageUrl = this.getIntent().getStringExtra("ImageUrl");

        if(isGifUrl(imageUrl)){
        	ImageLoader.loadGif(this, imageUrl, this.imageView);
        } else {
        	ImageLoader.loadImage(this, imageUrl, this.imageView);
        }

        this.imageView.setOnClickListener(new ImageShowerToggleListener(this));
    }
}
