/* Part of the server stand-in (see ElecServer): what the app's ElecRemoteApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static elecserver.ElecServer.Family.R;

class ElecRemoteModule implements ElecServer.Module {

    static final String PATH = "TRAIN/appTrainForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "updateStudyTime", R, this::updateStudyTime);
    }

    /**
     * updateStudyTime: adds the seconds studied (timeType 1 video, 2 handout, 3 exercises) to the user's
     * accumulated study time of one certificate ("studyTimes": userId, certCode, totalTime in seconds).
     */
    private Object updateStudyTime(Request request) {
        String certCode = request.param("certType", "");
        int seconds = request.intParam("studyTime", -1);
        if (certCode.isEmpty() || seconds < 0 || !Arrays.asList("1", "2", "3").contains(request.param("timeType"))) {
            return ElecServer.failure(R, "0", "学习时长信息不正确");
        }
        String userId = request.user.getString("userId");
        JSONObject row = null;
        for (JSONObject time : request.server.store.where("studyTimes", "userId", userId)) {
            if (certCode.equals(time.getString("certCode"))) {
                row = time;
            }
        }
        if (row == null) {
            row = new JSONObject();
            row.put("userId", userId);
            row.put("certCode", certCode);
            row.put("totalTime", 0);
            request.server.store.table("studyTimes").add(row);
        }
        row.put("totalTime", row.getIntValue("totalTime") + seconds);
        row.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JSONObject reply = new JSONObject();
        reply.put("result", "1");
        reply.put("remark", "学习时长已记录");
        reply.put("totalTime", row.getIntValue("totalTime"));
        return reply;
    }
}
