package com.ixsarix.android.elec.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新 / 加载更多的列表：顶部是下拉提示头，中间是listView，列表末尾是“加载更多”。
 * 列表在顶部时下拉并松开（超过提示头高度）回调RefreshListener.onRefresh()；
 * setMore(true)时显示“加载更多”，点击它或滚动到底部回调RefreshListener.onLoadMore()。
 * 数据加载完后调用onRefreshComplete() / onLoadMoreComplete()。
 */
public class PullDownListView extends LinearLayout {

	private static final String TEXT_PULL = "下拉刷新";
	private static final String TEXT_RELEASE = "松开立即刷新";
	private static final String TEXT_REFRESHING = "正在刷新...";
	private static final String TEXT_MORE = "点击加载更多";
	private static final String TEXT_LOADING = "正在加载...";

	public ListView listView;
	/** 即listView */
	public ListView innerList;

	private RefreshListener refreshListener;
	private LinearLayout header;
	private TextView headerText;
	private TextView footerText;
	private int refreshHeight;
	private int touchSlop;
	private float downY;
	private boolean pulling;
	private boolean refreshing;
	private boolean loading;
	private boolean more;

	public PullDownListView(Context context) {
		super(context);
		init(context);
	}

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullDownListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

		header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerText.setText(TEXT_PULL);
		headerText.setTextColor(Color.GRAY);
		header.addView(headerText);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

		listView = new ListView(context);
		innerList = listView;
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout footer = new LinearLayout(context);
		footer.setGravity(Gravity.CENTER);
		footerText = new TextView(context);
		footerText.setGravity(Gravity.CENTER);
		footerText.setText(TEXT_MORE);
		footerText.setTextColor(Color.GRAY);
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		footer.addView(footerText, new LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight * 5 / 6));
		listView.addFooterView(footer, null, false);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 滚动到底部，自动加载更多
				if (scrollState == SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					loadMore();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	public void setRefreshListioner(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	/** 是否还有更多数据：显示/隐藏“加载更多” */
	public void setMore(boolean more) {
		this.more = more;
		footerText.setVisibility(more ? View.VISIBLE : View.GONE);
	}

	/** 刷新完成，收起提示头 */
	public void onRefreshComplete() {
		refreshing = false;
		headerText.setText(TEXT_PULL);
		setHeaderHeight(0);
	}

	public void finishRefresh() {
		onRefreshComplete();
	}

	public void stopRefresh() {
		onRefreshComplete();
	}

	public void refreshComplete() {
		onRefreshComplete();
	}

	/** 加载更多完成 */
	public void onLoadMoreComplete() {
		loading = false;
		footerText.setText(TEXT_MORE);
	}

	public void finishLoadMore() {
		onLoadMoreComplete();
	}

	public void stopLoadMore() {
		onLoadMoreComplete();
	}

	public void loadMoreComplete() {
		onLoadMoreComplete();
	}

	private void refresh() {
		refreshing = true;
		headerText.setText(TEXT_REFRESHING);
		setHeaderHeight(refreshHeight);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	private void loadMore() {
		if (!more || loading || refreshing) {
			return;
		}
		loading = true;
		footerText.setText(TEXT_LOADING);
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		lp.height = height;
		header.setLayoutParams(lp);
	}

	private boolean isListAtTop() {
		if (listView.getChildCount() == 0) {
			return true;
		}
		return listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!refreshing && !loading && ev.getY() - downY > touchSlop && isListAtTop()) {
				pulling = true;
			}
			break;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!pulling && !refreshing && !loading && ev.getY() - downY > touchSlop) {
				pulling = true;
			}
			if (pulling) {
				int height = Math.max(0, (int) ((ev.getY() - downY) / 2));
				setHeaderHeight(height);
				headerText.setText(height >= refreshHeight ? TEXT_RELEASE : TEXT_PULL);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulling) {
				pulling = false;
				if (header.getLayoutParams().height >= refreshHeight) {
					refresh();
				} else {
					setHeaderHeight(0);
				}
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
