/* Part of the server stand-in (see ElecServer): what the app's AccountApi asks. */
package elecserver;

import static elecserver.ElecServer.s;

import static elecserver.ElecServer.r;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
        server.onOpen(PATH, "login", S, this::login);
        server.onOpen(PATH, "sendValidateCode", S, this::sendValidateCode);
        server.onOpen(PATH, "checkValidateCode", S, this::checkValidateCode);
        server.onOpen(PATH, "register", S, this::register);
        server.onOpen(PATH, "resetPassword", S, this::resetPassword);
        server.on(PATH, "modifyPassword", S, this::modifyPassword);
        server.on(PATH, "requestSkillCerts", R, this::requestSkillCerts);
        server.on(PATH, "uploadFile", S, this::uploadFile);
        server.on(PATH, "uploadHead", S, this::uploadHead);
        server.on(PATH, "sendFeedback", R, this::sendFeedback);
        server.on(PATH, "modifyUserInfo", R, this::modifyUserInfo);
        server.on(PATH, "requestAuthentication", S, this::requestAuthentication);
        server.on(PATH, "submitAuthentication", S, this::submitAuthentication);
        server.on(PATH, "requestMyAccount", R, this::requestMyAccount);
        server.on(PATH, "addBankAccount", R, this::addBankAccount);
        server.on(PATH, "deleteBankAccount", R, this::deleteBankAccount);
        server.on(PATH, "requestPayDetail", R, this::requestPayDetail);
        server.on(PATH, "requestCensus", S, this::requestCensus);
        server.on(PATH, "submitRecharge", R, this::submitRecharge);
        server.on(PATH, "payOrderByBalance", R, this::payOrderByBalance);
        server.on(PATH, "requestPayOrder", R, this::requestPayOrder);
        server.on(PATH, "requestMyCoupons", R, this::requestMyCoupons);
        server.on(PATH, "requestOrderList", S, OrderModule::requestOrderList);
        server.on(PATH, "requestOrderManage", S, OrderModule::requestOrderManage);
        server.on(PATH, "updateOnlineStatus", S, this::updateOnlineStatus);
        server.on(PATH, "requestBOrders", S, this::requestBOrders);
        server.on(PATH, "openArea", S, this::openArea);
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

    /**
     * uploadFile: keeps the file. The app reads this reply two ways, so it carries both: rs/msg with
     * file{fileId, fileUrl} (identification screens) and result/remark with fileId, fileUrl (feedback).
     */
    private Object uploadFile(Request request) {
        Request.Upload upload = request.files.get("file");
        if (upload == null) {
            JSONObject reply = s(0, "未收到文件");
            reply.putAll(r("0", "未收到文件"));
            return reply;
        }
        JSONObject file = new JSONObject();
        file.put("fileId", request.server.store.saveFile(upload.fileName, upload.data));
        file.put("fileUrl", request.server.fileUrl(file.getString("fileId")));
        JSONObject reply = s(1, "上传成功");
        reply.putAll(r("1", "上传成功"));
        reply.putAll(file);
        reply.put("file", file);
        return reply;
    }

    /** uploadHead: keeps the picture as the user's userHead. */
    private Object uploadHead(Request request) {
        Request.Upload upload = request.files.get("file");
        if (upload == null) {
            return s(0, "未收到头像图片");
        }
        String url = request.server.fileUrl(request.server.store.saveFile(upload.fileName, upload.data));
        request.user.put("userHead", url);
        JSONObject reply = s(1, "头像上传成功");
        reply.put("userHead", url);
        return reply;
    }

    /** The ids of a comma-separated list that are not empty or "null"; null when one is no uploaded file. */
    private static List<String> uploadedIds(Request request, String ids) {
        List<String> found = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (id.isEmpty() || "null".equals(id)) {
                continue;
            }
            if (!request.server.store.files.containsKey(id)) {
                return null;
            }
            found.add(id);
        }
        return found;
    }

    /** sendFeedback: a row in "feedbacks" with the user's text and photos. */
    private Object sendFeedback(Request request) {
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            return r("0", "反馈内容不能为空");
        }
        List<String> photos = uploadedIds(request, request.param("fileIds"));
        if (photos == null) {
            return r("0", "图片不存在");
        }
        JSONObject row = new JSONObject();
        row.put("userId", request.user.getString("userId"));
        row.put("content", content);
        row.put("fileIds", photos);
        row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        request.server.store.insert("feedbacks", "feedbackId", row);
        return r("1", "提交成功");
    }

    /** modifyUserInfo: the user's name and sex (1 male, 2 female). */
    private Object modifyUserInfo(Request request) {
        String userName = request.param("userName", "").trim();
        String userSex = request.param("userSex", "");
        if (userName.isEmpty()) {
            return r("0", "姓名不能为空");
        }
        if (!"1".equals(userSex) && !"2".equals(userSex)) {
            return r("0", "性别不正确");
        }
        request.user.put("userName", userName);
        request.user.put("userSex", userSex);
        return r("1", "修改成功");
    }

    private static String url(Request request, String fileId) {
        return fileId == null || fileId.isEmpty() ? "" : request.server.fileUrl(fileId);
    }

    private static JSONArray urls(Request request, List<String> fileIds) {
        JSONArray urls = new JSONArray();
        for (String id : fileIds) {
            urls.add(url(request, id));
        }
        return urls;
    }

    /** requestAuthentication: the user's states and the materials in "authentications" (electrician and customer). */
    private Object requestAuthentication(Request request) {
        JSONObject row = request.server.store.find("authentications", "userId", request.user.getString("userId"));
        if (row == null) {
            row = new JSONObject();
        }
        List<String> idCards = row.getJSONArray("idCardFileIds") == null ? new ArrayList<>()
                : row.getJSONArray("idCardFileIds").toJavaList(String.class);
        List<String> certs = row.getJSONArray("certificateFileIds") == null ? new ArrayList<>()
                : row.getJSONArray("certificateFileIds").toJavaList(String.class);
        JSONObject reply = s(1, "查询成功");
        reply.put("stateP", request.user.getInteger("stateP"));
        reply.put("stateB", request.user.getInteger("stateB"));
        reply.put("idCardFileIdList", idCards);
        reply.put("idCardFileUrlList", urls(request, idCards));
        reply.put("certificateFileIdList", certs);
        reply.put("certificateFileUrlList", urls(request, certs));
        for (String key : new String[] {"idcardFront", "idcardReverse", "businessLicenceFile", "proxyFile"}) {
            reply.put(key + "Id", row.getString(key + "Id") == null ? "" : row.getString(key + "Id"));
            reply.put(key + "Url", url(request, row.getString(key + "Id")));
        }
        return reply;
    }

    /**
     * submitAuthentication: userType 0 sends the electrician's ID card and certificates (stateP becomes 5,
     * under review); 1 (personal) or 2 (enterprise, with licence and power of attorney) the customer's (stateB 1).
     */
    private Object submitAuthentication(Request request) {
        String userType = request.param("userType", "");
        boolean elec = "0".equals(userType);
        if (!elec && !"1".equals(userType) && !"2".equals(userType)) {
            return s(1001, "请求参数不合法");
        }
        int state = request.user.getIntValue(elec ? "stateP" : "stateB");
        if (elec ? state != 0 && state != 6 : state != 0 && state != 2) {
            return s(0, state == (elec ? 5 : 1) ? "认证资料正在审核中" : "已通过认证");
        }
        List<String> idCards = uploadedIds(request, request.param("idCardFileIds"));
        List<String> certs = uploadedIds(request, request.param("certFileIds"));
        List<String> licence = uploadedIds(request, request.param("licenceFileId"));
        List<String> proxy = uploadedIds(request, request.param("proxyFileId"));
        if (idCards == null || certs == null || licence == null || proxy == null) {
            return s(0, "图片不存在");
        }
        if (idCards.size() != 2 || elec && certs.isEmpty()
                || "2".equals(userType) && (licence.isEmpty() || proxy.isEmpty())) {
            return s(0, "认证资料不完整");
        }
        String userId = request.user.getString("userId");
        JSONObject row = request.server.store.find("authentications", "userId", userId);
        if (row == null) {
            row = new JSONObject();
            row.put("userId", userId);
            request.server.store.table("authentications").add(row);
        }
        if (elec) {
            row.put("idCardFileIds", idCards);
            row.put("certificateFileIds", certs);
            request.user.put("stateP", 5);
        } else {
            row.put("customType", userType);
            row.put("idcardFrontId", idCards.get(0));
            row.put("idcardReverseId", idCards.get(1));
            row.put("businessLicenceFileId", licence.isEmpty() ? "" : licence.get(0));
            row.put("proxyFileId", proxy.isEmpty() ? "" : proxy.get(0));
            request.user.put("stateB", 1);
        }
        return s(1, "提交成功，请等待审核");
    }

    // ---- 钱包：银行卡、提现、余额与积分、充值、支付、优惠券 ----
    // Tables: banks (catalogue: bankType, bankName), bankAccounts (bankId, userId, accountNamt, bankNo, bankType,
    // bankName, bankInfo, accountType), moneyDetails (detailId, userId, menuNo, money, moneyType 1 order income /
    // 2 withdrawal / 3 order paid / 4 order received / 5 recharge, operData, state), rechargeOrders and payOrders
    // (Alipay orders created here; they stay state "0" unpaid: no payment notice ever reaches this server),
    // coupons (couponsId, userId, faceVal, startDate, endDate, state "3" = expired). The balance is the users row's
    // "balance", the points its "integral"; orders (table of the order model) are paid when projectState is 2.

    static String walletTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String walletMoney(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** A positive amount of money from the request, or null. */
    static Double walletAmount(Request request, String name) {
        try {
            double value = Double.parseDouble(request.param(name));
            return value > 0 && !Double.isInfinite(value) ? Math.round(value * 100) / 100.0 : null;
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** Adds a line to the user's statement. */
    static void statementLine(Request request, String menuNo, double money, String moneyType, String state) {
        JSONObject line = new JSONObject();
        line.put("userId", request.user.getString("userId"));
        line.put("menuNo", menuNo);
        line.put("money", walletMoney(money));
        line.put("moneyType", moneyType);
        line.put("operData", walletTime());
        line.put("state", state);
        request.server.store.insert("moneyDetails", "detailId", line);
    }

    /** requestMyAccount: the user's bank cards. */
    private Object requestMyAccount(Request request) {
        JSONObject reply = r("1", "查询成功");
        reply.put("bkList", new JSONArray(new ArrayList<Object>(
                request.server.store.where("bankAccounts", "userId", request.user.getString("userId")))));
        return reply;
    }

    /** addBankAccount: binds a card of a bank of the catalogue (by type, else by the name picked), once per user. */
    private Object addBankAccount(Request request) {
        String name = request.param("accountNamt", "").trim();
        String bankNo = request.param("bankNo", "").trim();
        JSONObject bank = request.server.store.find("banks", "bankType", request.param("bankType", ""));
        String bankName = request.param("bankName", "");
        for (JSONObject known : request.server.store.table("banks")) {
            if (bank == null && !bankName.isEmpty() && known.getString("bankName").contains(bankName)) {
                bank = known;
            }
        }
        if (name.isEmpty()) {
            return r("0", "请输入持卡人姓名");
        }
        if (!bankNo.matches("\\d{16,19}")) {
            return r("0", "银行卡号应为16~19位数字");
        }
        if (bank == null) {
            return r("0", "请选择银行");
        }
        String userId = request.user.getString("userId");
        for (JSONObject card : request.server.store.where("bankAccounts", "userId", userId)) {
            if (bankNo.equals(card.getString("bankNo"))) {
                return r("0", "该银行卡已绑定");
            }
        }
        JSONObject card = new JSONObject();
        card.put("userId", userId);
        card.put("accountNamt", name);
        card.put("bankNo", bankNo);
        card.put("bankType", bank.getString("bankType"));
        card.put("bankName", bank.getString("bankName"));
        card.put("bankInfo", request.param("bankInfo", ""));
        card.put("accountType", request.param("accountType", "1"));
        request.server.store.insert("bankAccounts", "bankId", card);
        return r("1", "绑定成功");
    }

    /** The user's own card of that id, or null. */
    private static JSONObject ownCard(Request request) {
        JSONObject card = request.server.store.find("bankAccounts", "bankId", request.param("bankId", ""));
        return card != null && request.user.getString("userId").equals(card.getString("userId")) ? card : null;
    }

    /** deleteBankAccount: unbinds one of the user's cards. */
    private Object deleteBankAccount(Request request) {
        JSONObject card = ownCard(request);
        if (card == null) {
            return r("0", "银行卡不存在");
        }
        request.server.store.table("bankAccounts").remove(card);
        return r("1", "解除绑定成功");
    }

    /** requestPayDetail: a withdrawal to one of the user's cards; the balance drops by the amount. */
    private Object requestPayDetail(Request request) {
        JSONObject card = ownCard(request);
        Double amount = walletAmount(request, "amount");
        double balance = request.user.getDoubleValue("balance");
        if (card == null) {
            return r("0", "请选择提现账号");
        }
        if (amount == null) {
            return r("0", "提现金额应大于0元");
        }
        if (amount > balance) {
            return r("0", "余额不足");
        }
        balance = Math.round((balance - amount) * 100) / 100.0;
        request.user.put("balance", balance);
        statementLine(request, "TX" + request.server.store.nextId(), amount, "2", "0");
        JSONObject reply = r("1", "提现申请已提交");
        reply.put("total", walletMoney(balance));
        return reply;
    }

    /** requestCensus: the user's balance and points. */
    private Object requestCensus(Request request) {
        JSONObject reply = s(1, "查询成功");
        reply.put("total", walletMoney(request.user.getDoubleValue("balance")));
        reply.put("integral", request.user.getString("integral"));
        return reply;
    }

    /** submitRecharge: a recharge order, unpaid until the payment is made. */
    private Object submitRecharge(Request request) {
        String orderNo = request.param("orderNo", "");
        Double amount = walletAmount(request, "amount");
        String payType = request.param("payType", "");
        if (amount == null) {
            return r("0", "充值金额应大于0元");
        }
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return r("0", "请选择充值方式");
        }
        if (orderNo.isEmpty() || request.server.store.find("rechargeOrders", "orderNo", orderNo) != null) {
            return r("0", "充值订单号无效");
        }
        JSONObject order = new JSONObject();
        order.put("orderNo", orderNo);
        order.put("userId", request.user.getString("userId"));
        order.put("amount", walletMoney(amount));
        order.put("payType", payType);
        order.put("state", "0");
        order.put("createDate", walletTime());
        request.server.store.insert("rechargeOrders", "rechargeId", order);
        return r("1", "充值订单已生成");
    }

    /** Why the user can't pay that order now (not theirs, not waiting for payment: projectState 2), or null. */
    private static String notPayable(Request request, JSONObject order) {
        if (order == null || !request.user.getString("userId").equals(order.getString("userId"))) {
            return "订单不存在";
        }
        return order.getIntValue("projectState") != 2 ? "该订单当前不能支付" : null;
    }

    /** payOrderByBalance: pays the order's cost from the balance; the order becomes paid (projectState 4). */
    private Object payOrderByBalance(Request request) {
        JSONObject order = request.server.store.find("orders", "orderId", request.param("orderId", ""));
        String refused = notPayable(request, order);
        if (refused != null) {
            return r("0", refused);
        }
        double cost = order.getDoubleValue("orderCost");
        double balance = request.user.getDoubleValue("balance");
        if (cost > balance) {
            return r("0", "余额不足");
        }
        request.user.put("balance", Math.round((balance - cost) * 100) / 100.0);
        order.put("projectState", 4);
        order.put("payDate", walletTime());
        statementLine(request, order.getString("orderNo"), cost, "3", "1");
        return r("1", "支付成功");
    }

    /** requestPayOrder: an Alipay payment order for the order's cost. */
    private Object requestPayOrder(Request request) {
        JSONObject order = request.server.store.find("orders", "orderId", request.param("orderId", ""));
        String refused = notPayable(request, order);
        if (refused != null) {
            return r("0", refused);
        }
        JSONObject payOrder = new JSONObject();
        payOrder.put("orderId", order.getString("orderId"));
        payOrder.put("userId", request.user.getString("userId"));
        payOrder.put("amount", walletMoney(order.getDoubleValue("orderCost")));
        payOrder.put("state", "0");
        payOrder.put("createDate", walletTime());
        request.server.store.insert("payOrders", "payNo", payOrder);
        JSONObject payInfo = new JSONObject();
        payInfo.put("orderId", order.getString("orderId"));
        payInfo.put("orderNo", "ZF" + payOrder.getString("payNo"));
        payInfo.put("orderCost", payOrder.getString("amount"));
        payInfo.put("userId", request.user.getString("userId"));
        payInfo.put("accountCost", walletMoney(request.user.getDoubleValue("balance")));
        payInfo.put("payDate", "");
        JSONObject reply = r("1", "支付订单已生成");
        reply.put("payInfo", payInfo);
        return reply;
    }

    /** requestMyCoupons: one page of the user's coupons and their count. */
    private Object requestMyCoupons(Request request) {
        List<JSONObject> coupons = request.server.store.where("coupons", "userId", request.user.getString("userId"));
        JSONObject reply = r("1", "查询成功");
        reply.put("total", String.valueOf(coupons.size()));
        reply.put("disList", new JSONArray(new ArrayList<Object>(
                Store.page(coupons, request.intParam("pageSize", 10), request.intParam("pageIndex", 1)))));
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
        return ElecServer.r("1", "");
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

    /** The seconds the user was on duty: the finished spells ("onlineSeconds") and the one going on ("onlineSince"). */
    static long onlineSeconds(JSONObject user) {
        long seconds = user.getLongValue("onlineSeconds");
        if (user.getIntValue("isOnline") == 1 && user.getLong("onlineSince") != null) {
            seconds += (System.currentTimeMillis() - user.getLongValue("onlineSince")) / 1000;
        }
        return seconds;
    }

    /** updateOnlineStatus: a verified electrician goes on duty ("1") or off ("0"); the time on duty adds up. */
    private Object updateOnlineStatus(Request request) {
        JSONObject user = request.user;
        String state = request.param("isOnline", "");
        if (!user.getString("userId").equals(request.param("userId"))) {
            return s(0, "用户不存在");
        }
        if (!"0".equals(state) && !"1".equals(state)) {
            return s(0, "上下班状态不正确");
        }
        int stateP = user.getIntValue("stateP");
        if (!"2".equals(user.getString("userType")) || stateP < 1 || stateP > 4) {
            return s(0, "您未实名认证，不能上下班");
        }
        if (String.valueOf(user.getIntValue("isOnline")).equals(state)) {
            return s(0, "1".equals(state) ? "您已上班" : "您已下班");
        }
        user.put("onlineSeconds", onlineSeconds(user));
        user.put("onlineSince", System.currentTimeMillis());
        user.put("isOnline", Integer.valueOf(state));
        return s(1, "1".equals(state) ? "上班成功" : "下班成功");
    }

    /** requestBOrders: the figures of the customer's page: electricians on duty, orders finished on the platform. */
    private Object requestBOrders(Request request) {
        int online = 0;
        for (JSONObject user : request.server.store.where("users", "userType", "2")) {
            online += user.getIntValue("isOnline") == 1 ? 1 : 0;
        }
        int finished = 0;
        for (JSONObject order : request.server.store.table("orders")) {
            int state = order.getIntValue("projectState");
            finished += state == 2 || state == 4 || state == 5 ? 1 : 0;
        }
        JSONObject reply = s(1, "");
        reply.put("onlinePCnt", String.valueOf(online));
        reply.put("totalFinishCnt", String.valueOf(finished));
        return reply;
    }

    /** openArea: the products opened in a city ("openAreas": city, productType, productName). */
    private Object openArea(Request request) {
        String city = request.param("cityName", "").trim();
        if (city.isEmpty()) {
            return s(0, "请选择城市");
        }
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        JSONObject reply = s(1, "");
        reply.put("list", request.server.store.where("openAreas", "city", city));
        return reply;
    }
}
