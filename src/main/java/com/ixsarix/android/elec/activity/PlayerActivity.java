/*
 * Plays a Youku video by its vid and records how far the viewer got. onCreate reads the intent
 * extras, initializes the player view, and starts PlayerProgressThread when fromType is "exam".
 * Playback starts only in onInitializationSuccess, once the player object exists. Back stores the
 * watched position in progressRatio and hands off to playbackHandler, while onNewIntent seeks to a
 * position derived from the "time" extra.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.Logger;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.youku.player.base.YoukuBasePlayerActivity;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;

import java.math.BigDecimal;

public class PlayerActivity extends YoukuBasePlayerActivity {
	YoukuPlayerView playerView;

	String videoId;
	private String certType;
	private String fromType;
	private YoukuPlayer youkuPlayer;
	private String youkuVid;
	private com.ixsarix.android.elec.common.ToastUtils toastHelper;

	private int timeOffset;//偏移时间，单位秒
	String post;
	String position;

	private String videoName;
	private Logger logger = Logger.getLogger(PlayerActivity.class);
	int bufferCount;
	boolean autoPlay = true;
	double progressRatio;

	private LoginInfo loginInfo;
	PlayerProgressThread examTimer = new PlayerProgressThread(this);
	private Logger traceLogger = Logger.getLogger(PlayerActivity.class);
	private Handler playbackHandler = new PlayerExitHandler(this);
	Handler progressHandler = new PlayerSeekHandler(this);
	
	/**
	 * Converts seconds to minutes rounded half-up to two decimals, e.g. 125 gives 2.0833… and
	 * returns "2.08".
	 */
	final String formatMinutes(double value) {
		BigDecimal bigDecimal = new BigDecimal(value / 60);
		return String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue());
	}

	/**
	 * 开始视频播放
	 */
	private void startPlayback() {
		youkuPlayer.playVideo(youkuVid);
	}

	private void readIntentExtras() {
		Intent i = getIntent();
		fromType = i.getStringExtra("fromType");
		certType = i.getStringExtra("certType");
		videoId = i.getStringExtra("videoId");
		post = i.getStringExtra("post");
		position = i.getStringExtra("position");
		videoName = i.getStringExtra("videoName"); 
		if (!StringUtils.isEmpty(i.getStringExtra("time"))) {
			// "time" is in minutes, and the float product is truncated when added to the int
			// field: "2.5" adds 150 seconds, "0.51" adds 30.
			timeOffset += Float.parseFloat(i.getStringExtra("time")) * 60;
		}
		youkuVid = i.getStringExtra("vid");
	}
	/**
	 * Maps timeOffset (seconds) to a player position in milliseconds: scale to ms, divide by 1.5,
	 * truncate, then wrap by the duration. For timeOffset 150 and a 90,000 ms video: 150,000 / 1.5
	 * = 100,000, and 100,000 % 90,000 = 10,000 ms.
	 */
	final int seekPosition() {
		int duration = this.playerView.mMediaPlayerDelegate.getDuration();//以毫秒为单位
		double timeTotal = 1000 * timeOffset ;
		timeTotal /= 1.5; 
		timeTotal = (int) timeTotal % duration;
		return (int) timeTotal;
	}
    @Override  
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);  
        setContentView(R.layout.activity_player);
        ActivityHelper.addActivity(this);
        
        this.toastHelper = ToastUtils.getInstance();
        readIntentExtras();//首先读取意图传递过来的参数
        
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
        
        playerView = (YoukuPlayerView) this.findViewById(R.id.youkuplayer);  
        logger.debug("onCreate", playerView+"");
        playerView.initialize(this);
        //必须获取到vid和videoId才能播放
        if (StringUtils.isEmpty(youkuVid) || StringUtils.isEmpty(videoId)) {
        	toastHelper.showCustomToast(this, (ViewGroup)this.findViewById(R.id.custom_toast_layout),
        			"获取播放视频失败");
        	this.onBackPressed();
        }
        if (!StringUtils.isEmpty(fromType) && fromType.equals("exam")) {//考试模式
        	examTimer.start();
        }
    }

	/**
	 * Both screen-mode callbacks are required by the base player activity; nothing here reacts to
	 * them.
	 */
	@Override
	public void onFullscreenListener() {

	}


	@Override
	public void onSmallscreenListener() {

	}
	@Override
	public void onInitializationSuccess(YoukuPlayer player) {
		addPlugins();
		
		// youkuPlayer must be assigned before startPlayback, which calls playVideo on it.
		youkuPlayer = player;
		
	    startPlayback();
	}

	@Override
	public void setPadHorizontalLayout() {
		
	}
	
	// 返回时把已观看的时长交回视频列表
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The position in ms becomes seconds times 1.5, the inverse of seekPosition's scaling:
			// 100,000 ms gives 150.0. Returning true consumes the key, so the default back
			// handling does not run here.
			progressRatio = playerView.mMediaPlayerDelegate.mediaPlayer.getCurrentPosition() / 1000.0 * 1.5;
			playbackHandler.sendEmptyMessage(1);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The seek uses timeOffset from the first intent's extras, since readIntentExtras is not
		// called again for the new intent.
		super.onNewIntent(intent);
		
		//进度条拖动
		playerView.mMediaPlayerDelegate.mediaPlayer.seekTo(seekPosition());
	}
}
