package com.ixsarix.android.elec.camera;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner reads a room's QR code from a camera frame and hands it back to the distribution-room screen. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void aScannedRoomCodeGoesBackToTheRoomScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        intent.putExtra("operateType", "distributionroom");
        intent.putExtra("cpIds", "11,12");
        intent.putExtra("record", "1");
        intent.putExtra("intType", "2");
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        // the luminance plane of a preview frame showing the room's QR code
        String code = "QTCP=11&QTSITEID=21&QTSUBID=31";
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        byte[] frame = new byte[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                frame[y * 240 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }

        assertTrue(activity.decodeFrame(frame, 240, 240));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(49, shadow.getResultCode());
        assertEquals(code, shadow.getResultIntent().getStringExtra("distributionroomCode"));
        assertEquals("11,12", shadow.getResultIntent().getStringExtra("cpIds"));
        assertTrue(activity.isFinishing());
    }
}
