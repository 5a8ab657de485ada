/* Part of the server stand-in (see ElecServer): what the app's ProjectApi asks (PV O&M orders, product type "2"). */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static elecserver.ElecServer.Family.S;

class ProjectModule implements ElecServer.Module {

    static final String PATH = "PROJECT/appProjectForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "releaseProject", S, request -> OrderModule.publish(request, "2"));
        server.on(PATH, "queryServiceList", S, request -> catalogue(request, "2"));
        server.on(PATH, "queryOrderInfo", S, request -> OrderModule.customDetail(request, false));
        server.on(PATH, "closeProject", S, request -> OrderModule.close(request, "2"));
    }

    /** The service catalogue of a product type (table serviceItems), grouped by category (DataBase). */
    static Object catalogue(Request request, String productType) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject item : request.server.store.where("serviceItems", "productType", productType)) {
            groups.computeIfAbsent(item.getString("category"), k -> new ArrayList<>()).add(item);
        }
        List<JSONObject> dataBases = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> group : groups.entrySet()) {
            JSONObject dataBase = new JSONObject();
            dataBase.put("name", group.getKey());
            dataBase.put("serviceItemList", group.getValue());
            dataBases.add(dataBase);
        }
        JSONObject reply = ElecServer.s(1, "");
        reply.put("dataBaseList", dataBases);
        return reply;
    }
}
