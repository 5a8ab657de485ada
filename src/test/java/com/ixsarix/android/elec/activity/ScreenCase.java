package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.Tip;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import elecserver.ElecServer;

import static org.robolectric.Shadows.shadowOf;

/** What the order screens' tests share: the server, the signed-in user, opening a screen and reading it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenCase {

    protected ElecServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    static void asCustomer() throws Exception {
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    static LoginInfo asElectrician() throws Exception {
        return TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    /** The electrician on duty, as taking orders needs. */
    static void onDuty() throws Exception {
        LoginInfo login = asElectrician();
        login.setIsOnline(1);
        PrefsManager.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    static void await(BooleanSupplier condition) {
        TestServer.await(condition);
    }

    /** Starts the screen with the string extras name, value, name, value... */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The extras the electrician's order lists start an order detail with. */
    static String[] order(String orderId, String detailId, String orderNo, String orderType, String productType,
            String orderStatus) {
        return new String[] {"userId", "1", "orderId", orderId, "orderDetailId", detailId, "orderNo", orderNo,
                "orderProductNo", "XM" + orderNo.substring(2), "orderType", orderType, "productType", productType,
                "rate", "", "distance", "1.2", "orderStatus", orderStatus, "cost", "600", "position", "0", "fromType", "1"};
    }

    /** The last tip shown (ToastUtils' own toast). */
    static String toast() {
        ShadowLooper.idleMainLooper();
        return Tip.last();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    static View row(Activity activity, int listId, int position) {
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(listId);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void tap(ListView list, int position) {
        ShadowLooper.idleMainLooper();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    static void tap(Activity activity, int listId, int position) {
        tap((ListView) activity.findViewById(listId), position);
    }

    /** The next screen (or dialer) the screen starts. */
    static Intent started(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a view that opens another screen and answers as that screen does. */
    static void pick(Activity activity, int id, int resultCode, Intent answer) {
        click(activity, id);
        shadowOf(activity).receiveResult(started(activity), resultCode, answer);
    }

    /** The address LocationActivity hands back. */
    static Intent address() {
        return new Intent().putExtra("address", "浙江省宁波市海曙区中山西路8号").putExtra("longitude", "121.544")
                .putExtra("latitude", "29.868").putExtra("city", "宁波市");
    }

    /** A photo as the camera hands it back. */
    static Intent photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** An electrician's work on an order paid, as the payment leaves it. */
    void paid(String orderDetailId, String cost) {
        server.store.find("orderElecs", "orderDetailId", orderDetailId).put("payDate", "2016-05-09 10:00:00");
        server.store.find("orderElecs", "orderDetailId", orderDetailId).put("payCost", cost);
    }
}
