/*
 * Part of the server stand-in (see ElecServer): what the app's OrderApi asks, and the order records that
 * ProjectApi, ServiceApi2, OrderApi2 and AccountApi (payment and rating) work on too.
 *
 * THE ORDER MODEL (shared by every screen that lists or shows orders):
 *
 * Table "orders": one row per order, with OrderInfo's bean field names:
 *   orderId, orderNo, orderPNo (project no), productType, orderType, orderName, taskContent, adress,
 *   orderLat, orderLong, contactUser, contactTel (the publisher's name and mobile), releaseDate, orderCost,
 *   startTime, endTime, problemType, customContactPer, customContactTel, picPath1..3 / filePathList (the
 *   publisher's photos), orderStatus, projectState; plus userId (the publisher), workerNum (electricians
 *   wanted), serviceId, province, city, district, transformerNum, taskFactor (as published).
 *   productType: "0" grid repair (电网抢修), "1" preventive test, "2" PV O&M (光伏运维), "3" general
 *     service (通用服务), "4" line patrol (高压巡线), "5" distribution-room patrol (配电房巡检), "6" after-sales.
 *   orderType: "0" grab order (抢单: any electrician may take it), "1" dispatched (派单: rows in orderElecs
 *     name the electricians, who accept or refuse).
 *   orderStatus, the electricians' view of the order (LookupTables.orderStatusNames):
 *     "0" not taken yet, "1" taken (all places filled), "2" started (grid repair: every electrician
 *     accepted, or an electrician arrived), "3" finished (every electrician reported his result),
 *     "4" refused, "5" closed by the customer, "6" paid, "7" rated.
 *   projectState (Integer), the customer's view (LookupTables.publishStatusNames):
 *     0 published (taken or not), 1 started, 2 finished, 3 closed, 4 paid, 5 rated.
 *
 * Table "orderElecs": one row per electrician on an order:
 *   orderDetailId, orderId, orderNo, userId (the electrician), elecName, elecTel, receiveDate,
 *   orderStatus (this electrician's own state, codes as above; the electrician's lists and details show it),
 *   orderUserState ("0" dispatched, not answered; "3" accepted, on the way; "10" arrived, processing),
 *   resultState (5 done, 4 cannot process, 7 other, 9 no area), resultStand, dealContent (his note),
 *   dealResult (the result as the customer reads it), picPath1..3 (grid-repair result photos),
 *   files [{fileId, filePath}] (result photos of the other types), payCost, payDate (set by the payment),
 *   zp, td, jn, zl, xl (the customer's scores 0..5: overall, attitude, skill, quality, speed), estimateDate,
 *   score (points earned).
 *
 * Which request moves which state:
 *   publish (ProjectApi.releaseProject "2", ServiceApi2.submitCustomOrder "3", OrderApi2.releaseProject "5")
 *       new order, orderType "0", orderStatus "0", projectState 0.
 *   grabOrder (orderType "0")   adds the electrician's row, orderStatus "1", orderUserState "3"; when the rows
 *       fill workerNum the order is taken: orderStatus "1" (grid repair: "2", rows too). A taken order, or one
 *       the electrician already holds, is refused.
 *   assignOrder flag "1" / "4"  the dispatched electrician accepts (row "1", orderUserState "3"; the order is
 *       taken as above) or refuses (row "4").
 *   arrival (OrderManagerFragment: grabOrder with orderNo/employeeNo, acceptOrder, ...)   row orderStatus "2",
 *       orderUserState "10"; order orderStatus "2", projectState 1.
 *   submitTaskResult (grid repair) / submitDealResult (other types)   row orderStatus "3" with its result; when
 *       every active row is finished, order orderStatus "3", projectState 2.
 *   close (customer, while projectState 0)   order orderStatus "5", projectState 3.
 *   payment (customer, when finished: projectState 2)   order projectState 4 with its payDate
 *       (AccountModule.payOrderByBalance); an electrician's payment is his row's payCost/payDate when set, else an
 *       even share of the order's cost on the order's payDate (rows may carry orderStatus "6").
 *   submitEstimate (customer, when paid)   rows' scores, orderStatus "7"; order orderStatus "7", projectState 5.
 * The towers of a line-patrol order hang on its patrol content (BugTowerModule: "patrolContents" keyed by the
 * order's orderNo and projectNo = orderPNo); tower photos are "bizFiles" rows of kind 11..17 (uploadPhotoFile).
 * Every order is one row of "orders" whatever seed file adds it: the patrol orders of seed/patrol.json and the
 * wallet's order 801 have their order rows and electricians' rows (seed/start.json, seed/wallet.json), and the
 * patrol order DD20160415001 its patrol content.
 * Lists: the electrician's home (AccountApi.requestOrderList: the orders he may take, or his own by state), his
 * orders (getOrderManageList: his rows that are not unanswered or refused), the customer's orders
 * (AccountApi.requestOrderManage, by projectState).
 */
package elecserver;

import static elecserver.ElecServer.r;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static elecserver.ElecServer.Family.R;
import static elecserver.ElecServer.Family.S;

class OrderModule implements ElecServer.Module {

    static final String PATH = "ORDER/appOrderForAnd.aspx";

    /** The states of an electrician's row in which he still works on the order. */
    private static final List<String> WORKING = Arrays.asList("1", "2");

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "grabOrder", R, this::grabOrder);
        server.on(PATH, "assignOrder", R, this::assignOrder);
        server.on(PATH, "receiveTaskWithKey", R, this::receiveTaskWithKey);
        server.on(PATH, "receiveTaskByUser", R, this::receiveTaskByUser);
        server.on(PATH, "queryElecOrderInfo", R, this::queryElecOrderInfo);
        server.on(PATH, "payOrderEstimate", R, this::payOrderEstimate);
        server.on(PATH, "queryOrderByCustomer", R, this::queryOrderByCustomer);
        server.on(PATH, "receiveTask", S, request -> customDetail(request, true));
        server.on(PATH, "uploadTaskImage", R, this::uploadTaskImage);
        server.on(PATH, "submitTaskResult", R, this::submitTaskResult);
        server.on(PATH, "getProcessConditions", R, this::getProcessConditions);
        server.on(PATH, "getElecOrderFiles", R, this::getElecOrderFiles);
        server.on(PATH, "uploadPhotoFile", R, this::uploadPhotoFile);
        server.on(PATH, "submitDealResult", R, this::submitDealResult);
        server.on(PATH, "getOrderEstimateList", R, this::getOrderEstimateList);
        server.on(PATH, "uploadElecFile", R, this::uploadElecFile);
        server.on(PATH, "getMyPayDetail", R, this::getMyPayDetail);
        server.on(PATH, "getMyIntegralDetail", R, this::getMyIntegralDetail);
        server.on(PATH, "getOrderManageList", R, OrderModule::getOrderManageList);
        server.on(PATH, "acceptOrder", R, request -> arrive(request, "2"));
        server.on(PATH, "refuseOrder", R, request -> arrive(request, "3"));
        server.on(PATH, "acceptOrderWithNote", R, request -> arrive(request, "4"));
        server.on(PATH, "processOrder", R, request -> arrive(request, "5"));
        server.on(PATH, "completeOrder", R, request -> arrive(request, "6"));
        server.on(PATH, "closeOrder", S, request -> close(request, "6"));
        server.on(PATH, "updateOrderStateWithResult", S, request -> close(request, "4"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String userId(Request request) {
        return request.user.getString("userId");
    }

    /** The order of that orderNo (and project, when given), or null. */
    static JSONObject order(Request request) {
        JSONObject order = request.server.store.find("orders", "orderNo", request.param("orderNo"));
        String projectNo = request.param("orderPNo");
        if (order != null && projectNo != null && !projectNo.isEmpty() && !projectNo.equals(order.getString("orderPNo"))) {
            return null;
        }
        return order;
    }

    /** The order the logged-in customer published, by orderNo or orderId, or null. */
    static JSONObject myOrder(Request request) {
        JSONObject order = request.param("orderNo") != null ? order(request)
                : request.server.store.find("orders", "orderId", request.param("orderId"));
        return order != null && userId(request).equals(order.getString("userId")) ? order : null;
    }

    /** The row of that electrician on that order, or null. */
    static JSONObject elecRow(Store store, JSONObject order, String userId) {
        for (JSONObject row : store.where("orderElecs", "orderId", order.getString("orderId"))) {
            if (userId.equals(row.getString("userId"))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of the electricians who took the order (refused and unanswered ones left out). */
    static List<JSONObject> activeRows(Store store, JSONObject order) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.where("orderElecs", "orderId", order.getString("orderId"))) {
            if (!"0".equals(row.getString("orderStatus")) && !"4".equals(row.getString("orderStatus"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * An electrician's payment: his row's payCost/payDate, else, for an order paid as a whole
     * (AccountModule.payOrderByBalance: projectState 4 and the order's payDate), an even share of its cost.
     */
    static String[] payment(Store store, JSONObject order, JSONObject row) {
        if (row.getString("payDate") != null) {
            return new String[] {row.getString("payCost"), row.getString("payDate")};
        }
        if (order.getIntValue("projectState") < 4 || order.getString("payDate") == null) {
            return new String[] {null, null};
        }
        double share = order.getDoubleValue("orderCost") / Math.max(1, activeRows(store, order).size());
        return new String[] {String.valueOf(share), order.getString("payDate")};
    }

    /** The order as an electrician sees it: the order row with his own state on it. */
    static JSONObject elecView(Store store, JSONObject order, String userId) {
        JSONObject view = order.clone();
        JSONObject row = elecRow(store, order, userId);
        if (row != null) {
            for (String key : new String[] {"orderDetailId", "orderStatus", "orderUserState", "dealContent", "score"}) {
                view.put(key, row.get(key));
            }
        }
        return view;
    }

    /** A new order from a customer's publish request (S reply). */
    static Object publish(Request request, String productType) {
        String[][] required = {{"orderName", "订单名称不能为空"}, {"address", "地址不能为空"},
                {"content", "工作内容不能为空"}, {"estimatedCost", "费用不能为空"},
                {"estimatedBeginDate", "开始时间不能为空"}, {"estimatedEndDate", "结束时间不能为空"}};
        for (String[] field : required) {
            if (request.param(field[0], "").trim().isEmpty()) {
                return ElecServer.s(0, field[1]);
            }
        }
        double cost;
        int workers;
        try {
            cost = Double.parseDouble(request.param("estimatedCost"));
            workers = Integer.parseInt(request.param("workerNum", "1"));
        } catch (NumberFormatException e) {
            return ElecServer.s(0, "费用或人数不正确");
        }
        if (cost < 1 || cost > 5000) {
            return ElecServer.s(0, "派单金额必须在1到5000之间");
        }
        if (workers < 1) {
            return ElecServer.s(0, "人数不能低于1");
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            if (format.parse(request.param("estimatedBeginDate")).after(format.parse(request.param("estimatedEndDate")))) {
                return ElecServer.s(0, "开始时间不能晚于结束时间");
            }
        } catch (ParseException e) {
            return ElecServer.s(0, "时间格式不正确");
        }
        if ("5".equals(productType)) {
            int transformers = request.intParam("transformerNum", 0);
            if (transformers < 1 || cost != transformers * 40 + 20) {
                return ElecServer.s(0, "费用与变压器数量不符");
            }
        } else {
            JSONObject service = request.server.store.find("serviceItems", "serviceId", request.param("serviceId"));
            if (service == null || !productType.equals(service.getString("productType"))) {
                return ElecServer.s(0, "服务项不存在");
            }
        }
        Store store = request.server.store;
        String id = store.nextId();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        JSONObject order = new JSONObject();
        order.put("orderId", id);
        order.put("orderNo", "DD" + day + id);
        order.put("orderPNo", "XM" + day + id);
        order.put("productType", productType);
        order.put("orderType", "0");
        order.put("orderName", request.param("orderName"));
        order.put("taskContent", request.param("content"));
        order.put("adress", request.param("address"));
        order.put("orderLat", number(request.param("latitude")));
        order.put("orderLong", number(request.param("longitude")));
        order.put("contactUser", request.user.getString("userName"));
        order.put("contactTel", request.user.getString("loginName"));
        order.put("releaseDate", now());
        order.put("orderCost", request.param("estimatedCost"));
        order.put("startTime", request.param("estimatedBeginDate"));
        order.put("endTime", request.param("estimatedEndDate"));
        order.put("orderStatus", "0");
        order.put("projectState", 0);
        order.put("userId", userId(request));
        order.put("workerNum", workers);
        for (String key : new String[] {"serviceId", "province", "city", "district", "transformerNum", "taskFactor"}) {
            order.put(key, request.param(key));
        }
        store.insert("orders", "orderId", order);
        return ElecServer.s(1, "发布成功");
    }

    private static Double number(String value) {
        try {
            return value == null || value.isEmpty() ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The customer's view of his order (OrderInfoCustom). */
    static JSONObject customView(JSONObject order) {
        JSONObject view = new JSONObject();
        view.put("orderNo", order.get("orderNo"));
        view.put("orderName", order.get("orderName"));
        view.put("address", order.get("adress"));
        view.put("content", order.get("taskContent"));
        view.put("estimatedCost", order.get("orderCost"));
        view.put("releaseDate", order.get("releaseDate"));
        view.put("releaseUserName", order.get("contactUser"));
        view.put("releaseUserMobile", order.get("contactTel"));
        view.put("orderLat", order.get("orderLat"));
        view.put("orderLong", order.get("orderLong"));
        view.put("estimatedBeginDate", order.get("startTime"));
        view.put("estimatedEndDate", order.get("endTime"));
        view.put("problemType", order.get("problemType"));
        for (String key : new String[] {"serviceId", "workerNum", "province", "city", "district", "transformerNum", "taskFactor"}) {
            view.put(key, order.get(key));
        }
        return view;
    }

    /** The electricians on the order as the customer reads them (ElecInfo). */
    static JSONArray elecInfos(Store store, JSONObject order) {
        JSONArray list = new JSONArray();
        for (JSONObject row : activeRows(store, order)) {
            JSONObject elec = new JSONObject();
            elec.put("elecId", row.get("userId"));
            elec.put("elecName", row.get("elecName"));
            elec.put("orderId", row.get("orderId"));
            elec.put("dealResult", row.get("dealResult"));
            String[] payment = payment(store, order, row);
            elec.put("payCost", payment[0]);
            elec.put("payDate", payment[1]);
            elec.put("receiveDate", row.get("receiveDate"));
            elec.put("taskExplain", row.get("dealContent"));
            elec.put("fileList", photos(row));
            list.add(elec);
        }
        return list;
    }

    /** The result photos of an electrician's row. */
    static List<String> photos(JSONObject row) {
        List<String> photos = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            if (row.getString("picPath" + i) != null) {
                photos.add(row.getString("picPath" + i));
            }
        }
        JSONArray files = row.getJSONArray("files");
        for (int i = 0; files != null && i < files.size(); i++) {
            photos.add(files.getJSONObject(i).getString("filePath"));
        }
        return photos;
    }

    /** Detail of the customer's own order: rs (a String for receiveTask), msg, orderInfoCustom, elecInfoList. */
    static Object customDetail(Request request, boolean stringCode) {
        JSONObject order = myOrder(request);
        JSONObject reply = new JSONObject();
        int rs = order == null ? 0 : 1;
        reply.put("rs", stringCode ? String.valueOf(rs) : (Object) rs);
        reply.put("msg", order == null ? "订单不存在" : "");
        if (order != null) {
            reply.put("orderInfoCustom", customView(order));
            reply.put("elecInfoList", elecInfos(request.server.store, order));
        }
        return reply;
    }

    /** When an order's rows fill the places it wants, the order is taken. */
    private static void fillPlaces(Store store, JSONObject order) {
        List<JSONObject> rows = activeRows(store, order);
        if (rows.size() >= order.getIntValue("workerNum")) {
            String taken = "0".equals(order.getString("productType")) ? "2" : "1";
            order.put("orderStatus", taken);
            if ("2".equals(taken)) {
                for (JSONObject row : rows) {
                    row.put("orderStatus", "2");
                }
            }
        }
    }

    /** grabOrder: an electrician takes a grab order while it still has a free place. */
    private Object grabOrder(Request request) {
        if (request.param("orderId") == null && request.param("orderNo") != null) {
            return arrive(request, "0");
        }
        Store store = request.server.store;
        JSONObject order = store.find("orders", "orderId", request.param("orderId"));
        if (order == null) {
            return r("0", "订单不存在");
        }
        if (!"2".equals(request.user.getString("userType"))) {
            return r("0", "只有电工可以抢单");
        }
        if (!"0".equals(order.getString("orderType"))) {
            return r("0", "该订单为指派订单，不能抢单");
        }
        if (elecRow(store, order, userId(request)) != null) {
            return r("0", "您已抢过该订单");
        }
        if ("5".equals(order.getString("orderStatus"))) {
            return r("0", "该订单已关闭");
        }
        if (!"0".equals(order.getString("orderStatus"))) {
            return r("0", "该订单已被其他电工抢走");
        }
        JSONObject row = new JSONObject();
        row.put("orderId", order.get("orderId"));
        row.put("orderNo", order.get("orderNo"));
        row.put("userId", userId(request));
        row.put("elecName", request.user.get("userName"));
        row.put("elecTel", request.user.get("loginName"));
        row.put("receiveDate", now());
        row.put("orderStatus", "1");
        row.put("orderUserState", "3");
        store.insert("orderElecs", "orderDetailId", row);
        fillPlaces(store, order);
        return r("1", "抢单成功");
    }

    /** assignOrder: the electrician an order was dispatched to accepts ("1") or refuses ("4") it. */
    private Object assignOrder(Request request) {
        Store store = request.server.store;
        JSONObject row = store.find("orderElecs", "orderDetailId", request.param("orderDetailId"));
        if (row == null || !userId(request).equals(row.getString("userId"))
                || !row.getString("orderId").equals(request.param("orderId"))) {
            return r("0", "该订单未指派给您");
        }
        if (!"0".equals(row.getString("orderStatus"))) {
            return r("0", "该订单已处理，不能重复操作");
        }
        String flag = request.param("flag");
        if ("1".equals(flag)) {
            row.put("orderStatus", "1");
            row.put("orderUserState", "3");
            row.put("receiveDate", now());
            fillPlaces(store, store.find("orders", "orderId", row.getString("orderId")));
            return r("1", "接单成功");
        }
        if ("4".equals(flag)) {
            row.put("orderStatus", "4");
            return r("1", "拒单成功");
        }
        return r("0", "操作类型不正确");
    }

    private static JSONObject orderReply(JSONObject order) {
        JSONObject reply = r("1", "");
        reply.put("order", order);
        return reply;
    }

    /** receiveTaskWithKey: a grid-repair order as the electrician sees it, with its own photos. */
    private Object receiveTaskWithKey(Request request) {
        JSONObject order = order(request);
        return order == null ? r("0", "订单不存在") : orderReply(elecView(request.server.store, order, userId(request)));
    }

    /** queryElecOrderInfo: an order of any type as the electrician sees it. */
    private Object queryElecOrderInfo(Request request) {
        return receiveTaskWithKey(request);
    }

    /** receiveTaskByUser: the order with the result photos the electrician uploaded so far. */
    private Object receiveTaskByUser(Request request) {
        JSONObject order = order(request);
        JSONObject row = order == null ? null : elecRow(request.server.store, order, userId(request));
        if (row == null) {
            return r("0", "未找到您的派工记录");
        }
        JSONObject view = elecView(request.server.store, order, userId(request));
        for (int i = 1; i <= 3; i++) {
            view.put("picPath" + i, row.get("picPath" + i));
        }
        return orderReply(view);
    }

    /** payOrderEstimate: the payment and the rating the electrician got for an order. */
    private Object payOrderEstimate(Request request) {
        JSONObject order = request.server.store.find("orders", "orderId", request.param("orderId"));
        JSONObject row = order == null ? null : elecRow(request.server.store, order, userId(request));
        if (row == null) {
            return r("0", "未找到您的派工记录");
        }
        String[] payment = payment(request.server.store, order, row);
        if (payment[1] == null) {
            return r("0", "该订单尚未支付");
        }
        JSONObject reply = r("1", "");
        JSONObject payInfo = new JSONObject();
        payInfo.put("orderId", order.get("orderId"));
        payInfo.put("orderNo", order.get("orderNo"));
        payInfo.put("orderCost", order.get("orderCost"));
        payInfo.put("userId", row.get("userId"));
        payInfo.put("accountCost", payment[0]);
        payInfo.put("payDate", payment[1]);
        reply.put("payInfo", payInfo);
        if (row.getString("estimateDate") != null) {
            JSONObject appraise = new JSONObject();
            appraise.put("total", row.getString("zp"));
            appraise.put("attitude", row.getString("td"));
            appraise.put("tec", row.getString("jn"));
            appraise.put("quality", row.getString("zl"));
            appraise.put("efficiency", row.getString("xl"));
            appraise.put("appraiseDate", row.get("estimateDate"));
            reply.put("appraise", appraise);
        }
        return reply;
    }

    /** AccountApi.payEstimate: the customer reads one electrician's payment and rating on his order (S reply). */
    static Object payEstimate(Request request) {
        JSONObject order = myOrder(request);
        if (order == null) {
            return ElecServer.s(0, "订单不存在");
        }
        JSONObject row = elecRow(request.server.store, order, request.param("elecId", ""));
        if (row == null) {
            return ElecServer.s(0, "该电工未参与此订单");
        }
        String[] payment = payment(request.server.store, order, row);
        if (payment[1] == null) {
            return ElecServer.s(0, "该电工的工作尚未支付");
        }
        JSONObject info = new JSONObject();
        info.put("payDate", payment[1]);
        info.put("accountCost", payment[0]);
        if (row.getString("estimateDate") != null) {
            info.put("estimateDate", row.get("estimateDate"));
            JSONArray scores = new JSONArray();
            for (String code : new String[] {"zp", "td", "jn", "zl", "xl"}) {
                JSONObject score = new JSONObject();
                score.put("code", code);
                score.put("value", row.getInteger(code));
                scores.add(score);
            }
            info.put("estimateInfoList", scores);
        }
        JSONObject reply = ElecServer.s(1, "");
        reply.put("estimatePayInfo", info);
        return reply;
    }

    /** The customer's paid order, or the reason it cannot be rated. */
    private static Object ratable(JSONObject order) {
        if (order == null) {
            return r("0", "订单不存在");
        }
        if (order.getIntValue("projectState") == 5) {
            return r("0", "该订单已评价");
        }
        if (order.getIntValue("projectState") != 4) {
            return r("0", "订单尚未支付，不能评价");
        }
        return null;
    }

    /** getOrderEstimateList: the electricians of a paid order, to be rated. */
    private Object getOrderEstimateList(Request request) {
        JSONObject order = myOrder(request);
        Object refused = ratable(order);
        if (refused != null) {
            return refused;
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : activeRows(request.server.store, order)) {
            JSONObject detail = new JSONObject();
            detail.put("userId", row.get("userId"));
            detail.put("name", row.get("elecName"));
            detail.put("userTel", row.get("elecTel"));
            detail.put("userHead", "");
            detail.put("payFee", payment(request.server.store, order, row)[0]);
            list.add(detail);
        }
        JSONObject reply = r("1", "");
        reply.put("userId", userId(request));
        reply.put("list", list);
        return reply;
    }

    /** AccountApi.submitEstimate: the customer rates the electricians of his paid order. */
    static Object submitEstimate(Request request) {
        JSONObject order = myOrder(request);
        Object refused = ratable(order);
        if (refused != null) {
            return refused;
        }
        JSONArray scores;
        try {
            scores = JSONArray.parseArray(request.param("score"));
        } catch (RuntimeException e) {
            return r("0", "评分格式不正确");
        }
        Store store = request.server.store;
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> given = new ArrayList<>();
        for (int i = 0; scores != null && i < scores.size(); i++) {
            JSONObject entry = scores.getJSONObject(i);
            JSONObject row = elecRow(store, order, entry.getString("userId"));
            if (row == null) {
                return r("0", "评价的电工不在该订单中");
            }
            JSONObject score = entry.getJSONObject("score");
            for (String code : new String[] {"zp", "td", "jn", "zl", "xl"}) {
                int value = score == null ? -1 : score.getIntValue(code);
                if (value < 0 || value > 5) {
                    return r("0", "评分必须在0到5分之间");
                }
            }
            rows.add(row);
            given.add(score);
        }
        if (rows.isEmpty()) {
            return r("0", "请对电工进行评价");
        }
        for (int i = 0; i < rows.size(); i++) {
            for (String code : new String[] {"zp", "td", "jn", "zl", "xl"}) {
                rows.get(i).put(code, given.get(i).getIntValue(code));
            }
            rows.get(i).put("estimateDate", now());
            rows.get(i).put("orderStatus", "7");
        }
        order.put("orderStatus", "7");
        order.put("projectState", 5);
        return r("1", "评价成功");
    }

    /** The electrician's row on the order he works on now, or the reason he cannot report on it. */
    private static Object working(Request request, JSONObject[] found) {
        JSONObject order = order(request);
        JSONObject row = order == null ? null : elecRow(request.server.store, order, userId(request));
        if (row == null) {
            return r("0", "未找到您的派工记录");
        }
        if (!WORKING.contains(row.getString("orderStatus"))) {
            return r("0", "订单当前状态不能提交处理结果");
        }
        found[0] = order;
        found[1] = row;
        return null;
    }

    /** When every electrician on it reported, the order is finished. */
    private static void finishWhenDone(Store store, JSONObject order) {
        for (JSONObject row : activeRows(store, order)) {
            if (WORKING.contains(row.getString("orderStatus"))) {
                return;
            }
        }
        order.put("orderStatus", "3");
        order.put("projectState", 2);
    }

    /** uploadTaskImage: one of the three result photos of a grid-repair order. */
    private Object uploadTaskImage(Request request) {
        JSONObject[] found = new JSONObject[2];
        Object refused = working(request, found);
        if (refused != null) {
            return refused;
        }
        String tag = request.param("pictureTag", "");
        Request.Upload file = request.files.get("file");
        if (!Arrays.asList("1", "2", "3").contains(tag)) {
            return r("0", "照片序号不正确");
        }
        if (file == null || file.data.length == 0) {
            return r("0", "请选择照片");
        }
        found[1].put("picPath" + tag, request.server.fileUrl(request.server.store.saveFile(file.fileName, file.data)));
        return r("1", "上传成功");
    }

    private static final String[][] RESULTS = {{"5", "处理完成"}, {"4", "无法处理"}, {"7", "其他"}, {"9", "无作业区域"}};

    /** submitTaskResult: the electrician's result of a grid-repair order. */
    private Object submitTaskResult(Request request) {
        JSONObject[] found = new JSONObject[2];
        Object refused = working(request, found);
        if (refused != null) {
            return refused;
        }
        String name = null;
        for (String[] result : RESULTS) {
            if (result[0].equals(request.param("resultState"))) {
                name = result[1];
            }
        }
        if (name == null) {
            return r("0", "处理结果类型不正确");
        }
        String stand = request.param("resultStand", "");
        JSONObject row = found[1];
        row.put("resultState", request.param("resultState"));
        row.put("resultStand", stand);
        row.put("dealContent", stand);
        row.put("dealResult", stand.isEmpty() ? name : name + "：" + stand);
        row.put("orderStatus", "3");
        finishWhenDone(request.server.store, found[0]);
        return r("1", "提交成功");
    }

    /** getProcessConditions: the preset notes of one kind of result. */
    private Object getProcessConditions(Request request) {
        List<JSONObject> notes = request.server.store.where("processConditions", "code", request.param("disposeType"));
        if (notes.isEmpty()) {
            return r("0", "处理结果类型不正确");
        }
        notes.sort((a, b) -> a.getIntValue("codeOrder") - b.getIntValue("codeOrder"));
        JSONObject reply = r("1", "");
        reply.put("rsList", notes);
        return reply;
    }

    /** getElecOrderFiles: the site photos the electrician uploaded for an order. */
    private Object getElecOrderFiles(Request request) {
        JSONObject order = order(request);
        JSONObject row = order == null ? null : elecRow(request.server.store, order, userId(request));
        if (row == null) {
            return r("0", "未找到您的派工记录");
        }
        JSONObject reply = r("1", "");
        reply.put("list", row.getJSONArray("files") == null ? new JSONArray() : row.getJSONArray("files"));
        return reply;
    }

    /** uploadPhotoFile: a site photo of an order, or (with towerId) a photo of a patrolled tower. */
    private Object uploadPhotoFile(Request request) {
        if (request.param("towerId") != null) {
            return uploadTowerPhoto(request);
        }
        JSONObject[] found = new JSONObject[2];
        Object refused = working(request, found);
        if (refused != null) {
            return refused;
        }
        Request.Upload file = request.files.get("file");
        if (file == null || file.data.length == 0) {
            return r("0", "请选择照片");
        }
        JSONArray files = found[1].getJSONArray("files");
        if (files == null) {
            files = new JSONArray();
            found[1].put("files", files);
        }
        String url = request.server.fileUrl(request.server.store.saveFile(file.fileName, file.data));
        JSONObject photo = null;
        for (int i = 0; i < files.size(); i++) {
            if (files.getJSONObject(i).getString("fileId").equals(request.param("fileId"))) {
                photo = files.getJSONObject(i);
            }
        }
        if (photo == null) {
            if (files.size() >= 3) {
                return r("0", "最多上传3张现场照片");
            }
            photo = new JSONObject();
            photo.put("fileId", request.server.store.nextId());
            files.add(photo);
        }
        photo.put("filePath", url);
        JSONObject reply = r("1", "上传成功");
        reply.put("fileId", photo.getString("fileId"));
        return reply;
    }

    /** A photo of a patrolled tower: a row of "bizFiles" (see BugTowerModule) of kind 11..17, up to 4 of kind 11. */
    private Object uploadTowerPhoto(Request request) {
        String bizType = request.param("bizType", "");
        Request.Upload file = request.files.get("file");
        Store store = request.server.store;
        JSONObject tower = store.find("towers", "towerId", request.param("towerId"));
        if (tower == null || !tower.getString("contentId").equals(request.param("contentId"))) {
            return r("0", "杆塔不存在");
        }
        if (!Arrays.asList("11", "12", "13", "14", "15", "16", "17").contains(bizType)) {
            return r("0", "照片类型不正确");
        }
        if (file == null || file.data.length == 0) {
            return r("0", "请选择照片");
        }
        JSONObject photo = null;
        int sameType = 0;
        for (JSONObject row : store.where("bizFiles", "objectId", tower.getString("towerId"))) {
            if (bizType.equals(row.getString("bizType")) && tower.getString("contentId").equals(row.getString("contentId"))) {
                sameType++;
                if (row.getString("fileId").equals(request.param("fileId")) || !"11".equals(bizType)) {
                    photo = row;
                }
            }
        }
        if (photo == null) {
            if (sameType >= 4) {
                return r("0", "该类照片最多上传4张");
            }
            photo = new JSONObject();
            photo.put("bizType", bizType);
            photo.put("objectId", tower.getString("towerId"));
            photo.put("contentId", tower.getString("contentId"));
            store.insert("bizFiles", "fileId", photo);
        }
        photo.put("filePath", store.saveFile(file.fileName, file.data));
        photo.put("localName", file.fileName);
        photo.put("userId", userId(request));
        JSONObject reply = r("1", "上传成功");
        reply.put("fileId", photo.getString("fileId"));
        return reply;
    }

    /** submitDealResult: the electrician's note that closes his work on a non-grid-repair order. */
    private Object submitDealResult(Request request) {
        JSONObject[] found = new JSONObject[2];
        Object refused = working(request, found);
        if (refused != null) {
            return refused;
        }
        String remark = request.param("dealRemark", "").trim();
        if (remark.isEmpty()) {
            return r("0", "处理说明不能为空");
        }
        JSONObject row = found[1];
        if (row.getJSONArray("files") == null || row.getJSONArray("files").size() < 3) {
            return r("0", "请上传3张现场状况照片");
        }
        row.put("dealContent", remark);
        row.put("dealResult", "处理完成：" + remark);
        row.put("orderStatus", "3");
        finishWhenDone(request.server.store, found[0]);
        return r("1", "提交成功");
    }

    /** queryOrderByCustomer: the customer's order (OrderInfo) with its electricians. */
    private Object queryOrderByCustomer(Request request) {
        JSONObject order = myOrder(request);
        if (order == null) {
            return r("0", "订单不存在");
        }
        JSONObject reply = orderReply(order);
        reply.put("elecInfoList", elecInfos(request.server.store, order));
        return reply;
    }

    /**
     * uploadElecFile: keeps a defect photo as a file row of "bizFiles" (no kind yet: the defect it belongs to
     * takes it when it is saved). Answers its numeric fileId and its path on the server (filepath).
     */
    private Object uploadElecFile(Request request) {
        Request.Upload upload = request.files.get("file");
        if (upload == null || upload.data.length == 0) {
            return ElecServer.r("0", "请选择要上传的图片");
        }
        String path = request.server.store.saveFile(upload.fileName, upload.data);
        JSONObject file = new JSONObject();
        file.put("filePath", path);
        file.put("localName", upload.fileName);
        file.put("userId", request.user.getString("userId"));
        request.server.store.insert("bizFiles", "fileId", file);
        JSONObject reply = ElecServer.r("1", "上传成功");
        reply.put("fileId", file.getString("fileId"));
        reply.put("filepath", path);
        return reply;
    }

    /** The user's rows of a table, newest first. */
    private static JSONArray newestFirst(Request request, String table) {
        List<JSONObject> rows = new ArrayList<>(request.server.store.where(table, "userId", request.user.getString("userId")));
        Collections.reverse(rows);
        return new JSONArray(new ArrayList<Object>(rows));
    }

    /** getMyPayDetail: the balance and the statement (moneyDetails, see AccountModule). */
    private Object getMyPayDetail(Request request) {
        JSONObject reply = ElecServer.r("1", "查询成功");
        reply.put("total", AccountModule.walletMoney(request.user.getDoubleValue("balance")));
        reply.put("datailList", newestFirst(request, "moneyDetails"));
        return reply;
    }

    /** getMyIntegralDetail: the points history (integrals: integralNo, integral, integralType 0 added / 1 redeemed / 2 expired, createDate, validDate). */
    private Object getMyIntegralDetail(Request request) {
        JSONObject reply = ElecServer.r("1", "查询成功");
        reply.put("datailList", newestFirst(request, "integrals"));
        return reply;
    }

    /** The electricians' rows of the logged-in user, as given (null: all his rows), newest first. */
    static List<JSONObject> myRows(Request request, List<String> states) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : request.server.store.where("orderElecs", "userId", userId(request))) {
            if (states == null || states.contains(row.getString("orderStatus"))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> String.valueOf(b.getString("receiveDate")).compareTo(String.valueOf(a.getString("receiveDate"))));
        return rows;
    }

    private static final List<String> TAKEN = Arrays.asList("1", "2", "3", "5", "6", "7");

    /** getOrderManageList: one page of the electrician's own orders (refused and unanswered ones left out). */
    static Object getOrderManageList(Request request) {
        Store store = request.server.store;
        List<JSONObject> rows = myRows(request, TAKEN);
        JSONArray list = new JSONArray();
        for (JSONObject row : Store.page(rows, request.intParam("QTPSIZE", 10), request.intParam("QTPINDEX", 1))) {
            list.add(elecView(store, store.find("orders", "orderId", row.getString("orderId")), userId(request)));
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("userId", userId(request));
        reply.put("totalCnt", String.valueOf(rows.size()));
        reply.put("orderList", list);
        return reply;
    }

    /**
     * The electrician arrived at the place of an order he took (OrderManagerFragment): his row orderStatus "2",
     * orderUserState "10"; the order orderStatus "2", projectState 1. Grid repair: every electrician accepted
     * first (the order is "2") and he is on the way (orderUserState "3"); the other types: his row is "1".
     */
    static Object arrive(Request request, String productType) {
        JSONObject order = order(request);
        if (order == null || !productType.equals(order.getString("productType"))) {
            return r("0", "订单不存在");
        }
        JSONObject row = elecRow(request.server.store, order, userId(request));
        if (row == null || !userId(request).equals(request.param("userId", userId(request)))) {
            return r("0", "未找到您的派工记录");
        }
        if ("4".equals(productType) && !"1".equals(request.param("note"))) {
            return r("0", "操作类型不正确");
        }
        if ("0".equals(productType) && !"2".equals(order.getString("orderStatus"))) {
            return r("0", "还有人未接单，请稍后操作！");
        }
        boolean onTheWay = "0".equals(productType) ? "3".equals(row.getString("orderUserState"))
                : "1".equals(row.getString("orderStatus"));
        if (!onTheWay) {
            return r("0", "订单当前状态不能操作");
        }
        row.put("orderStatus", "2");
        row.put("orderUserState", "10");
        row.put("arriveDate", now());
        order.put("orderStatus", "2");
        order.put("projectState", 1);
        return r("1", "已到达");
    }

    /** The customer closes his order of that type while nobody started it (projectState 0): S reply. */
    static Object close(Request request, String productType) {
        JSONObject order = myOrder(request);
        if (order == null || !productType.equals(order.getString("productType"))) {
            return ElecServer.s(0, "订单不存在");
        }
        if (request.param("state") != null && (!"4".equals(request.param("state"))
                || !userId(request).equals(request.param("userId")))) {
            return ElecServer.s(0, "操作类型不正确");
        }
        if (order.getIntValue("projectState") == 3) {
            return ElecServer.s(0, "该订单已关闭");
        }
        if (order.getIntValue("projectState") != 0) {
            return ElecServer.s(0, "订单已开工，不能关闭");
        }
        order.put("orderStatus", "5");
        order.put("projectState", 3);
        for (JSONObject row : request.server.store.where("orderElecs", "orderId", order.getString("orderId"))) {
            if ("0".equals(row.getString("orderStatus")) || "1".equals(row.getString("orderStatus"))) {
                row.put("orderStatus", "5");
            }
        }
        return ElecServer.s(1, "关闭订单成功");
    }

    /** May the electrician take this order now: an open grab order, or one dispatched to him he did not answer. */
    private static boolean open(Store store, JSONObject order, String userId) {
        JSONObject row = elecRow(store, order, userId);
        if ("0".equals(order.getString("orderType"))) {
            return row == null && "0".equals(order.getString("orderStatus")) && !userId.equals(order.getString("userId"));
        }
        return row != null && "0".equals(row.getString("orderStatus"));
    }

    /**
     * AccountApi.requestOrderList: the electrician's home (S reply). No flag: the orders he may take now; allFlag:
     * those and his own; acceptFlag: his orders in work; completeFlag: his finished ones. With his figures
     * (userOrder: orders taken, orders finished, seconds on duty).
     */
    static Object requestOrderList(Request request) {
        Store store = request.server.store;
        String me = userId(request);
        boolean all = "1".equals(request.param("allFlag"));
        List<String> states = "1".equals(request.param("acceptFlag")) ? WORKING
                : "1".equals(request.param("completeFlag")) ? Arrays.asList("3", "6", "7") : null;
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : store.table("orders")) {
            JSONObject row = elecRow(store, order, me);
            boolean mine = row != null && TAKEN.contains(row.getString("orderStatus"));
            if (states != null ? mine && states.contains(row.getString("orderStatus")) : open(store, order, me) || all && mine) {
                orders.add(elecView(store, order, me));
            }
        }
        orders.sort((a, b) -> b.getString("releaseDate").compareTo(a.getString("releaseDate")));
        JSONObject userOrder = new JSONObject();
        userOrder.put("userId", me);
        userOrder.put("orderAcceptCnt", String.valueOf(myRows(request, TAKEN).size()));
        userOrder.put("totalBusCnt", String.valueOf(myRows(request, Arrays.asList("3", "6", "7")).size()));
        userOrder.put("totalOnLine", String.valueOf(AccountModule.onlineSeconds(request.user)));
        JSONObject reply = ElecServer.s(1, "");
        reply.put("userOrder", userOrder);
        reply.put("total", orders.size());
        reply.put("orderInfoList", Store.page(orders, request.intParam("QTPSIZE", 10), request.intParam("QTPINDEX", 1)));
        return reply;
    }

    /** AccountApi.requestOrderManage: one page of the customer's published orders of a tab (S reply). */
    static Object requestOrderManage(Request request) {
        int tab = request.intParam("tab", 1);
        List<Integer> states = tab == 2 ? Arrays.asList(0) : tab == 3 ? Arrays.asList(1)
                : tab == 4 ? Arrays.asList(2, 4, 5) : tab == 5 ? Arrays.asList(3) : null;
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : request.server.store.where("orders", "userId", userId(request))) {
            if (states == null || states.contains(order.getIntValue("projectState"))) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> b.getString("releaseDate").compareTo(a.getString("releaseDate")));
        JSONObject reply = ElecServer.s(1, "");
        reply.put("userId", userId(request));
        reply.put("total", orders.size());
        reply.put("orderInfoList", Store.page(orders, request.intParam("QTPSIZE", 10), request.intParam("QTPINDEX", 1)));
        return reply;
    }
}
