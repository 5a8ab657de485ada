/*
 * Handles the discount list HTTP response and updates the activity's page state, list, adapter,
 * loader and pull-down control. The request tag selects the mode: "1" builds the list for the
 * first time, "2" finishes a pull-down refresh, and "3" appends a loaded page. A parse error
 * becomes pageState -10 when the host connection is refused and 500 for any other error. The tag
 * branch still runs after such an error, so the loader can show that state.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.DisCountAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class DiscountListResponseHandler extends TextHttpResponseHandler {

	final DiscountListActivity activity;

	DiscountListResponseHandler(DiscountListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// On failure, the loader, refresh and load-more indicators are closed regardless of the
		// tag, and then a connection-refused tip is shown.
		activity.loader.hide();
		activity.pullDownList.onRefreshComplete();
		activity.pullDownList.onLoadMoreComplete();
		if (activity.discountAdapter != null)
			activity.discountAdapter.notifyDataSetChanged();
		activity.showTip(activity.getResources().getString(
				R.string.connect_refused));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			Map<String, Object> dataMap = AccountApi
					.parseCoupons(responseString);
			activity.pageState = Integer.parseInt((String) dataMap
					.get("result"));
			// When handleTimeout takes the state, the method returns before it touches the list or
			// any view.
			if (!activity.handleTimeout(activity.pageState)) {
				activity.totalCount = Integer.parseInt((String) dataMap.get("total"));
				List page = (List) dataMap.get("disList");
				// Tag "3" appends to the list already shown; any other tag replaces the list with
				// the new page.
				if (getTag() != null && getTag().toString().equals("3")) {
					activity.discountList.addAll(page);// 加载更多：追加到已显示的列表
				} else {
					activity.discountList = page;
				}
			} else {
				return;
			}
		} catch (HttpHostConnectException e) {
			activity.pageState = -10;
			e.printStackTrace();
		} catch (Exception e) {
			activity.pageState = 500;
			e.printStackTrace();
		}
		if (getTag() != null && getTag().toString().equals("1")) {
			activity.discountAdapter = new DisCountAdapter(activity.discountList,
					activity, R.layout.discount_item);
			activity.listView.setAdapter(activity.discountAdapter);
			// A successful response with no items becomes state 2, so the loader shows a result
			// instead of an empty list.
			if (1 == activity.pageState
					&& (activity.discountList == null || activity.discountList.size() == 0)) {
				activity.pageState = 2;
			}

			activity.loader.hide();// 隐藏加载条

			if (activity.pageState != 1)
				activity.loader.showResult(activity.pageState);// 设置加载文字及图标
			activity.updateMoreState();
			if (activity.pageState == 1) {
				activity.pullDownList.setVisibility(View.VISIBLE);
			}
		} else if (getTag() != null && getTag().toString().equals("2")) {
			activity.discountAdapter = new DisCountAdapter(activity.discountList,
					activity, R.layout.discount_item);
			if (1 == activity.pageState
					&& (activity.discountList == null || activity.discountList.size() == 0)) {
				activity.pageState = 2;
			}

			activity.loader.hide();// 隐藏加载条

			if (activity.pageState != 1)
				activity.loader.showResult(activity.pageState);// 设置加载文字及图标

			activity.pullDownList.onRefreshComplete();// 刷新列表完成
			// With totalCount 8 and pageSize 10, load-more is turned off; with a totalCount of 25
			// it stays on.
			if (activity.totalCount <= activity.pageSize)// 设置是否能加载更多
				activity.pullDownList.setMore(false);
			else
				activity.pullDownList.setMore(true);

			activity.listView.setAdapter(activity.discountAdapter);
		} else if (getTag() != null && getTag().toString().equals("3")) {
			activity.pullDownList.onLoadMoreComplete();
			// After an append, 20 of 25 items keeps load-more on, while 25 of 25 turns it off.
			if (activity.discountList.size() < activity.totalCount)
				activity.pullDownList.setMore(true);// 如果没到最后一页，设置更新提示栏
			else
				activity.pullDownList.setMore(false);
			activity.discountAdapter.notifyDataSetChanged();
		}
	}

}
