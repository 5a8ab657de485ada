/* Part of the server stand-in (see ElecServer): what the app's BugTowerApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static elecserver.ElecServer.Family.R;

class BugTowerModule implements ElecServer.Module {

    static final String PATH = "TOWER/appTowerForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "requestTowerFiles", R, this::requestTowerFiles);
    }

    /** requestTowerFiles: the photos uploaded for one tower and patrol content (table towerFiles, see OrderModule). */
    private Object requestTowerFiles(Request request) {
        String towerId = request.param("towerId", "");
        if (towerId.isEmpty()) {
            return OrderModule.r("0", "杆塔编号不能为空");
        }
        List<JSONObject> files = new ArrayList<>();
        for (JSONObject file : request.server.store.where("towerFiles", "towerId", towerId)) {
            if (file.getString("contentId").equals(request.param("contentId", ""))) {
                files.add(file);
            }
        }
        JSONObject reply = OrderModule.r("1", "");
        reply.put("bizFileList", files);
        return reply;
    }
}
