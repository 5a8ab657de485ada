package com.ixsarix.android.elec.expandtools;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 组头悬停的ExpandableListView：顶部始终画着当前第一个可见组的组头（由OnHeaderUpdateListener创建和更新），
 * 下一个组头到达时把它顶上去；点击悬停的组头等同点击该组。
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	private View headerView;
	private int headerWidth;
	private int headerHeight;
	private OnHeaderUpdateListener headerUpdateListener;
	private OnScrollListener scrollListener;
	private boolean headerTouched;

	public PinnedHeaderExpandableListView(Context context) {
		super(context);
		init();
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		super.setOnScrollListener(this);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
		headerUpdateListener = listener;
		if (listener == null) {
			headerView = null;
			headerWidth = headerHeight = 0;
			return;
		}
		headerView = listener.createGroupHeader();
		if (headerView.getLayoutParams() == null) {
			headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		listener.updateHeader(headerView, firstVisibleGroup());
		requestLayout();
		postInvalidate();
	}

	private int firstVisibleGroup() {
		return getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			int top = headerView.getTop();
			headerView.layout(0, top, headerWidth, top + headerHeight);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerView != null) {
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	/** 按第一个可见的组更新悬停组头及其位置 */
	final void refreshHeader() {
		if (headerView == null) {
			return;
		}
		int firstVisiblePos = getFirstVisiblePosition();
		int firstGroup = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
		int nextGroup = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos + 1));
		int offset = 0;
		if (nextGroup == firstGroup + 1) {
			View next = getChildAt(1);
			if (next != null && next.getTop() <= headerHeight) {
				offset = headerHeight - next.getTop();
			}
		}
		headerView.layout(0, -offset, headerWidth, headerHeight - offset);
		if (headerUpdateListener != null) {
			headerUpdateListener.updateHeader(headerView, firstGroup);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		boolean onHeader = headerView != null && ev.getY() >= headerView.getTop()
				&& ev.getY() <= headerView.getBottom();
		if (action == MotionEvent.ACTION_DOWN) {
			headerTouched = onHeader;
		}
		if (!headerTouched) {
			return super.dispatchTouchEvent(ev);
		}
		// 在组头上按下：松手时仍在组头上即为点击该组
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			headerTouched = false;
			int group = firstVisibleGroup();
			if (action == MotionEvent.ACTION_UP && onHeader && group >= 0) {
				int flat = getFlatListPosition(getPackedPositionForGroup(group));
				performItemClick(headerView, flat, getItemIdAtPosition(flat));
			}
		}
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0) {
			refreshHeader();
		}
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
