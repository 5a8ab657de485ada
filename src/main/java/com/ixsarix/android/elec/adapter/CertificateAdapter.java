/*
 * Binds a list of certificate entries to rows that show a name and a count badge, reusing inflated
 * rows through a tag-held CertificateViewHolder. Each bind also attaches a new
 * CertificateClickListener for that row's position. When the row is tapped, that listener reads
 * the list and context back through this adapter's package-private fields.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.MyCertificare;

import java.util.List;

public class CertificateAdapter extends BaseAdapter{
    List<MyCertificare> certificates;
    Context context;
    private int layoutId;
    private int selectedPosition;

    public CertificateAdapter(List<MyCertificare> certificates,Context context,int layoutId){
        super();
        this.context = context;
        this.certificates = certificates;
        this.layoutId = layoutId;
    }
    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return certificates==null ? 0: certificates.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the list element, as getItemId does.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        CertificateViewHolder viewHolder = null;
        if(view == null){
            viewHolder = new CertificateViewHolder();
            view = LayoutInflater.from(context).inflate(layoutId,null);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.certificate_icon);
            viewHolder.nameView = (TextView) view.findViewById(R.id.certificate_name_text);
            viewHolder.countView = (TextView) view.findViewById(R.id.certificate_count_text);
            view.setTag(viewHolder);
        }else{
            viewHolder = (CertificateViewHolder) view.getTag();
        }
        viewHolder.nameView.setText(certificates.get(i).getElecName());
        // The count string is parsed as a decimal integer, so a null or non-numeric count throws
        // NumberFormatException while the row is being bound.
        int count = Integer.parseInt(certificates.get(i).getCnt());
        if(count>0){
            viewHolder.iconView.setBackgroundResource(R.drawable.ic_count_circle);
            String countTxt = "";
            // Single-digit counts get one leading space, so 7 is shown as " 7" while 12 is shown
            // as "12".
            if(count<10){
                countTxt = " "+count;
            }else{
                countTxt = ""+count;
            }
            viewHolder.countView.setText(countTxt);
        }else{
            // Zero or negative counts switch to the empty icon and clear the text, which also
            // removes a count left on a recycled row.
            viewHolder.iconView.setBackgroundResource(R.drawable.ic_count_empty);
            viewHolder.countView.setText("");
        }
        selectedPosition = i;
        // A new listener is set on every bind because the row view may be recycled from another
        // position.
        view.setOnClickListener(new CertificateClickListener(this,i));
        return view;
    }
}
