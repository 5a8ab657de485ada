/*
 * Lets the user pick a date, a time, or both, and keeps a formatted text of the current choice in
 * resultText. The "inType" extra decides which pickers are shown and how buildResultText formats
 * the values. The date, time, confirm and cancel listeners are helper objects that receive this
 * activity.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

import java.text.DecimalFormat;
import java.util.Calendar;

public class TaskTimeActivity extends Activity{

	int year;
	int month;
	int day;
	/**
	 * Read from the "selIndex" extra, defaulting to 0 when absent.
	 */
	int selIndex;
	String resultText;
	int hour;
	int minute;
	private DecimalFormat twoDigitFormat = new DecimalFormat("00");
	
	
	// date: 仅有日期; time: 仅有时间; task/dateTime: 日期和时间
	private String inType;
	
	/**
	 * The month is 0-based, as Calendar and DatePicker give it, so 1 is added for display. Minutes
	 * are padded to two digits: hour 9 and minute 5 give "9:05". "task" and "dateTime" share the
	 * dashed format, and any other or missing type falls back to slashes between date parts.
	 */
	final void buildResultText(int year, int month, int day, int hour, int minute) {
		if (inType != null && "task".equals(inType))
			resultText = year + "-" + (month+1) + "-" + day + " " +
					hour + ":" + twoDigitFormat.format(minute);
		else if ("date".equals(inType)) 
			resultText = year + "-" + (month+1) + "-" + day;
		else if ("time".equals(inType)) {
			resultText = hour + ":" + twoDigitFormat.format(minute);
		}
		else if ("dateTime".equals(inType)) {
			resultText = year + "-" + (month+1) + "-" + day + " " +
					hour + ":" + twoDigitFormat.format(minute);
		}
		else
			// 通用日期时间格式
			resultText = year + "/" + (month+1) + "/" + day + " " +					
					hour + ":" + twoDigitFormat.format(minute);			
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 20 from a child activity is passed straight back with its data, and this
		// screen closes too.
		if (20 == resultCode) {
			setResult(20, data);
			finish();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title request comes before setContentView, as Android requires.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		ActivityHelper.addActivity(this);
		setContentView(R.layout.task_time);
		
		DatePicker datePicker = (DatePicker) findViewById(R.id.elec_task_time_datepicker);
		TimePicker timePicker = (TimePicker) findViewById(R.id.elec_task_time_timepicker);
		timePicker.setIs24HourView(true);
		
		selIndex = getIntent().getIntExtra("selIndex", 0);
		inType = getIntent().getStringExtra("inType");
		
		// Both pickers start at the device's current local date and time. resultText is built from
		// those values, so confirming without any change still yields a valid text.
		Calendar calendar = Calendar.getInstance();
		
		// 仅有日期
		if ("date".equals(inType)) {
			timePicker.setVisibility(View.GONE);	
		}
		// 仅有时间
		else if ("time".equals(inType)) {
			datePicker.setVisibility(View.GONE);			
		}
		
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
		
		buildResultText(year, month, day, hour, minute);
		
		datePicker.init(year, month, day, new TaskTimeDateChangeListener(this));
		
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
		timePicker.setOnTimeChangedListener(new TaskTimeTimeChangeListener(this));
		
		Button confirmButton = (Button) findViewById(R.id.elec_task_time_ok);
		confirmButton.setOnClickListener(new TaskTimeConfirmClickListener(this));
		
		Button cancelButton = (Button) findViewById(R.id.elec_task_time_cancel);
		cancelButton.setOnClickListener(new TaskTimeBackClickListener(this));
	}
}
