/*
 * Collects up to ten photos for the record named by the towerId and contentId intent extras and
 * uploads each one as soon as it is chosen. Startup loads the login info and requests the record's
 * existing files through bizFileHandler, and restoreUploadedPhotos maps that list onto the ten
 * image slots and the photoPaths ids. Before checkNetworkAndPick runs, currentSlotCode (100 to
 * 1000) and currentPickCode (101 to 1001) must name the slot, because they become the camera and
 * gallery request codes. onActivityResult branches on the returned code, shows a scaled preview
 * and sends the file with that slot's id through uploadHandler.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.NetworkUtils2;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.BizFile;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.ActionSheetDialog;
import com.ixsarix.android.elec.widget.ActionSheetListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements ActionSheetListener so the picker built in showPickerDialog reports the chosen row
 * back through onItemClick.
 */
public class UploadPhotoGyxxActivity extends BaseActivity implements ActionSheetListener {
    /**
     * MediaStore Uri created for slot 10's camera shot; onActivityResult falls back to it when the
     * camera result carries no data Uri.
     */
    private Uri captureUri10;
    /**
     * Display width and height in pixels, read once in onCreate and used as the bounds for every
     * ImageLoader.decodeSampled preview.
     */
    private float screenWidth5;
    private float screenHeight5;
    /**
     * Slot 1 preview; restoreUploadedPhotos also uses it for the first bizType "11" photo.
     */
    private ImageView photoView1;
    /**
     * Slots 8 to 10 show the second to fourth bizType "11" photos, and restoreUploadedPhotos makes
     * each one visible as it fills it.
     */
    ImageView photoView8;
    ImageView photoView9;
    ImageView photoView10;
    /**
     * Runs UploadPhotoStepListener when tapped; restoreUploadedPhotos hides it once the fourth
     * bizType "11" photo has been placed in slot 10.
     */
    ImageView addButton10;
    private ImageView photoView2;
    private ImageView photoView3;
    private ImageView photoView4;
    private ImageView photoView5;
    private ImageView photoView6;
    private ImageView photoView7;
    private LinearLayout photoLayout;
    /**
     * Same role as captureUri10, for slots 8 and 9.
     */
    private Uri captureUri8;
    private Uri captureUri9;
    /**
     * Non-null once a slot holds an image, either restored from the server or chosen here;
     * onBackPressed reads slots 1, 6, 8, 9 and 10 to decide whether to ask before leaving.
     */
    private File photoFile1;
    private File photoFile2;
    private File photoFile3;
    private File photoFile4;
    private File photoFile5;
    private File photoFile6;
    private File photoFile7;
    private File photoFile8;
    private File photoFile9;
    private File photoFile10;
    /**
     * File for tempDirPath, created in onCreate if it does not exist yet.
     */
    private File photoDir;
    private TextView titleText;

    /**
     * Camera target Uris for slots 1 to 7, one field per slot, so each camera result can recover
     * its own image when the returned intent has no data Uri.
     */
    private Uri captureUri1;
    private Uri captureUri2;
    private Uri captureUri3;
    private Uri captureUri4;
    private Uri captureUri5;
    private Uri captureUri6;
    private Uri captureUri7;
    /**
     * Gallery picks are copied here under one fixed name per slot, temp_1.jpg to temp_10.jpg, so a
     * new pick for a slot overwrites that slot's previous copy.
     */
    private String tempDirPath = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
    /**
     * Replaced by a new dialog at startup and on each upload; each call drops the reference to the
     * earlier instance.
     */
    ProgressDialog progressDialog;
    private LoginInfo loginInfo;
    private String towerId;
    /**
     * Passed unchanged as the upload type argument of every OrderApi.uploadPhotoFile call.
     */
    String uploadType;
    String remark;
    int resultCode;
    /**
     * Number of bizType "11" entries seen by restoreUploadedPhotos; the values 1 to 4 choose slots
     * 1, 8, 9 and 10, and the count is raised to 1 when no such entry was found.
     */
    int uploadedCount = 0;
    /**
     * Camera request code of the active slot, 100 for slot 1 up to 1000 for slot 10; takePhoto
     * uses it both to choose the captureUri field and as the request code.
     */
    int currentSlotCode;
    /**
     * Gallery request code, equal to the slot's camera code plus one (101 to 1001);
     * pickFromGallery uses it as the request code.
     */
    int currentPickCode;
    private String contentId;
    /**
     * Files already attached to the record; restoreUploadedPhotos reads it, and on an empty list
     * that method only sets uploadedCount to 1.
     */
    List<BizFile> bizFiles = new ArrayList<>();

    /**
     * Per-slot value sent as the file id of an upload, at index slot minus one;
     * restoreUploadedPhotos stores the server file id, storePhotoPath stores a path, and an
     * untouched entry stays null.
     */
    private String[] photoPaths = new String[10];
    /**
     * Receives the file-list response of loadBizFiles.
     */
    private final TextHttpResponseHandler bizFileHandler = new UploadGyxxResponseHandler(this);
    /**
     * Receives the response of every upload started by sendPhoto.
     */
    private final TextHttpResponseHandler uploadHandler = new UploadPhotoResponseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls super first, as Android requires before any other setup.
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView; Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo_gyxx);

        ActivityHelper.register(this);

        // Both extras go into the file-list request and every upload; a missing extra leaves the
        // field null.
        towerId = getIntent().getStringExtra("towerId");
        contentId = getIntent().getStringExtra("contentId");
        // The stored login object is cast to LoginInfo and sent with the file-list request and
        // every upload.
        loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);


        // getWidth and getHeight give the whole display size in pixels, used only to limit the
        // size of decoded previews.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth5 = display.getWidth();
        screenHeight5 = display.getHeight();

        // bindViews has to run first, because bindListeners attaches listeners to the fields it
        // looks up and those fields are null until then.
        bindViews();
        bindListeners();

        // Makes sure the temp directory exists so later gallery copies into temp_N.jpg have a
        // directory to go into.
        photoDir = new File(tempDirPath);
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        // Indeterminate wait dialog shown before the file-list request is sent.
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.wait), true);
        loadBizFiles();
    }

    /**
     * Shows a wait dialog, then starts the upload; file is the local image and fileId the slot's
     * photoPaths entry, which is null for a slot with no earlier file.
     */
    private void uploadPhoto(File file, String fileId) {
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.wait), true);
        sendPhoto(file, fileId);
    }

    /**
     * Stores path in the slot picked by either code; the checks run from slot 1 to slot 10 and the
     * first match wins, so codes 100 and 501 put the path at index 0, codes 0 and 301 at index 2,
     * and codes matching no slot change nothing.
     */
    void storePhotoPath(String path) {
        if (currentSlotCode == 100 || currentPickCode == 101) {
            photoPaths[0] = path;
        } else if (currentSlotCode == 200 || currentPickCode == 201) {
            photoPaths[1] = path;
        } else if (currentSlotCode == 300 || currentPickCode == 301) {
            photoPaths[2] = path;
        } else if (currentSlotCode == 400 || currentPickCode == 401) {
            photoPaths[3] = path;
        } else if (currentSlotCode == 500 || currentPickCode == 501) {
            photoPaths[4] = path;
        } else if (currentSlotCode == 600 || currentPickCode == 601) {
            photoPaths[5] = path;
        } else if (currentSlotCode == 700 || currentPickCode == 701) {
            photoPaths[6] = path;
        } else if (currentSlotCode == 800 || currentPickCode == 801) {
            photoPaths[7] = path;
        } else if (currentSlotCode == 900 || currentPickCode == 901) {
            photoPaths[8] = path;
        } else if (currentSlotCode == 1000 || currentPickCode == 1001) {
            photoPaths[9] = path;
        }
    }

    /**
     * The upload carries the login, both record ids, uploadType, the slot's file id and the file;
     * the result arrives in uploadHandler.
     */
    private void sendPhoto(File file, String fileId) {
        OrderApi.uploadPhotoFile(loginInfo, towerId, contentId, uploadType, fileId, file, uploadHandler);
    }

    /**
     * Requests the files already attached to towerId and contentId; the reply goes to
     * bizFileHandler.
     */
    private void loadBizFiles() {
        BugTowerApi.requestTowerFiles(towerId, contentId, loginInfo, bizFileHandler);
    }

    private Handler uiHandler = new UploadPhotoMessageHandler(this);

    private void bindViews() {
        photoLayout = (LinearLayout) findViewById(R.id.photo_list);
        photoView1 = (ImageView) findViewById(R.id.upload_photo_1);
        photoView8 = (ImageView) findViewById(R.id.upload_photo_8);
        photoView9 = (ImageView) findViewById(R.id.upload_photo_9);
        photoView10 = (ImageView) findViewById(R.id.upload_photo_10);
        addButton10 = (ImageView) findViewById(R.id.add_button_10);
        photoView2 = (ImageView) findViewById(R.id.upload_photo_2);
        photoView3 = (ImageView) findViewById(R.id.upload_photo_3);
        photoView4 = (ImageView) findViewById(R.id.upload_photo_4);
        photoView5 = (ImageView) findViewById(R.id.upload_photo_5);
        photoView6 = (ImageView) findViewById(R.id.upload_photo_6);
        photoView7 = (ImageView) findViewById(R.id.upload_photo_7);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("拍照");
    }

    /**
     * Each slot view gets its own listener class, named after that slot's camera request code,
     * from 100 for photoView1 up to 1000 for photoView10.
     */
    private void bindListeners() {
        photoLayout.setOnClickListener(new UploadPhotoBackListener(this));
        photoView1.setOnClickListener(new Upload100Listener(this));
        photoView2.setOnClickListener(new Upload200Listener(this));
        photoView3.setOnClickListener(new Upload300Listener(this));
        photoView4.setOnClickListener(new Upload400Listener(this));
        photoView5.setOnClickListener(new Upload500Listener(this));
        photoView6.setOnClickListener(new Upload600Listener(this));
        photoView7.setOnClickListener(new Upload700Listener(this));
        photoView8.setOnClickListener(new Upload800Listener(this));
        photoView9.setOnClickListener(new Upload900Listener(this));
        photoView10.setOnClickListener(new Upload1000Listener(this));
        addButton10.setOnClickListener(new UploadPhotoStepListener(this));
    }

    /**
     * Without a network connection the picker never opens and a toast is shown instead.
     */
    final void checkNetworkAndPick() {
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastUtils.show(this, getResources().getString(R.string.network_unusable_warning));
            return;
        }
        // The theme is set before the action sheet is built, so the sheet is created under
        // ActionSheetStyleIOS7.
        setTheme(R.style.ActionSheetStyleIOS7);
        showPickerDialog();
    }

    /**
     * Needs mounted external storage; otherwise it only shows a toast and launches nothing.
     */
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Date date = new Date();
            // The title is a timestamp down to the second, so two shots taken in the same second
            // get the same title.
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = format.format(date);

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, filename);

            // Inserting a MediaStore row gives a content Uri that the camera writes the full image
            // to through EXTRA_OUTPUT; the Uri is kept in the slot's field because the camera
            // result can come back with no data Uri when EXTRA_OUTPUT is set.
            if (currentSlotCode == 100) {
                captureUri1 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri1);
            } else if (currentSlotCode == 200) {
                captureUri2 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri2);
            } else if (currentSlotCode == 300) {
                captureUri3 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri3);
            } else if (currentSlotCode == 400) {
                captureUri4 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri4);
            } else if (currentSlotCode == 500) {
                captureUri5 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri5);
            } else if (currentSlotCode == 600) {
                captureUri6 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri6);
            } else if (currentSlotCode == 700) {
                captureUri7 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri7);
            } else if (currentSlotCode == 800) {
                captureUri8 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri8);
            } else if (currentSlotCode == 900) {
                captureUri9 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri9);
            } else if (currentSlotCode == 1000) {
                captureUri10 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri10);
            }
            // The request code is the slot code itself, so onActivityResult can route the result;
            // a code outside 100 to 1000 still launches the camera, but without EXTRA_OUTPUT and
            // with no matching result branch.
            startActivityForResult(intent, currentSlotCode);
        } else {
            ToastUtils.show(this, "sdcard无效或没有插入!");
        }
    }

    /**
     * Opens the image picker with the slot's pick code (camera code plus one), which
     * onActivityResult handles in its gallery branches.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, currentPickCode);
    }

    /**
     * Puts the server's file list into the slots and fills photoPaths with file ids, so a later
     * upload for a filled slot carries that slot's existing id.
     */
    final void restoreUploadedPhotos() {
        // Each entry is matched on bizType; types other than 11 to 17 are skipped.
        for (int i = 0; i < bizFiles.size(); i++) {
            String bizType = bizFiles.get(i).getBizType();
            String photoUrl = bizFiles.get(i).getFileUrl();
            String photoId = bizFiles.get(i).getFileId().toString();
            // bizType 11 can fill up to four slots in order: the 1st goes to slot 1 (index 0), the
            // 2nd to slot 8 (index 7), the 3rd to slot 9 and the 4th to slot 10, which also hides
            // addButton10; a 5th or later entry only raises the counter.
            if ("11".equals(bizType)) {
                uploadedCount++;
                if (uploadedCount == 1) {
                    // The File wraps the server URL; in this class the restored value is only
                    // tested for null, in onBackPressed.
                    photoFile1 = new File(photoUrl);
                    photoPaths[0] = photoId;
                    ImageLoader.loadInto(photoUrl, photoView1, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
                } else if (uploadedCount == 2) {
                    photoFile8 = new File(photoUrl);
                    photoPaths[7] = photoId;
                    photoView8.setVisibility(View.VISIBLE);
                    ImageLoader.loadInto(photoUrl, photoView8, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
                } else if (uploadedCount == 3) {
                    photoFile9 = new File(photoUrl);
                    photoPaths[8] = photoId;
                    photoView9.setVisibility(View.VISIBLE);
                    ImageLoader.loadInto(photoUrl, photoView9, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
                } else if (uploadedCount == 4) {
                    photoFile10 = new File(photoUrl);
                    photoPaths[9] = photoId;
                    photoView10.setVisibility(View.VISIBLE);
                    ImageLoader.loadInto(photoUrl, photoView10, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
                    addButton10.setVisibility(View.GONE);
                }
            } else if ("12".equals(bizType)) {
                // Types 12 to 17 each fill one fixed slot, 2 to 7 (indices 1 to 6); a repeated
                // type overwrites the earlier entry.
                photoFile2 = new File(photoUrl);
                photoPaths[1] = photoId;
                ImageLoader.loadInto(photoUrl, photoView2, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
            } else if ("13".equals(bizType)) {
                photoFile3 = new File(photoUrl);
                photoPaths[2] = photoId;
                ImageLoader.loadInto(photoUrl, photoView3, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
            } else if ("14".equals(bizType)) {
                photoFile4 = new File(photoUrl);
                photoPaths[3] = photoId;
                ImageLoader.loadInto(photoUrl, photoView4, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
            } else if ("15".equals(bizType)) {
                photoFile5 = new File(photoUrl);
                photoPaths[4] = photoId;
                ImageLoader.loadInto(photoUrl, photoView5, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
            } else if ("16".equals(bizType)) {
                photoFile6 = new File(photoUrl);
                photoPaths[5] = photoId;
                ImageLoader.loadInto(photoUrl, photoView6, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
            } else if ("17".equals(bizType)) {
                photoFile7 = new File(photoUrl);
                photoPaths[6] = photoId;
                ImageLoader.loadInto(photoUrl, photoView7, R.drawable.upload_photo_bg, R.drawable.upload_photo_bg);
            }
        }
        // Example: entries 11, 13, 11 give uploadedCount 2 with indices 0, 2 and 7 filled; a list
        // with no type 11 leaves the counter at 0, and this step raises it to 1.
        if (uploadedCount == 0) {
            uploadedCount = 1;
        }
    }

    /**
     * Turns a content or file Uri into a filesystem path through FileUtils.getRealPath; every
     * caller treats a null result as a signal to stop without uploading.
     */
    public String resolvePhotoPath(Uri uri) {
        return FileUtils.getRealPath(this, uri);
    }

    /**
     * The cancel row is added first, then the album and camera rows; the chosen row is reported to
     * onItemClick through setListener(this).
     */
    public void showPickerDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.addItem("取消");
        dialog.addItem("我的相册", "拍照");
        dialog.setListener(this);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Index 0 starts the gallery picker and index 1 the camera; any other index does nothing.
     */
    @Override
    public void onItemClick(int index) {
        switch (index) {
            case 0: {
                pickFromGallery();
                break;
            }
            case 1: {
                takePhoto();
                break;
            }
        }
    }

    /**
     * Centered dialog asking whether to go back with photos not yet uploaded; the confirm and
     * cancel listeners both receive the dialog instance.
     */
    protected void confirmExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.selectorDialog);
        dialog.setContentView(R.layout.dialog_setting);
        Window window = dialog.getWindow();
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView descText = (TextView) window.findViewById(R.id.dialog_text);
        descText.setText("您有照片未上传，确认返回么?");

        TextView positiveText = (TextView) window.findViewById(R.id.dialog_ok);
        positiveText.setText("确认");
        positiveText.setOnClickListener(new UploadPhotoExitDialogListener(this, dialog));

        TextView negativeText = (TextView) window.findViewById(R.id.dialog_cancel);
        negativeText.setText("取消");
        negativeText.setOnClickListener(new UploadPhotoDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Camera branches, one for each code from 100 to 1000, identical except for the slot
        // fields; a result other than RESULT_OK skips every branch and leaves the slot unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            // The Uri in the result data is used first, then the MediaStore Uri saved by
            // takePhoto; with neither, the method returns.
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri1 != null) {
                capturedImage = captureUri1;
            } else {
                return;
            }
            // A null path or a failed decode returns before photoFile1 is set, so the slot is not
            // marked filled and nothing is uploaded.
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            // The file is recorded and the preview shown before the upload, which sends
            // photoPaths[0] as the file id: the restored server id, or null for a new slot.
            photoFile1 = new File(capturedPath);
            photoView1.setImageBitmap(bitmap);
            uploadPhoto(photoFile1, photoPaths[0]);
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri2 != null) {
                capturedImage = captureUri2;
            } else {
                return;
            }
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            photoFile2 = new File(capturedPath);
            photoView2.setImageBitmap(bitmap);
            uploadPhoto(photoFile2, photoPaths[1]);
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri3 != null) {
                capturedImage = captureUri3;
            } else {
                return;
            }
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            photoFile3 = new File(capturedPath);
            photoView3.setImageBitmap(bitmap);
            uploadPhoto(photoFile3, photoPaths[2]);
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri4 != null) {
                capturedImage = captureUri4;
            } else {
                return;
            }
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            photoFile4 = new File(capturedPath);
            photoView4.setImageBitmap(bitmap);
            uploadPhoto(photoFile4, photoPaths[3]);
        } else if (requestCode == 500 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri5 != null) {
                capturedImage = captureUri5;
            } else {
                return;
            }
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            photoFile5 = new File(capturedPath);
            photoView5.setImageBitmap(bitmap);
            uploadPhoto(photoFile5, photoPaths[4]);
        } else if (requestCode == 600 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri6 != null) {
                capturedImage = captureUri6;
            } else {
                return;
            }
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            photoFile6 = new File(capturedPath);
            photoView6.setImageBitmap(bitmap);
            uploadPhoto(photoFile6, photoPaths[5]);
        } else if (requestCode == 700 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri7 != null) {
                capturedImage = captureUri7;
            } else {
                return;
            }
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            photoFile7 = new File(capturedPath);
            photoView7.setImageBitmap(bitmap);
            uploadPhoto(photoFile7, photoPaths[6]);
        } else if (requestCode == 800 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri8 != null) {
                capturedImage = captureUri8;
            } else {
                return;
            }
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            photoFile8 = new File(capturedPath);
            photoView8.setImageBitmap(bitmap);
            uploadPhoto(photoFile8, photoPaths[7]);
        } else if (requestCode == 900 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri9 != null) {
                capturedImage = captureUri9;
            } else {
                return;
            }
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            photoFile9 = new File(capturedPath);
            photoView9.setImageBitmap(bitmap);
            uploadPhoto(photoFile9, photoPaths[8]);
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            Uri capturedImage;
            String capturedPath;
            if (data != null && data.getData() != null) {
                capturedImage = data.getData();
            } else if (captureUri10 != null) {
                capturedImage = captureUri10;
            } else {
                return;
            }
            capturedPath = resolvePhotoPath(capturedImage);
            if (capturedPath == null) {
                return;
            }
            bitmap = ImageLoader.decodeSampled(capturedPath, screenWidth5, screenHeight5);
            if (bitmap == null) {
                return;
            }
            photoFile10 = new File(capturedPath);
            photoView10.setImageBitmap(bitmap);
            uploadPhoto(photoFile10, photoPaths[9]);
        } else if ((requestCode == 101 || requestCode == 201 || requestCode == 301
                || requestCode == 401 || requestCode == 501 || requestCode == 601
                || requestCode == 701 || requestCode == 801 || requestCode == 901
                || requestCode == 1001) && resultCode == RESULT_OK) {
            // Gallery branches for codes 101 to 1001; these steps read the picked Uri from the
            // result data without a null check.
            Uri uri = data.getData();
            String picPath = resolvePhotoPath(uri);
            if (picPath == null) {
                return;
            }
            // The preview bitmap is set without a null check; setImageBitmap(null) clears the
            // view, and the copy and upload below still run.
            if (requestCode == 101) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView1.setImageBitmap(bitmap);
            } else if (requestCode == 201) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView2.setImageBitmap(bitmap);
            } else if (requestCode == 301) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView3.setImageBitmap(bitmap);
            } else if (requestCode == 401) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView4.setImageBitmap(bitmap);
            } else if (requestCode == 501) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView5.setImageBitmap(bitmap);
            } else if (requestCode == 601) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView6.setImageBitmap(bitmap);
            } else if (requestCode == 701) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView7.setImageBitmap(bitmap);
            } else if (requestCode == 801) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView8.setImageBitmap(bitmap);
            } else if (requestCode == 901) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView9.setImageBitmap(bitmap);
            } else if (requestCode == 1001) {
                bitmap = ImageLoader.decodeSampled(picPath, screenWidth5, screenHeight5);
                photoView10.setImageBitmap(bitmap);
            }

            // When the MediaStore DATA column exists and holds a non-null value for this Uri, it
            // replaces the path from resolvePhotoPath; otherwise the resolved path is kept.
            Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0 && cursor.moveToFirst() && cursor.getString(column_index) != null) {
                    picPath = cursor.getString(column_index);
                }
            }

            // The picked file is copied to the slot's fixed temp name and the copy is uploaded;
            // for example, code 301 copies to temp_3.jpg and uploads with photoPaths[2].
            try {
                if (requestCode == 101) {
                    File sourceFile = new File(picPath);
                    photoFile1 = new File(tempDirPath, "temp_1.jpg");
                    FileUtils.copyFile(sourceFile, photoFile1);
                    uploadPhoto(photoFile1, photoPaths[0]);
                } else if (requestCode == 201) {
                    File sourceFile = new File(picPath);
                    photoFile2 = new File(tempDirPath, "temp_2.jpg");
                    FileUtils.copyFile(sourceFile, photoFile2);
                    uploadPhoto(photoFile2, photoPaths[1]);
                } else if (requestCode == 301) {
                    File sourceFile = new File(picPath);
                    photoFile3 = new File(tempDirPath, "temp_3.jpg");
                    FileUtils.copyFile(sourceFile, photoFile3);
                    uploadPhoto(photoFile3, photoPaths[2]);
                } else if (requestCode == 401) {
                    File sourceFile = new File(picPath);
                    photoFile4 = new File(tempDirPath, "temp_4.jpg");
                    FileUtils.copyFile(sourceFile, photoFile4);
                    uploadPhoto(photoFile4, photoPaths[3]);
                } else if (requestCode == 501) {
                    File sourceFile = new File(picPath);
                    photoFile5 = new File(tempDirPath, "temp_5.jpg");
                    FileUtils.copyFile(sourceFile, photoFile5);
                    uploadPhoto(photoFile5, photoPaths[4]);
                } else if (requestCode == 601) {
                    File sourceFile = new File(picPath);
                    photoFile6 = new File(tempDirPath, "temp_6.jpg");
                    FileUtils.copyFile(sourceFile, photoFile6);
                    uploadPhoto(photoFile6, photoPaths[5]);
                } else if (requestCode == 701) {
                    File sourceFile = new File(picPath);
                    photoFile7 = new File(tempDirPath, "temp_7.jpg");
                    FileUtils.copyFile(sourceFile, photoFile7);
                    uploadPhoto(photoFile7, photoPaths[6]);
                } else if (requestCode == 801) {
                    File sourceFile = new File(picPath);
                    photoFile8 = new File(tempDirPath, "temp_8.jpg");
                    FileUtils.copyFile(sourceFile, photoFile8);
                    uploadPhoto(photoFile8, photoPaths[7]);
                } else if (requestCode == 901) {
                    File sourceFile = new File(picPath);
                    photoFile9 = new File(tempDirPath, "temp_9.jpg");
                    FileUtils.copyFile(sourceFile, photoFile9);
                    uploadPhoto(photoFile9, photoPaths[8]);
                } else if (requestCode == 1001) {
                    File sourceFile = new File(picPath);
                    photoFile10 = new File(tempDirPath, "temp_10.jpg");
                    FileUtils.copyFile(sourceFile, photoFile10);
                    uploadPhoto(photoFile10, photoPaths[9]);
                }
            } catch (IOException e) {
                // An IOException from copyFile skips the upload, because uploadPhoto comes after
                // the copy in the same try block; the error is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaves directly only when slot 6 has a file and at least one of slots 1, 8, 9 or 10 has one
     * too; for example, slots 6 and 8 filled lets the activity close, while an empty slot 6 always
     * brings up confirmExitDialog.
     */
    @Override
    public void onBackPressed() {
        if (photoFile6 == null || (photoFile1 == null && photoFile8 == null && photoFile9 == null && photoFile10 == null)) {
            confirmExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
