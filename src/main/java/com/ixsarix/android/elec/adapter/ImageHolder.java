package com.ixsarix.android.elec.adapter;

import com.ixsarix.android.elec.widget.HeightImageView;

/**
 * View holder for a single image view
 */
class ImageHolder {
    HeightImageView imageView;
}
