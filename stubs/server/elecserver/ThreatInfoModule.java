/* Part of the server stand-in (see ElecServer): what the app's ThreatInfoApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static elecserver.ElecServer.Family.R;

/**
 * Hazard reports ("threatInfos", one row per report with the ids of its photos and voice note, kept by
 * uploadCommonFile in the store's files). A new report is unconfirmed (threatStatus "1") until the grid company
 * confirms it ("2").
 */
class ThreatInfoModule implements ElecServer.Module {

    static final String PATH = "THREAT/appThreatForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "uploadCommonFile", R, this::uploadCommonFile);
        server.on(PATH, "uploadThreatInfo", R, this::uploadThreatInfo);
        server.on(PATH, "fetchThreatInfoList", R, this::fetchThreatInfoList);
        server.on(PATH, "fetchThreatInfo", R, this::fetchThreatInfo);
    }

    /** uploadCommonFile: keeps a photo or a voice note; answers its id and URL. */
    private Object uploadCommonFile(Request request) {
        Request.Upload upload = request.files.get("file");
        if (upload == null || upload.data.length == 0) {
            return ElecServer.r("0", "请选择要上传的文件");
        }
        String fileId = request.server.store.saveFile(upload.fileName, upload.data);
        JSONObject reply = ElecServer.r("1", "上传成功");
        reply.put("fileId", fileId);
        reply.put("fileUrl", request.server.fileUrl(fileId));
        return reply;
    }

    private static boolean stored(Request request, String fileId) {
        return request.server.store.files.containsKey(fileId);
    }

    /** uploadThreatInfo: a new report at an address, with 1 to 3 photos, a description and maybe a voice note. */
    private Object uploadThreatInfo(Request request) {
        String address = request.param("address", "");
        String desc = request.param("desc", "");
        if (address.trim().isEmpty()) {
            return ElecServer.r("0", "请选择地址");
        }
        if (desc.trim().isEmpty()) {
            return ElecServer.r("0", "请输入隐患说明");
        }
        JSONArray images = new JSONArray();
        for (String fileId : request.param("photoIds", "").split(",")) {
            if (fileId.isEmpty() || "null".equals(fileId)) {
                continue;
            }
            if (!stored(request, fileId)) {
                return ElecServer.r("0", "图片不存在，请重新上传");
            }
            images.add(fileId);
        }
        if (images.isEmpty()) {
            return ElecServer.r("0", "请上传图片");
        }
        String voiceId = request.param("voiceFileId", null);
        if (voiceId != null && !stored(request, voiceId)) {
            return ElecServer.r("0", "录音不存在，请重新录制");
        }
        JSONObject row = new JSONObject();
        row.put("userId", request.user.getString("userId"));
        row.put("threatAddress", address);
        row.put("threatDesc", desc);
        row.put("latitude", request.param("latitude"));
        row.put("longitude", request.param("longitude"));
        row.put("threatStatus", "1");
        row.put("reportTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.put("imageIds", images);
        row.put("voiceId", voiceId);
        request.server.store.insert("threatInfos", "threatId", row);
        return ElecServer.r("1", "上报成功");
    }

    private static JSONObject threatInfos(JSONObject row) {
        JSONObject info = new JSONObject();
        for (String key : new String[] {"threatId", "threatDesc", "threatType", "threatAddress", "latitude",
                "longitude", "threatStatus", "reportTime"}) {
            info.put(key, row.get(key));
        }
        return info;
    }

    /** fetchThreatInfoList: the user's own reports, newest first, one page. */
    private Object fetchThreatInfoList(Request request) {
        List<JSONObject> mine = new ArrayList<>(request.server.store.where("threatInfos", "userId",
                request.user.getString("userId")));
        Collections.reverse(mine);
        JSONArray list = new JSONArray();
        for (JSONObject row : Store.page(mine, request.intParam("pageSize", 10), request.intParam("pageIndex", 1))) {
            list.add(threatInfos(row));
        }
        JSONObject reply = ElecServer.r("1", "查询成功");
        reply.put("totalCnt", mine.size());
        reply.put("threatInfosList", list);
        return reply;
    }

    private static JSONArray urls(Request request, List<Object> fileIds) {
        JSONArray list = new JSONArray();
        for (Object fileId : fileIds) {
            JSONObject file = new JSONObject();
            file.put("fileUrl", request.server.fileUrl(String.valueOf(fileId)));
            list.add(file);
        }
        return list;
    }

    /** fetchThreatInfo: one of the user's reports with the URLs of its photos and voice note. */
    private Object fetchThreatInfo(Request request) {
        JSONObject row = request.server.store.find("threatInfos", "threatId", request.param("threatId"));
        if (row == null || !request.user.getString("userId").equals(row.getString("userId"))) {
            return ElecServer.r("0", "隐患信息不存在");
        }
        JSONObject reply = ElecServer.r("1", "查询成功");
        reply.put("threatInfos", threatInfos(row));
        JSONArray images = row.getJSONArray("imageIds");
        reply.put("imageList", urls(request, images == null ? new ArrayList<Object>() : images));
        String voiceId = row.getString("voiceId");
        reply.put("voiceList", urls(request, voiceId == null ? new ArrayList<Object>()
                : Collections.<Object>singletonList(voiceId)));
        return reply;
    }
}
