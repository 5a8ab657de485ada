/* Part of the server stand-in (see ElecServer): what the app's AccountApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static elecserver.ElecServer.Family.S;

class AccountModule implements ElecServer.Module {

    static final String PATH = "ACCOUNT/appAccountForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "uploadLocation", S, this::uploadLocation);
        server.onOpen(PATH, "requestAppVersion", S, this::requestAppVersion);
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
}
