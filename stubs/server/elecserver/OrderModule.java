/* Part of the server stand-in (see ElecServer): what the app's OrderApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;
import static elecserver.ElecServer.Family.R;
import com.alibaba.fastjson.JSONArray;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


class OrderModule implements ElecServer.Module {

    static final String PATH = "ORDER/appOrderForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "uploadElecFile", R, this::uploadElecFile);
        server.on(PATH, "getMyPayDetail", R, this::getMyPayDetail);
        server.on(PATH, "getMyIntegralDetail", R, this::getMyIntegralDetail);
    }

    /**
     * uploadElecFile: keeps a defect photo as a file row of "bizFiles" (no kind yet: the defect it belongs to
     * takes it when it is saved). Answers its numeric fileId and its path on the server (filepath).
     */
    private Object uploadElecFile(Request request) {
        Request.Upload upload = request.files.get("file");
        if (upload == null || upload.data.length == 0) {
            return BugTowerModule.r("0", "请选择要上传的图片");
        }
        String path = request.server.store.saveFile(upload.fileName, upload.data);
        JSONObject file = new JSONObject();
        file.put("filePath", path);
        file.put("localName", upload.fileName);
        file.put("userId", request.user.getString("userId"));
        request.server.store.insert("bizFiles", "fileId", file);
        JSONObject reply = BugTowerModule.r("1", "上传成功");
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
