/*
 * Records a short camera clip or plays back a saved one, depending on the intent's "type" extra.
 * onCreate inflates the layout, gives every control a VideoControlListener, creates the temp
 * directory and, in "show" mode, hides the record and save buttons and registers a
 * VideoSurfaceCallback. startRecording opens the camera, optionally lights the flash, and has a
 * MediaRecorder write video.3gp into that directory. The recorder and camera fields are shared
 * with onStop and onDestroy, which stop and release whichever is still non-null.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.camera.flash.FlashController;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.ToastUtils;

import java.io.File;
import java.io.IOException;

public class VideoPlayActivity extends Activity{
	private SurfaceView surfaceView;  
	private LinearLayout controlPanel;
    private Button recordButton;  
    private Button saveButton;  
    private Button stopButton;  
    private Button pauseButton;
    private TextView titleView;
    
    MediaPlayer player;
    
	
	int playPosition=0;
	
    private SurfaceHolder surfaceHolder;  
    private Camera camera;  
    MediaRecorder recorder;  
    
    private File saveDir;
    String fileName;
    
    private File videoFile;
    private String type;
    private String showPath;
    /**
     * Resolved once at construction from the external storage root; saveDir and every recorded
     * file live here.
     */
    private String tempDir=Environment.getExternalStorageDirectory().getPath()+"/temp_image";
	
    private void initViews() {
    	surfaceView=(SurfaceView)findViewById(R.id.surfaceview);
    	surfaceHolder=surfaceView.getHolder();
    	surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    	 
    	// The view with id backBtn is held as controlPanel and gets the same listener type as the
    	// four buttons.
    	controlPanel=(LinearLayout)findViewById(R.id.backBtn);
		recordButton=(Button)findViewById(R.id.record);
		saveButton=(Button)findViewById(R.id.save_btn);
		stopButton=(Button)findViewById(R.id.stop);
		pauseButton=(Button)findViewById(R.id.pause);
		
		titleView = (TextView)findViewById(R.id.titleText);
        titleView.setText("任务处理");
		player=new MediaPlayer();
		
	}
	
	private void bindListeners() {
		recordButton.setOnClickListener(new VideoControlListener(this));
		saveButton.setOnClickListener(new VideoControlListener(this));
		stopButton.setOnClickListener(new VideoControlListener(this));
		pauseButton.setOnClickListener(new VideoControlListener(this));
		controlPanel.setOnClickListener(new VideoControlListener(this));
	}
	
	final void playVideo() {
		try {
			// showPath and fileName are set only in show mode; a missing fileName or any playback
			// failure is caught below and only logged.
			File file = new File(this.showPath,this.fileName);
			// Returns the player to its idle state so setDataSource is legal on repeated plays.
			player.reset();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setDisplay(surfaceView.getHolder());
			player.setDataSource(file.getAbsolutePath());
			player.prepare();
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    @SuppressLint("NewApi")
	public void startRecording() {    
		try {
			 recorder = new MediaRecorder();
			 camera=Camera.open();
			 Camera.Parameters params=camera.getParameters();
				camera.setDisplayOrientation(90);
				
				// The flash defaults to on when the LIGHT_SET preference was never saved.
				boolean ifLightOn=this.getSharedPreferences("elec_preferences", Context.MODE_PRIVATE).getBoolean("LIGHT_SET", true);
				if(ifLightOn) {
					// Compares the SDK string with "7": that level goes through FlashController,
					// others set the mode on the parameters, where the later "torch" value
					// replaces "on".
					if(Build.VERSION.SDK.equals(String.valueOf(7))) {
						FlashController.turnOnFlash();
					}else {
						params.setFlashMode("on");
						params.setFlashMode("torch");
						camera.setParameters(params);
					}
				}
			 // Applied again so the parameters are set whichever flash branch ran.
			 camera.setParameters(params);
			 // The camera must be unlocked before MediaRecorder.setCamera so the recorder can take
			 // it over.
			 camera.unlock();
			 recorder.setCamera(camera);
			 
			 // Each recording overwrites the same video.3gp in the temp directory.
			 videoFile = new File(saveDir,"video.3gp");
			 recorder.setPreviewDisplay(surfaceHolder.getSurface());
			 recorder.setOrientationHint(90);
			 // MediaRecorder needs its sources before the output format, and the format before
			 // size and encoders; reordering these calls throws IllegalStateException.
			 recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			 recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			 recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);  
			 recorder.setVideoSize(176, 144);  
			 recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H263);    
			 recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);  
			 // 5 * 1000 = 5000 ms, after which the recorder stops capturing by itself.
			 recorder.setMaxDuration(5*1000);
			 recorder.setOutputFile(videoFile.getAbsolutePath());
			 recorder.prepare();  
			 recorder.start();
			 // Drops the record listener so a second tap cannot start another recording.
			 recordButton.setOnClickListener(null);
			 ToastUtils.show(VideoPlayActivity.this, "本视频只能录制5秒钟!");
		} catch (IOException e) {
			e.printStackTrace();
			recorder.reset();
			recorder.release();
			recorder = null;
			camera.release();
			camera = null;
		}  
    }

    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
    	// Must come before setContentView, or the window feature request fails.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video);  
        ActivityHelper.register(this);
        
        initViews();
        bindListeners();
        
        // Any value other than "show", including null, leaves the screen in record mode.
        this.type=this.getIntent().getStringExtra("type");
        saveDir = new File(tempDir);
        if (!this.saveDir.exists()) {
        	this.saveDir.mkdirs();
        }
        
        if("show".equals(this.type)) {
        	// Matches the 176x144 size used when recording.
        	this.surfaceView.getHolder().setFixedSize(176,144);
        	this.surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this)); 
        	fileName=this.getIntent().getStringExtra("fileName");
        	this.showPath=this.getIntent().getStringExtra("showPath");
        	this.recordButton.setVisibility(View.GONE);
        	this.saveButton.setVisibility(View.GONE);
        } else {
    		this.stopButton.setVisibility(View.GONE);
    		this.pauseButton.setVisibility(View.GONE);
    		
        }
    }	

	@Override
	protected void onDestroy() {
		Log.d("bid","onDestroy");
		// onStop normally runs first and nulls both fields, so here the unconditional flash
		// shutdown is what mostly remains.
		if(recorder!=null) {
			recorder.stop();
			recorder.reset();
			recorder.release();
			recorder=null;
		}
		if(camera!=null) {
			camera.stopPreview();
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
		FlashController.turnOffFlash();
		super.onDestroy();
	}
	@Override
	protected void onStop() {
		Log.d("bid","onStop");
		// Leaving the foreground ends any recording and frees the camera for other apps.
		if(recorder!=null) {
			recorder.stop();
			recorder.reset();
			recorder.release();
			recorder=null;
		}
		if(camera!=null) {
			camera.stopPreview();
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
		super.onStop();
	}
	
}
