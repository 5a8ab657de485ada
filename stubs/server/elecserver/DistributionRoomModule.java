/* Part of the server stand-in (see ElecServer): what the app's DistributionRoomApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import static elecserver.ElecServer.r;
import static elecserver.ElecServer.Family.R;

/** The transformer room (cusRooms, see CusEquipmentModule) whose QR code the user scanned. */
class DistributionRoomModule implements ElecServer.Module {

    static final String PATH = "ROOM/appRoomForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "queryDistributionRoom", R, this::queryDistributionRoom);
    }

    /** queryDistributionRoom: a room of a station the user keeps or is bound to. */
    private Object queryDistributionRoom(Request request) {
        JSONObject room = CusEquipmentModule.room(request, request.param("QTCP"), request.param("QTSUBID"));
        if (room == null) {
            return r("0", "配电房不存在");
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("distributionRoom", room);
        return reply;
    }
}
