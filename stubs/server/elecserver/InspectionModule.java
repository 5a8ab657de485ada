/* Part of the server stand-in (see ElecServer): what InspectionApi and TaskingApiClient ask the inspection server. */
package elecserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static elecserver.ElecServer.Family.TABLE;

class InspectionModule implements ElecServer.Module {

    static final String ETG = "INSPT/appTaskingEtgForAnd.aspx";
    static final String FPS = "INSPT/appTaskingFpsForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(ETG, "TG106", TABLE, this::loadRouteTasks);
        server.on(ETG, "TG007", TABLE, this::updateRouteTask);
        server.on(ETG, "TG102", TABLE, this::loadTaskEquipments);
        server.on(ETG, "TG104", TABLE, this::loadEquipmentList);
        server.on(ETG, "TG103", TABLE, this::loadEquipmentListByTask);
        server.on(ETG, "TG105", TABLE, this::loadEquipmentModels);
        server.on(ETG, "TG006", TABLE, this::submitItemValues);
        server.on(FPS, "TG107", TABLE, this::getTaskEquipmentList);
        server.on(FPS, "TG110", TABLE, this::getTaskEquipmentInfoList);
        server.on(FPS, "AC03", TABLE, this::getCompanyManagerList);
        server.on(FPS, "AC05", TABLE, this::getCompanyDetail);
        server.on(FPS, "EQ07", TABLE, this::addCompany);
        server.on(FPS, "EQ05", TABLE, this::updateCompany);
        server.on(FPS, "EQ08", TABLE, this::deleteCompany);
        server.on(FPS, "EQ02", TABLE, this::saveCompany);
        server.on(FPS, "EQ03", TABLE, this::searchEquipment);
        server.on(FPS, "EQ04", TABLE, this::removeEquipment);
        server.on(FPS, "EQ06", TABLE, this::updateEquipmentSort);
    }

    /** A reply with Results and table1, as the inspection server answers. */
    static JSONObject table(String result, String remark, int totalCount, List<?> rows) {
        JSONObject reply = new JSONObject();
        JSONObject results = new JSONObject();
        results.put("result", result);
        results.put("remark", remark);
        results.put("TotalCount", String.valueOf(totalCount));
        reply.put("Results", results);
        reply.put("table1", new JSONArray(new ArrayList<Object>(rows)));
        return reply;
    }

    static JSONObject done(String result, String remark) {
        return table(result, remark, 0, new ArrayList<Object>());
    }

    private static String userId(Request request) {
        return request.user.getString("userId");
    }

    /** The rows of a table whose fields hold the given values (field, value, field, value...). */
    private static List<JSONObject> rows(Request request, String table, String... match) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : request.server.store.table(table)) {
            boolean all = true;
            for (int i = 0; i < match.length; i += 2) {
                all &= match[i + 1].equals(row.getString(match[i]));
            }
            if (all) {
                found.add(row);
            }
        }
        return found;
    }

    private static void sortBy(List<JSONObject> rows, String field) {
        rows.sort(Comparator.comparingInt(row -> Integer.parseInt(row.getString(field).isEmpty() ? "0" : row.getString(field))));
    }

    // ---------------------------------------------------------------- route tasks

    /** TG106: the route tasks of one station type, in a date range, one page; claimed by others are hidden when claiming (QTVAL 1). */
    private Object loadRouteTasks(Request request) throws ParseException {
        SimpleDateFormat date = new SimpleDateFormat("yyyy-M-d");
        String fromParam = request.decodedParam("QTD1");
        String toParam = request.decodedParam("QTD2");
        Date from = fromParam == null || fromParam.isEmpty() ? null : date.parse(fromParam);
        Date to = toParam == null || toParam.isEmpty() ? null : date.parse(toParam);
        String stationType = request.param("QTVAL1");
        boolean claiming = "1".equals(request.param("QTVAL"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject task : request.server.store.table("routeTasks")) {
            Date day = date.parse(task.getString("TASK_DAY"));
            String taskUser = task.getString("TASK_USER");
            if ((stationType == null || stationType.equals(task.getString("STATION_TYPE")))
                    && (from == null || !day.before(from))
                    && (to == null || !day.after(to))
                    && !(claiming && !taskUser.isEmpty() && !taskUser.equals(userId(request)))) {
                found.add(task);
            }
        }
        List<JSONObject> page = Store.page(found, request.intParam("QTPSIZE", 10), request.intParam("QTPINDEX", 1));
        return table("1", "查询成功", found.size(), page);
    }

    /** TG007: the user takes a route task (by QTTASK, else by station and day). */
    private Object updateRouteTask(Request request) {
        String taskId = request.param("QTTASK");
        JSONObject task = null;
        for (JSONObject row : request.server.store.table("routeTasks")) {
            if (taskId != null ? taskId.equals(row.getString("TASK_ID"))
                    : row.getString("CP_ID").equals(request.param("QTCP")) && row.getString("TASK_DAY").equals(request.param("QTDATE"))) {
                task = row;
            }
        }
        if (task == null || !task.getString("CP_ID").equals(request.param("QTCP"))
                || !task.getString("TASK_DAY").equals(request.param("QTDATE"))) {
            return done("0", "巡视任务不存在");
        }
        if (task.getString("TASK_USER").equals(userId(request))) {
            return done("0", "您已领取该任务");
        }
        if (!task.getString("TASK_USER").isEmpty()) {
            return done("0", "该任务已被他人领取");
        }
        task.put("TASK_USER", userId(request));
        return done("1", "任务领取成功");
    }

    /** TG102: the time slots of a station's route inspection on a day; a slot can be worked once its time has come. */
    private Object loadTaskEquipments(Request request) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        List<JSONObject> slots = new ArrayList<>();
        for (JSONObject slot : rows(request, "routeSlots", "CP_ID", request.param("QTCP", ""),
                "TASK_DAY", request.param("QTDATE", ""), "MODEL_TYPE", request.param("QTMODELTY", ""))) {
            JSONObject row = (JSONObject) slot.clone();
            row.put("HIS_EQ_ID", "0");
            row.put("COULD_DO", (slot.getString("TASK_DAY") + " " + slot.getString("TASK_HOUR")).compareTo(now) <= 0 ? "1" : "0");
            slots.add(row);
        }
        slots.sort(Comparator.comparing(row -> row.getString("TASK_HOUR")));
        return table(slots.isEmpty() ? "0" : "1", slots.isEmpty() ? "暂无巡视时段" : "查询成功", slots.size(), slots);
    }

    /** TG104: the main equipment of a task. */
    private Object loadEquipmentList(Request request) {
        List<JSONObject> found = rows(request, "taskEquipments", "TASK_ID", request.param("QTTASK", ""), "PARENT_EQ_ID", "0");
        return table(found.isEmpty() ? "0" : "1", found.isEmpty() ? "暂无设备" : "查询成功", found.size(), found);
    }

    /** TG103: the equipment under one equipment of a task (QTEQID), or its main equipment. */
    private Object loadEquipmentListByTask(Request request) {
        List<JSONObject> found = rows(request, "taskEquipments", "TASK_ID", request.param("QTTASK", ""),
                "PARENT_EQ_ID", request.param("QTEQID", "0"));
        return table(found.isEmpty() ? "0" : "1", found.isEmpty() ? "暂无设备" : "查询成功", found.size(), found);
    }

    /** TG105: the items to fill in for one equipment of a task (all the task's items when no QTEQID). */
    private Object loadEquipmentModels(Request request) {
        String taskId = request.param("QTTASK", "");
        String equipmentId = request.param("QTEQID");
        List<JSONObject> found = equipmentId == null ? rows(request, "taskItems", "TASK_ID", taskId)
                : rows(request, "taskItems", "TASK_ID", taskId, "HIS_EQ_ID", equipmentId);
        sortBy(found, "ITEM_SORTNO");
        return table(found.isEmpty() ? "0" : "1", found.isEmpty() ? "该设备没有巡视项" : "查询成功", found.size(), found);
    }

    /**
     * TG006: the values (and abnormal notes) of a task's items; an equipment whose items all have values is done,
     * and so is a time slot whose equipment is all done.
     */
    private Object submitItemValues(Request request) {
        String taskId = request.param("QTTASK", "");
        String ids = request.param("QTITEM", "");
        String[] itemIds = ids.split(",");
        String[] values = request.decodedParam("QTVAL") == null ? new String[0] : request.decodedParam("QTVAL").split(",", -1);
        String notes = request.decodedParam("QTKEY");
        String[] abnormal = notes == null ? null : notes.split(",", -1);
        if (ids.isEmpty() || itemIds.length != values.length || (abnormal != null && abnormal.length != itemIds.length)) {
            return done("0", "巡视项与巡视值不对应");
        }
        List<JSONObject> items = new ArrayList<>();
        for (String itemId : itemIds) {
            List<JSONObject> item = rows(request, "taskItems", "TASK_ID", taskId, "HIS_ITEM_ID", itemId);
            if (item.isEmpty()) {
                return done("0", "巡视项不属于该任务");
            }
            items.add(item.get(0));
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).put("ITEM_VALUE", values[i]);
            if (abnormal != null) {
                items.get(i).put("ABNORMAL_CONTENT", "null".equals(abnormal[i]) ? "" : abnormal[i]);
            }
        }
        boolean slotDone = true;
        for (JSONObject equipment : rows(request, "taskEquipments", "TASK_ID", taskId)) {
            boolean equipmentDone = true;
            for (JSONObject item : rows(request, "taskItems", "TASK_ID", taskId, "HIS_EQ_ID", equipment.getString("HIS_EQ_ID"))) {
                equipmentDone &= "0".equals(item.getString("VALUE_DATA_TYPE")) || !item.getString("ITEM_VALUE").isEmpty();
            }
            equipment.put("IS_COMPLATE", equipmentDone ? "1" : "0");
            slotDone &= equipmentDone;
        }
        for (JSONObject slot : rows(request, "routeSlots", "TASK_ID", taskId)) {
            slot.put("IS_COMPLATE", slotDone ? "1" : "0");
        }
        return done("1", "巡视数据提交成功");
    }

    /** One equipment of a task as TG107/TG110 send it, with its items. */
    private static JSONObject equipmentWithItems(Request request, JSONObject equipment) {
        JSONObject row = (JSONObject) equipment.clone();
        List<JSONObject> items = rows(request, "taskItems", "TASK_ID", equipment.getString("TASK_ID"),
                "HIS_EQ_ID", equipment.getString("HIS_EQ_ID"));
        sortBy(items, "ITEM_SORTNO");
        row.put("item", new JSONArray(new ArrayList<Object>(items)));
        return row;
    }

    /** TG107: a task's equipment tree: main devices with their busbars, switchgear and meters, and the other devices. */
    private Object getTaskEquipmentList(Request request) {
        String taskId = request.param("QTTASK", "");
        List<JSONObject> equipment = rows(request, "taskEquipments", "TASK_ID", taskId);
        sortBy(equipment, "EQ_SORTNO");
        JSONArray inletwire = new JSONArray();
        JSONArray other = new JSONArray();
        String[] groups = {"2", "generatrix", "3", "high", "4", "low"};
        for (JSONObject main : equipment) {
            if (!"0".equals(main.getString("PARENT_EQ_ID"))) {
                continue;
            }
            JSONObject row = equipmentWithItems(request, main);
            if ("1".equals(main.getString("EQ_TYPE"))) {
                for (int g = 0; g < groups.length; g += 2) {
                    JSONArray children = new JSONArray();
                    for (JSONObject child : equipment) {
                        if (main.getString("HIS_EQ_ID").equals(child.getString("PARENT_EQ_ID")) && groups[g].equals(child.getString("EQ_TYPE"))) {
                            children.add(equipmentWithItems(request, child));
                        }
                    }
                    row.put(groups[g + 1], children);
                }
                inletwire.add(row);
            } else {
                other.add(row);
            }
        }
        JSONObject reply = done(equipment.isEmpty() ? "0" : "1", equipment.isEmpty() ? "该任务没有设备" : "查询成功");
        reply.put("tableinletwire", inletwire);
        reply.put("tableother", other);
        return reply;
    }

    /** TG110: all the equipment of a task, each with its items. */
    private Object getTaskEquipmentInfoList(Request request) {
        List<JSONObject> equipment = rows(request, "taskEquipments", "TASK_ID", request.param("QTTASK", ""));
        sortBy(equipment, "EQ_SORTNO");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : equipment) {
            found.add(equipmentWithItems(request, row));
        }
        return table(found.isEmpty() ? "0" : "1", found.isEmpty() ? "该任务没有设备" : "查询成功", found.size(), found);
    }

    // ---------------------------------------------------------------- stations and their equipment

    /** The stations the user keeps: his own (type 2) and those of the companies he is bound to (type 1). */
    private static boolean visible(Request request, JSONObject station) {
        if ("2".equals(station.getString("STATION_TYPE"))) {
            return userId(request).equals(station.getString("USER_ID"));
        }
        return !rows(request, "companyBindings", "userId", userId(request), "companyId", station.getString("COMPANY_ID")).isEmpty();
    }

    private static JSONObject station(Request request, String companyId) {
        JSONObject station = request.server.store.find("stations", "CP_ID", companyId == null ? "" : companyId);
        return station != null && visible(request, station) ? station : null;
    }

    /** AC03: the stations the user keeps (QTVAL 1: all of them; 2: his own), one page, with their number of transformers. */
    private Object getCompanyManagerList(Request request) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject station : "1".equals(request.param("QTVAL")) ? request.server.store.table("stations") : rows(request, "stations", "STATION_TYPE", request.param("QTVAL", ""))) {
            if (visible(request, station)) {
                JSONObject row = (JSONObject) station.clone();
                row.put("EQ_COUNT", String.valueOf(rows(request, "stationEquipments", "CP_ID", station.getString("CP_ID"), "EQ_TYPE", "3").size()));
                found.add(row);
            }
        }
        List<JSONObject> page = Store.page(found, request.intParam("QTPSIZE", 10), request.intParam("QTPINDEX", 1));
        return table("1", "查询成功", found.size(), page);
    }

    /** AC05: a station with its incoming lines (transformers high and low side under each) and its other devices. */
    private Object getCompanyDetail(Request request) {
        JSONObject station = station(request, request.param("QTCP"));
        if (station == null) {
            return done("0", "站点不存在");
        }
        List<JSONObject> equipment = rows(request, "stationEquipments", "CP_ID", station.getString("CP_ID"));
        sortBy(equipment, "EQ_SORTNO");
        JSONArray inletwire = new JSONArray();
        JSONArray other = new JSONArray();
        for (JSONObject device : equipment) {
            String type = device.getString("EQ_TYPE");
            if ("1".equals(type)) {
                JSONObject line = (JSONObject) device.clone();
                JSONArray high = new JSONArray();
                JSONArray low = new JSONArray();
                for (JSONObject transformer : equipment) {
                    if ("3".equals(transformer.getString("EQ_TYPE")) && device.getString("EQ_NO").equals(transformer.getString("EQ_NO"))) {
                        high.add(transformer);
                        low.add(request.server.store.find("stationEquipments", "LOW_OF", transformer.getString("EQ_ID")));
                    }
                }
                line.put("high", high);
                line.put("low", low);
                inletwire.add(line);
            } else if ("5".equals(type) || "6".equals(type)) {
                other.add(device);
            }
        }
        JSONObject reply = table("1", "查询成功", 1, java.util.Collections.singletonList(station));
        reply.put("tableinletwire", inletwire);
        reply.put("tableother", other);
        return reply;
    }

    /** Checks a station's name (not empty, not another of the user's stations) and phone. */
    private static String checkStation(Request request, String name, String phone, String companyId) {
        if (name != null) {
            if (name.trim().isEmpty()) {
                return "请输入站点名称";
            }
            for (JSONObject station : request.server.store.table("stations")) {
                if (name.equals(station.getString("NAME")) && !station.getString("CP_ID").equals(companyId) && visible(request, station)) {
                    return "站点名称已存在";
                }
            }
        }
        if (phone != null && !phone.matches("1\\d{10}")) {
            return "请输入正确的手机号码";
        }
        return null;
    }

    private static void putStation(Request request, JSONObject station) {
        if (request.decodedParam("QTKEY") != null) {
            station.put("NAME", request.decodedParam("QTKEY"));
        }
        if (request.param("QTVAL") != null) {
            station.put("TEL", request.param("QTVAL"));
        }
        if (request.decodedParam("QTADDRESS") != null) {
            station.put("ADDRESS", request.decodedParam("QTADDRESS"));
        }
    }

    /** EQ07: a new station of the user's own (or, with QTCP, new details of one of them). */
    private Object addCompany(Request request) {
        String companyId = request.param("QTCP");
        JSONObject station = companyId == null ? null : station(request, companyId);
        if (companyId != null && (station == null || !"2".equals(station.getString("STATION_TYPE")))) {
            return done("0", "站点不存在");
        }
        String name = request.decodedParam("QTKEY");
        String error = checkStation(request, name == null && station == null ? "" : name, request.param("QTVAL"), companyId);
        if (error != null) {
            return done("0", error);
        }
        if (station == null) {
            station = new JSONObject();
            station.put("STATION_TYPE", "2");
            station.put("USER_ID", userId(request));
            station.put("TEL", "");
            station.put("ADDRESS", "");
            request.server.store.insert("stations", "CP_ID", station);
            putStation(request, station);
            return done("1", "站点添加成功");
        }
        putStation(request, station);
        return done("1", "站点信息保存成功");
    }

    /** EQ05: new details of a station the user keeps for a company. */
    private Object updateCompany(Request request) {
        JSONObject station = station(request, request.param("QTCP"));
        if (station == null) {
            return done("0", "站点不存在");
        }
        String error = checkStation(request, request.decodedParam("QTKEY"), request.param("QTVAL"), station.getString("CP_ID"));
        if (error != null) {
            return done("0", error);
        }
        putStation(request, station);
        return done("1", "站点信息保存成功");
    }

    /** EQ08: removes one of the user's own stations with its equipment. */
    private Object deleteCompany(Request request) {
        JSONObject station = station(request, request.param("QTCP"));
        if (station == null || !"2".equals(station.getString("STATION_TYPE"))) {
            return done("0", "只能删除自建的站点");
        }
        request.server.store.delete("stations", "CP_ID", station.getString("CP_ID"));
        request.server.store.delete("stationEquipments", "CP_ID", station.getString("CP_ID"));
        return done("1", "站点已删除");
    }

    private static JSONObject device(Request request, String companyId, String type, String name, String number, String sort) {
        JSONObject device = new JSONObject();
        device.put("CP_ID", companyId);
        device.put("EQ_TYPE", type);
        device.put("EQ_NAME", name);
        device.put("EQ_NO", number);
        device.put("EQ_SORTNO", sort);
        return request.server.store.insert("stationEquipments", "EQ_ID", device);
    }

    /** EQ02: new devices of a station: QTCOUNT incoming lines (type 1), a transformer under a line (3), a DC or AC panel (5, 6). */
    private Object saveCompany(Request request) {
        JSONObject station = station(request, request.param("QTCP"));
        if (station == null) {
            return done("0", "站点不存在");
        }
        String companyId = station.getString("CP_ID");
        String type = request.param("QTEQTYPE", "");
        List<JSONObject> same = rows(request, "stationEquipments", "CP_ID", companyId, "EQ_TYPE", type);
        if ("1".equals(type)) {
            int count = request.intParam("QTCOUNT", 0);
            if (count < 1 || count > 4) {
                return done("0", "进线数量应为1到4条");
            }
            int number = 0;
            for (JSONObject line : same) {
                number = Math.max(number, Integer.parseInt(line.getString("EQ_NO")));
            }
            for (int i = 1; i <= count; i++) {
                device(request, companyId, "1", (number + i) + "号进线", String.valueOf(number + i), String.valueOf(number + i));
            }
            return done("1", "已添加" + count + "条进线");
        }
        String name = request.decodedParam("QTKEY1");
        if (name == null || name.trim().isEmpty()) {
            return done("0", "请输入名称");
        }
        if ("3".equals(type)) {
            String line = request.param("QTVAL2", "");
            if (rows(request, "stationEquipments", "CP_ID", companyId, "EQ_TYPE", "1", "EQ_NO", line).isEmpty()) {
                return done("0", "进线不存在");
            }
            String sort = String.valueOf(rows(request, "stationEquipments", "CP_ID", companyId, "EQ_TYPE", "3", "EQ_NO", line).size() + 1);
            JSONObject transformer = device(request, companyId, "3", name, line, sort);
            transformer.put("EQ_U_LEVEL", request.param("QTVAL1", ""));
            transformer.put("EQ_MULTIPLY", request.param("QTKEY2", ""));
            transformer.put("EQ_CAPACITY", request.param("QTCAPACITY", ""));
            JSONObject low = device(request, companyId, "4", name + "低压侧", line, sort);
            low.put("LOW_OF", transformer.getString("EQ_ID"));
            low.put("EQ_U_LEVEL", "0.4");
            return done("1", "变压器添加成功");
        }
        if ("5".equals(type) || "6".equals(type)) {
            device(request, companyId, type, name, "", String.valueOf(same.size() + 1));
            return done("1", "设备添加成功");
        }
        return done("0", "设备类型不正确");
    }

    /** EQ03: new details of a device (name, rate, voltage level, capacity, meter number). */
    private Object searchEquipment(Request request) {
        JSONObject device = request.server.store.find("stationEquipments", "EQ_ID", request.param("QTKEY", ""));
        if (device == null || station(request, device.getString("CP_ID")) == null) {
            return done("0", "设备不存在");
        }
        String name = request.decodedParam("QTKEY1");
        if (name != null) {
            device.put("EQ_NAME", name);
        }
        String[][] fields = {{"QTKEY2", "EQ_MULTIPLY"}, {"QTVAL1", "EQ_U_LEVEL"}, {"QTCAPACITY", "EQ_CAPACITY"}};
        for (String[] field : fields) {
            if (request.param(field[0]) != null) {
                device.put(field[1], request.param(field[0]));
            }
        }
        String meterNo = request.decodedParam("QTNO");
        if (meterNo != null && !meterNo.isEmpty()) {
            device.put("EQ_METERNO", meterNo);
        }
        return done("1", "设备信息保存成功");
    }

    /** EQ04: removes a device; a line takes its transformers along, a transformer its low side. */
    private Object removeEquipment(Request request) {
        JSONObject device = request.server.store.find("stationEquipments", "EQ_ID", request.param("QTKEY", ""));
        if (device == null || station(request, device.getString("CP_ID")) == null) {
            return done("0", "设备不存在");
        }
        Set<String> removed = new HashSet<>();
        removed.add(device.getString("EQ_ID"));
        if ("1".equals(device.getString("EQ_TYPE"))) {
            for (JSONObject transformer : rows(request, "stationEquipments", "CP_ID", device.getString("CP_ID"), "EQ_NO", device.getString("EQ_NO"))) {
                removed.add(transformer.getString("EQ_ID"));
            }
        }
        for (JSONObject low : new ArrayList<>(request.server.store.table("stationEquipments"))) {
            if (removed.contains(low.getString("LOW_OF"))) {
                removed.add(low.getString("EQ_ID"));
            }
        }
        request.server.store.table("stationEquipments").removeIf(row -> removed.contains(row.getString("EQ_ID")));
        return done("1", "设备已删除");
    }

    /** EQ06: new order numbers of devices (ids and numbers, comma separated, one for one). */
    private Object updateEquipmentSort(Request request) {
        String[] ids = request.param("QTKEY", "").split(",");
        String[] sorts = request.param("QTSORT", "").split(",");
        if (ids.length != sorts.length) {
            return done("0", "排序号与设备不对应");
        }
        List<JSONObject> devices = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            JSONObject device = request.server.store.find("stationEquipments", "EQ_ID", ids[i]);
            if (device == null || station(request, device.getString("CP_ID")) == null || !sorts[i].matches("\\d+")) {
                return done("0", "设备不存在");
            }
            devices.add(device);
        }
        for (int i = 0; i < devices.size(); i++) {
            devices.get(i).put("EQ_SORTNO", sorts[i]);
            JSONObject low = request.server.store.find("stationEquipments", "LOW_OF", ids[i]);
            if (low != null) {
                low.put("EQ_SORTNO", sorts[i]);
            }
        }
        return done("1", "排序已保存");
    }
}
