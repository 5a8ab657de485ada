/* Part of the server stand-in (see ElecServer): what the app's AccountApi asks. */
package elecserver;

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
        server.on(PATH, "requestMyAccount", R, this::requestMyAccount);
        server.on(PATH, "addBankAccount", R, this::addBankAccount);
        server.on(PATH, "deleteBankAccount", R, this::deleteBankAccount);
        server.on(PATH, "requestPayDetail", R, this::requestPayDetail);
        server.on(PATH, "requestCensus", S, this::requestCensus);
        server.on(PATH, "submitRecharge", R, this::submitRecharge);
        server.on(PATH, "payOrderByBalance", R, this::payOrderByBalance);
        server.on(PATH, "requestPayOrder", R, this::requestPayOrder);
        server.on(PATH, "requestMyCoupons", R, this::requestMyCoupons);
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

    // ---- 钱包：银行卡、提现、余额与积分、充值、支付、优惠券 ----
    // Tables: banks (catalogue: bankType, bankName), bankAccounts (bankId, userId, accountNamt, bankNo, bankType,
    // bankName, bankInfo, accountType), moneyDetails (detailId, userId, menuNo, money, moneyType 1 order income /
    // 2 withdrawal / 3 order paid / 4 order received / 5 recharge, operData, state), rechargeOrders and payOrders
    // (Alipay orders created here; they stay state "0" unpaid: no payment notice ever reaches this server),
    // coupons (couponsId, userId, faceVal, startDate, endDate, state "3" = expired). The balance is the users row's
    // "balance", the points its "integral"; orders (table of the order model) are paid when projectState is 2.

    static JSONObject walletResult(String result, String remark) {
        return ElecServer.failure(R, result, remark);
    }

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
        JSONObject reply = walletResult("1", "查询成功");
        reply.put("bkList", new JSONArray(new ArrayList<Object>(
                request.server.store.where("bankAccounts", "userId", request.user.getString("userId")))));
        return reply;
    }

    /** addBankAccount: binds a card of a bank of the catalogue, once per user. */
    private Object addBankAccount(Request request) {
        String name = request.param("accountNamt", "").trim();
        String bankNo = request.param("bankNo", "").trim();
        JSONObject bank = request.server.store.find("banks", "bankType", request.param("bankType", ""));
        if (name.isEmpty()) {
            return walletResult("0", "请输入持卡人姓名");
        }
        if (!bankNo.matches("\\d{16,19}")) {
            return walletResult("0", "银行卡号应为16~19位数字");
        }
        if (bank == null) {
            return walletResult("0", "请选择银行");
        }
        String userId = request.user.getString("userId");
        for (JSONObject card : request.server.store.where("bankAccounts", "userId", userId)) {
            if (bankNo.equals(card.getString("bankNo"))) {
                return walletResult("0", "该银行卡已绑定");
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
        return walletResult("1", "绑定成功");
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
            return walletResult("0", "银行卡不存在");
        }
        request.server.store.table("bankAccounts").remove(card);
        return walletResult("1", "解除绑定成功");
    }

    /** requestPayDetail: a withdrawal to one of the user's cards; the balance drops by the amount. */
    private Object requestPayDetail(Request request) {
        JSONObject card = ownCard(request);
        Double amount = walletAmount(request, "amount");
        double balance = request.user.getDoubleValue("balance");
        if (card == null) {
            return walletResult("0", "请选择提现账号");
        }
        if (amount == null) {
            return walletResult("0", "提现金额应大于0元");
        }
        if (amount > balance) {
            return walletResult("0", "余额不足");
        }
        balance = Math.round((balance - amount) * 100) / 100.0;
        request.user.put("balance", balance);
        statementLine(request, "TX" + request.server.store.nextId(), amount, "2", "0");
        JSONObject reply = walletResult("1", "提现申请已提交");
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
            return walletResult("0", "充值金额应大于0元");
        }
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return walletResult("0", "请选择充值方式");
        }
        if (orderNo.isEmpty() || request.server.store.find("rechargeOrders", "orderNo", orderNo) != null) {
            return walletResult("0", "充值订单号无效");
        }
        JSONObject order = new JSONObject();
        order.put("orderNo", orderNo);
        order.put("userId", request.user.getString("userId"));
        order.put("amount", walletMoney(amount));
        order.put("payType", payType);
        order.put("state", "0");
        order.put("createDate", walletTime());
        request.server.store.insert("rechargeOrders", "rechargeId", order);
        return walletResult("1", "充值订单已生成");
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
            return walletResult("0", refused);
        }
        double cost = order.getDoubleValue("orderCost");
        double balance = request.user.getDoubleValue("balance");
        if (cost > balance) {
            return walletResult("0", "余额不足");
        }
        request.user.put("balance", Math.round((balance - cost) * 100) / 100.0);
        order.put("projectState", 4);
        order.put("payDate", walletTime());
        statementLine(request, order.getString("orderNo"), cost, "3", "1");
        return walletResult("1", "支付成功");
    }

    /** requestPayOrder: an Alipay payment order for the order's cost. */
    private Object requestPayOrder(Request request) {
        JSONObject order = request.server.store.find("orders", "orderId", request.param("orderId", ""));
        String refused = notPayable(request, order);
        if (refused != null) {
            return walletResult("0", refused);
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
        JSONObject reply = walletResult("1", "支付订单已生成");
        reply.put("payInfo", payInfo);
        return reply;
    }

    /** requestMyCoupons: one page of the user's coupons and their count. */
    private Object requestMyCoupons(Request request) {
        List<JSONObject> coupons = request.server.store.where("coupons", "userId", request.user.getString("userId"));
        JSONObject reply = walletResult("1", "查询成功");
        reply.put("total", String.valueOf(coupons.size()));
        reply.put("disList", new JSONArray(new ArrayList<Object>(
                Store.page(coupons, request.intParam("pageSize", 10), request.intParam("pageIndex", 1)))));
        return reply;
    }
}
