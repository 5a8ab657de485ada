/*
 * Opens a certificate image in IntendBuyActivity when its row is tapped, passing the URL plus a
 * type extra of "6". The URL comes from setImageUrl, which CertificateAdapter3 calls before
 * attaching the listener.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.IntendBuyActivity;
import com.ixsarix.android.elec.common.StringUtils;

class ImageClickListener2 implements View.OnClickListener {
	final CertificateAdapter3 owner;
	private String imageUrl;
	
	ImageClickListener2(CertificateAdapter3 owner) {
		super();
		this.owner = owner;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public void onClick(View v) {
		// An empty URL only logs to standard output and opens nothing.
		if (!StringUtils.isEmpty(imageUrl)) {
			Intent intent = new Intent(owner.context,
					IntendBuyActivity.class);
			System.out.println("****imageUrl****："+imageUrl);
			intent.putExtra("type", "6");
			intent.putExtra("url", imageUrl);
			owner.context.startActivity(intent);
		} else {
			System.out.println("imageUrl为空："+imageUrl);
		}
	}
}
