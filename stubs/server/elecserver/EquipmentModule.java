/* Part of the server stand-in (see ElecServer): what the app's EquipmentApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static elecserver.ElecServer.r;
import static elecserver.ElecServer.Family.R;

/**
 * The equipment ledger of the transformer rooms: the device types (equTypeGroups), the attributes of a type
 * (equAttributes: "*" for every type, then the type's own; for an outgoing-line cabinet its own are the
 * attributes of its switches), the options of an attribute (equOptions), and the devices (equipments; a switch
 * has its cabinet as parentId; the attribute values in "values").
 */
class EquipmentModule implements ElecServer.Module {

    static final String PATH = "EQUIP/appEquipmentForAnd.aspx";
    static final String CABINET = "INSPT_出线柜";
    /** The attributes of a device type; the first COMMON are those of every device. */
    static final int COMMON = 5;

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "queryEquipmentTypes", R, this::queryEquipmentTypes);
        server.on(PATH, "queryEquipmentList", R, this::queryEquipmentList);
        server.on(PATH, "queryEquipmentAttributes", R, this::queryEquipmentAttributes);
        server.on(PATH, "submitEquipment", R, this::submitEquipment);
    }

    /** The name of a device type, or null for an unknown type. */
    static String typeName(Store store, String code) {
        for (JSONObject group : store.table("equTypeGroups")) {
            for (Object type : group.getJSONArray("typeList")) {
                if (((JSONObject) type).getString("code").equals(code)) {
                    return ((JSONObject) type).getString("name");
                }
            }
        }
        return null;
    }

    /** The attributes of a device type, the common ones first. */
    static List<JSONObject> template(Store store, String equType) {
        List<JSONObject> attrs = new ArrayList<>();
        for (String key : new String[] {"*", equType}) {
            JSONObject row = store.find("equAttributes", "equType", key);
            if (row != null) {
                for (Object attr : row.getJSONArray("attrs")) {
                    attrs.add((JSONObject) attr);
                }
            }
        }
        return attrs;
    }

    /** The attributes a device keeps itself: a switch those after the common ones, a cabinet the common ones. */
    static List<JSONObject> ownAttributes(Store store, JSONObject device) {
        List<JSONObject> attrs = template(store, device.getString("type"));
        if (!CABINET.equals(device.getString("type"))) {
            return attrs;
        }
        return empty(device.getString("parentId")) ? attrs.subList(0, COMMON) : attrs.subList(COMMON, attrs.size());
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** The attribute rows (with the device's values, or none) and the option lists of their attributes. */
    static void putAttributes(JSONObject reply, Store store, String equType, JSONObject room, Map<String, String> values) {
        JSONArray list = new JSONArray();
        JSONObject codes = new JSONObject();
        for (JSONObject attr : template(store, equType)) {
            JSONObject row = new JSONObject();
            row.put("code", attr.getString("code"));
            row.put("name", attr.getString("name"));
            row.put("inputType", attr.getString("inputType"));
            String value = "SUB_NAME".equals(attr.getString("code")) ? room.getString("subName") : values.get(attr.getString("code"));
            row.put("value", value == null ? "" : value);
            list.add(row);
            JSONObject options = store.find("equOptions", "attrCode", attr.getString("code"));
            if (options != null) {
                codes.put(attr.getString("code"), options.getJSONArray("options"));
            }
        }
        reply.put("list", list);
        reply.put("code", codes);
    }

    /** The label of an option value, or the value itself (a value typed in for "其他"). */
    static String label(Store store, String attrCode, String value) {
        JSONObject options = store.find("equOptions", "attrCode", attrCode);
        if (options != null) {
            for (Object option : options.getJSONArray("options")) {
                if (((JSONObject) option).getString("key").equals(value)) {
                    return ((JSONObject) option).getString("value");
                }
            }
        }
        return value;
    }

    /** The values the request sends: QTKEY codes and QTVAL values (each URL-encoded), comma-separated. */
    static Map<String, String> sentValues(Request request) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        String keys = request.param("QTKEY", "");
        if (keys.isEmpty()) {
            return values;
        }
        String[] codes = keys.split(",", -1);
        String[] sent = request.param("QTVAL", "").split(",", -1);
        for (int i = 0; i < codes.length; i++) {
            values.put(codes[i], i < sent.length ? URLDecoder.decode(sent[i], "UTF-8") : "");
        }
        return values;
    }

    /** Checks the values of the attributes: an error message, or null when they are all right. */
    static String check(List<JSONObject> attrs, Map<String, String> values) {
        for (JSONObject attr : attrs) {
            String code = attr.getString("code");
            String value = values.get(code);
            if ("SUB_NAME".equals(code)) {
                continue;
            }
            if (value == null || value.trim().isEmpty() || "-999".equals(value)) {
                return attr.getString("name") + "不能为空";
            }
            String type = attr.getString("inputType");
            if ("11".equals(type) || "12".equals(type) || "13".equals(type)) {
                double number;
                try {
                    number = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    return attr.getString("name") + "必须是数字";
                }
                if ("12".equals(type) && (number < 0 || number > 1) || "13".equals(type) && (number < 0 || number > 100)) {
                    return attr.getString("name") + "超出范围";
                }
            }
        }
        return null;
    }

    /** queryEquipmentTypes: the device types, by group. */
    private Object queryEquipmentTypes(Request request) {
        JSONObject reply = r("1", "查询成功");
        reply.put("sortList", new JSONArray(new ArrayList<Object>(request.server.store.table("equTypeGroups"))));
        return reply;
    }

    /** queryEquipmentList: one page of the devices of a room (switches are listed under their cabinet), of a type. */
    private Object queryEquipmentList(Request request) {
        Store store = request.server.store;
        JSONObject room = CusEquipmentModule.room(request, request.param("QTCP"), request.param("QTSUBID"));
        if (room == null) {
            return r("0", "配电房不存在");
        }
        String typeCode = request.param("QTEQCODE", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject device : store.where("equipments", "subId", room.getString("subId"))) {
            if (empty(device.getString("parentId")) && (typeCode.isEmpty() || typeCode.equals(device.getString("type")))) {
                found.add(device);
            }
        }
        JSONArray infoList = new JSONArray();
        for (JSONObject device : Store.page(found, request.intParam("QTPSIZE", 10), request.intParam("QTPINDEX", 1))) {
            JSONObject values = device.getJSONObject("values");
            JSONObject info = new JSONObject();
            info.put("equId", device.getString("equId"));
            info.put("name", device.getString("name"));
            info.put("type", device.getString("type"));
            info.put("equNo", values.getString("EQ_NO"));
            info.put("factory", label(store, "EQ_FACTORY", values.getString("EQ_FACTORY")));
            info.put("isChoose", "0");
            infoList.add(info);
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("infoList", infoList);
        reply.put("totalCount", String.valueOf(found.size()));
        return reply;
    }

    /** queryEquipmentAttributes: the empty attribute form of a device type in a room. */
    private Object queryEquipmentAttributes(Request request) {
        String equType = request.param("QTEQCODE");
        JSONObject room = request.server.store.find("cusRooms", "subId", request.param("QTSUBID"));
        if (typeName(request.server.store, equType) == null) {
            return r("0", "设备类型不存在");
        }
        if (room == null || CusEquipmentModule.room(request, room.getString("cpId"), room.getString("subId")) == null) {
            return r("0", "配电房不存在");
        }
        JSONObject reply = r("1", "查询成功");
        putAttributes(reply, request.server.store, equType, room, new HashMap<String, String>());
        return reply;
    }

    /** submitEquipment: a new device in the room, or (QTSBID) a new switch of a cabinet; its attributes checked. */
    private Object submitEquipment(Request request) throws UnsupportedEncodingException {
        Store store = request.server.store;
        String equType = request.param("QTEQCODE");
        String sbId = request.param("QTSBID", "");
        JSONObject room = CusEquipmentModule.room(request, request.param("QTCP"), request.param("QTSUBID"));
        if (room == null) {
            return r("0", "配电房不存在");
        }
        if (typeName(store, equType) == null) {
            return r("0", "设备类型不存在");
        }
        JSONObject device = new JSONObject();
        device.put("cpId", room.getString("cpId"));
        device.put("siteId", room.getString("siteId"));
        device.put("subId", room.getString("subId"));
        device.put("type", equType);
        device.put("name", request.param("QTNAME", typeName(store, equType)));
        device.put("parentId", sbId);
        if (!sbId.isEmpty()) {
            JSONObject cabinet = store.find("equipments", "equId", sbId);
            if (cabinet == null || !CABINET.equals(cabinet.getString("type")) || !empty(cabinet.getString("parentId"))
                    || !room.getString("subId").equals(cabinet.getString("subId"))) {
                return r("0", "出线柜不存在");
            }
        }
        Map<String, String> values = sentValues(request);
        List<JSONObject> attrs = ownAttributes(store, device);
        String error = check(attrs, values);
        if (error != null) {
            return r("0", error);
        }
        JSONObject kept = new JSONObject();
        for (JSONObject attr : attrs) {
            if (!"SUB_NAME".equals(attr.getString("code"))) {
                kept.put(attr.getString("code"), values.get(attr.getString("code")));
            }
        }
        device.put("values", kept);
        store.insert("equipments", "equId", device);
        JSONObject reply = r("1", "添加成功");
        reply.put("sbId", device.getString("equId"));
        return reply;
    }
}
