package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import elecserver.ElecServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The full-screen viewer shows the picture it is opened with and closes on a tap. */
@RunWith(RobolectricTestRunner.class)
public class ImageShowerActivityTest {

    @Test
    public void showsThePictureAndClosesOnTap() throws Exception {
        ElecServer server = TestServer.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = server.fileUrl(server.store.saveFile("photo.png", png.toByteArray()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowerActivity.class);
        intent.putExtra("ImageUrl", url);
        final ImageShowerActivity activity = Robolectric.buildActivity(ImageShowerActivity.class, intent).setup().get();
        TestServer.await(() -> {
            Drawable d = activity.imageView.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() > 0;
        });

        // a double tap zooms in; a tap then only zooms out, the next one closes
        for (int i = 0; i < 4; i++) {
            activity.imageView.onTouchEvent(MotionEvent.obtain(0, 100 * i, i % 2 == 0 ? 0 : 1, 100, 100, 0));
        }
        assertTrue(activity.imageView.isZoomed());
        activity.findViewById(R.id.idImageShow).performClick();
        assertFalse(activity.imageView.isZoomed() || activity.isFinishing());
        activity.findViewById(R.id.idImageShow).performClick();
        assertTrue(activity.isFinishing());
    }
}
