/* Part of the server stand-in (see ElecServer): what the app's AccountApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;

import static elecserver.ElecServer.Family.R;
import static elecserver.ElecServer.Family.S;

class AccountModule implements ElecServer.Module {

    static final String PATH = "ACCOUNT/appAccountForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "uploadLocation", S, this::uploadLocation);
        server.onOpen(PATH, "requestAppVersion", S, this::requestAppVersion);
        server.on(PATH, "validateSession", R, this::validateSession);
        server.on(PATH, "payEstimate", S, OrderModule::payEstimate);
        server.on(PATH, "submitEstimate", R, OrderModule::submitEstimate);
        server.on(PATH, "setOnlineStatus", S, this::setOnlineStatus);
        server.on(PATH, "setProductState", S, this::setProductState);
        server.on(PATH, "openProduct", S, this::openProduct);
    }

    static JSONObject s(int rs, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("rs", rs);
        reply.put("msg", msg);
        return reply;
    }

    /** uploadLocation: the user's last position and its time, one row per user in "userLocations". */
    private Object uploadLocation(Request request) {
        double longitude;
        double latitude;
        try {
            longitude = Double.parseDouble(request.param("longitude"));
            latitude = Double.parseDouble(request.param("latitude"));
        } catch (NullPointerException | NumberFormatException e) {
            return s(0, "位置信息不正确");
        }
        if (Math.abs(longitude) > 180 || Math.abs(latitude) > 90) {
            return s(0, "位置信息不正确");
        }
        String userId = request.user.getString("userId");
        JSONObject row = request.server.store.find("userLocations", "userId", userId);
        if (row == null) {
            row = new JSONObject();
            row.put("userId", userId);
            request.server.store.insert("userLocations", "userId", row);
        }
        row.put("longitude", longitude);
        row.put("latitude", latitude);
        row.put("locateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return s(1, "上传成功");
    }

    /** The newest version of the app (table appVersions), when it is newer than the one the request says it runs. */
    private Object requestAppVersion(Request request) {
        double current;
        try {
            current = Double.parseDouble(request.param("verCode"));
        } catch (NullPointerException | NumberFormatException e) {
            return ElecServer.failure(S, "0", "版本号不合法");
        }
        JSONObject newest = null;
        for (JSONObject version : request.server.store.table("appVersions")) {
            if (newest == null || version.getDoubleValue("verCode") > newest.getDoubleValue("verCode")) {
                newest = version;
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("rs", 1);
        if (newest == null || newest.getDoubleValue("verCode") <= current) {
            reply.put("msg", "当前已是最新版本");
            return reply;
        }
        JSONObject appStore = new JSONObject();
        appStore.put("verCode", newest.getString("verCode"));
        appStore.put("verFilePah", request.server.fileUrl(newest.getString("apkFile")));
        appStore.put("changeInfo", newest.getString("changeInfo"));
        appStore.put("must", newest.getString("must"));
        appStore.put("frequency", newest.getLong("frequency"));
        reply.put("msg", "发现新版本");
        reply.put("appStore", appStore);
        return reply;
    }

    /** validateSession: the login was checked on the way in; a user whose login holds may act (kept in table sessions). */
    private Object validateSession(Request request) {
        JSONObject session = request.server.store.find("sessions", "userId", request.user.getString("userId"));
        if (session == null) {
            session = new JSONObject();
            session.put("userId", request.user.getString("userId"));
            request.server.store.insert("sessions", "userId", session);
        }
        session.put("lastActive", OrderModule.now());
        return OrderModule.r("1", "");
    }

    /** setOnlineStatus: the last positions (table userLocations) of the electricians within the distance (km). */
    private Object setOnlineStatus(Request request) {
        double longitude;
        double latitude;
        double range;
        try {
            longitude = Double.parseDouble(request.param("longitude"));
            latitude = Double.parseDouble(request.param("latitude"));
            range = Double.parseDouble(request.param("distance", "30"));
        } catch (NullPointerException | NumberFormatException e) {
            return s(0, "位置信息不正确");
        }
        List<JSONObject> points = new ArrayList<>();
        for (JSONObject location : request.server.store.table("userLocations")) {
            JSONObject user = request.server.store.find("users", "userId", location.getString("userId"));
            if (user != null && "2".equals(user.getString("userType")) && ServiceModule.distance(latitude, longitude,
                    location.getDoubleValue("latitude"), location.getDoubleValue("longitude")) <= range) {
                JSONObject point = new JSONObject();
                point.put("latitude", location.get("latitude"));
                point.put("longitude", location.get("longitude"));
                points.add(point);
            }
        }
        JSONObject reply = s(1, "");
        reply.put("list", points);
        return reply;
    }

    /** The user's application to open a product (table productApplies), or null. */
    private static JSONObject application(Request request) {
        for (JSONObject apply : request.server.store.where("productApplies", "userId", request.user.getString("userId"))) {
            if (apply.getString("productType").equals(request.param("productType"))) {
                return apply;
            }
        }
        return null;
    }

    /** setProductState: where the user's application to open a product stands (0 none, 1 sent, 2 followed, 3 open). */
    private Object setProductState(Request request) {
        if (!request.param("productType", "").matches("[0-6]")) {
            return s(0, "业务类型不正确");
        }
        JSONObject apply = application(request);
        JSONObject reply = s(1, "");
        reply.put("state", apply == null ? 0 : apply.getIntValue("state"));
        return reply;
    }

    /** openProduct: the user applies to open a product in his city. */
    private Object openProduct(Request request) {
        if (!request.param("mobile", "").matches("1\\d{10}")) {
            return s(0, "手机号码不正确");
        }
        for (String field : new String[] {"company", "city", "address", "productType"}) {
            if (request.param(field, "").trim().isEmpty()) {
                return s(0, "申请信息不完整");
            }
        }
        if (application(request) != null) {
            return s(0, "您已提交过开通申请");
        }
        JSONObject apply = new JSONObject();
        apply.put("userId", request.user.getString("userId"));
        for (String field : new String[] {"productType", "mobile", "company", "city", "address"}) {
            apply.put(field, request.param(field));
        }
        apply.put("state", 1);
        apply.put("applyDate", OrderModule.now());
        request.server.store.insert("productApplies", "applyId", apply);
        return s(1, "申请已提交");
    }
}
