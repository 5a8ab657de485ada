/* Part of the server stand-in (see ElecServer): what the app's CertificateApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static elecserver.ElecServer.Family.R;

class CertificateModule implements ElecServer.Module {

    static final String PATH = "TRAIN/appCertificateForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "fetchCertificateInfo", R, this::fetchCertificateInfo);
        server.on(PATH, "fetchMyCertificates", ElecServer.Family.S, this::fetchMyCertificates);
    }

    /**
     * fetchCertificateInfo: the certificates of a skill category ("certificates" by elecCode) grouped by groupName,
     * each with the user's state ("userCerts": isPass, isVaild) and accumulated study seconds ("studyTimes");
     * elecCerts are the ones the user holds.
     */
    private Object fetchCertificateInfo(Request request) {
        String skillType = request.param("skillType", "");
        String userId = request.user.getString("userId");
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        JSONArray held = new JSONArray();
        for (JSONObject row : request.server.store.where("certificates", "elecCode", skillType)) {
            JSONObject cert = new JSONObject();
            cert.put("certCode", row.getString("certCode"));
            cert.put("certName", row.getString("certName"));
            cert.put("certImg", request.server.fileUrl(row.getString("certImg")));
            cert.put("isPass", "1");
            cert.put("isVaild", "0");
            for (JSONObject own : request.server.store.where("userCerts", "userId", userId)) {
                if (row.getString("certCode").equals(own.getString("certCode"))) {
                    cert.put("isPass", own.getString("isPass"));
                    cert.put("isVaild", own.getString("isVaild"));
                }
            }
            int totalTime = 0;
            for (JSONObject time : request.server.store.where("studyTimes", "userId", userId)) {
                if (row.getString("certCode").equals(time.getString("certCode"))) {
                    totalTime += time.getIntValue("totalTime");
                }
            }
            cert.put("totalTime", totalTime);
            groups.computeIfAbsent(row.getString("groupName"), k -> new JSONArray()).add(cert);
            if ("1".equals(cert.getString("isVaild"))) {
                held.add(cert);
            }
        }
        if (groups.isEmpty()) {
            return ElecServer.failure(R, "0", "技能类别不存在");
        }
        JSONArray allCerts = new JSONArray();
        for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
            JSONObject category = new JSONObject();
            category.put("certName", group.getKey());
            category.put("subCertificates", group.getValue());
            allCerts.add(category);
        }
        JSONObject reply = ElecServer.failure(R, "1", "查询成功");
        reply.put("certCount", String.valueOf(held.size()));
        reply.put("elecCerts", held);
        reply.put("allCerts", allCerts);
        return reply;
    }

    /** fetchMyCertificates: each skill category ("certificates" by elecCode) with the count of its certificates the user holds. */
    private Object fetchMyCertificates(Request request) {
        Map<String, JSONObject> categories = new LinkedHashMap<>();
        for (JSONObject row : request.server.store.table("certificates")) {
            JSONObject category = categories.computeIfAbsent(row.getString("elecCode"), code -> new JSONObject());
            category.put("elecCode", row.getString("elecCode"));
            category.put("elecName", row.getString("elecName"));
            int held = category.getIntValue("cnt");
            for (JSONObject own : request.server.store.where("userCerts", "userId", request.user.getString("userId"))) {
                if (row.getString("certCode").equals(own.getString("certCode")) && "1".equals(own.getString("isVaild"))) {
                    held++;
                }
            }
            category.put("cnt", String.valueOf(held));
        }
        JSONObject reply = new JSONObject();
        reply.put("rs", "1");
        reply.put("msg", "查询成功");
        reply.put("mycare", new JSONArray(new java.util.ArrayList<Object>(categories.values())));
        return reply;
    }
}
