/* Part of the server stand-in (see ElecServer): what the app's EquipmentApi2 asks. */
package elecserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static elecserver.ElecServer.r;
import static elecserver.ElecServer.Family.R;

/**
 * A device of the ledger (see EquipmentModule): its attribute values, the switches of a cabinet, and the records of
 * the operations done on it (equRecords; operation type 1 inspection, 2 maintenance, 3 pre-test, 4 repair).
 */
class Equipment2Module implements ElecServer.Module {

    static final String PATH = "EQUIP/appEquipment2ForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "getEquipmentDetail", R, this::getEquipmentDetail);
        server.on(PATH, "getSwitchList", R, this::getSwitchList);
        server.on(PATH, "submitEquipmentData", R, this::submitEquipmentData);
    }

    /** The device of the request (QTEQID, of type QTEQCODE, in the room QTSUBID of QTCP), or null. */
    private static JSONObject device(Request request) {
        JSONObject device = request.server.store.find("equipments", "equId", request.param("QTEQID"));
        if (device == null || !device.getString("type").equals(request.param("QTEQCODE"))
                || !device.getString("subId").equals(request.param("QTSUBID"))
                || CusEquipmentModule.room(request, request.param("QTCP"), request.param("QTSUBID")) == null) {
            return null;
        }
        return device;
    }

    /** getEquipmentDetail: the attribute values (a switch with those of its cabinet) and the records of a type, newest first. */
    private Object getEquipmentDetail(Request request) {
        Store store = request.server.store;
        JSONObject device = device(request);
        if (device == null) {
            return r("0", "设备不存在");
        }
        Map<String, String> values = new HashMap<>();
        JSONObject parent = store.find("equipments", "equId", device.getString("parentId"));
        for (JSONObject owner : parent == null ? new JSONObject[] {device} : new JSONObject[] {parent, device}) {
            for (Map.Entry<String, Object> value : owner.getJSONObject("values").entrySet()) {
                values.put(value.getKey(), String.valueOf(value.getValue()));
            }
        }
        JSONObject reply = r("1", "查询成功");
        EquipmentModule.putAttributes(reply, store, device.getString("type"),
                store.find("cusRooms", "subId", device.getString("subId")), values);
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : store.where("equRecords", "eqId", device.getString("equId"))) {
            if (EquipmentModule.empty(request.param("QTTYPE")) || request.param("QTTYPE").equals(record.getString("operationType"))) {
                records.add(0, record);
            }
        }
        reply.put("historyjilvList", new JSONArray(new ArrayList<Object>(records)));
        return reply;
    }

    /** getSwitchList: the switches of a cabinet. */
    private Object getSwitchList(Request request) {
        Store store = request.server.store;
        JSONObject cabinet = device(request);
        if (cabinet == null || !EquipmentModule.empty(cabinet.getString("parentId"))) {
            return r("0", "出线柜不存在");
        }
        JSONArray switches = new JSONArray();
        for (JSONObject device : store.where("equipments", "parentId", cabinet.getString("equId"))) {
            JSONObject values = device.getJSONObject("values");
            JSONObject row = new JSONObject();
            row.put("switchId", device.getString("equId"));
            row.put("switchNo", values.getString("SWITCH_NO"));
            row.put("switchFactory", EquipmentModule.label(store, "SWITCH_FACTORY", values.getString("SWITCH_FACTORY")));
            row.put("lineName", values.getString("METER_NAME"));
            switches.add(row);
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("switchsList", switches);
        return reply;
    }

    /** submitEquipmentData: new attribute values (QTCHANGED 1) and a record of the operation (QTCHOOSE 1). */
    private Object submitEquipmentData(Request request) throws UnsupportedEncodingException {
        Store store = request.server.store;
        JSONObject device = device(request);
        if (device == null) {
            return r("0", "设备不存在");
        }
        String operationType = request.param("QTTYPE", "");
        if (!operationType.matches("[1-4]")) {
            return r("0", "操作类型不正确");
        }
        boolean changed = "1".equals(request.param("QTCHANGED"));
        boolean record = "1".equals(request.param("QTCHOOSE"));
        List<JSONObject> attrs = EquipmentModule.ownAttributes(store, device);
        Map<String, String> values = EquipmentModule.sentValues(request);
        if (changed) {
            String error = EquipmentModule.check(attrs, values);
            if (error != null) {
                return r("0", error);
            }
        }
        if (record) {
            if (!"1".equals(request.param("QTRECORD")) && !"2".equals(request.param("QTRECORD"))) {
                return r("0", "请选择运行情况");
            }
            if (CusEquipmentModule.empty(request.param("QTUSER")) || CusEquipmentModule.empty(request.param("QTCONTENT"))) {
                return r("0", "巡检人和记录不能为空");
            }
        }
        if (changed) {
            for (JSONObject attr : attrs) {
                if (!"SUB_NAME".equals(attr.getString("code"))) {
                    device.getJSONObject("values").put(attr.getString("code"), values.get(attr.getString("code")));
                }
            }
        }
        if (record) {
            JSONObject row = new JSONObject();
            row.put("eqId", device.getString("equId"));
            row.put("cpId", device.getString("cpId"));
            row.put("operationType", operationType);
            row.put("record", request.param("QTRECORD"));
            row.put("name", request.param("QTUSER"));
            row.put("consequence", request.param("QTCONTENT"));
            row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.put("userId", request.user.getString("userId"));
            store.insert("equRecords", "recordId", row);
        }
        return r("1", "提交成功");
    }
}
