/*
 * Holds the single image view of a certificate row for reuse.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;

class ImageHolder2 {
	ImageView imageView;
}
