package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.InteractiveChapterAdapter;
import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.InteractiveChapter;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.service.TimerService;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

/**
 * 互动课件：按章节列出课件（type 1多图互动 2动画），点击在HTML5页面中打开
 */
public class InteractiveActivity extends BaseActivity implements RefreshListener {

	LoginInfo loginInfo;
	/** 课件类别 */
	String type;
	/** 证书编码 */
	String certCode;
	/** 服务器返回的章节内容 */
	String searchKey;

	int pageSize = 5, pageIndex = 1, totalCount = 0;
	int resultCode;

	PullDownListView listView;
	ListView chapterList;
	List<InteractiveChapter> chapters;
	InteractiveChapterAdapter chapterAdapter;
	LoadingHelper loadingDialog;
	ViewStub emptyStub;
	Intent timerIntent;
	private LinearLayout backLayout;

	private Handler handler = new Handler();

	final TextHttpResponseHandler responseHandler = new InteractiveResponseHandler(this);

	private void initViews() {
		((TextView) findViewById(R.id.titleText)).setText("互动课件");
		listView = (PullDownListView) findViewById(R.id.recentViedoList);
		listView.setRefreshListioner(this);
		chapterList = listView.innerList;
		backLayout = (LinearLayout) findViewById(R.id.backBtn);
		backLayout.setOnClickListener(new InteractiveExitClickListener(this));
		emptyStub = (ViewStub) findViewById(R.id.emptyStub);
	}

	/**
	 * 解析searchKey中的章节，第一页重新开始，之后的页追加在已加载的章节后
	 */
	@SuppressWarnings("unchecked")
	final List<InteractiveChapter> loadChapters() {
		Map<String, Object> resultMap = ElecRemoteApi.parseCartoonList(searchKey);
		resultCode = Integer.parseInt((String) resultMap.get("rs"));
		totalCount = (resultMap.get("totalCount") == null) ? 0 : Integer.parseInt(String.valueOf(resultMap.get("totalCount")));
		handleTimeout(resultCode);
		List<InteractiveChapter> page = (List<InteractiveChapter>) resultMap.get("cList");
		if (pageIndex > 1 && chapters != null) {
			chapters.addAll(page);
			return chapters;
		}
		return page;
	}

	final void updateLoadMore() {
		if (resultCode == 2) {
			listView.setMore(false);
		} else {
			listView.setMore(true);
		}

		if (totalCount <= pageSize) {
			listView.setMore(false);
		}
	}

	@Override
	public void onRefresh() {
		handler.postDelayed(new InteractiveRefreshTask(this), 1500);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new InteractiveLoadMoreTask(this), 1500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		ActivityHelper.register(this);
		setContentView(R.layout.activity_view_list);
		type = getIntent().getStringExtra("type");
		certCode = getIntent().getStringExtra("certCode");
		initViews();

		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		loadingDialog = LoadingHelper.getInstance(this);
		loadingDialog.setState(-2);
		ElecRemoteApi.getCartoonList(loginInfo, type, certCode, pageIndex, pageSize, responseHandler);

		timerIntent = new Intent(this, TimerService.class);
		timerIntent.putExtra("timeType", "1");
		timerIntent.putExtra("certType", certCode);
		startService(timerIntent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stopService(timerIntent);
		}
		return super.onKeyDown(keyCode, event);
	}

}
