/* Part of the server stand-in (see ElecServer): what the app's AccountApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import static elecserver.ElecServer.Family.S;

class AccountModule implements ElecServer.Module {

    static final String PATH = "ACCOUNT/appAccountForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.onOpen(PATH, "requestAppVersion", S, this::requestAppVersion);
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
