/*
 * Video chapter list screen with pull-to-refresh and load-more. initData reads the intent, builds
 * the views, requests page 1 through ElecRemoteApi and starts TimerService.
 * VideoListResponseHandler handles the replies and writes chapters, totalCount and resultCode into
 * package fields. The refresh and load-more runnables, the message handler and ViewTimeThread read
 * and change those same fields. Returning from a child screen with code 807 updates one video's
 * view time in the background and then refreshes the list.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ChapterAdapter;
import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Viedo;
import com.ixsarix.android.elec.domain.ViedoChapter;
import com.ixsarix.android.elec.service.TimerService;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

public class ViedoListActivity extends BaseActivity implements RefreshListener {
	
	
	@SuppressWarnings("unused")
	private LoginInfo loginInfo;
	private String certCode;
	
	/**
	 * pageSize is the page length sent with every request. pageIndex starts at 1, and totalCount
	 * holds the total from the last reply.
	 */
	@SuppressWarnings("unused")
	int pageSize = 5, pageIndex = 1, totalCount = 0;
	
	PullDownListView listView;
	ListView innerListView;
	int resultCode;
	@SuppressWarnings("unused")
	LoadingHelper statusHelper;
	List<ViedoChapter> chapters;
	@SuppressWarnings("unused")
	ChapterAdapter adapter;
	private LinearLayout headerLayout;
	ViewStub emptyStub;
	private RelativeLayout loadingLayout;
	
	private String fromType;
	Intent serviceIntent;

	private Handler handler = new Handler();
	
	/**
	 * Searches chapters from index 1 for a video with the given id and returns its {chapter,
	 * video} indexes, or null when nothing matches. For example, an id found at chapters[2] video
	 * 3 gives {2, 3}. Chapter 0 is skipped, so ViewTimeThread can look up chapter 0's first video
	 * id and find its other copy.
	 */
	final int[] findViedoPosition(String viedoId) {
		for (int i = 1; i < chapters.size(); i++) {
			List<Viedo> vList = chapters.get(i).getvList();
			if (vList != null && vList.size() > 0) {
				for (int j = 0; j < vList.size(); j++) {
					if (viedoId.equals(vList.get(j).getViedoId())) {
						return new int[]{i,j};
					} 
				}
			}
		}
		return null;
	}
	
	private void initViews() {
		((TextView) findViewById(R.id.titleText)).setText("视频学习");
        listView = (PullDownListView) findViewById(R.id.recentViedoList);
        listView.setRefreshListioner(this);
        headerLayout = (LinearLayout) findViewById(R.id.backBtn);
        
        
        emptyStub = (ViewStub) findViewById(R.id.emptyStub);
        
        loadingLayout = (RelativeLayout) findViewById(R.id.reloadingLayout);
    }
	
	/**
	 * An exam launch reads certType instead of certCode. fromType must be present, or equals
	 * throws.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		fromType = intent.getStringExtra("fromType");
		if(!fromType.equals("exam")){
			certCode = intent.getStringExtra("certCode");
		}else {
			certCode = intent.getStringExtra("certType");
			
		}
	}
	
	/**
	 * One response handler serves the first load, refresh and load-more requests.
	 */
	private final TextHttpResponseHandler responseHandler = new VideoListResponseHandler(this);
	
	
	private void bindListeners() {
		headerLayout.setOnClickListener(new ViedoListBackListener(this));
	}
	
	/**
	 * Receives messages from ViewTimeThread and runs the list updates on the thread that created
	 * the activity.
	 */
	Handler updateHandler = new VideoListHandler(this);
	
	/**
	 * Code 2 disables load-more and other codes enable it, but a totalCount that fits in one page
	 * disables it anyway. For example, totalCount 12 with pageSize 5 and code 1 leaves it on.
	 */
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
	
	/**
	 * Zeroes totalCount and sends the request for the current pageIndex; responseHandler handles
	 * the reply.
	 */
	final void requestList() {
		totalCount=0;
		ElecRemoteApi.getVideoList((LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this) ,certCode, pageIndex, pageSize, responseHandler);
	}

	/**
	 * Both pull actions run after a 1500 ms delay through the plain handler.
	 */
	@Override
	public void onRefresh() {
		handler.postDelayed(new RefreshRunnable(this), 1500);
	}


	@Override
	public void onLoadMore() {
		handler.postDelayed(new LoadMoreRunnable(this), 1500);
	}


	/**
	 * statusHelper shows loading status -2 until the first reply. The timer service receives
	 * timeType 1 and the cert code, and is stopped by the back key or the back control.
	 */
	protected void initData() {
		readIntentExtras();
		initViews();
		bindListeners();
		
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		innerListView = listView.innerList;
		
		statusHelper = LoadingHelper.getInstance(this);
		statusHelper.showStatus(-2);
		
		
		ElecRemoteApi.getVideoList(loginInfo ,certCode, pageIndex, pageSize, responseHandler);
		serviceIntent = new Intent(this, TimerService.class);
		serviceIntent.putExtra("timeType", "1");
		serviceIntent.putExtra("certType", certCode);
		startService(serviceIntent);
	}

	public String getCertCode() {
		return certCode;
	}

	public String getFromType() {
		return fromType;
	}
	
	/**
	 * The view time update runs only when both the request and result codes are 807; the thread
	 * reads its extras from data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if(resultCode == 807 && requestCode == 807) {
			new ViewTimeThread(this, data).start();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// No-title must be requested before the content view is set.
    	super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ActivityHelper.register(this);
        setContentView(R.layout.activity_view_list);
        initData();
    }
    
    /**
     * The back key stops TimerService and then continues with normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
			stopService(serviceIntent);
		}
    	return super.onKeyDown(keyCode, event);
    }



}
