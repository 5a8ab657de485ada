package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.ixsarix.android.elec.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import elecserver.ElecServer;

/** Opens the inspection screens for their tests: fresh server records, the electrician signed in, the caller's extras. */
public final class InspectionScreens {

    public static ElecServer server;

    public static <T extends Activity> T open(Class<T> screen, Object... extras) throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) value);
            } else {
                intent.putExtra((String) extras[i], (Serializable) value);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Entry of a list (this one, or the one with this id under it) as its adapter shows it. */
    public static View row(View list, int id, int index) {
        Adapter adapter = ((AdapterView<?>) (id == 0 ? list : list.findViewById(id))).getAdapter();
        return adapter.getView(index, null, null);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String value(String table, String field, String id, String column) {
        return server.store.find(table, field, id).getString(column);
    }
}
