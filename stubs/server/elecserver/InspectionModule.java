/* Part of the server stand-in (see ElecServer): what InspectionApi and TaskingApiClient ask the inspection server. */
package elecserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static elecserver.ElecServer.Family.TABLE;

class InspectionModule implements ElecServer.Module {

    static final String ETG = "INSPT/appTaskingEtgForAnd.aspx";
    static final String FPS = "INSPT/appTaskingFpsForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(ETG, "TG106", TABLE, this::loadRouteTasks);
    }

    /** A reply with Results and table1, as the inspection server answers. */
    static JSONObject table(String result, String remark, int totalCount, List<?> rows) {
        JSONObject reply = new JSONObject();
        JSONObject results = new JSONObject();
        results.put("result", result);
        results.put("remark", remark);
        results.put("TotalCount", String.valueOf(totalCount));
        reply.put("Results", results);
        reply.put("table1", new JSONArray(new ArrayList<Object>(rows)));
        return reply;
    }

    /** TG106: the route tasks of one station type, in a date range, one page. */
    private Object loadRouteTasks(Request request) {
        String from = request.decodedParam("QTD1");
        String to = request.decodedParam("QTD2");
        String stationType = request.param("QTVAL1");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject task : request.server.store.table("routeTasks")) {
            String day = task.getString("TASK_DAY");
            if ((stationType == null || stationType.equals(task.getString("STATION_TYPE")))
                    && (from == null || from.isEmpty() || day.compareTo(from) >= 0)
                    && (to == null || to.isEmpty() || day.compareTo(to.length() == 10 ? to + " 23:59" : to) <= 0)) {
                found.add(task);
            }
        }
        List<JSONObject> page = Store.page(found, request.intParam("QTPSIZE", 10), request.intParam("QTPINDEX", 1));
        return table("1", "查询成功", found.size(), page);
    }
}
