/*
 * Binds a list of certificates to rows of a caller-chosen layout, filling each row's name, status
 * text, status icon and total study time. Row views are reused through a holder kept in the view's
 * tag, so the findViewById lookups run once per inflated row. A null list is shown as an empty
 * list.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.domain.Certificate;

import java.util.List;

/**
 * 证书列表适配器
 * 
 */
public class CertificateAdapter2 extends BaseAdapter {

    List<Certificate> certificates;
    
    int layoutId;
    
    Context context;

    public CertificateAdapter2(List<Certificate> pCertificates, Context pContext, int pLayoutId) {
        this.certificates = pCertificates;
        this.context = pContext;
        this.layoutId = pLayoutId;
    }

    @Override
    public int getCount() {
        return (certificates == null) ? 0 : certificates.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the certificate; callers needing the certificate
        // must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CertificateViewHolder2 viewHolder;
        // 判断缓存viewHolder是否为空
        if (convertView == null) {
            viewHolder = new CertificateViewHolder2();
            // Inflated with a null parent, so layout parameters declared on the row's root are not
            // applied from a parent.
            convertView = LayoutInflater.from(context).inflate(this.layoutId, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.certificateName);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.certificateStatus);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.certificateTime);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.certificateStatusIcon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CertificateViewHolder2) convertView.getTag();

        }

        // The list must still hold this position; changing it without notifying the adapter can
        // make this get throw.
        Certificate certificate = certificates.get(position);
        viewHolder.nameView.setText(String.valueOf(certificate.getCertName()));
        // getIsVaild() must not return null, as equals is called on it; only the exact string "1"
        // picks the success icon, and any other value gets the none icon.
        if (certificate.getIsVaild().equals("1")) {
            viewHolder.statusView.setText("已认证");
            viewHolder.statusView.setTextColor(Color.parseColor("#cccccc"));
            viewHolder.iconView.setBackgroundResource(R.drawable.icon_certificate_success);
        } else {
            viewHolder.statusView.setText("未认证");
            viewHolder.statusView.setTextColor(Color.parseColor("#cccccc"));
            viewHolder.iconView.setBackgroundResource(R.drawable.icon_certificate_none);
        }
        // Total time goes through DateUtils.formatTotalTime and is wrapped in the label prefix and
        // a closing parenthesis.
        viewHolder.timeView.setText("(学时:"+DateUtils.formatTotalTime(certificate.getTotalTime())+")");

        return convertView;
    }

}
