package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the order screens' tests: open a screen with its caller's extras, read what it shows. */
final class Screens {

    private Screens() {
    }

    /** Starts the screen with string extras given as name, value, name, value... */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of the last tip the app showed (ToastUtils' custom toast). */
    static String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** The laid-out row of a list. */
    static View row(ListView list, int position) {
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A click on a row, as the user taps it. */
    static void tap(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /** Clicks a view that opens another screen and answers as that screen would. */
    static void pick(Activity activity, int id, Intent answer) {
        click(activity, id);
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, answer);
    }

    /** The address LocationActivity hands back. */
    static Intent address() {
        return new Intent().putExtra("address", "浙江省宁波市海曙区中山西路8号").putExtra("longitude", "121.544")
                .putExtra("latitude", "29.868").putExtra("province", "浙江省").putExtra("city", "宁波市")
                .putExtra("district", "海曙区");
    }

    /** The electrician signed in and on duty, as grabbing needs. */
    static void onDuty() throws Exception {
        com.ixsarix.android.elec.domain.LoginInfo login = com.ixsarix.android.elec.TestServer.signIn(
                com.ixsarix.android.elec.TestServer.ELEC_NAME, com.ixsarix.android.elec.TestServer.ELEC_PASSWORD);
        login.setIsOnline(1);
        com.ixsarix.android.elec.common.PrefsManager.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    /** A photo as the camera hands it back. */
    static Intent photo() throws Exception {
        java.io.File file = java.io.File.createTempFile("photo", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(android.net.Uri.fromFile(file));
    }

    /** The extras the electrician's order lists start an order detail with. */
    static String[] order(String orderId, String orderDetailId, String orderNo, String orderType, String productType,
            String orderStatus, String cost) {
        return new String[] {"userId", "1", "orderId", orderId, "orderDetailId", orderDetailId, "orderNo", orderNo,
                "orderProductNo", "XM" + orderNo.substring(2), "orderType", orderType, "productType", productType,
                "rate", "", "distance", "1.2", "orderStatus", orderStatus, "cost", cost, "position", "0", "fromType", "1"};
    }

    /** The next screen (or dialer...) the screen starts, once it does. */
    static Intent started(Activity activity) {
        com.ixsarix.android.elec.TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
