package com.ixsarix.android.elec.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 可拖动排序的ListView：长按条目后拖动，松手时回调DropListener.onItemMove(from, to)；
 * 拖动时横向移出超过一半宽度再松手，回调ItemRemoveListener.onItemRemove(index)。
 */
public class DraggableListView extends ListView {

	private DropListener dropListener;
	private ItemRemoveListener removeListener;
	private final Paint paint = new Paint();
	private Bitmap dragBitmap;
	private int dragPosition = INVALID_POSITION;
	private int dragOffsetY;
	private int downX;
	private int touchX;
	private int touchY;

	public DraggableListView(Context context) {
		super(context);
		init();
	}

	public DraggableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DraggableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint.setAlpha(0xB0);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				startDrag(view, position);
				return true;
			}
		});
	}

	public void setDropListener(DropListener listener) {
		this.dropListener = listener;
	}

	public void setRemoveListener(ItemRemoveListener listener) {
		this.removeListener = listener;
	}

	private void startDrag(View item, int position) {
		if (item.getWidth() <= 0 || item.getHeight() <= 0) {
			return;
		}
		dragBitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
		item.draw(new Canvas(dragBitmap));
		dragPosition = position;
		dragOffsetY = touchY - item.getTop();
		downX = touchX;
		invalidate();
	}

	private void stopDrag(boolean drop) {
		int from = dragPosition;
		dragPosition = INVALID_POSITION;
		dragBitmap = null;
		invalidate();
		if (!drop) {
			return;
		}
		if (removeListener != null && Math.abs(touchX - downX) > getWidth() / 2) {
			removeListener.onItemRemove(from);
			return;
		}
		int to = pointToPosition(getWidth() / 2, touchY);
		if (to == INVALID_POSITION) {
			to = touchY < 0 || (getChildCount() > 0 && touchY < getChildAt(0).getTop())
					? getFirstVisiblePosition() : getLastVisiblePosition();
		}
		if (dropListener != null && to != from && to != INVALID_POSITION) {
			dropListener.onItemMove(from, to);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		touchX = (int) ev.getX();
		touchY = (int) ev.getY();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragBitmap != null || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragBitmap == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// 拖到上下边缘时滚动列表
			int edge = getHeight() / 6;
			if (touchY < edge) {
				smoothScrollBy(-edge / 4, 30);
			} else if (touchY > getHeight() - edge) {
				smoothScrollBy(edge / 4, 30);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			stopDrag(true);
			break;
		case MotionEvent.ACTION_CANCEL:
			stopDrag(false);
			break;
		}
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragBitmap != null) {
			canvas.drawBitmap(dragBitmap, touchX - downX, touchY - dragOffsetY, paint);
		}
	}
}
