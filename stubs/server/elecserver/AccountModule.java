/* Part of the server stand-in (see ElecServer): what the app's AccountApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static elecserver.ElecServer.Family.R;
import static elecserver.ElecServer.Family.S;

class AccountModule implements ElecServer.Module {

    static final String PATH = "ACCOUNT/appAccountForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "uploadLocation", S, this::uploadLocation);
        server.onOpen(PATH, "requestAppVersion", S, this::requestAppVersion);
        server.onOpen(PATH, "login", S, this::login);
        server.onOpen(PATH, "sendValidateCode", S, this::sendValidateCode);
        server.onOpen(PATH, "checkValidateCode", S, this::checkValidateCode);
        server.onOpen(PATH, "register", S, this::register);
        server.onOpen(PATH, "resetPassword", S, this::resetPassword);
        server.on(PATH, "modifyPassword", S, this::modifyPassword);
        server.on(PATH, "requestSkillCerts", R, this::requestSkillCerts);
    }

    static JSONObject s(int rs, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("rs", rs);
        reply.put("msg", msg);
        return reply;
    }

    static JSONObject r(String result, String remark) {
        JSONObject reply = new JSONObject();
        reply.put("result", result);
        reply.put("remark", remark);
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

    /** login: the account's LoginInfo from its users record, and a session cookie. */
    private Object login(Request request) {
        JSONObject user = request.user;
        if (user == null) {
            return s(0, "账号或密码错误");
        }
        JSONObject loginInfo = new JSONObject();
        for (String key : new String[] {"userId", "userName", "userSex", "userHead", "stateP", "stateB",
                "isOnline", "balance", "integral"}) {
            loginInfo.put(key, user.get(key));
        }
        request.setCookie = "ASP.NET_SessionId=" + ElecServer.md5(user.getString("userId") + System.nanoTime()) + "; Path=/";
        JSONObject reply = s(1, "登录成功");
        reply.put("loginInfo", loginInfo);
        return reply;
    }

    /** sendValidateCode: the SMS gateway is a service; the code it sends is kept in "smsCodes" (mobile, codeType, code). */
    private Object sendValidateCode(Request request) {
        String mobile = request.param("mobile", "");
        String codeType = request.param("codeType", "");
        if (!mobile.matches("1[0-9]{10}")) {
            return s(0, "手机号码格式不正确");
        }
        boolean registered = request.server.store.find("users", "loginName", mobile) != null;
        if ("1".equals(codeType) && registered) {
            return s(0, "该手机号已注册");
        }
        if ("2".equals(codeType) && !registered) {
            return s(0, "该手机号未注册");
        }
        if (!"1".equals(codeType) && !"2".equals(codeType)) {
            return s(1001, "请求参数不合法");
        }
        request.server.store.table("smsCodes").removeIf(r -> mobile.equals(r.getString("mobile"))
                && codeType.equals(r.getString("codeType")));
        JSONObject row = new JSONObject();
        row.put("mobile", mobile);
        row.put("codeType", codeType);
        row.put("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
        request.server.store.table("smsCodes").add(row);
        return s(1, "验证码已发送");
    }

    /** The code sent to the request's mobile for its codeType, when validatCode matches it. */
    private static JSONObject sentCode(Request request, String codeType) {
        for (JSONObject row : request.server.store.where("smsCodes", "mobile", request.param("mobile", ""))) {
            if (codeType.equals(row.getString("codeType")) && row.getString("code").equals(request.param("validatCode"))) {
                return row;
            }
        }
        return null;
    }

    private Object checkValidateCode(Request request) {
        return sentCode(request, request.param("codeType", "")) == null ? s(0, "验证码不正确") : s(1, "验证成功");
    }

    /** register: a new customer account in "users" (the mobile is its login name); the code is used up. */
    private Object register(Request request) {
        JSONObject code = sentCode(request, "1");
        if (code == null) {
            return s(0, "验证码不正确");
        }
        String mobile = request.param("mobile");
        if (request.server.store.find("users", "loginName", mobile) != null) {
            return s(0, "该手机号已注册");
        }
        if (request.param("userName", "").trim().isEmpty() || request.param("password", "").isEmpty()) {
            return s(1001, "请求参数不合法");
        }
        JSONObject user = new JSONObject();
        user.put("loginName", mobile);
        user.put("password", request.param("password"));
        user.put("userName", request.param("userName").trim());
        user.put("userType", "1");
        user.put("userSex", "");
        user.put("userHead", "");
        user.put("stateP", 0);
        user.put("stateB", 0);
        user.put("isOnline", 0);
        user.put("balance", 0.0);
        user.put("integral", "0");
        user.put("longitude", request.param("longitude"));
        user.put("latitude", request.param("latitude"));
        request.server.store.insert("users", "userId", user);
        request.server.store.table("smsCodes").remove(code);
        return s(1, "注册成功");
    }

    /** resetPassword: the account's new password, with the code sent for it; the code is used up. */
    private Object resetPassword(Request request) {
        JSONObject code = sentCode(request, "2");
        if (code == null) {
            return s(0, "验证码不正确");
        }
        JSONObject user = request.server.store.find("users", "loginName", request.param("mobile"));
        if (user == null) {
            return s(0, "该手机号未注册");
        }
        if (request.param("password", "").isEmpty()) {
            return s(1001, "请求参数不合法");
        }
        user.put("password", request.param("password"));
        request.server.store.table("smsCodes").remove(code);
        return s(1, "重置密码成功");
    }

    /** modifyPassword: rs 2 when the old password is not the account's. */
    private Object modifyPassword(Request request) {
        if (!request.user.getString("password").equals(request.param("oldPassword"))) {
            return s(2, "原密码不正确");
        }
        if (request.param("newPassword", "").isEmpty()) {
            return s(1001, "请求参数不合法");
        }
        request.user.put("password", request.param("newPassword"));
        return s(1, "修改密码成功");
    }

    /** requestSkillCerts: the user's certificates in "skillCerts", skill ones (certType 1) and professional ones (2). */
    private Object requestSkillCerts(Request request) {
        JSONArray skillList = new JSONArray();
        JSONArray proList = new JSONArray();
        for (JSONObject cert : request.server.store.where("skillCerts", "userId", request.user.getString("userId"))) {
            ("1".equals(cert.getString("certType")) ? skillList : proList).add(cert);
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("skillList", skillList);
        reply.put("proList", proList);
        return reply;
    }
}
