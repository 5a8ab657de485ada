package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The photos of a patrolled tower. */
public class UploadPhotoGyxxActivityTest extends ScreenCase {

    private UploadPhotoGyxxActivity activity;

    @Before
    public void setUp() throws Exception {
        asElectrician();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = open(UploadPhotoGyxxActivity.class, "towerId", "601", "contentId", "501");
    }

    @Test
    public void theTowersPhotosAreLoadedAndATakenOneIsUploaded() throws Exception {
        await(() -> activity.bizFiles.size() == 3);
        click(activity, R.id.upload_photo_3);
        activity.onItemClick(1);
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, photo());
        awaitToast("图片上传成功！");

        UploadPhotoGyxxActivity again = open(UploadPhotoGyxxActivity.class, "towerId", "601", "contentId", "501");
        await(() -> again.bizFiles.size() == 4);
        assertEquals("13", again.bizFiles.get(3).getBizType());
    }

    @Test
    public void leavingWithPhotosMissingAsksFirst() {
        activity.onBackPressed();
        assertEquals("您有照片未上传，确认返回么?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_text));
        assertFalse(activity.isFinishing());
    }

    /** The camera app writes the photo where it was asked to and answers with an empty intent. */
    @Test
    public void aTakenPhotoAnsweredWithAnEmptyIntentIsUploaded() throws Exception {
        await(() -> activity.bizFiles.size() == 3);
        final String path = photo().getData().getPath();
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
                cursor.addRow(new Object[] { path });
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "77"); }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        click(activity, R.id.upload_photo_3);
        activity.onItemClick(1);
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, new Intent());
        awaitToast("图片上传成功！");
    }
}
