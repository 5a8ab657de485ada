/*
 * Backs a list of certificate images in which each row shows a fixed placeholder icon and, when
 * tapped, opens the certificate's image URL in another screen. getView pairs two fresh listeners
 * per row. ImageClickListener2 holds the URL and launches the activity. ImageTouchListener decides
 * on finger-up whether that click listener stays attached, so horizontal drags do not count as
 * taps.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.Certificate;

import java.util.List;

public class CertificateAdapter3 extends BaseAdapter {

	List<Certificate> certificates;
	Context context;
	int layoutId;
	
	public CertificateAdapter3(List<Certificate> certificates, Context context,
			int layoutId) {
		super();
		this.certificates = certificates;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return certificates.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Certificate; callers needing the data must index
		// certificates directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder2 ih = null;
		// A recycled view without a tag is treated like a new one and inflated again.
		if (convertView == null || convertView.getTag() == null) {
			ih = new ImageHolder2();
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			ih.imageView = (ImageView) convertView.findViewById(R.id.certificate_image);
		}else{
			ih = (ImageHolder2) convertView.getTag();
		}
		Certificate certificate = certificates.get(position);
		ImageClickListener2 clickListener = new ImageClickListener2(this);
		clickListener.setImageUrl(certificate.getCertImg());//证书
		// The row always shows the same placeholder drawable; the certificate picture itself is
		// only reached through the click.
		ih.imageView.setImageResource(R.drawable.main_item_icon);
		ih.imageView.setOnClickListener(clickListener);
		ImageTouchListener touchListener = new ImageTouchListener(this);
		touchListener.setClickListener(clickListener);
		ih.imageView.setOnTouchListener(touchListener);
		return convertView;
	}

}
