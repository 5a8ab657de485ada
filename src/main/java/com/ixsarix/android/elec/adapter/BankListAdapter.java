/*
 * Binds Bank records to list rows showing account name, bank name, the last four digits of the
 * bank number and a small bank icon, with an edit button on each row. Row views are inflated once
 * and cached in a MediaHolder kept in the view tag. Each bind attaches a new BankClickListener for
 * the row's Bank, which calls back into the hosting activity through the package-visible context
 * field.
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
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.domain.Bank;

import java.util.List;

/**
 * 列表适配器
 */
public class BankListAdapter extends BaseAdapter {

    private List<Bank> banks;
    /**
     * Package-visible so BankClickListener can reach the hosting activity through it.
     */
    Context context;
    private int layoutId;

    public BankListAdapter(List<Bank> banks, Context context, int layoutId) {
        this.banks = banks;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return banks == null ? 0 : banks.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaHolder holder;
        if (convertView == null) {

            holder = new MediaHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder.durationView = (TextView) convertView.findViewById(R.id.company_name);
            holder.viewedView = (TextView) convertView.findViewById(R.id.memoName);
            holder.titleView = (TextView) convertView.findViewById(R.id.bank_name);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.icon);
            holder.playImage = (ImageView) convertView.findViewById(R.id.editCiumpanyBtn);
            convertView.setTag(holder);

        } else {
            holder = (MediaHolder) convertView.getTag();
        }
        Bank bank = banks.get(position);
        String bankType = bank.getBankType();
        String bankNo = bank.getBankNo();
        StringBuffer b = new StringBuffer().append("尾号")
                .append(bank.getBankNo().substring(bankNo.length() - 4, bankNo.length()));
        holder.durationView.setText(bank.getAccountNamt());
        holder.titleView.setText(LookupTables.bankNames.get(bankType));
        holder.viewedView.setText(b.toString());

        // Types "1" to "5" map to the small icons; other types leave the previous background on a
        // recycled row.
        if ("2".equals(bankType)) {
            holder.coverImage.setBackgroundResource(R.drawable.bank_ccb_small);
        } else if ("3".equals(bankType)) {
            holder.coverImage.setBackgroundResource(R.drawable.bank_cmb_small);
        } else if ("4".equals(bankType)) {
            holder.coverImage.setBackgroundResource(R.drawable.bank_hzb_small);
        } else if ("5".equals(bankType)) {
            holder.coverImage.setBackgroundResource(R.drawable.bank_icbc_small);
        } else if ("1".equals(bankType)) {
            holder.coverImage.setBackgroundResource(R.drawable.bank_abc_small);
        }
        // A fresh listener is set on every bind so a recycled row's button acts on the Bank it now
        // shows, not the one it held before.
        BankClickListener listener = new BankClickListener(this, bank);
        holder.playImage.setOnClickListener(listener);
        return convertView;
    }

}
