/* Part of the server stand-in (see ElecServer): what the app's BugTowerApi asks. */
package elecserver;

import static elecserver.ElecServer.r;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static elecserver.ElecServer.Family.R;
import static elecserver.ElecServer.Family.S;

/**
 * Line patrol: the towers of a patrol order (table "towers", by the order's patrol content in "patrolContents",
 * keyed by orderNo + projectNo), the lines ("patrolLines"), the check items and their defect kinds ("checkItems",
 * "bugTypes"), the recorded defects ("bugInfos") and the files of defects and towers ("bizFiles").
 */
class BugTowerModule implements ElecServer.Module {

    static final String PATH = "TOWER/appTowerForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "requestTowerList", S, this::requestTowerList);
        server.on(PATH, "modifyOrderState", R, this::modifyOrderState);
        server.on(PATH, "requestBugList", R, this::requestBugList);
        server.on(PATH, "deleteBug", R, this::deleteBug);
        server.on(PATH, "requestBugInitData", R, this::bugInitData);
        server.on(PATH, "fetchBugInitData", R, this::bugInitData);
        server.on(PATH, "modifyBugAsync", R, this::modifyBug);
        server.on(PATH, "modifyBug", R, this::modifyBug);
        server.on(PATH, "fetchBugInfo", R, this::fetchBugInfo);
        server.on(PATH, "fetchTowerFiles", R, this::fetchTowerFiles);
        server.on(PATH, "requestTowerFiles", R, this::fetchTowerFiles);
        server.on(PATH, "fetchOrderInfo", R, this::fetchOrderInfo);
    }

    /** An R-family reply: result, remark. */

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject content(Request request, String orderNo, String projectNo) {
        for (JSONObject row : request.server.store.where("patrolContents", "orderNo", orderNo)) {
            if (row.getString("projectNo").equals(projectNo)) {
                return row;
            }
        }
        return null;
    }

    /** The tower of that patrol content, or null. */
    private static JSONObject tower(Request request, String towerId, String contentId) {
        JSONObject tower = request.server.store.find("towers", "towerId", towerId);
        return tower != null && tower.getString("contentId").equals(contentId) ? tower : null;
    }

    private static String lineName(Request request, String lineId) {
        JSONObject line = request.server.store.find("patrolLines", "lineId", lineId);
        return line == null ? "" : line.getString("lineName");
    }

    /** requestTowerList: one page of the towers of a patrol order. */
    private Object requestTowerList(Request request) {
        JSONObject content = content(request, request.param("orderNo"), request.param("projectNo"));
        if (content == null) {
            return ElecServer.failure(S, "0", "工单不存在");
        }
        List<JSONObject> towers = request.server.store.where("towers", "contentId", content.getString("contentId"));
        JSONArray list = new JSONArray();
        for (JSONObject row : Store.page(towers, request.intParam("pageSize", 10), request.intParam("pageIndex", 1))) {
            JSONObject tower = new JSONObject();
            tower.put("towerId", row.getString("towerId"));
            tower.put("contentId", row.getString("contentId"));
            tower.put("towerNo", row.getString("towerNo"));
            tower.put("towerType", row.getString("towerType"));
            tower.put("lineIds", row.getString("lineIds"));
            List<String> names = new ArrayList<>();
            for (String lineId : row.getString("lineIds").split(",")) {
                names.add(lineName(request, lineId));
            }
            tower.put("lineName", String.join(",", names));
            list.add(tower);
        }
        JSONObject reply = new JSONObject();
        reply.put("rs", 1);
        reply.put("msg", "查询成功");
        reply.put("totalCnt", towers.size());
        reply.put("towerList", list);
        return reply;
    }

    /** modifyOrderState: the whole patrol of the order is done; no defect can be recorded afterwards. */
    private Object modifyOrderState(Request request) {
        JSONObject content = content(request, request.param("orderNo"), request.param("projectNo"));
        if (content == null) {
            return r("0", "工单不存在");
        }
        if ("1".equals(content.getString("state"))) {
            return r("0", "该工单已全部巡检完成");
        }
        content.put("state", "1");
        content.put("finishTime", now());
        content.put("finishUserId", request.user.getString("userId"));
        return r("1", "全部巡检完成");
    }

    /** A defect as the app reads it (BugInfo), with the names of its line, item and defect and its photos. */
    private static JSONObject bugInfo(Request request, JSONObject row) {
        JSONObject info = new JSONObject();
        for (String key : new String[] {"bugInfoId", "contentId", "towerId", "lineId", "itemId", "bugId",
                "position", "direction", "remark", "createDate"}) {
            info.put(key, row.get(key));
        }
        info.put("lineName", lineName(request, row.getString("lineId")));
        JSONObject item = request.server.store.find("checkItems", "itemId", row.getString("itemId"));
        info.put("itemName", item == null ? "" : item.getString("itemName"));
        JSONObject bug = request.server.store.find("bugTypes", "bugId", row.getString("bugId"));
        info.put("bugName", bug == null ? "" : bug.getString("bugName"));
        info.put("file", files(request, "bug", row.getString("bugInfoId")));
        return info;
    }

    private static JSONArray files(Request request, String bizType, String objectId) {
        JSONArray files = new JSONArray();
        for (JSONObject file : request.server.store.where("bizFiles", "objectId", objectId)) {
            if (bizType.equals(file.getString("bizType"))) {
                files.add(bizFile(request, file));
            }
        }
        return files;
    }

    private static JSONObject bizFile(Request request, JSONObject file) {
        JSONObject out = new JSONObject();
        for (String key : new String[] {"fileId", "bizType", "objectId", "localName"}) {
            out.put(key, file.get(key));
        }
        out.put("fileUrl", request.server.fileUrl(file.getString("filePath")));
        return out;
    }

    /** requestBugList: one page of the defects recorded on a tower. */
    private Object requestBugList(Request request) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : request.server.store.where("bugInfos", "towerId", request.param("towerId"))) {
            if (row.getString("contentId").equals(request.param("contentId"))) {
                found.add(row);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : Store.page(found, request.intParam("pageSize", 10), request.intParam("pageIndex", 1))) {
            list.add(bugInfo(request, row));
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("msg", "查询成功");
        reply.put("totalCnt", found.size());
        reply.put("bugInfoList", list);
        return reply;
    }

    /** requestBugInitData / fetchBugInitData: the check items, each with its kinds of defect. */
    private Object bugInitData(Request request) {
        JSONArray items = new JSONArray();
        for (JSONObject row : request.server.store.table("checkItems")) {
            JSONObject item = new JSONObject();
            item.put("itemId", row.get("itemId"));
            item.put("itemName", row.getString("itemName"));
            item.put("bugList", new JSONArray(new ArrayList<Object>(
                    request.server.store.where("bugTypes", "itemId", row.getString("itemId")))));
            items.add(item);
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("itemList", items);
        return reply;
    }

    /** deleteBug: only the electrician who recorded it, and not after the patrol is done. */
    private Object deleteBug(Request request) {
        JSONObject row = request.server.store.find("bugInfos", "bugInfoId", request.param("bugInfoId"));
        if (row == null) {
            return r("0", "缺陷不存在");
        }
        if (!request.user.getString("userId").equals(row.getString("userId"))) {
            return r("2", "只能删除自己录入的缺陷");
        }
        if (finished(request, row.getString("contentId"))) {
            return r("2", "该工单已全部巡检完成，不能删除缺陷");
        }
        request.server.store.delete("bugInfos", "bugInfoId", row.getString("bugInfoId"));
        for (JSONObject file : request.server.store.where("bizFiles", "objectId", row.getString("bugInfoId"))) {
            if ("bug".equals(file.getString("bizType"))) {
                request.server.store.delete("bizFiles", "fileId", file.getString("fileId"));
            }
        }
        return r("1", "删除成功");
    }

    private static boolean finished(Request request, String contentId) {
        JSONObject content = request.server.store.find("patrolContents", "contentId", contentId);
        return content != null && "1".equals(content.getString("state"));
    }

    /** An uploaded file (OrderApi.uploadElecFile) not yet given to a defect, by its id or by its path. */
    private static JSONObject freeFile(Request request, String field, String value) {
        JSONObject file = request.server.store.find("bizFiles", field, value);
        return file != null && file.getString("bizType") == null ? file : null;
    }

    /**
     * modifyBugAsync (new defect) / modifyBug (an existing one, by bugInfoId): checks the tower, the line, the item,
     * its defect, the position and side, and the photos (new ones by file id in photoPaths; replacements as
     * "oldFileId|newFilePath" in fileEdits).
     */
    private Object modifyBug(Request request) {
        String bugInfoId = request.param("bugInfoId", null);
        JSONObject row = bugInfoId == null ? new JSONObject()
                : request.server.store.find("bugInfos", "bugInfoId", bugInfoId);
        if (row == null) {
            return r("0", "缺陷不存在");
        }
        String contentId = request.param("contentId");
        JSONObject tower = tower(request, request.param("towerId"), contentId);
        if (tower == null || (bugInfoId != null && !request.param("towerId").equals(row.getString("towerId")))) {
            return r("0", "杆塔不存在");
        }
        if (finished(request, contentId)) {
            return r("0", "该工单已全部巡检完成，不能再录入缺陷");
        }
        String lineId = request.param("lineId", "");
        if (!Arrays.asList(tower.getString("lineIds").split(",")).contains(lineId)) {
            return r("0", "请选择线路！");
        }
        JSONObject bug = request.server.store.find("bugTypes", "bugId", request.param("bugId"));
        if (request.server.store.find("checkItems", "itemId", request.param("itemId")) == null) {
            return r("0", "请选择检查项！");
        }
        if (bug == null || !bug.getString("itemId").equals(request.param("itemId"))) {
            return r("0", "请选择缺陷！");
        }
        int position = request.intParam("position", 0);
        int direction = request.intParam("direction", 0);
        if (position < 1 || position > 4) {
            return r("0", "请选择位置!");
        }
        // position 4 (the tower body) takes a leg (3 to 6), the others the large or small side (1, 2); 7 ("/") fits both
        if (direction < 1 || direction > 7 || (position == 4 ? direction < 3 : direction >= 3 && direction <= 6)) {
            return r("0", "请选择大小号侧！");
        }
        // the photos: new ones, then replacements
        List<JSONObject> added = new ArrayList<>();
        List<String> replaced = new ArrayList<>();
        for (String fileId : request.param("photoPaths", "").split(",")) {
            if (fileId.isEmpty() || "null".equals(fileId)) {
                continue;
            }
            JSONObject file = freeFile(request, "fileId", fileId);
            if (file == null) {
                return r("0", "照片不存在，请重新上传");
            }
            added.add(file);
        }
        for (String edit : request.param("fileEdits", "").split(",")) {
            if (edit.isEmpty()) {
                continue;
            }
            String[] parts = edit.split("\\|", 2);
            JSONObject file = parts.length < 2 ? null : freeFile(request, "filePath", parts[1]);
            if (file == null) {
                return r("0", "照片不存在，请重新上传");
            }
            if (!parts[0].isEmpty()) {
                JSONObject old = request.server.store.find("bizFiles", "fileId", parts[0]);
                if (old == null || !"bug".equals(old.getString("bizType")) || !old.getString("objectId").equals(bugInfoId)) {
                    return r("0", "照片不存在，请重新上传");
                }
                replaced.add(parts[0]);
            }
            added.add(file);
        }
        int kept = bugInfoId == null ? 0 : files(request, "bug", bugInfoId).size() - replaced.size();
        if (kept + added.size() == 0) {
            return r("0", "请至少上传1张缺陷照片！");
        }
        if (kept + added.size() > 3) {
            return r("0", "缺陷照片最多3张");
        }
        row.put("contentId", contentId);
        row.put("towerId", tower.getString("towerId"));
        row.put("lineId", lineId);
        row.put("itemId", request.param("itemId"));
        row.put("bugId", request.param("bugId"));
        row.put("position", position);
        row.put("direction", direction);
        row.put("remark", request.param("remark", ""));
        if (bugInfoId == null) {
            row.put("userId", request.user.getString("userId"));
            row.put("createDate", now());
            request.server.store.insert("bugInfos", "bugInfoId", row);
        }
        for (String fileId : replaced) {
            request.server.store.delete("bizFiles", "fileId", fileId);
        }
        for (JSONObject file : added) {
            file.put("bizType", "bug");
            file.put("objectId", row.getString("bugInfoId"));
        }
        return r("1", bugInfoId == null ? "录入成功" : "修改成功");
    }

    /** fetchBugInfo: one defect with its photos. */
    private Object fetchBugInfo(Request request) {
        JSONObject row = request.server.store.find("bugInfos", "bugInfoId", request.param("bugInfoId"));
        if (row == null) {
            return r("0", "缺陷不存在");
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("info", bugInfo(request, row));
        return reply;
    }

    /** fetchTowerFiles / requestTowerFiles: the photos of a tower (kinds 11 to 17: tower, foundation, sign, ...). */
    private Object fetchTowerFiles(Request request) {
        JSONObject tower = tower(request, request.param("towerId"), request.param("contentId"));
        if (tower == null) {
            return r("0", "杆塔不存在");
        }
        JSONArray files = new JSONArray();
        for (JSONObject file : request.server.store.where("bizFiles", "objectId", tower.getString("towerId"))) {
            String kind = file.getString("bizType");
            if (kind != null && kind.compareTo("11") >= 0 && kind.compareTo("17") <= 0
                    && tower.getString("contentId").equals(file.getString("contentId"))) {
                files.add(bizFile(request, file));
            }
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("bizFileList", files);
        return reply;
    }

    /** fetchOrderInfo: a line-patrol order (productType "4", by orderNo and projectNo) as the electrician sees it. */
    private Object fetchOrderInfo(Request request) {
        JSONObject order = request.server.store.find("orders", "orderNo", request.param("orderNo"));
        if (order == null || !"4".equals(order.getString("productType"))
                || !order.getString("orderPNo").equals(request.param("projectNo"))) {
            return r("0", "工单不存在");
        }
        JSONObject reply = r("1", "");
        reply.put("order", OrderModule.elecView(request.server.store, order, request.user.getString("userId")));
        return reply;
    }
}
