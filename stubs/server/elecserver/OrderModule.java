/* Part of the server stand-in (see ElecServer): what the app's OrderApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import static elecserver.ElecServer.Family.R;

class OrderModule implements ElecServer.Module {

    static final String PATH = "ORDER/appOrderForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "uploadElecFile", R, this::uploadElecFile);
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
}
