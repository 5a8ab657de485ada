/* Part of the server stand-in (see ElecServer): what the app's CusEquipmentApi asks. */
package elecserver;

import static elecserver.ElecServer.r;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static elecserver.ElecServer.Family.R;

/**
 * Customers' smart stations: owners (cusOwners, kept by the user who entered them), their sites (cusSites), the
 * transformer rooms of a site (cusRooms) and the site managers (cusSiteManagers). A user also sees the stations
 * bound to him (stationBindings).
 */
class CusEquipmentModule implements ElecServer.Module {

    static final String PATH = "CUSEQ/appCusEquipmentForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "queryOwners", R, this::queryOwners);
        server.on(PATH, "queryOwner", R, this::queryOwner);
        server.on(PATH, "saveOwner", R, this::saveOwner);
        server.on(PATH, "saveSite", R, this::saveSite);
        server.on(PATH, "queryMgrCompanies", R, this::queryMgrCompanies);
        server.on(PATH, "saveMgrCompany", R, this::saveMgrCompany);
        server.on(PATH, "removeMgrCompany", R, this::removeMgrCompany);
        server.on(PATH, "saveTransformerRoom", R, this::saveTransformerRoom);
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The owner, when the user keeps it. */
    static JSONObject ownOwner(Request request, String cpId) {
        JSONObject owner = request.server.store.find("cusOwners", "cpId", cpId);
        return owner != null && request.user.getString("userId").equals(owner.getString("userId")) ? owner : null;
    }

    /** The owner, when the user keeps it or the station is bound to him. */
    static JSONObject visibleOwner(Request request, String cpId) {
        JSONObject owner = request.server.store.find("cusOwners", "cpId", cpId);
        if (owner == null || ownOwner(request, cpId) != null) {
            return owner;
        }
        for (JSONObject binding : request.server.store.where("stationBindings", "cpId", cpId)) {
            if (request.user.getString("userId").equals(binding.getString("userId"))) {
                return owner;
            }
        }
        return null;
    }

    /** A transformer room of an owner the user may see, or null. */
    static JSONObject room(Request request, String cpId, String subId) {
        JSONObject room = request.server.store.find("cusRooms", "subId", subId);
        return room != null && room.getString("cpId").equals(cpId) && visibleOwner(request, cpId) != null ? room : null;
    }

    /** A site of an owner the user keeps, or null. */
    private static JSONObject ownSite(Request request, String cpId, String siteId) {
        JSONObject site = request.server.store.find("cusSites", "siteId", siteId);
        return site != null && site.getString("cpId").equals(cpId) && ownOwner(request, cpId) != null ? site : null;
    }

    /** An owner with its sites and their rooms, under the app's bean names (Owner, Site, TransformerRoom). */
    private static JSONObject ownerJson(Store store, JSONObject owner) {
        JSONObject json = new JSONObject();
        json.put("cpID", owner.getString("cpId"));
        json.put("cpName", owner.getString("cpName"));
        json.put("cpContract", owner.getString("cpContract"));
        json.put("cpTel", owner.getString("cpTel"));
        JSONArray sites = new JSONArray();
        for (JSONObject site : store.where("cusSites", "cpId", owner.getString("cpId"))) {
            JSONObject siteJson = new JSONObject();
            siteJson.put("siteID", site.getString("siteId"));
            siteJson.put("cpID", site.getString("cpId"));
            siteJson.put("siteName", site.getString("siteName"));
            siteJson.put("siteAddress", site.getString("siteAddress"));
            siteJson.put("gpsLocation", site.getString("gpsLocation"));
            JSONArray rooms = new JSONArray();
            for (JSONObject room : store.where("cusRooms", "siteId", site.getString("siteId"))) {
                JSONObject roomJson = new JSONObject();
                roomJson.put("cpId", room.getString("cpId"));
                roomJson.put("siteId", room.getString("siteId"));
                roomJson.put("subID", room.getString("subId"));
                roomJson.put("subName", room.getString("subName"));
                rooms.add(roomJson);
            }
            siteJson.put("transformerRoomList", rooms);
            sites.add(siteJson);
        }
        json.put("siteList", sites);
        return json;
    }

    /** queryOwners: QTTYPE 1 = the stations the user keeps, 2 = the stations bound to him. */
    private Object queryOwners(Request request) {
        String type = request.param("QTTYPE");
        String userId = request.user.getString("userId");
        JSONArray list = new JSONArray();
        if ("1".equals(type)) {
            for (JSONObject owner : request.server.store.where("cusOwners", "userId", userId)) {
                list.add(ownerJson(request.server.store, owner));
            }
        } else if ("2".equals(type)) {
            for (JSONObject binding : request.server.store.where("stationBindings", "userId", userId)) {
                JSONObject owner = request.server.store.find("cusOwners", "cpId", binding.getString("cpId"));
                if (owner != null) {
                    list.add(ownerJson(request.server.store, owner));
                }
            }
        } else {
            return r("0", "查询类型不正确");
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("mySmartStationList", list);
        return reply;
    }

    /** queryOwner: one owner the user keeps, with its sites and rooms. */
    private Object queryOwner(Request request) {
        JSONObject owner = ownOwner(request, request.param("QTCP"));
        if (owner == null) {
            return r("0", "业主不存在");
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("owner", ownerJson(request.server.store, owner));
        return reply;
    }

    /** saveOwner: a new owner (no QTCP) kept by the user, or new name, contact and phone for his owner. */
    private Object saveOwner(Request request) {
        String name = request.param("QTNAME");
        String contract = request.param("QTCONTRACT");
        String tel = request.param("QTTEL");
        if (empty(name) || empty(contract)) {
            return r("0", "业主名称和联系人不能为空");
        }
        if (tel == null || !tel.matches("1\\d{10}")) {
            return r("0", "联系电话格式不正确");
        }
        JSONObject owner;
        if (empty(request.param("QTCP"))) {
            owner = new JSONObject();
            owner.put("userId", request.user.getString("userId"));
            request.server.store.insert("cusOwners", "cpId", owner);
        } else {
            owner = ownOwner(request, request.param("QTCP"));
            if (owner == null) {
                return r("0", "业主不存在");
            }
        }
        owner.put("cpName", name);
        owner.put("cpContract", contract);
        owner.put("cpTel", tel);
        JSONObject reply = r("1", "保存成功");
        reply.put("cpId", owner.getString("cpId"));
        return reply;
    }

    /** saveSite: a new site of the user's owner (no QTSITEID), or its new name, address and position. */
    private Object saveSite(Request request) {
        String cpId = request.param("QTCP");
        if (ownOwner(request, cpId) == null) {
            return r("0", "业主不存在");
        }
        if (empty(request.param("QTNAME")) || empty(request.param("QTADDRESS"))) {
            return r("0", "场地名称和地址不能为空");
        }
        JSONObject site;
        if (empty(request.param("QTSITEID"))) {
            site = new JSONObject();
            site.put("cpId", cpId);
            request.server.store.insert("cusSites", "siteId", site);
        } else {
            site = ownSite(request, cpId, request.param("QTSITEID"));
            if (site == null) {
                return r("0", "场地不存在");
            }
        }
        site.put("siteName", request.param("QTNAME"));
        site.put("siteAddress", request.param("QTADDRESS"));
        site.put("gpsLocation", request.param("QTGPS"));
        JSONObject reply = r("1", "保存成功");
        reply.put("siteId", site.getString("siteId"));
        return reply;
    }

    /** queryMgrCompanies: the managers of a site of the user's owner. */
    private Object queryMgrCompanies(Request request) {
        JSONObject site = ownSite(request, request.param("QTCP"), request.param("QTSITEID"));
        if (site == null) {
            return r("0", "场地不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject manager : request.server.store.where("cusSiteManagers", "siteId", site.getString("siteId"))) {
            list.add(manager);
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("mgrList", list);
        return reply;
    }

    /** saveMgrCompany: a new manager of the site (no QTMCID), or his new name and phone. */
    private Object saveMgrCompany(Request request) {
        JSONObject site = ownSite(request, request.param("QTCP"), request.param("QTSITEID"));
        if (site == null) {
            return r("0", "场地不存在");
        }
        String tel = request.param("QTTEL");
        if (empty(request.param("QTNAME"))) {
            return r("0", "负责人不能为空");
        }
        if (tel == null || !tel.matches("1\\d{10}")) {
            return r("0", "联系电话格式不正确");
        }
        JSONObject manager;
        if (empty(request.param("QTMCID"))) {
            manager = new JSONObject();
            manager.put("cpId", site.getString("cpId"));
            manager.put("siteId", site.getString("siteId"));
            request.server.store.insert("cusSiteManagers", "mcId", manager);
        } else {
            manager = request.server.store.find("cusSiteManagers", "mcId", request.param("QTMCID"));
            if (manager == null || !site.getString("siteId").equals(manager.getString("siteId"))) {
                return r("0", "负责人不存在");
            }
        }
        manager.put("mcName", request.param("QTNAME"));
        manager.put("managerTel", tel);
        JSONObject reply = r("1", "保存成功");
        reply.put("mgrId", manager.getString("mcId"));
        return reply;
    }

    /** removeMgrCompany: a manager leaves the site. */
    private Object removeMgrCompany(Request request) {
        JSONObject site = ownSite(request, request.param("QTCP"), request.param("QTSITEID"));
        JSONObject manager = request.server.store.find("cusSiteManagers", "mcId", request.param("QTMCID"));
        if (site == null || manager == null || !site.getString("siteId").equals(manager.getString("siteId"))) {
            return r("0", "负责人不存在");
        }
        request.server.store.delete("cusSiteManagers", "mcId", manager.getString("mcId"));
        return r("1", "删除成功");
    }

    /** saveTransformerRoom: a new room of the site (no QTSUBID), or its new name. */
    private Object saveTransformerRoom(Request request) {
        JSONObject site = ownSite(request, request.param("QTCP"), request.param("QTSITEID"));
        if (site == null) {
            return r("0", "场地不存在");
        }
        if (empty(request.param("QTNAME"))) {
            return r("0", "配电房名称不能为空");
        }
        JSONObject room;
        if (empty(request.param("QTSUBID"))) {
            room = new JSONObject();
            room.put("cpId", site.getString("cpId"));
            room.put("siteId", site.getString("siteId"));
            request.server.store.insert("cusRooms", "subId", room);
        } else {
            room = request.server.store.find("cusRooms", "subId", request.param("QTSUBID"));
            if (room == null || !site.getString("siteId").equals(room.getString("siteId"))) {
                return r("0", "配电房不存在");
            }
        }
        room.put("subName", request.param("QTNAME"));
        JSONObject reply = r("1", "保存成功");
        reply.put("subId", room.getString("subId"));
        return reply;
    }
}
