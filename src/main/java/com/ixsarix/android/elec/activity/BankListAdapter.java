/*
 * Backs a bank list that shows letter group headings. The constructor walks the banks once to fill
 * the owning ChooseBankActivity's letterIndex and letters, and getView repeats the same
 * first-letter comparison for each row to show or hide a heading. Both assume the list is sorted
 * by pinyin, so that equal first letters sit next to each other. Row 0 is a header row with a
 * fixed label instead of a bank name.
 */
package com.ixsarix.android.elec.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.Bank;

import java.util.HashMap;
import java.util.List;

public class BankListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;

	final int headerCount = 1;

	private List<Bank> banks;

	BankViewHolder holder;

	public BankListAdapter(ChooseBankActivity chooseBankActivity, Context context, List<Bank> banks) {
		chooseActivity = chooseBankActivity;
		inflater = LayoutInflater.from(context);
		this.banks = banks;
		this.context = context;

		// Each construction replaces the activity's index. letters has one slot per bank, and a
		// slot stays null where the letter does not change from the row before.
		chooseBankActivity.letterIndex = new HashMap<String, Integer>();
		chooseBankActivity.letters = new String[banks.size()];
		
		for (int i = 0; i < banks.size(); i++) {
			String currentStr = chooseBankActivity.getFirstLetter(banks.get(i)
					.getPinyi());
			// The first row compares against a space. If getFirstLetter yields A, A, B for three
			// banks, letterIndex becomes {A=0, B=2} and letters becomes [A, null, B].
			String previewStr = (i - 1) >= 0 ? chooseBankActivity.getFirstLetter(banks
					.get(i - 1).getPinyi()) : " ";

			if (!previewStr.equals(currentStr)) {
				String name = chooseBankActivity.getFirstLetter(banks.get(i)
						.getPinyi());
				chooseBankActivity.letterIndex.put(name, i);
				chooseBankActivity.letters[i] = name;
			}
		}
	}

	public int getCount() {
		return banks.size();
	}

	public Object getItem(int position) {
		return banks.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A row is inflated only when no recycled view is passed in. The holder is stored as the
		// view's tag, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_bank_item,
					null);

			holder = new BankViewHolder(this);

			holder.groupTitle = (TextView) convertView
					.findViewById(R.id.group_title);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.bank_name_text);

			convertView.setTag(holder);

		} else {

			holder = (BankViewHolder) convertView.getTag();

		}
		// From headerCount (1) onward, a row shows the bank name, plus a heading only where its
		// first letter differs from the previous row's. Position 0 shows an empty name under a
		// fixed heading instead of its bank.
		if (position >= headerCount) {
			holder.nameText.setText(banks
					.get(position).getBankName());
			String currentStr = chooseActivity.getFirstLetter(banks
					.get(position).getPinyi());
			String previewStr = (position - 1) >= 0 ? chooseActivity
					.getFirstLetter(banks.get(position - 1).getPinyi()) : " ";

			if (!previewStr.equals(currentStr)) {
				holder.groupTitle.setVisibility(View.VISIBLE);
				holder.groupTitle.setText(currentStr);
			} else {
				holder.groupTitle.setVisibility(View.GONE);
			}
		} else {
			holder.nameText.setText("");
			holder.groupTitle.setText("热");
			holder.groupTitle.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * A single layout serves every position, so any recycled view fits any row.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	final ChooseBankActivity chooseActivity;

}
