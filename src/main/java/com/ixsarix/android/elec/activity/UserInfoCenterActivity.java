/*
 * Shows the logged-in user's profile and lets the user change the head image and gender. onCreate
 * and onResume read the stored LoginInfo, and showUserInfo fills the head image, name, gender and
 * login name from it. Each row's click listener gets this activity. An action sheet set by
 * actionType offers head-image options or two gender choices. A gender choice is written into
 * loginInfo and sent with AccountApi.modifyUserInfo. A picked or captured photo is scaled, saved
 * to temp.jpeg under imageDir and uploaded with a progress dialog. getServerResponse and
 * onUploadResult parse the URL-encoded JSON replies.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.ActionSheetDialog;
import com.ixsarix.android.elec.widget.ActionSheetListener;
import com.ixsarix.android.elec.widget.RoundImageView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 个人信息
 */
public class UserInfoCenterActivity extends BaseActivity implements
        ActionSheetListener {
    private LinearLayout backLayout;
    private TextView titleText, nameText, loginNameText, sendIdentifyText,
            identifyTipText;
    /**
     * Package-private, unlike most views here, so classes in the same package that hold this
     * activity can reach it; the same holds for loginInfo, progressDialog, actionType,
     * preferences, message and the other fields without a modifier.
     */
    TextView sexView;
    private RelativeLayout headLayout;
    private RoundImageView headImage;
    private RelativeLayout identifyLayout, nameLayout, sexLayout,
            passwordLayout, identifyConditionLayout, phoneLayout, aboutLayout;
    private Button exitButton;
    LoginInfo loginInfo;
    /**
     * Temporary folder on external storage; onCreate creates it when absent. The camera and album
     * paths both write temp.jpeg inside it.
     */
    private String imageDir = Environment.getExternalStorageDirectory().getPath()
            + "/temp_image";
    /**
     * Set by showActionSheet to 3 when the view-large option is listed and to 2 otherwise;
     * onItemClick reads it so a tapped index maps to the list actually shown.
     */
    private int headOptionCount = 2;// 头像选项数量
    ProgressDialog progressDialog;
    private File imageFile;
    int cameraRequestCode, albumRequestCode, operateType;
    private Bitmap bitmap;
    /**
     * Captured in onCreate and passed to ImageLoader.decodeBitmap as the bounds for decoding
     * picked or captured images.
     */
    private float screenWidth, screenHeight;//屏幕宽高
    /**
     * Set only by a successful upload reply; when non-empty, onBackPressed returns it to the
     * caller.
     */
    private String headUrl;// 用户头像
    private Intent identifyIntent;
    /**
     * Chooses the action sheet contents and how onItemClick reads an index: 1 means head-image
     * options and 2 means gender; this class never assigns it.
     */
    int actionType;
    SharedPreferences preferences;
    String message;
    int resultCode;
    private Handler handler = new UserInfoCenterMessageHandler(this);

    /**
     * 初始化控件
     */
    private void initView() {
        backLayout = (LinearLayout) findViewById(R.id.img_btn_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("个人信息");
        headLayout = (RelativeLayout) findViewById(R.id.rl_user_head);
        headImage = (RoundImageView) findViewById(R.id.iv_user_head);
        nameText = (TextView) findViewById(R.id.tv_right_hand_message);
        identifyLayout = (RelativeLayout) findViewById(R.id.rl_authentication);
        nameLayout = (RelativeLayout) findViewById(R.id.rl_user_name);
        sexView = (TextView) findViewById(R.id.tv_gender);
        sexLayout = (RelativeLayout) findViewById(R.id.rl_gen);
        loginNameText = (TextView) findViewById(R.id.tv_number);
        passwordLayout = (RelativeLayout) findViewById(R.id.rl_modify_password);
        identifyConditionLayout = (RelativeLayout) findViewById(R.id.rl_authentication_condition);
        sendIdentifyText = (TextView) findViewById(R.id.tv_send_authentication);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_my_withdraw);
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
        exitButton = (Button) findViewById(R.id.button_exit);
        identifyTipText = (TextView) findViewById(R.id.rl_privacy);
        // States 0, 5 and 6 keep the tip visible and any other state hides it (8 is View.GONE);
        // openIdentification branches on the same three states. loginInfo must be non-null here.
        if (loginInfo.getStateP() != 0 && loginInfo.getStateP() != 5
                && loginInfo.getStateP() != 6) {
            identifyTipText.setVisibility(8);
        }
    }

    /**
     * 事件监听绑定
     */
    private void initListener() {
        // Each listener gets this activity so it can reach the activity's package-visible methods
        // and fields.
        backLayout.setOnClickListener(new UserInfoCenterBackListener(this));
        identifyLayout.setOnClickListener(new UserInfoCenterReloadListener(this));
        nameLayout.setOnClickListener(new UserInfoCenterNameEditListener(this));
        headLayout.setOnClickListener(new UserInfoCenterAuthListener(this));
        sexLayout.setOnClickListener(new UserInfoCenterThemeListener(this));
        passwordLayout.setOnClickListener(new UserInfoCenterModifyPasswordListener(this));
        identifyConditionLayout.setOnClickListener(new UserInfoCenterSkillListListener(this));
        // The phone and about rows share the same listener type.
        phoneLayout.setOnClickListener(new UserInfoCenterNoOpListener(this));
        aboutLayout.setOnClickListener(new UserInfoCenterNoOpListener(this));
        exitButton.setOnClickListener(new UserInfoCenterLogoutListener(this));
    }

    /**
     * 身份认证
     */
    final void requestAuthentication() {
        // The indeterminate dialog is kept in the package-visible progressDialog field so
        // same-package reply handlers can reach it.
        progressDialog = ProgressDialog.show(this, "", getResources().getString(
                R.string.data_loading), true);
        AccountApi.requestAuthentication(loginInfo, new UserInfoCenterStateResponseHandler(this));
    }

    /**
     * 显示获取用户信息
     */
    private void showUserInfo() {
        if (loginInfo != null) {
            // The head image loads only when a URL exists; the default head drawable is passed for
            // both drawable arguments.
            if (!StringUtils.isEmpty(loginInfo.getUserHead())) {
                // 用户头像加载缓存
                ImageLoader.loadImage(loginInfo.getUserHead(), headImage,
                        R.drawable.default_head_image,
                        R.drawable.default_head_image);
            }
            nameText.setText(loginInfo.getUserName());
            // userSex is a key into genderNames; onItemClick stores "1" for the first gender
            // choice and "2" for the second.
            sexView.setText(LookupTables.genderNames.get(loginInfo.getUserSex()));
            loginNameText.setText(loginInfo.getLoginName());
        }
    }

    /**
     * 身份认证条件
     */
    final void openIdentification() {
        if (loginInfo.getStateP() == 0 || loginInfo.getStateP() == 5
                || loginInfo.getStateP() == 6) {
            identifyIntent = new Intent();
            identifyIntent.setClass(this, ElecIdentificationActivity.class);
            // Request code 204 lets onActivityResult close this screen with RESULT_OK when the
            // identification screen returns RESULT_OK.
            startActivityForResult(identifyIntent, 204);
        } else {
            // Any other state opens a display screen without waiting for a result.
            identifyIntent = new Intent();
            identifyIntent.setClass(this, IdentificationSuccessActivity.class);
            startActivity(identifyIntent);
        }
    }

    /**
     * 修改用户信息
     */
    private void updateUserInfo() {
        progressDialog = ProgressDialog.show(this, "", this.getResources().getString(
                R.string.data_loading), true);
        // The dialog is shown before the request, which sends the gender already stored in
        // loginInfo.
        modifyUserInfo();
    }

    /**
     * 获取手机照片
     */
    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, albumRequestCode);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // 判断存储卡是否可用，可用的话就创建临时文件
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String strImgPath = imageDir;
            imageFile = new File(strImgPath, "temp.jpeg");
            // Deleting first discards an earlier temp.jpeg, so the camera writes into a freshly
            // created empty file.
            imageFile.delete();
            if (!imageFile.exists()) {
                try {
                    imageFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show(this, "照片创建失败!");
                    // If the file cannot be created, no camera intent is sent.
                    return;
                }
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("orientation", 0);
            // The camera writes the full image into imageFile, and onActivityResult later decodes
            // it from that same field.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            startActivityForResult(intent, cameraRequestCode);
        } else {
            ToastUtils.show(this, "sdcard无效或没有插入!");
        }
    }

    /**
     * 查看头像大图
     */
    private void showBigHead() {
        // Does nothing without a head URL; showActionSheet only offers this option when one
        // exists.
        if (loginInfo != null && !StringUtils.isEmpty(loginInfo.getUserHead())) {
            Intent i = new Intent(this, ImageShowerActivity.class);
            i.putExtra("ImageUrl", loginInfo.getUserHead());
            startActivity(i);
        }
    }

    /**
     * 更新用户数据方法
     */
    private void modifyUserInfo() {
        AccountApi.modifyUserInfo(loginInfo, new UserInfoCenterUpdateResponseHandler(this));
    }

    /**
     * 从Uri里面获取文件的路径
     */
    public String getImagePath(Uri contentUri) {
        // onActivityResult uses this for picked images whose URI scheme is not a file scheme, and
        // stops when it gets null.
        return FileUtils.getPathFromUri(this, contentUri);
    }

    /**
     * 显示actionsheet
     */
    public void showActionSheet() {
        ActionSheetDialog actionSheet = new ActionSheetDialog(
                UserInfoCenterActivity.this);
        actionSheet.setCancelTitle("取消");
        // Example: with a stored head URL the items are view, album and camera (count 3); without
        // one they are album and camera (count 2).
        if (actionType == 1) {
            if (loginInfo != null && !StringUtils.isEmpty(loginInfo.getUserHead())) {
                headOptionCount = 3;
                actionSheet.addItems("查看大图", "我的相册", "拍照");
            } else {
                headOptionCount = 2;
                actionSheet.addItems("我的相册", "拍照");
            }
        } else if (actionType == 2) {
            actionSheet.addItems("男", "女");
        }
        actionSheet.setOnItemClickListener(this);
        actionSheet.setCancelable(true);
        actionSheet.show();
    }

    @Override
    public void onItemClick(int index) {
        if (actionType == 1) {
            // The meaning of an index depends on the count: with 3 items index 1 opens the album,
            // and with 2 items index 1 opens the camera.
            if (headOptionCount == 3) {
                switch (index) {
                case 0:
                    showBigHead();
                    break;
                case 1:
                    pickFromAlbum();
                    break;
                case 2:
                    takePhoto();
                    break;
                }
            } else {
                switch (index) {
                case 0:
                    pickFromAlbum();
                    break;
                case 1:
                    takePhoto();
                    break;
                }
            }
        } else if (actionType == 2) {
            switch (index) {
            case 0:
                // The gender is set on the in-memory loginInfo before the request is sent.
                loginInfo.setUserSex("1");
                updateUserInfo();
                break;
            case 1:
                loginInfo.setUserSex("2");
                updateUserInfo();
                break;
            }
        }

    }

    /**
     * 图片回调
     * 
     * @param url
     */
    public void getServerResponse(String url) {
        try {
            // The reply is URL-encoded JSON. An rs of "1" means success; any other value shows
            // msg, or a default text when msg is empty.
            JSONObject json = JSON.parseObject(URLDecoder.decode(url, "UTF-8"));
            if ("1".equals(json.getString("rs"))) {
                message = "头像上传成功！";
                headUrl = json.getString("userHead");
                // 获取头像，并缓存到本地
                headImage.setBackgroundDrawable(null);
                ImageLoader.displayImage(headUrl, headImage);
                loginInfo.setUserHead(headUrl);
                // The new URL is kept in loginInfo in memory and saved as HEAD_IMAGE in
                // elec_preferences; commit writes synchronously.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("HEAD_IMAGE", headUrl);
                editor.commit();
            } else {
                String msg = json.getString("msg");
                message = StringUtils.isEmpty(msg) ? "头像上传失败！"
                        : msg;
            }
        } catch (UnsupportedEncodingException e) {
            message = getResources().getString(
                    R.string.network_connection_errors);
            e.printStackTrace();
        } catch (Exception e) {
            message = getResources().getString(
                    R.string.network_connection_errors);
            e.printStackTrace();
        } finally {
            // Runs on success, failure and exception alike, so a message is always shown.
            ToastUtils.show(this, message);
        }
    }

    /**
     * 图片保存接口
     * 
     * @param result
     */
    public void onUploadResult(String result) {
        try {
            JSONObject json = JSONObject.parseObject(URLDecoder.decode(result,
                    "UTF-8"));
            // rs is parsed as an int here, so a non-numeric rs ends in the generic catch with the
            // network error text.
            int rs = Integer.valueOf(json.getString("rs")).intValue();
            // When handleTimeout returns true the method returns early, but finally still runs and
            // showTip gets whatever message already holds.
            if (handleTimeout(rs)) {
                return;
            }
            if (rs == 1) {
                message = "头像上传成功！";
                headUrl = json.getString("userHead");
                // 获取头像，并缓存到本地
                headImage.setBackgroundDrawable(null);
                ImageLoader.displayImage(headUrl, headImage);
                loginInfo.setUserHead(headUrl);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("HEAD_IMAGE", headUrl);
                editor.commit();
            } else {
                String msg = json.getString("msg");
                message = StringUtils.isEmpty(msg) ? "头像上传失败！"
                        : msg;
            }
        } catch (UnsupportedEncodingException e) {
            message = getResources().getString(
                    R.string.network_connection_errors);
            e.printStackTrace();
        } catch (Exception e) {
            message = getResources().getString(
                    R.string.network_connection_errors);
            e.printStackTrace();
        } finally {
            // Unlike getServerResponse, the result goes through showTip instead of a toast.
            showTip(message);
        }
    }

    /**
     * 返回点击事件
     */
    @Override
    public void onBackPressed() {
        // With no new head URL, back behaves as usual; otherwise result code 14 carries headUrl to
        // the caller.
        if (StringUtils.isEmpty(headUrl)) {
            super.onBackPressed();
        } else {
            // 回传头像地址
            Intent i = new Intent(this, FragmentMainActivity.class);
            i.putExtra("headUrl", headUrl);
            setResult(14, i);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_info_center);
        ActivityHelper.addActivity(this);
        // 获取屏幕宽高
        Display display = this.getWindowManager().getDefaultDisplay();
        screenWidth = (float) display.getWidth();
        screenHeight = (float) display.getHeight();
        // Read here because initView checks its state; onResume reads it again and fills the text
        // fields.
        loginInfo = (LoginInfo) PrefsManager.readObject("LOGININFO_OBJ", this);
        preferences = getSharedPreferences("elec_preferences",
                Context.MODE_PRIVATE);
        if (!FileUtils.isFileExist(imageDir)) {
            FileUtils.createDir(imageDir);
        }
        initView();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 100 and 101 both lead to an upload; 101 is also handled as an album pick, whose
        // image replaces any bitmap decoded from imageFile.
        if (requestCode == 100 || requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // 拍照
                if (imageFile != null) {
                    // A camera result is decoded from imageFile and scaled against the screen
                    // size.
                    bitmap = ImageLoader.decodeBitmap(imageFile.getPath(),
                            screenWidth, screenHeight);
                }
                // 相册
                if (requestCode == 101 && resultCode == RESULT_OK
                        && null != data) {
                    Uri selectedImageUri = data.getData();
                    String imagePath = selectedImageUri.getPath();
                    String scheme = selectedImageUri.getScheme();
                    // Any scheme without "file" in it, such as content, is resolved to a
                    // filesystem path first.
                    if (scheme.toLowerCase().indexOf("file") == -1) {
                        imagePath = getImagePath(selectedImageUri);
                    }
                    if (imagePath == null) {
                        // Without a path nothing is decoded or uploaded.
                        return;
                    }
                    bitmap = ImageLoader
                            .decodeBitmap(imagePath, screenWidth, screenHeight);
                    // The album image is saved to the same temp.jpeg used for camera shots.
                    imageFile = new File(imageDir, "temp.jpeg");
                }
                // 发送相片
                if (imageFile != null) {
                    // The scaled bitmap overwrites the file, so the upload sends the reduced
                    // image.
                    ImageLoader.saveBitmap(bitmap, imageFile.getPath());
                    ProgressDialog uploadDialog = new ProgressDialog(this);
                    uploadDialog
                            .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    uploadDialog.setMessage("正在上传图片...");
                    uploadDialog.setCancelable(false);
                    uploadDialog.show();
                    // The horizontal, non-cancelable dialog is handed to the reply handler
                    // together with this activity.
                    AccountApi.uploadHead(loginInfo, imageFile, new UserInfoCenterProgressResponseHandler(this,
                            uploadDialog));
                }
                // Clearing imageFile stops a later result from reusing this file.
                imageFile = null;
            }
        } else if (requestCode == 17 && resultCode == 18) {
            if (null != data && !StringUtils.isEmpty(data.getStringExtra("name"))) {
                nameText.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 11 && resultCode == 12) {
            // Results 12 and 22 for request 11 are passed up to this screen's caller, and this
            // screen closes.
            setResult(12);
            finish();
        } else if (requestCode == 11 && resultCode == 22) {
            setResult(22);
            finish();
        } else if (requestCode == 204 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更新用户数据
        loginInfo = (LoginInfo) PrefsManager.readObject("LOGININFO_OBJ", this);
        showUserInfo();
    }

}
