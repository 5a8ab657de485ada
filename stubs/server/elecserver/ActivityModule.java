/* Part of the server stand-in (see ElecServer): what the app's ActivityApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static elecserver.ElecServer.Family.S;

class ActivityModule implements ElecServer.Module {

    static final String PATH = "ACTIVITY/appActivityForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.onOpen(PATH, "fetchActivities", S, this::fetchActivities);
        server.onOpen(PATH, "fetchPopActivities", S, this::fetchPopActivities);
    }

    /** fetchActivities: one page of the promotions (table activities), newest first. */
    private Object fetchActivities(Request request) {
        List<JSONObject> activities = new ArrayList<>(request.server.store.table("activities"));
        activities.sort((a, b) -> b.getString("releaseDate").compareTo(a.getString("releaseDate")));
        JSONObject reply = new JSONObject();
        reply.put("result", 1);
        reply.put("msg", "");
        reply.put("activities", Store.page(activities, request.intParam("QTPSIZE", 10), request.intParam("QTPINDEX", 1)));
        return reply;
    }

    /** fetchPopActivities: the newest promotion to pop up at start (isPop 1), if any. */
    private Object fetchPopActivities(Request request) {
        JSONObject reply = new JSONObject();
        reply.put("result", 1);
        reply.put("msg", "");
        for (JSONObject activity : request.server.store.where("activities", "isPop", 1)) {
            JSONObject shown = reply.getJSONObject("activity");
            if (shown == null || activity.getString("releaseDate").compareTo(shown.getString("releaseDate")) > 0) {
                reply.put("activity", activity);
            }
        }
        return reply;
    }
}
