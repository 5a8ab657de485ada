/*
 * Runs the identity verification screen, where the user fills six image slots: ID front, ID back
 * and four certificates. Each slot's image is captured or picked, saved to a temp JPEG, uploaded,
 * and then shown from the URL the server returns. onCreate reads the saved login info, shows the
 * verification state, and for states other than 0 and 6 requests the existing data through
 * loadHandler. showImageSourceMenu offers preview, gallery or camera, and onItemClick acts on the
 * choice. onActivityResult starts the upload and records the slot in currentImageCode, which the
 * response methods read to store the returned file id and URL that validateInputs later checks.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.ActionSheetDialog;
import com.ixsarix.android.elec.widget.ActionSheetListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 实名认证
 */
public class ElecIdentificationActivity extends Activity implements ActionSheetListener {

    /**
     * The Message.
     */
    String message;
    /**
     * The Upload list.
     */
    List<String> uploadList;
    /**
     * The Front id list.
     */
    List<String> frontIdList;
    /**
     * The Back id list.
     */
    List<String> backIdList;
    /**
     * The Cert id list.
     */
    List<String> certIdList;
    /**
     * The Upload target.
     */
    public int uploadTarget;
    /**
     * The Toast helper.
     */
    ToastUtils toastHelper;
    /**
     * The Progress dialog.
     */
    ProgressDialog progressDialog;
    /**
     * The Login info.
     */
    LoginInfo loginInfo;
    /**
     * The Status text.
     */
    TextView statusText;
    /**
     * Server URLs of the six slots, written by the upload-response methods; openImagePreview opens
     * a preview only when the chosen slot's URL is non-empty.
     */
    String frontImageUrl;
    String backImageUrl;
    String certImageUrl1;
    String certImageUrl2;
    String certImageUrl3;
    String certImageUrl4;

    /**
     * The Front image view.
     */
    ImageView frontImageView;
    /**
     * The Back image view.
     */
    ImageView backImageView;
    /**
     * The Cert image view 1.
     */
    ImageView certImageView1;
    /**
     * The Cert image view 2.
     */
    ImageView certImageView2;
    /**
     * The Cert image view 3.
     */
    ImageView certImageView3;
    /**
     * The Cert image view 4.
     */
    ImageView certImageView4;
    /**
     * The Status icon.
     */
    ImageView statusIcon;
    /**
     * The Tip layout.
     */
    private LinearLayout tipLayout;
    /**
     * Header views; bindViews fills them from the layout, so they are null until setContentView
     * and bindViews have run.
     */
    private TextView titleView;
    private LinearLayout backButton;
    /**
     * Image file waiting to be uploaded: set before a camera launch or after a gallery pick, and
     * cleared at the end of every onActivityResult call.
     */
    private File tempFile;
    private Intent launchIntent;
    /**
     * Copy of a slot view's drawing cache made in openImagePreview; it is only recycled in
     * onDestroy.
     */
    private Bitmap drawnBitmap;
    /**
     * Last decoded photo from onActivityResult, written to tempFile before upload and recycled in
     * onDestroy.
     */
    private Bitmap bitmap;
    /**
     * Display size read in onCreate and passed as the size arguments to ImageLoader.decodeSampled.
     */
    private float screenWidth;
    private float screenHeight;
    /**
     * The Pick mode.
     */
    int resultCode = 1;
    /**
     * The Pick request.
     */
    int pickRequest;
    /**
     * The Current request.
     */
    int currentRequest;

    /**
     * Slot code (101, 201 … 601) of the latest upload; the response methods use it to choose which
     * file id, URL and view to update.
     */
    private int currentImageCode;

    /**
     * The Front file id value.
     */
    String frontFileId = "";
    /**
     * Empty string means the slot has no uploaded file; validateInputs checks these ids before
     * submission.
     */
    String backFileId = "";
    String certFileId1 = "";
    String certFileId2 = "";
    String certFileId3 = "";
    String certFileId4 = "";

    /**
     * The response handler to load the item.
     */
    private final TextHttpResponseHandler loadHandler = new IdentificationLoadResponseHandler(ElecIdentificationActivity.this);
    /**
     * The handler for upload status response.
     */
    final TextHttpResponseHandler uploadStatusHandler = new IdentificationSubmitResponseHandler(ElecIdentificationActivity.this);

    /**
     * Directory on external storage holding temp.jpeg, which both the camera output and a re-saved
     * gallery image use; onCreate creates it if missing and onDestroy deletes the file.
     */
    private String tempDirPath = Environment.getExternalStorageDirectory().getPath() + "/temp_image";

    /**
     * One listener shared by all six image views, bound in bindClicks.
     */
    private View.OnClickListener imageClickListener = new IdentityTypeClickListener(ElecIdentificationActivity.this);

    private Handler progressHandler = new ElecIdentificationHandler(ElecIdentificationActivity.this);

    /**
     * Looks up every view by id, so it must run after setContentView; bindClicks and
     * showVerifyState use the fields it sets.
     */
    private void bindViews() {
        this.titleView = (TextView) findViewById(R.id.header_title_text);
        this.backButton = (LinearLayout) findViewById(R.id.left_btn);

        this.frontImageView = (ImageView) findViewById(R.id.image1);
        this.backImageView = (ImageView) findViewById(R.id.image2);
        this.certImageView1 = (ImageView) findViewById(R.id.cert_image1);
        this.certImageView2 = (ImageView) findViewById(R.id.cert_image2);
        this.certImageView3 = (ImageView) findViewById(R.id.cert_image3);
        this.certImageView4 = (ImageView) findViewById(R.id.cert_image4);

        this.tipLayout = (LinearLayout) findViewById(R.id.tipLy);
        this.statusText = (TextView) findViewById(R.id.tv_tip);
        this.statusIcon = (ImageView) findViewById(R.id.icon);
    }

    /**
     * The back button and the tip layout get their own listeners; the six image views all share
     * imageClickListener.
     */
    private void bindClicks() {
        this.backButton.setOnClickListener(new IdentificationBackClickListener(this));
        this.tipLayout.setOnClickListener(new SubmitIdentificationClickListener(this));

        this.frontImageView.setOnClickListener(imageClickListener);
        this.backImageView.setOnClickListener(imageClickListener);
        this.certImageView1.setOnClickListener(imageClickListener);
        this.certImageView2.setOnClickListener(imageClickListener);
        this.certImageView3.setOnClickListener(imageClickListener);
        this.certImageView4.setOnClickListener(imageClickListener);
    }

    private void showVerifyState() {
        titleView.setText("实名认证");
        // Only states 5, 6 and 0 change the view: 5 hides the tip layout and shows the notice
        // icon, while 6 and 0 show it with a warning. Any other value leaves the layout defaults.
        switch (loginInfo.getStateP()) {
            case 5:
                tipLayout.setVisibility(View.GONE);
                statusIcon.setBackgroundResource(R.drawable.icon_notice);
                statusText.setText("您的认证资料已提交审核，认证将在5个工作日内完成，认证通过可开始接单哦！");
                break;
            case 6:
                tipLayout.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(R.drawable.ic_warning);
                statusText.setText("您的认证资料未通过审核！");
                break;
            case 0:
                tipLayout.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(R.drawable.ic_warning);
                statusText.setText("您的认证资料未提交审核！");
                break;
        }
    }

    /**
     * Checks the slots in order, front ID, back ID, then the certificates, and toasts only the
     * first gap it finds. For example, with the front uploaded and the back empty it shows the
     * back-side message and returns false. The certificate check passes if any one of the four ids
     * is non-empty.
     */
    final boolean validateInputs() {
        boolean ok = true;

        if (StringUtils.isEmpty(frontFileId)) {
            toastHelper.show(this, (ViewGroup) findViewById(R.id.msgContainer), "身份证正面照不能为空");
            ok = false;
        } else if (StringUtils.isEmpty(backFileId)) {
            toastHelper.show(this, (ViewGroup) findViewById(R.id.msgContainer), "身份证反面照不能为空");
            ok = false;
        } else if (StringUtils.isEmpty(certFileId1) && StringUtils.isEmpty(certFileId2)
                && StringUtils.isEmpty(certFileId3) && StringUtils.isEmpty(certFileId4)) {
            toastHelper.show(this, (ViewGroup) findViewById(R.id.msgContainer), "至少上传一张持证证书");
            ok = false;
        }

        return ok;
    }

    /**
     * Picks the slot from currentRequest using the capture codes 101, 201 … 601; any other value
     * leaves url empty.
     */
    private void openImagePreview() {
        String url = "";

        switch (currentRequest) {
            case 101:
                // The drawing cache is switched on only long enough to copy it with createBitmap,
                // so drawnBitmap holds its own copy after the cache is switched off again.
                frontImageView.setDrawingCacheEnabled(true);
                drawnBitmap = Bitmap.createBitmap(frontImageView.getDrawingCache());
                frontImageView.setDrawingCacheEnabled(false);

                url = frontImageUrl;

                break;
            case 201:
                backImageView.setDrawingCacheEnabled(true);
                drawnBitmap = Bitmap.createBitmap(backImageView.getDrawingCache());
                backImageView.setDrawingCacheEnabled(false);

                url = backImageUrl;
                break;
            case 301:
                certImageView1.setDrawingCacheEnabled(true);
                drawnBitmap = Bitmap.createBitmap(certImageView1.getDrawingCache());
                certImageView1.setDrawingCacheEnabled(false);

                url = certImageUrl1;
                break;
            case 401:
                certImageView2.setDrawingCacheEnabled(true);
                drawnBitmap = Bitmap.createBitmap(certImageView2.getDrawingCache());
                certImageView2.setDrawingCacheEnabled(false);
                url = certImageUrl2;
                break;
            case 501:
                certImageView3.setDrawingCacheEnabled(true);
                drawnBitmap = Bitmap.createBitmap(certImageView3.getDrawingCache());
                certImageView3.setDrawingCacheEnabled(false);
                url = certImageUrl3;
                break;
            case 601:
                certImageView4.setDrawingCacheEnabled(true);
                drawnBitmap = Bitmap.createBitmap(certImageView4.getDrawingCache());
                certImageView4.setDrawingCacheEnabled(false);
                url = certImageUrl4;
                break;

            default:
                break;
        }



        // An empty URL means the slot has nothing uploaded or loaded yet, so no preview screen is
        // opened.
        if(!StringUtils.isEmpty(url)){
            Intent imgIntent = new Intent(this, ImageShowerActivity.class);
            imgIntent.putExtra("ImageUrl", url);
            startActivity(imgIntent);
        }
    }

    /**
     * Builds the choice sheet for the tapped slot; onItemClick handles ids 0, 1 and 2 as preview,
     * album and camera, matching the order the items are added here.
     */
    public void showImageSourceMenu() {
        ActionSheetDialog actionSheet = new ActionSheetDialog(this);
        actionSheet.setCancelText("取消");

        // States 6 and 0 are the rejected and not-submitted cases shown by showVerifyState, so
        // only they offer replacing the image; any other state offers only the preview.
        if (loginInfo.getStateP() == 6 || loginInfo.getStateP() == 0) {
            actionSheet.addItems("查看大图", "我的相册", "拍照");
        } else {
            actionSheet.addItems("查看大图");
        }

        actionSheet.setListener(this);
        actionSheet.setCancelable(true);
        actionSheet.show();
    }

    @Override
    public void onItemClick(int id) {
        switch (id) {
            case 0:
                openImagePreview();

                break;
            case 1:
                // Picks from MediaStore's external image collection; onActivityResult gets the
                // chosen image as a URI in the result data.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");

                startActivityForResult(pickIntent, pickRequest);
                break;
            case 2:
                /**
                 * 判断sd卡是否存在
                 */
                boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
                if (sdCardExist) {
                    // Deletes any earlier temp.jpeg and recreates it empty, so the camera writes
                    // into a fresh file at that path.
                    tempFile = new File(tempDirPath, "temp.jpeg");
                    tempFile.delete();
                    // 检测文件是否存在
                    if (!tempFile.exists()) {
                        try {
                            tempFile.createNewFile();
                        } catch (IOException e) {
                            // If the file can't be created, a toast is shown and the break skips
                            // the camera launch, leaving tempFile set.
                            e.printStackTrace();
                            toastHelper.show(this, (ViewGroup) findViewById(R.id.msgContainer), "照片创建失败");
                            break;
                        }
                    }
                    Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takeIntent.putExtra("orientation", 0);
                    // 指定调用相机拍照后照片的储存进入
                    takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                    startActivityForResult(takeIntent, currentRequest);
                } else {
                    toastHelper.show(this, (ViewGroup) findViewById(R.id.msgContainer), "sdcard无效或没有插入");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Parses an upload reply of the form {"rs":1,"file":{"fileUrl":…,"fileId":…}}. When rs is 1,
     * it stores the id and URL in the slot named by currentImageCode, clears that view's
     * placeholder background and loads the URL into it.
     */
    public void handleUploadResponse(String result) {
        JSONObject json;
        try {
            json = parseResponse(result);
            String fileId;
            String fileUrl;
            // Only rs == 1 updates a slot; for other values nothing changes except the message
            // toast below.
            int status = json.getInteger("rs");
            // 处理服务器端返回的消息
            if (status != 1) {
                json.getString("msg");
            }
            if (status == 1) {
                JSONObject data = json.getJSONObject("file");
                fileUrl = data.getString("fileUrl");
                fileId = data.getString("fileId");

                // Example: currentImageCode 301 after a certificate photo stores the reply in
                // certFileId1 and certImageUrl1 and loads it into certImageView1.
                if (currentImageCode == 101) {
                    frontFileId = fileId;
                    frontImageUrl = fileUrl;
                    frontImageView.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, frontImageView);
                } else if (currentImageCode == 201) {
                    backFileId = fileId;
                    backImageUrl = fileUrl;
                    backImageView.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, backImageView);
                } else if (currentImageCode == 301) {
                    certFileId1 = fileId;
                    certImageUrl1 = fileUrl;
                    certImageView1.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, certImageView1);
                } else if (currentImageCode == 401) {
                    certFileId2 = fileId;
                    certImageUrl2 = fileUrl;
                    certImageView2.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, certImageView2);
                } else if (currentImageCode == 501) {
                    certFileId3 = fileId;
                    certImageUrl3 = fileUrl;
                    certImageView3.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, certImageView3);
                } else if (currentImageCode == 601) {
                    certFileId4 = fileId;
                    certImageUrl4 = fileUrl;
                    certImageView4.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, certImageView4);
                }
            }

            // message is a field this method never sets; any non-empty value already held there is
            // toasted after each parse.
            if (!StringUtils.isEmpty(message)) {
                toastHelper.show(this, (ViewGroup) findViewById(R.id.msgContainer), message);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse response json object.
     *
     * @param res the res
     * @return the json object
     * @throws UnsupportedEncodingException the unsupported encoding exception
     */
    public JSONObject parseResponse(String res) throws UnsupportedEncodingException {
        // The body arrives URL-encoded, so it is decoded as UTF-8 before fastjson parses it into
        // an object.
        return JSON.parseObject(URLDecoder.decode(res, "UTF-8"));
    }

    /**
     * Same parsing, slot update and message toast as handleUploadResponse, also keyed on
     * currentImageCode.
     */
    public void getServerResponse(String res) {
        JSONObject json;
        try {
            json = parseResponse(res);
            String fileId;
            String fileUrl;
            int status = json.getInteger("rs");
            // 处理服务器端返回的消息
            if (status != 1) {
                json.getString("msg");
            }
            if (status == 1) {
                JSONObject data = json.getJSONObject("file");
                fileUrl = data.getString("fileUrl");
                fileId = data.getString("fileId");

                if (currentImageCode == 101) {
                    frontFileId = fileId;
                    frontImageUrl = fileUrl;
                    frontImageView.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, frontImageView);
                } else if (currentImageCode == 201) {
                    backFileId = fileId;
                    backImageUrl = fileUrl;
                    backImageView.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, backImageView);
                } else if (currentImageCode == 301) {
                    certFileId1 = fileId;
                    certImageUrl1 = fileUrl;
                    certImageView1.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, certImageView1);
                } else if (currentImageCode == 401) {
                    certFileId2 = fileId;
                    certImageUrl2 = fileUrl;
                    certImageView2.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, certImageView2);
                } else if (currentImageCode == 501) {
                    certFileId3 = fileId;
                    certImageUrl3 = fileUrl;
                    certImageView3.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, certImageView3);
                } else if (currentImageCode == 601) {
                    certFileId4 = fileId;
                    certImageUrl4 = fileUrl;
                    certImageView4.setBackgroundDrawable(null);
                    ImageLoader.display(fileUrl, certImageView4);
                }
            }

            if (!StringUtils.isEmpty(message)) {
                toastHelper.show(this, (ViewGroup) findViewById(R.id.msgContainer), message);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result drops tempFile, so nothing below is decoded or uploaded
        // from the camera path.
        if(resultCode != Activity.RESULT_OK){
            tempFile = null;
        }

        // For a camera result, tempFile is the file the camera wrote; it is decoded at
        // screen-sized sampling into bitmap.
        if(tempFile != null){
            bitmap = ImageLoader.decodeSampled(tempFile.getPath(), screenWidth, screenHeight);
        }

        // Gallery results (x02 codes) carry a content URI. It is turned into a file path and
        // decoded, and tempFile is pointed at temp.jpeg so the decoded bitmap is written there and
        // uploaded below. An unresolved path returns without any upload.
        if (requestCode == 102
                || requestCode == 202
                || requestCode == 302
                || requestCode == 402
                || requestCode == 502
                || requestCode == 602
                || requestCode == 702
                || requestCode == 802 && resultCode == RESULT_OK) {
            if (data != null) {
                String path = FileUtils.getPathFromUri(this, data.getData());
                if (path == null) {
                    return;
                }
                bitmap = ImageLoader.decodeSampled(path, screenWidth, screenHeight);
                tempFile = new File(tempDirPath, "temp.jpeg");
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

        // A non-null tempFile means there is an image to send: the bitmap is re-saved to that
        // path, then a non-cancelable progress dialog is shown and passed to the upload handler
        // along with this activity.
        if (tempFile != null) {
            //保存图片到本地
            ImageLoader.saveBitmap(bitmap, tempFile.getPath());

            //开始上传图片
            ProgressDialog progress = new ProgressDialog(this);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMessage("正在上传图片...");
            progress.setCancelable(false);
            progress.show();

            // 文件上传
            AccountApi.uploadFile(loginInfo, tempFile, new ElecIdentificationResponseHandler(ElecIdentificationActivity.this, progress));

            // Capture and gallery codes for a slot map to the same slot code. For example, a
            // back-side gallery pick arrives as 202 and sets currentImageCode to 201, so the reply
            // updates backFileId and backImageView.
            if (requestCode == 101
                    || requestCode == 102) {
                currentImageCode = 101;
            } else if (requestCode == 201
                    || requestCode == 202) {
                currentImageCode = 201;
            } else if (requestCode == 301
                    || requestCode == 302) {
                currentImageCode = 301;
            }  else if (requestCode == 401
                    || requestCode == 402) {
                currentImageCode = 401;
            } else if (requestCode == 501
                    || requestCode == 502) {
                currentImageCode = 501;
            } else if (requestCode == 601
                    || requestCode == 602) {
                currentImageCode = 601;
            }
        }

        // Cleared so that a later result, such as a cancelled one, can't upload this file again.
        tempFile = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why this comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identitydetail);

        ActivityHelper.init(this);
        toastHelper = ToastUtils.getInstance();

        this.launchIntent = getIntent();
        // Later methods call loginInfo.getStateP() without a null check, so this must find stored
        // login info.
        this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

        ActivityHelper.init(this);

        // getWidth and getHeight give the display size in pixels, kept as floats for
        // decodeSampled.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // Order matters: views must be bound before listeners are attached and before the state
        // text is set.
        bindViews();
        bindClicks();
        showVerifyState();

        // Ensures temp_image exists before any camera or gallery result is written to temp.jpeg.
        if (!FileUtils.exists(tempDirPath)) {
            FileUtils.createDirectory(tempDirPath);
        }

        // Only states other than 0 and 6, such as 5 (submitted), fetch the existing authentication
        // data; a loading dialog is shown while loadHandler waits for the reply.
        if (loginInfo.getStateP().intValue() != 0 && loginInfo.getStateP().intValue() != 6) {
            progressDialog = ProgressDialog.show(ElecIdentificationActivity.this, "", getResources().getString(R.string.common_dialog_loading), true);
            uploadTarget = 1;
            AccountApi.requestAuthentication(loginInfo, loadHandler);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees both bitmaps and removes temp.jpeg so no decoded image or temp file outlives the
        // screen; the isRecycled checks avoid recycling twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (drawnBitmap != null && !drawnBitmap.isRecycled()) {
            drawnBitmap.recycle();
        }
        new File(tempDirPath, "temp.jpeg").delete();
        System.gc();
        super.onDestroy();
    }
}
