/* Part of the server stand-in (see ElecServer): what the app's ServiceApi asks (service points near the user). */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static elecserver.ElecServer.Family.R;

class ServiceModule implements ElecServer.Module {

    static final String PATH = "SERVICE/appServiceForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "requestServiceDetails", R, this::requestServiceDetails);
        server.on(PATH, "requestServiceDetailClick", R, this::requestServiceDetailClick);
        server.on(PATH, "requestServiceTypes", R, this::requestServiceTypes);
    }

    /** Distance in km between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** requestServiceDetails: the points (table servicePoints) offering a service, nearest first, one page. */
    private Object requestServiceDetails(Request request) {
        if (request.server.store.find("serviceTypes", "serviceId", request.param("serviceId")) == null) {
            return ElecServer.r("0", "服务类型不存在");
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(request.param("latitude"));
            longitude = Double.parseDouble(request.param("longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            return ElecServer.r("0", "位置信息不正确");
        }
        List<JSONObject> points = new ArrayList<>();
        for (JSONObject point : request.server.store.where("servicePoints", "serviceId", request.param("serviceId"))) {
            JSONObject detail = point.clone();
            detail.put("distance", String.valueOf(distance(latitude, longitude,
                    point.getDoubleValue("serviceLat"), point.getDoubleValue("serviceLong"))));
            points.add(detail);
        }
        points.sort((a, b) -> Double.compare(a.getDoubleValue("distance"), b.getDoubleValue("distance")));
        JSONObject reply = ElecServer.r("1", "");
        reply.put("serviceTypeList", Store.page(points, request.intParam("QTPSIZE", 20), request.intParam("QTPINDEX", 1)));
        return reply;
    }

    /** requestServiceDetailClick: counts a call to a service point and keeps it in table serviceCalls. */
    private Object requestServiceDetailClick(Request request) {
        JSONObject point = request.server.store.find("servicePoints", "serviceDetailId", request.param("serviceDetailId"));
        if (point == null) {
            return ElecServer.r("0", "服务点不存在");
        }
        point.put("clickCount", point.getIntValue("clickCount") + 1);
        JSONObject call = new JSONObject();
        call.put("serviceDetailId", point.get("serviceDetailId"));
        call.put("userId", request.user.get("userId"));
        call.put("callTime", OrderModule.now());
        request.server.store.insert("serviceCalls", "callId", call);
        return ElecServer.r("1", "");
    }

    /** requestServiceTypes: one page of the service types (table serviceTypes). */
    private Object requestServiceTypes(Request request) {
        JSONObject reply = ElecServer.failure(ElecServer.Family.R, "1", "");
        reply.put("severList", Store.page(request.server.store.table("serviceTypes"),
                request.intParam("QTPSIZE", 10), request.intParam("QTPINDEX", 1)));
        return reply;
    }
}
