/*
 * Date picker dialog in the Holo light style with two picker fields hidden and a title showing
 * only the chosen year followed by 年.
 */
package com.ixsarix.android.elec.common;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

@SuppressLint("NewApi")
public class YearMonthPickerDialog extends DatePickerDialog {

	public YearMonthPickerDialog(Context context, OnDateSetListener onDateSetListener, int year, int monthOfYear, int dayOfMonth) {
		// The statements after super hide children 1 and 2 of the picker's inner layout by
		// position, so which fields vanish depends on that layout's child order.
		super(context, android.R.style.Theme_Holo_Light_Dialog, onDateSetListener, year, monthOfYear, dayOfMonth);// 只显示年份需要滚轮式的日期控件
		((ViewGroup) ((ViewGroup) ((DatePicker) this.getDatePicker()).getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(
				View.GONE);
		((ViewGroup) ((ViewGroup) ((DatePicker) this.getDatePicker()).getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(
				View.GONE);
		setTitle(year + "年");
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
		// Runs after super so this year-only title replaces any title the base handler sets.
		setTitle(year + "年");
	}
}
