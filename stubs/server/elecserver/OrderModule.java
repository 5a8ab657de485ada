/* Part of the server stand-in (see ElecServer): what the app's OrderApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static elecserver.ElecServer.Family.R;

class OrderModule implements ElecServer.Module {

    static final String PATH = "ORDER/appOrderForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "getMyPayDetail", R, this::getMyPayDetail);
        server.on(PATH, "getMyIntegralDetail", R, this::getMyIntegralDetail);
    }

    /** The user's rows of a table, newest first. */
    private static JSONArray newestFirst(Request request, String table) {
        List<JSONObject> rows = new ArrayList<>(request.server.store.where(table, "userId", request.user.getString("userId")));
        Collections.reverse(rows);
        return new JSONArray(new ArrayList<Object>(rows));
    }

    /** getMyPayDetail: the balance and the statement (moneyDetails, see AccountModule). */
    private Object getMyPayDetail(Request request) {
        JSONObject reply = AccountModule.walletResult("1", "查询成功");
        reply.put("total", AccountModule.walletMoney(request.user.getDoubleValue("balance")));
        reply.put("datailList", newestFirst(request, "moneyDetails"));
        return reply;
    }

    /** getMyIntegralDetail: the points history (integrals: integralNo, integral, integralType 0 added / 1 redeemed / 2 expired, createDate, validDate). */
    private Object getMyIntegralDetail(Request request) {
        JSONObject reply = AccountModule.walletResult("1", "查询成功");
        reply.put("datailList", newestFirst(request, "integrals"));
        return reply;
    }
}
