/*
 * Collects a text feedback message and up to three photos and sends them through AccountApi. Each
 * photo is uploaded on its own as soon as it is picked from the camera or the album. pickType
 * tells onActivityResult which of the three image slots a result belongs to. submitFeedback sends
 * the text together with the three photo path fields joined by commas. Leaving while any of those
 * fields is set asks for confirmation first.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.PhotoPicker;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;

public class FeedBackActivity extends BaseActivity {

    private LinearLayout backLayout;
    private TextView titleView;
    private Button submitButton;
    private LoginInfo loginInfo;

    /***
     * 初始化
     */
    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.q_Left);
        titleView = (TextView) findViewById(R.id.q_title);
        titleView.setText("意见反馈");
        feedbackEdit = (EditText) findViewById(R.id.feedbackEdit);
        submitButton = (Button) findViewById(R.id.submitButton);
        photo1 = (ImageView) findViewById(R.id.photo1);
        photo2 = (ImageView) findViewById(R.id.photo2);
        photo3 = (ImageView) findViewById(R.id.photo3);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        backLayout.setOnClickListener(new FeedBackBackListener(this));

        photo1.setOnClickListener(new FeedBackPhotoOneClickListener(this));
        photo2.setOnClickListener(new FeedBackPhotoTwoClickListener(this));
        photo3.setOnClickListener(new FeedBackPhotoThreeClickListener(this));
        submitButton.setOnClickListener(new FeedBackSubmitListener(this));
    }

    EditText feedbackEdit;

    final void submitFeedback(){
        // Null paths are concatenated as the text "null", so with only the first photo set the
        // value is "<path1>,null,null".
        String photos = photo1Path + "," + photo2Path + "," + photo3Path;
        AccountApi.sendFeedback(loginInfo
                , feedbackEdit.getText().toString()
                , photos, submitHandler);
    }

    /**
     * Builds a centered confirmation dialog from dialog_confirm; the confirm and cancel labels
     * each get their own listener that holds this dialog.
     */
    protected void confirmExit(){
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_confirm);
        Window window = dialog.getWindow();
        dialog.getWindow().setGravity(Gravity.CENTER);

        final TextView contentText = (TextView)window.findViewById(R.id.textNotice);
        contentText.setText("您有照片未上传，确认返回么?");

        final TextView confirmText = (TextView)window.findViewById(R.id.confirmText);
        confirmText.setText("确认");
        confirmText.setOnClickListener(new FeedBackDismissExitListener(this, dialog));

        final TextView cancelText = (TextView)window.findViewById(R.id.cancelText);
        cancelText.setText("取消");
        cancelText.setOnClickListener(new FeedBackDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Any non-null photo path shows the confirmation dialog instead of running the default
        // back behavior.
        if (photo1Path != null
            || photo2Path != null
            || photo3Path != null){
            confirmExit();
        }else{
            super.onBackPressed();
        }
    }

    ImageView photo1, photo2, photo3;
    private int imageSlot = 1;

    String photo1Path, photo2Path, photo3Path, photo4Path, photo5Path, photo6Path;


    private void uploadImage(File logoFile){
        // The busy dialog is stored in a field, so it stays reachable after this method returns.
        progressDialog = ProgressDialog.show(FeedBackActivity.this, "", getResources().getString(R.string.busy), true);
        progressDialog.show();
        AccountApi.uploadFile(loginInfo, logoFile, new FeedBackUploadResponseHandler(this));
    }

    String contact;
    PhotoPicker photoPicker;
    ProgressDialog progressDialog;



    int imageType;
    int pickType;

    private final TextHttpResponseHandler submitHandler = new FeedBackSubmitResponseHandler(this);
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ImageView imageView = null;
        // pickType selects image slot 1 to 3. Any other value leaves imageView null and the result
        // is ignored, as is a cancelled pick.
        if (pickType == 1){
            imageView = photo1;
        }
        if (pickType == 2){
            imageView = photo2;
        }
        if (pickType == 3){
            imageView = photo3;
        }
        if (imageView == null || resultCode == Activity.RESULT_CANCELED) return;
        // A camera result uploads the file the picker prepared, if there is one; an album result
        // first resolves the returned URI to a file path.
        if (requestCode == PhotoPicker.REQUEST_CAMERA){
            if (photoPicker.getPhotoFile() != null) {
                uploadImage(photoPicker.getPhotoFile());
            }
        }else if (requestCode == PhotoPicker.REQUEST_ALBUM){
            if (data != null) {
                String path = FileUtils.getPath(FeedBackActivity.this, data.getData());
                File image = new File(path);
                uploadImage(image);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView, which it must precede.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ActivityHelper.addActivity(this);

        loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", FeedBackActivity.this);

         initViews();

        // The photo picker is created before the listeners are bound.
        photoPicker = new PhotoPicker(this);
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
