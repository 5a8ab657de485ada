package com.ixsarix.android.elec.service;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The on-duty location upload and the study timer report to the server. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    @Test
    public void onDutyTheElectriciansPositionIsStored() {
        System.setProperty("elec.location", "29.9,121.6,宁波市,180,浙江省宁波市江北区");
        ServiceController<UpLocationService> service = Robolectric.buildService(UpLocationService.class).create().startCommand(0, 1);

        TestServer.await(() -> server.store.find("userLocations", "userId", "1") != null);
        JSONObject row = server.store.find("userLocations", "userId", "1");
        assertEquals(121.6, row.getDoubleValue("longitude"), 1e-9);
        assertEquals(29.9, row.getDoubleValue("latitude"), 1e-9);
        service.destroy();
        System.clearProperty("elec.location");
    }

    @Test
    public void theStoppedTimerAddsTheSecondsStudiedToTheCertificate() {
        JSONObject studied = new JSONObject();
        studied.put("userId", "1");
        studied.put("certCode", "DGZ01");
        studied.put("totalTime", 600);
        server.store.table("studyTimes").add(studied);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimerService.class);
        intent.putExtra("timeType", "1");
        intent.putExtra("certType", "DGZ01");
        ServiceController<TimerService> timer = Robolectric.buildService(TimerService.class, intent).create().startCommand(0, 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        timer.destroy();

        TestServer.await(() -> server.store.find("studyTimes", "certCode", "DGZ01").getIntValue("totalTime") > 600);
        assertEquals(690, server.store.find("studyTimes", "certCode", "DGZ01").getIntValue("totalTime"));
    }
}
