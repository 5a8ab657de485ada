package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.ixsarix.android.elec.TestServer;

import org.robolectric.RuntimeEnvironment;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** For the equipment and station screens' tests: callers' intents, list rows as shown, typing into a field. */
final class EquipmentTestSupport {

    static final String CODE = "QTCP=401&QTSITEID=411&QTSUBID=421";

    /** The server with its seed records, the electrician signed in. */
    static ElecServer electrician() throws Exception {
        ElecServer server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        return server;
    }

    /** The intent a caller starts the screen with: extras as name, value, name, value... */
    static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The same, for the 1号配电房 of the station 401, as the room's screens pass it on. */
    static Intent roomIntent(Class<?> screen, String... extras) {
        return intent(screen, extras).putExtra("code", CODE).putExtra("cpId", "401").putExtra("siteId", "411")
                .putExtra("subId", "421").putExtra("siteType", "1").putExtra("intType", "1");
    }

    static View row(AbsListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Types a value into a field of a row and leaves the field. */
    static void type(View row, int editId, String value) {
        EditText edit = (EditText) row.findViewById(editId);
        edit.setText(value);
        edit.getOnFocusChangeListener().onFocusChange(edit, false);
    }

    /** The next screen the activity starts (waiting for the server's reply), checked to be that screen. */
    static Intent next(Activity activity, Class<?> screen) {
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
