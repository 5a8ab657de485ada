/*
 * Tells taps from swipes on a certificate image by comparing the finger's x position on down and
 * up. On release it attaches or detaches the click listener just before the view's own touch
 * handling runs. As a result, only a near-stationary touch triggers the click.
 */
package com.ixsarix.android.elec.adapter;

import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
	final CertificateAdapter3 owner;
	private float downX, upX;
	private ImageClickListener2 clickListener;
	
	ImageTouchListener(CertificateAdapter3 owner) {
		super();
		this.owner = owner;
	}

	public void setClickListener(ImageClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		boolean flag=false;
		//侦听触屏事件
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			//当手指按下的时候
			 //记录X坐标
			downX=event.getX();
			break;
		case MotionEvent.ACTION_UP:
			//当手指松开的时候
			upX=event.getX();
			//判断X坐标绝对差值是否大于3
			if(upX>downX+3 || upX<downX-3){
				//取消点击事件
				v.setOnClickListener(null);
				flag=false;
			}else{
				//如果<3则正常处理
				v.setOnClickListener(clickListener);
				flag=false;
			}
			break;
		}
		//ture则不处理后续事件，false则继续处理其他事件
		return flag;
	}
}
