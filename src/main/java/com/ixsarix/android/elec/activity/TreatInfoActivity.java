/*
 * Serves as both the form for reporting a line hazard and the read-only view of an existing
 * report, choosing the mode from the "threatId" intent extra. In the form, the user picks an
 * address, fills up to three photo slots, records a voice note by holding a button, and submits.
 * In the view, the record is fetched and shown with its voice and images. Fetches, uploads and
 * playback events run through separate handler and listener classes that are each given this
 * activity. That is why many fields and methods are package-visible rather than private.
 * pickTarget links a photo-slot tap to its later onActivityResult, and the s_ fields carry
 * recording state from press to release.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.ThreatInfoApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.AudioRecorder;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.Logger;
import com.ixsarix.android.elec.common.PhotoPicker;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.ThreatInfoImages;
import com.ixsarix.android.elec.domain.ThreatInfoVoice;
import com.ixsarix.android.elec.domain.ThreatInfos;
import com.ixsarix.android.elec.widget.ViewAnimator;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Create/detail view for treat info
 */
public class TreatInfoActivity extends BaseActivity {

    private Logger logger = Logger.getLogger(TreatInfoActivity.class);

    private TextView titleText;

    PhotoPicker photoPicker;
    /**
     * Selects the photo slot that onActivityResult fills: 1, 2 or 3 maps to photoView1, photoView2
     * or photoView3, and any other value, such as the 0 set before a voice upload, matches no
     * slot.
     */
    int pickTarget;
    int[] frameIds = new int[] {
            R.drawable.anim_0, R.drawable.anim_1, R.drawable.anim_2,
            R.drawable.anim_3, R.drawable.anim_4, R.drawable.anim_5,
            R.drawable.anim_6
    };
    /**
     * Set true by startRecording; stopRecording does nothing unless it is true.
     */
    private boolean s_recording;
    /**
     * Written on every ACTION_MOVE from the finger's position and read on release to decide
     * between discarding and keeping the recording.
     */
    private boolean s_cancelRecord;
    private LoginInfo loginInfo;

    MediaPlayer player;

    /**
     * Set when a fetched record has a voice entry; toggleVoicePlayback returns at once while it is
     * true.
     */
    boolean hasVoice;
    String threatId;
    String extraInfo;
    String pendingId;
    String pendingUrl;
    String pendingUrl2;
    String pendingKey;

    /**
     * One URL per photo slot; submitReport needs at least one non-null and joins all three with
     * commas, so with only the first set to u1 the text sent is "u1,null,null".
     */
    String photoUrl1;
    String photoUrl2;
    String photoUrl3;

    private View addButton;
    private View submitButton;
    private View extraButton;
    private View recordButton;
    View playButton;
    private ImageView cancelIcon;
    ImageView hintIcon;
    ImageView voiceIcon;
    private ImageView deleteIcon;
    TextView voiceLabel;
    ImageView photoView1;
    ImageView photoView2;
    ImageView photoView3;

    EditText descInput;
    private TextView addressText;
    private TextView statusText;

    private View recordPanel;

    /**
     * Press time in milliseconds, used to reject recordings shorter than 1000 ms.
     */
    private long s_startTime;

    /**
     * Strings from the address result (request code 213); they stay null until that result arrives
     * and are sent with the report.
     */
    private String longitude;
    private String latitude;


    private AudioRecorder recorder;

    ProgressDialog progressDialog;

    /**
     * A null threatId means a new report: the description stays editable, recording and submit are
     * shown, and the slots hidden by resetViews become visible. Otherwise a progress dialog covers
     * the fetch.
     */
    private void loadThreatDetail() {
        threatId = getIntent().getStringExtra("threatId");
        descInput.setEnabled(threatId == null);

        int layoutVisibility = threatId == null ? View.VISIBLE : View.GONE;
        recordButton.setVisibility(layoutVisibility);
        submitButton.setVisibility(layoutVisibility);
        if (threatId == null) {
            photoView1.setVisibility(View.VISIBLE);
            photoView2.setVisibility(View.VISIBLE);
            photoView3.setVisibility(View.VISIBLE);
        } else {
            progressDialog = ProgressDialog.show(TreatInfoActivity.this, "", getResources().getString(R.string.request_data), true);
            progressDialog.show();
            ThreatInfoApi.fetchThreatInfo(loginInfo, threatId, new TreatInfoLoadHandler(this));
        }
    }

    /**
     * moveUp is true while the touch y, measured from the top of the touched view, is above 0. A
     * press only starts recording inside that area, and sliding to y = -20 sets s_cancelRecord,
     * swaps the icons and turns the status red. On release, stopRecording then discards the
     * recording.
     */
    final void onRecordTouch(View v, MotionEvent event) {
        boolean moveUp = event.getY() > 0;

        // record start
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (moveUp) {
                recordPanel.setVisibility(View.VISIBLE);
                recordButton.setBackgroundResource(R.drawable.bg_record_btn_recording);
                startRecording();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE){
            // record cancel
            String releaseStr;
            int visibility, cancelVisibility;
            if (moveUp) {
                releaseStr = "手指上滑,取消录制";
                s_cancelRecord = false;
                visibility = View.VISIBLE;
                cancelVisibility = View.GONE;
            } else {
                releaseStr = "松开手指,取消录制";
                s_cancelRecord = true;
                visibility = View.GONE;
                cancelVisibility = View.VISIBLE;
            }
            cancelIcon.setVisibility(visibility);
            hintIcon.setVisibility(visibility);
            deleteIcon.setVisibility(cancelVisibility);

            statusText.setText(releaseStr);
            statusText.setBackgroundColor(moveUp ? Color.TRANSPARENT : Color.RED);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            recordPanel.setVisibility(View.GONE);
            recordButton.setBackgroundResource(R.drawable.bg_record_btn_normal);
            stopRecording();
        }
    }

    /**
     * Only the first voice entry is used, and its download runs on its own thread after the root
     * "files" directory is made. Images fill the three views in order, so imageUrls must hold at
     * most three entries.
     */
    final void showThreatInfo(ThreatInfos info, List<ThreatInfoVoice> voices, List<ThreatInfoImages> imageUrls) {

        addressText.setText(info.getThreatAddress());
        descInput.setText(info.getThreatDesc());

        ThreatInfoVoice voiceDto = null;
        if (voices.size() != 0) {
            voiceDto = voices.get(0);
        }
        if (voiceDto != null) {
            hasVoice = true;
            ViewAnimator.animate(playButton);
            voiceLabel.setText("");

            File f = new File(FileUtils.getRootPath() + "files");
            if (!f.exists()) {
                f.mkdirs();
            }
            new TreatInfoVoiceDownloadThread(this, voiceDto).start();
        }
        ImageView[] views = new ImageView[] {photoView1, photoView2, photoView3};
        for (int i = 0; i < imageUrls.size(); i++) {
            views[i].setVisibility(View.VISIBLE);
            String url = imageUrls.get(i).getFileUrl();
            ImageLoader.displayImage(TreatInfoActivity.this, url, views[i]);
            // Replaces the slot listener set in bindListeners with one that carries this image's
            // URL.
            views[i].setOnClickListener(new TreatInfoImageClickListener(this, url));
        }
    }

    /**
     * The player is built once here and reused; stopRecording later resets it and loads each new
     * recording.
     */
    private void initMediaPlayer() {
        player = createMediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(new TreatInfoVoiceCompletionListener(this));
        player.setOnPreparedListener(new TreatInfoVoicePreparedListener(this));
    }

    /**
     * Photo slots are INVISIBLE rather than GONE, so they keep their layout space until
     * loadThreatDetail or showThreatInfo shows them.
     */
    private void resetViews() {
        recordPanel.setVisibility(View.GONE);

        playButton.setVisibility(View.INVISIBLE);
        titleText.setText("线路隐患上报");
        photoView1.setVisibility(View.INVISIBLE);
        photoView2.setVisibility(View.INVISIBLE);
        photoView3.setVisibility(View.INVISIBLE);
    }

    private void bindListeners() {
        recordButton.setOnTouchListener(new TreatInfoTouchListener(this));
        playButton.setOnClickListener(new TreatInfoRefreshClickListener(this));
        extraButton.setOnClickListener(new TreatInfoCloseClickListener(this));
        photoView1.setOnClickListener(new TreatInfoSlot1ClickListener(this));
        photoView2.setOnClickListener(new TreatInfoSlot2ClickListener(this));
        photoView3.setOnClickListener(new TreatInfoSlot3ClickListener(this));
        addButton.setOnClickListener(new TreatInfoLocationClickListener(this));
        submitButton.setOnClickListener(new TreatInfoActionClickListener(this));
    }

    /**
     * Checks address, then photos, then description, and the first failure shows a tip and sends
     * nothing. With an address but no photo, the request is never made.
     */
    final void submitReport() {
        String address = addressText.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showTip("请选择地址");
        } else if (photoUrl1 == null && photoUrl2 == null && photoUrl3 == null) {
            showTip("请上传图片");
        } else if (TextUtils.isEmpty(descInput.getText().toString())) {
            showTip("请输入隐患说明");
        } else {
            String photo = photoUrl1 + "," + photoUrl2 + "," + photoUrl3;
            String desc = descInput.getText().toString();
            progressDialog = ProgressDialog.show(TreatInfoActivity.this, "", getResources().getString(R.string.request_data), true);
            progressDialog.show();
            ThreatInfoApi.uploadThreatInfo(loginInfo, latitude, longitude, address, desc, photo, extraInfo, new TreatInfoFinishHandler(this));
        }
    }

    /**
     * Pausing after seekTo(0) makes the next start play from the beginning. The cast requires
     * play_audio to be an AnimationDrawable.
     */
    final void toggleVoicePlayback() {
        if (hasVoice) {
            return;
        }
        if (player != null) {
            if (player.isPlaying()){
                player.seekTo(0);
                player.pause();
                voiceIcon.setBackgroundResource(R.drawable.voice_default);
            } else {
                player.start();
                voiceIcon.setBackgroundResource(R.drawable.play_audio);
                AnimationDrawable animationDrawable = (AnimationDrawable) voiceIcon.getBackground();
                animationDrawable.start();
            }
        }
    }

    private void findViews() {
        recordPanel = findViewById(R.id.s_record_relativeLayout);

        recordButton = findViewById(R.id.s_record_button);
        cancelIcon = (ImageView) findViewById(R.id.s_cancel_record);
        hintIcon = (ImageView) findViewById(R.id.s_record_hint);
        deleteIcon = (ImageView) findViewById(R.id.s_delete_record);
        statusText = (TextView) findViewById(R.id.s_record_status);

        voiceLabel = (TextView) findViewById(R.id.s_extra_info);
        playButton = findViewById(R.id.s_page);
        voiceIcon = (ImageView) findViewById(R.id.s_text);
        extraButton = findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.headtitle);

        photoView1 = (ImageView) findViewById(R.id.a_upload_photo_img1);
        photoView2 = (ImageView) findViewById(R.id.a_upload_photo_img2);
        photoView3 = (ImageView) findViewById(R.id.a_upload_photo_img3);

        addressText = (TextView) findViewById(R.id.address);
        addButton = findViewById(R.id.a_confirm_linearLayout);
        submitButton = findViewById(R.id.a_upload_threat_button);
        descInput = (EditText) findViewById(R.id.s_threat_desc);
    }

    /**
     * A release ends in one of three ways: cancelled (discard), too short (tip and discard; a
     * release after 800 ms lands here), or kept. A kept recording is stopped, uploaded and loaded
     * into the player for playback.
     */
    private void stopRecording() {
        if (s_recording) {
            if (s_cancelRecord) {
                recorder.discardRecording();
            } else {
                long timeSpan = System.currentTimeMillis() - s_startTime;// 计算录音时间
                if (timeSpan < 1000) {
                    showTip("时间太短，请重新录制");
                    recorder.discardRecording();
                } else {
                    recorder.stopRecording();
                    String recordPath = recorder.getFilePath();
                    // Zero matches no photo slot, so a later onActivityResult cannot mistake this
                    // upload for a photo.
                    pickTarget = 0;
                    uploadVoice(new File(recordPath));
                    try {
                        // setDataSource is only allowed in the player's idle state, so reset is
                        // needed because the player may already hold an earlier recording.
                        player.reset();
                        player.setDataSource(this, Uri.parse(recordPath));
                        player.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Used for both voice recordings and photos; each call opens its own progress dialog and
     * uploads through uploadCommonFile.
     */
    private void uploadVoice(File file) {
        progressDialog = ProgressDialog.show(TreatInfoActivity.this, "", getResources().getString(R.string.request_data), true);
        progressDialog.show();
        ThreatInfoApi.uploadCommonFile(loginInfo, file, new TreatInfoUploadHandler(this));
    }

    /**
     * A new AudioRecorder per press means getFilePath in stopRecording refers to this press's
     * recording.
     */
    private void startRecording() {
        s_recording = true;
        s_startTime = System.currentTimeMillis();
        recorder = new AudioRecorder();
        recorder.setListener(new TreatInfoProgressListener(this));
        recorder.startRecording();
    }

    /**
     * Read from stored preferences under "LOGININFO_OBJ"; each ThreatInfoApi call in this activity
     * passes it.
     */
    private void loadLoginInfo() {
        loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
                "LOGININFO_OBJ", this);
    }

    // On API 19+ a SubtitleController is attached through reflection before the player is used
    @SuppressLint("NewApi")
    private MediaPlayer createMediaPlayer() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Any failure in the lookup or invocation below is swallowed and the plain player is
        // returned, so a player is returned either way.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> cMediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
                Class<?> cSubtitleController = Class.forName("android.media.SubtitleController");
                Class<?> iSubtitleControllerAnchor = Class.forName("android.media.SubtitleController$Anchor");
                Class<?> iSubtitleControllerListener = Class.forName("android.media.SubtitleController$Listener");

                Constructor<?> constructor = cSubtitleController
                        .getConstructor(new Class[] { Context.class, cMediaTimeProvider,
                                iSubtitleControllerListener });
                // The controller is built with a null time provider and listener.
                Object subtitleInstance = constructor.newInstance(this, null, null);

                Field f = cSubtitleController.getDeclaredField("mHandler");

                f.setAccessible(true);
                try {
                    // new Handler binds to the calling thread's looper, the main thread when
                    // called from onCreate.
                    f.set(subtitleInstance, new Handler());
                } catch (IllegalAccessException e) {
                    return mediaPlayer;
                } finally {
                    // Runs on both paths, including the early return, so the field's accessibility
                    // is always restored.
                    f.setAccessible(false);
                }

                Method setsubtitleanchor = mediaPlayer.getClass().getMethod(
                        "setSubtitleAnchor", cSubtitleController, iSubtitleControllerAnchor);
                setsubtitleanchor.invoke(mediaPlayer, subtitleInstance, null);
            } catch (Exception e) {}
        }
        return mediaPlayer;
    }

    /**
     * Request code 213 carries the address, longitude and latitude. Any other code is treated as a
     * photo result, routed by pickTarget, and ignored when no slot is selected or the result code
     * is 0 (RESULT_CANCELED).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 213) {
            if (data != null) {
                String address = data.getStringExtra("address");
                addressText.setText(address);

                longitude = data.getStringExtra("longitude");
                latitude = data.getStringExtra("latitude");
            }
        } else {
            ImageView target = null;
            if (pickTarget == 1) {
                target = photoView1;
            } else if (pickTarget == 2) {
                target = photoView2;
            } else if (pickTarget == 3) {
                target = photoView3;
            }
            // pick photo start
            if (target != null) {
                if (resultCode != 0) {
                    if (requestCode == PhotoPicker.REQUEST_CAMERA) {
                        if (photoPicker.getPhotoFile() != null) {
                            uploadVoice(photoPicker.getPhotoFile());
                        }

                    } else if (requestCode == PhotoPicker.REQUEST_GALLERY) {
                        if (data != null) {
                            Uri originalUri = data.getData();
                            // A gallery result gives a content Uri, which is turned into a file
                            // path first; a null path skips the upload.
                            String path = FileUtils.getPathFromUri(this, originalUri);
                            if (path != null) {
                                uploadVoice(new File(path));
                            }
                        }
                    }
                }
            }
            // pick photo end
        }
    }

    /**
     * requestWindowFeature must run before setContentView. findViews comes first because later
     * steps use the views, and loadThreatDetail runs last because it needs the views and
     * loginInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_treat_info);

        findViews();
        resetViews();
        loadLoginInfo();
        bindListeners();
        initMediaPlayer();

        photoPicker = new PhotoPicker(this);
        loadThreatDetail();
    }

    /**
     * Nulling the player after release makes toggleVoicePlayback skip it.
     */
    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * Created when the activity is constructed and given this activity.
     */
    Handler handler = new TreatInfoPlayerHandler(this);

}
