package com.ixsarix.android.elec.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的列表：条目从左到右排开，手指左右拖动/快速滑动滚动，点击条目回调OnItemClickListener。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	/** 各条目的宽度，数据变化后重新测量 */
	private int[] itemWidths;
	private int itemHeight;
	private int scrollX;
	private int maxScrollX;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	private int heightSpec;
	private final List<View> recycled = new ArrayList<View>();
	private final List<Integer> childPositions = new ArrayList<Integer>();

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			itemWidths = null;
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			itemWidths = null;
			scrollX = 0;
			requestLayout();
			invalidate();
		}
	};

	private final Runnable flingRunnable = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollToX(scroller.getCurrX());
				post(this);
			}
		}
	};

	public HorizontalListView(Context context) {
		super(context);
		init(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				scrollToX(scrollX + (int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
				post(flingRunnable);
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						int position = childPositions.get(i);
						performItemClick(child, position, adapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = newAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		itemWidths = null;
		scrollX = 0;
		recycled.clear();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		measureItems(heightSpec);
		int x = 0;
		for (int i = 0; itemWidths != null && i < position && i < itemWidths.length; i++) {
			x += itemWidths[i];
		}
		scrollToX(x);
	}

	/** 测量全部条目的宽度和最大高度 */
	private void measureItems(int parentHeightSpec) {
		if (itemWidths != null || adapter == null) {
			return;
		}
		int count = adapter.getCount();
		itemWidths = new int[count];
		itemHeight = 0;
		View convertView = null;
		for (int i = 0; i < count; i++) {
			View child = adapter.getView(i, convertView, this);
			measureItem(child, parentHeightSpec);
			itemWidths[i] = child.getMeasuredWidth();
			itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
			convertView = adapter.getViewTypeCount() == 1 ? child : null;
		}
	}

	private void measureItem(View child, int parentHeightSpec) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			child.setLayoutParams(lp);
		}
		int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, getChildMeasureSpec(parentHeightSpec,
				getPaddingTop() + getPaddingBottom(), lp.height));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		heightSpec = heightMeasureSpec;
		measureItems(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) {
			int wanted = itemHeight + getPaddingTop() + getPaddingBottom();
			height = heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		layoutItems();
	}

	/** 按当前滚动位置摆放可见的条目 */
	private void layoutItems() {
		for (int i = 0; i < getChildCount(); i++) {
			recycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
		childPositions.clear();
		if (adapter == null) {
			return;
		}
		int width = getWidth();
		int heightSpecExact = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
		measureItems(heightSpecExact);
		int total = 0;
		for (int w : itemWidths) {
			total += w;
		}
		maxScrollX = Math.max(0, total + getPaddingLeft() + getPaddingRight() - width);
		scrollX = Math.max(0, Math.min(scrollX, maxScrollX));

		int childTop = getPaddingTop();
		int x = getPaddingLeft() - scrollX;
		for (int i = 0; i < itemWidths.length && x < width; i++) {
			int itemRight = x + itemWidths[i];
			if (itemRight > 0) {
				View child = adapter.getView(i, takeRecycled(), this);
				measureItem(child, heightSpecExact);
				ViewGroup.LayoutParams lp = child.getLayoutParams();
				addViewInLayout(child, -1, lp, true);
				child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
				childPositions.add(i);
			}
			x = itemRight;
		}
		recycled.clear();
	}

	private View takeRecycled() {
		if (recycled.isEmpty() || adapter.getViewTypeCount() != 1) {
			return null;
		}
		return recycled.remove(0);
	}

	private void scrollToX(int x) {
		int newX = Math.max(0, Math.min(x, maxScrollX));
		if (newX != scrollX) {
			scrollX = newX;
			layoutItems();
			invalidate();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gestureDetector.onTouchEvent(ev);
		return handled;
	}
}
