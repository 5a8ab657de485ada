/*
 * Binds coupon entries to rows that show a background image, a title colour, a date line and a
 * face value with a styled suffix character, reusing rows through a tag-held DisCountViewHolder.
 * Entries whose state is "3" get the grey coupon image, a second text colour and a fixed label in
 * place of the end date. All other entries get the normal image and their end date. Both branches
 * set every styled property, so a recycled row does not keep the look of the entry previously
 * bound to it.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.DisCount;

import java.util.List;

public class DisCountAdapter extends BaseAdapter{
    private List<DisCount> counts;
    private Context context;
    private int layoutId;

    public DisCountAdapter(List<DisCount> counts,Context context,int layoutId){
        this.counts = counts;
        this.context = context;
        this.layoutId = layoutId;
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return counts==null ? 0 :counts.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the DisCount object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DisCountViewHolder viewHolder = null;
        if(view == null){
            viewHolder = new DisCountViewHolder();
            view = LayoutInflater.from(context).inflate(layoutId,null);
            viewHolder.background = (ImageView)view.findViewById(R.id.image_coupon);
            viewHolder.titleView = (TextView) view.findViewById(R.id.text_title);
            viewHolder.dateView = (TextView) view.findViewById(R.id.text_date);
            viewHolder.faceValueView = (TextView) view.findViewById(R.id.face_value);
            view.setTag(viewHolder);
        }else{
            viewHolder = (DisCountViewHolder) view.getTag();
        }
        DisCount current = counts.get(i);
        // Putting the literal first means a null state takes the normal branch instead of
        // throwing.
        if("3".equals(current.getState())){
            viewHolder.background.setBackgroundResource(R.drawable.ic_coupon_grey);
            viewHolder.titleView.setTextColor(Color.parseColor("#919191"));
            viewHolder.dateView.setText("已过期");
            viewHolder.faceValueView.setTextColor(Color.parseColor("#919191"));
            // The face value must be non-null. The concatenation would accept null, but its length
            // marks where the suffix begins, so the span calls below would throw.
            String faceValue = current.getFaceVal()+"元";
            SpannableString spannableString = new SpannableString(faceValue);
            // The spans split the text at the face value's length. For "20", the text has three
            // characters: the value style covers 0 to 2 and the suffix style covers 2 to 3.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.value_text), 0, current.getFaceVal().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.yuan_text),current.getFaceVal().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.faceValueView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }else{
            viewHolder.background.setBackgroundResource(R.drawable.ic_coupon);
            viewHolder.titleView.setTextColor(Color.parseColor("#535353"));
            viewHolder.dateView.setText(current.getEndDate());
            viewHolder.faceValueView.setTextColor(Color.parseColor("#535353"));
            String faceValue = current.getFaceVal()+"元";
            SpannableString spannableString = new SpannableString(faceValue);
            // The same split is used here, with the styles for a coupon that is not in state "3".
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.hasValue_text), 0, current.getFaceVal().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.noValue_text),current.getFaceVal().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.faceValueView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
        return view;
    }
}
