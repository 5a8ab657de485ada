/*
 * Background thread that fills the fragment's companyItems from loadCompanies() and then sends an
 * empty Message to the fragment's uiHandler, so the handler runs on its own thread only after the
 * list has been assigned.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

class LeaderLoadThread extends Thread {

	/**
	 * 所属片区组长绑定请求实例
	 */
	final ApplyBindingLeaderFragment fragment;

	/**
	 * 构造器
	 * 
	 * @param fragment
	 *            片区组长绑定请求实例
	 */
	LeaderLoadThread(ApplyBindingLeaderFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 运行线程，用以加载片区组长绑定数据
	 */
	@Override
	public void run() {
		// 取得列表数据
		fragment.companyItems = fragment.loadCompanies();
		Message msg = new Message();
		// 通知处理器加载完成
		fragment.uiHandler.sendMessage(msg);
	}
}
