/*
 * Binds a list of Bank records to selectable rows whose look depends on the showSelection mode
 * given at construction. getView inflates a row once, caches its child views in a BankViewHolder
 * stored as the view tag, and on later calls reuses them when the list hands the view back. Each
 * bind fills the account name, a line with the bank name and the last four digits of the account
 * number, and an icon chosen from the bank type code.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.domain.Bank;

import java.util.List;

/**
 * 银行信息适配器
 */
public class BankAdapter extends BaseAdapter {

    private List<Bank> banks;
    private Context context;
    private int layoutId;
    /**
     * Mode 1 hides the check icon, labels the tail digits with "尾号" and colours the row by the
     * chosen flag; any other value shows the check icon, masks with "**" and leaves the background
     * alone.
     */
    int showSelection;

    public BankAdapter(List<Bank> banks, Context context, int layoutId, int showSelection) {
        this.banks = banks;
        this.context = context;
        this.layoutId = layoutId;
        this.showSelection = showSelection;
    }

    @Override
    public int getCount() {
        return banks == null ? 0 : banks.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the Bank, so getItem(3) yields 3.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder holder;
        if (convertView == null) {
            holder = new BankViewHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder.accountView = (TextView) convertView.findViewById(R.id.company_name);
            holder.numberView = (TextView) convertView.findViewById(R.id.memoName);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.checkIcon);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.EC_info_container);
            // Stores the holder so a later call given this view as convertView can skip the
            // findViewById lookups.
            convertView.setTag(holder);

        } else {
            holder = (BankViewHolder) convertView.getTag();
        }
        Bank bank = banks.get(position);
        String bankType = bank.getBankType();
        String bankNo = bank.getBankNo();
        StringBuffer b = new StringBuffer();
        if (showSelection == 1) {
            holder.checkIcon.setVisibility(View.GONE);
            b.append(LookupTables.bankNames.get(bankType))
                    .append("（尾号");
                // Takes the last four characters: for bankNo "6222021234567890" (length 16)
                // substring(12, 16) gives "7890", so the line reads the bank name plus "（尾号7890）".
                // A number shorter than four characters makes substring throw
                // StringIndexOutOfBoundsException.
                b.append(bank.getBankNo().substring(bankNo.length() - 4, bankNo.length()))
                        .append("）");
            // Both branches set the colour, so a recycled row never keeps the highlight of the
            // Bank it showed before.
            if (bank.isChoose()) {
                holder.container.setBackgroundColor(Color.parseColor("#ff791b"));
            } else {
                holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else {
            holder.checkIcon.setVisibility(View.VISIBLE);
            b.append(LookupTables.bankNames.get(bankType))
                    .append("（**");
                b.append(bank.getBankNo().substring(bankNo.length() - 4, bankNo.length()))
                        .append("）");
        }
        holder.accountView.setText(bank.getAccountNamt());
        holder.numberView.setText(b.toString());

        // Types "1" to "5" each pick a drawable; any other type leaves the background unchanged,
        // so a recycled row keeps its earlier icon.
        if ("2".equals(bankType)) {
            holder.iconView.setBackgroundResource(R.drawable.bank_ccb);
        } else if ("3".equals(bankType)) {
            holder.iconView.setBackgroundResource(R.drawable.bank_cmb);
        } else if ("4".equals(bankType)) {
            holder.iconView.setBackgroundResource(R.drawable.bank_hzb);
        } else if ("5".equals(bankType)) {
            holder.iconView.setBackgroundResource(R.drawable.bank_icbc);
        } else if ("1".equals(bankType)) {
            holder.iconView.setBackgroundResource(R.drawable.bank_abc);
        }
        return convertView;
    }

}
