/*
 * Lets the user pick a date and/or time and returns it as a formatted string. The "format" extra
 * hides the time picker for "date" and the date picker for "time", and both pickers start at the
 * current moment. Every picker change updates the fields and recomputes selectedTime through
 * updateSelectedText. OK returns that string under "date" with RESULT_OK, and cancel returns
 * RESULT_CANCELED.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.TimePicker.OnTimeChangedListener;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

import java.text.DecimalFormat;
import java.util.Calendar;

public class DatePickerActivity extends Activity {
	int year;
	int month;
	int day;
	int hour;
	int minute;
	String selectedTime;
	private String format;
	/**
	 * Pads each number to two digits, for example 3 becomes "03".
	 */
	private DecimalFormat twoDigitFormat = new DecimalFormat("00");

	/**
	 * Month is zero-based as supplied by Calendar and DatePicker, so one is added: month 0, day 5,
	 * hour 9, minute 3 give "-01-05 09:03" in the dash form.
	 */
	final void updateSelectedText(int year, int month, int day, int hour,
			int minute) {
		// Dashes are used only for the exact string "yyyy-mm-dd hh:mm"; any other value, including
		// "date", "time" or a missing extra, gives slashes, and the time part is always included.
		if ("yyyy-mm-dd hh:mm".equals(format)) {
			selectedTime = year + "-"
					+ twoDigitFormat.format(month + 1) + "-"
					+ twoDigitFormat.format(day) + " "
					+ twoDigitFormat.format(hour) + ":"
					+ twoDigitFormat.format(minute);
		} else {
			selectedTime = year + "/"
					+ twoDigitFormat.format(month + 1) + "/"
					+ twoDigitFormat.format(day) + " "
					+ twoDigitFormat.format(hour) + ":"
					+ twoDigitFormat.format(minute);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		ActivityHelper.register(this);
		setContentView(R.layout.activity_datepicker);
		DatePicker datePicker = (DatePicker) findViewById(R.id.datePicker);
		TimePicker timePicker = (TimePicker) findViewById(R.id.timePicker);
		// 24-hour display matches the HOUR_OF_DAY value (0 to 23) used below.
		timePicker.setIs24HourView(true);

		format = getIntent().getStringExtra("format");
		Calendar c = Calendar.getInstance();
		if ("date".equals(format)) {
			timePicker.setVisibility(View.GONE);
		} else if ("time".equals(format)) {
			datePicker.setVisibility(View.GONE);
		}
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		// Builds selectedTime now so confirming without touching the pickers returns the current
		// moment.
		updateSelectedText(year, month, day, hour, minute);
		// Date changes are routed through DatePickerDateChangedListener, which is given this
		// activity.
		datePicker.init(year, month, day, new DatePickerDateChangedListener(this));
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);

		timePicker.setOnTimeChangedListener(new OnTimeChangedListener() {
			public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour) {
				hour = hourOfDay;
				minute = minuteOfHour;
				updateSelectedText(year, month, day, hour, minute);
			}
		});

		Button okButton = (Button) findViewById(R.id.dp_confirm_btn);
		okButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The launch intent is reused as the result data, so any extras it carried go back
				// with "date".
				Intent intent = getIntent();
				intent.putExtra("date", selectedTime);
				DatePickerActivity.this.setResult(RESULT_OK, intent);
				DatePickerActivity.this.finish();
			}
		});

		Button cancelButton = (Button) findViewById(R.id.dp_cancel_btn);
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The cancel path returns no data at all.
				setResult(RESULT_CANCELED, null);
				DatePickerActivity.this.finish();
			}
		});

	}
	

}
