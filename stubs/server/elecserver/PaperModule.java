/* Part of the server stand-in (see ElecServer): what the app's PaperApi asks. */
package elecserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static elecserver.ElecServer.Family.R;

class PaperModule implements ElecServer.Module {

    static final String PATH = "TRAIN/appPaperForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "modifyPaper", R, this::modifyPaper);
        server.on(PATH, "modifyBaseValue", R, this::modifyBaseValue);
    }

    /** The user's paper of that baseId (see ElecRemoteModule.getTest), or null. */
    private static JSONObject paper(Request request) {
        JSONObject paper = request.server.store.find("papers", "baseId", request.param("baseId", ""));
        return paper != null && request.user.getString("userId").equals(paper.getString("userId")) ? paper : null;
    }

    /** modifyPaper: keeps the user's answer to one question of an open paper. */
    private Object modifyPaper(Request request) {
        JSONObject paper = paper(request);
        if (paper == null) {
            return ElecServer.r("0", "试卷不存在");
        }
        if (!"0".equals(paper.getString("state"))) {
            return ElecServer.r("0", "试卷已提交");
        }
        JSONObject item = request.server.store.find("paperItems", "paperId", request.param("paperId", ""));
        if (item == null || !paper.getString("baseId").equals(item.getString("baseId"))) {
            return ElecServer.r("0", "试题不存在");
        }
        String answer = request.param("userAnswer", "");
        item.put("userAnswer", "null".equals(answer) ? "" : answer);
        return ElecServer.r("1", "保存成功");
    }

    /**
     * modifyBaseValue: hands the paper in. The score is computed here from the saved answers and the values of
     * "examSettings"; a passed exam certifies the user for the certificate ("userCerts": isPass 0, isVaild 1).
     */
    private Object modifyBaseValue(Request request) {
        JSONObject paper = paper(request);
        if (paper == null || !paper.getString("certCode").equals(request.param("cardType"))) {
            return ElecServer.r("0", "试卷不存在");
        }
        if (!"0".equals(paper.getString("state"))) {
            return ElecServer.r("0", "试卷已提交，请重新考试");
        }
        JSONObject setting = request.server.store.find("examSettings", "certCode", paper.getString("certCode"));
        String[] types = {"single", "multi", "judge"};
        double score = 0;
        for (JSONObject item : request.server.store.where("paperItems", "baseId", paper.getString("baseId"))) {
            JSONObject question = request.server.store.find("questions", "testId", item.getString("testId"));
            if (question.getString("testAnswer").equals(item.getString("userAnswer"))) {
                score += setting.getDoubleValue(types[question.getIntValue("testType") - 1] + "Value");
            }
        }
        boolean passed = score >= setting.getDoubleValue("setBasePass");
        paper.put("state", "1");
        paper.put("score", score);
        paper.put("appScore", request.param("totalScore"));
        paper.put("isPass", passed ? "0" : "1");
        paper.put("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (passed) {
            JSONObject cert = null;
            for (JSONObject row : request.server.store.where("userCerts", "userId", paper.getString("userId"))) {
                if (paper.getString("certCode").equals(row.getString("certCode"))) {
                    cert = row;
                }
            }
            if (cert == null) {
                cert = new JSONObject();
                cert.put("userId", paper.getString("userId"));
                cert.put("certCode", paper.getString("certCode"));
                request.server.store.table("userCerts").add(cert);
            }
            cert.put("isPass", "0");
            cert.put("isVaild", "1");
            cert.put("passDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
        JSONObject reply = ElecServer.r("1", "交卷成功，成绩" + score + "分");
        reply.put("score", score);
        return reply;
    }
}
