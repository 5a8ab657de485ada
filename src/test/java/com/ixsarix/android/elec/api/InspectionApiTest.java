package com.ixsarix.android.elec.api;

import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The inspection API reaches the server through the "elec.server" setting and reads its replies. */
public class InspectionApiTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void routeTasksOfAStationTypeInADateRange() throws Exception {
        Map<String, Object> reply = InspectionApi.loadRouteTasks(
                TestServer.login(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD), "2026-12-01", "2026-12-06", 10, 1, "1", 2);

        List<RouteTaskInfo> tasks = (List<RouteTaskInfo>) reply.get("taskList");
        assertEquals("1", reply.get("result"));
        assertEquals("2", reply.get("totalCnt"));
        assertEquals(2, tasks.size());
        assertEquals("海曙配电站", tasks.get(0).getCompanyName());
        assertEquals(2, tasks.get(0).getModelList().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWrongPasswordGetsNoTasks() throws Exception {
        Map<String, Object> reply = InspectionApi.loadRouteTasks(
                TestServer.login(TestServer.ELEC_NAME, "wrong"), "", "", 10, 1, "1", 2);

        assertEquals("-1", reply.get("result"));
        assertTrue(((List<RouteTaskInfo>) reply.get("taskList")).isEmpty());
    }
}
