package com.ixsarix.android.elec.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项菜单：若干选项加一个取消按钮，点击选项回调ActionSheetListener（index从0开始）。
 */
public class ActionSheetDialog extends Dialog {

	private String[] items = new String[0];
	private String cancelText = "取消";
	private ActionSheetListener listener;

	public ActionSheetDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/** 设置选项（每次调用都替换之前的选项） */
	public void setItems(String... items) {
		this.items = items;
	}

	public void addItems(String... items) {
		setItems(items);
	}

	public void addItem(String... items) {
		setItems(items);
	}

	public void setCancelText(String text) {
		this.cancelText = text;
	}

	public void setCancelTitle(String text) {
		setCancelText(text);
	}

	public void setCancelButton(String text) {
		setCancelText(text);
	}

	public void setCancelButtonTitle(String text) {
		setCancelText(text);
	}

	public void setOnItemClickListener(ActionSheetListener listener) {
		this.listener = listener;
	}

	public void setListener(ActionSheetListener listener) {
		setOnItemClickListener(listener);
	}

	public void setItemClickListener(ActionSheetListener listener) {
		setOnItemClickListener(listener);
	}

	public void setCancelableOnTouchOutside(boolean cancel) {
		setCanceledOnTouchOutside(cancel);
	}

	public void showMenu() {
		show();
	}

	@Override
	public void show() {
		LinearLayout panel = new LinearLayout(getContext());
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		int pad = dp(8);
		panel.setPadding(pad, pad, pad, pad);
		for (int i = 0; i < items.length; i++) {
			final int index = i;
			TextView itemView = createButton(items[i]);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (listener != null) {
						listener.onItemClick(index);
					}
				}
			});
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
			lp.topMargin = i == 0 ? 0 : 1;
			panel.addView(itemView, lp);
		}
		TextView cancelView = createButton(cancelText);
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
		lp.topMargin = dp(8);
		panel.addView(cancelView, lp);
		setContentView(panel);

		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		super.show();
	}

	private TextView createButton(String text) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextSize(16);
		view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.WHITE);
		return view;
	}

	private int dp(int value) {
		return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
	}
}
