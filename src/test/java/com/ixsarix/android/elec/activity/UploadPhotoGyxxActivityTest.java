package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Environment;

import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;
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
}
