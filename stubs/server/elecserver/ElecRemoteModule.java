/* Part of the server stand-in (see ElecServer): what the app's ElecRemoteApi asks. */
package elecserver;

import static elecserver.ElecServer.r;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static elecserver.ElecServer.Family.R;
import static elecserver.ElecServer.Family.S;

class ElecRemoteModule implements ElecServer.Module {

    static final String PATH = "TRAIN/appTrainForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "updateStudyTime", R, this::updateStudyTime);
        server.on(PATH, "getVideoList", S, this::getVideoList);
        server.on(PATH, "getCartoonList", S, this::getCartoonList);
        server.on(PATH, "getTeachingList", R, this::getTeachingList);
        server.on(PATH, "getTestList", R, this::getTestList);
        server.on(PATH, "postDiscuss", R, this::postDiscuss);
        server.on(PATH, "getTest", R, this::getTest);
    }

    /** The URL of a course file kept in a seed record (field "file", text in "content"), served under /files/. */
    static String courseFile(Request request, JSONObject row) {
        String name = row.getString("file");
        request.server.store.files.put(name, row.getString("content").getBytes(StandardCharsets.UTF_8));
        return request.server.fileUrl(name);
    }

    /** A video row as the app reads it, with the minutes the user watched ("videoViews": userId, viedoId, viewTime, viewDate). */
    private static JSONObject video(Request request, JSONObject row) {
        JSONObject video = new JSONObject();
        for (String key : Arrays.asList("viedoId", "viedoName", "viedoContent", "viedoUrl", "picUrl", "allTime")) {
            video.put(key, row.getString(key));
        }
        for (JSONObject view : request.server.store.where("videoViews", "viedoId", row.getString("viedoId"))) {
            if (request.user.getString("userId").equals(view.getString("userId"))) {
                video.put("viewTime", view.getString("viewTime"));
            }
        }
        return video;
    }

    /**
     * getVideoList: one page of the video chapters of a certificate ("videoChapters", "videos"), each with its
     * videos and the user's watched time; the first page starts with the chapter "最近观看" holding the video the
     * user watched last (or the first video of the course).
     */
    private Object getVideoList(Request request) {
        String certCode = request.param("certCode", "");
        if (request.server.store.find("certificates", "certCode", certCode) == null) {
            return ElecServer.failure(S, "0", "证书不存在");
        }
        List<JSONObject> chapters = request.server.store.where("videoChapters", "certCode", certCode);
        int pageIndex = request.intParam("pageIndex", 1);
        JSONArray list = new JSONArray();
        JSONObject latest = null;
        JSONObject first = null;
        for (JSONObject chapter : chapters) {
            for (JSONObject row : request.server.store.where("videos", "chapterId", chapter.getString("chapterId"))) {
                first = first == null ? row : first;
                for (JSONObject view : request.server.store.where("videoViews", "viedoId", row.getString("viedoId"))) {
                    if (request.user.getString("userId").equals(view.getString("userId"))
                            && (latest == null || view.getString("viewDate").compareTo(latest.getString("viewDate")) > 0)) {
                        latest = view;
                    }
                }
            }
        }
        if (pageIndex == 1 && first != null) {
            JSONObject recent = new JSONObject();
            recent.put("chapterName", "最近观看");
            JSONArray vList = new JSONArray();
            vList.add(video(request, latest == null ? first : request.server.store.find("videos", "viedoId", latest.getString("viedoId"))));
            recent.put("vList", vList);
            list.add(recent);
        }
        for (JSONObject chapter : Store.page(chapters, request.intParam("pageSize", 5), pageIndex)) {
            JSONObject item = new JSONObject();
            item.put("chapterName", chapter.getString("chapterName"));
            JSONArray vList = new JSONArray();
            for (JSONObject row : request.server.store.where("videos", "chapterId", chapter.getString("chapterId"))) {
                vList.add(video(request, row));
            }
            item.put("vList", vList);
            list.add(item);
        }
        JSONObject reply = new JSONObject();
        reply.put("rs", "1");
        reply.put("msg", "查询成功");
        reply.put("totalCount", chapters.size());
        reply.put("cList", list);
        return reply;
    }

    /** getCartoonList: one page of the interactive courseware chapters ("cartoonChapters" of a type, "cartoons"). */
    private Object getCartoonList(Request request) {
        String certCode = request.param("certCode", "");
        if (request.server.store.find("certificates", "certCode", certCode) == null) {
            return ElecServer.failure(S, "0", "证书不存在");
        }
        List<JSONObject> chapters = new ArrayList<>();
        for (JSONObject chapter : request.server.store.where("cartoonChapters", "certCode", certCode)) {
            if (chapter.getString("type").equals(request.param("type"))) {
                chapters.add(chapter);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject chapter : Store.page(chapters, request.intParam("pageSize", 5), request.intParam("pageIndex", 1))) {
            JSONObject item = new JSONObject();
            item.put("chapterId", chapter.getString("chapterId"));
            item.put("chapterName", chapter.getString("chapterName"));
            JSONArray vList = new JSONArray();
            for (JSONObject row : request.server.store.where("cartoons", "chapterId", chapter.getString("chapterId"))) {
                JSONObject cartoon = new JSONObject();
                for (String key : Arrays.asList("interactiveId", "interactiveName", "interactiveContent", "picUrl", "chapterId")) {
                    cartoon.put(key.equals("chapterId") ? "parentId" : key, row.getString(key));
                }
                cartoon.put("interactiveUrl", courseFile(request, row));
                vList.add(cartoon);
            }
            item.put("vList", vList);
            list.add(item);
        }
        JSONObject reply = new JSONObject();
        reply.put("rs", "1");
        reply.put("msg", "查询成功");
        reply.put("totalCount", chapters.size());
        reply.put("cList", list);
        return reply;
    }

    /** getTeachingList: the handout chapters of a certificate ("handouts": groups with parentId "0"), by keyword. */
    private Object getTeachingList(Request request) {
        String certCode = request.param("cardType", "");
        if (request.server.store.find("certificates", "certCode", certCode) == null) {
            return r("0", "证书不存在");
        }
        String keyword = request.param("keyword", "").trim();
        JSONArray groups = new JSONArray();
        int count = 0;
        for (JSONObject row : request.server.store.where("handouts", "certCode", certCode)) {
            if (!"0".equals(row.getString("parentId"))) {
                continue;
            }
            JSONArray children = new JSONArray();
            for (JSONObject child : request.server.store.where("handouts", "parentId", row.getString("teachingId"))) {
                if (child.getString("teachingName").contains(keyword)) {
                    JSONObject item = new JSONObject();
                    item.put("teachingId", child.getString("teachingId"));
                    item.put("teachingName", child.getString("teachingName"));
                    item.put("parentId", row.getString("teachingId"));
                    item.put("teachingHtml", courseFile(request, child));
                    children.add(item);
                }
            }
            if (!children.isEmpty()) {
                JSONObject group = new JSONObject();
                group.put("teachingId", row.getString("teachingId"));
                group.put("teachingName", row.getString("teachingName"));
                group.put("listHontout", children);
                groups.add(group);
                count += children.size();
            }
        }
        JSONObject reply = r("1", "共" + count + "个章节");
        reply.put("hontoutList", groups);
        return reply;
    }

    /** The questions of a certificate's bank of one type (1 single, 2 multiple, 3 true/false), in bank order. */
    static List<JSONObject> questions(Request request, String certCode, String testType) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject question : request.server.store.where("questions", "certCode", certCode)) {
            if (question.getString("testType").equals(testType)) {
                found.add(question);
            }
        }
        return found;
    }

    /** A question as the app reads it (ExampleSubject), without the user's answer. */
    static JSONObject subject(JSONObject question, int count) {
        JSONObject subject = new JSONObject();
        for (String key : Arrays.asList("testId", "testType", "testNo", "testStem", "testStemImg", "testOptions", "testAnswer", "remark")) {
            subject.put(key, question.getString(key));
        }
        subject.put("testNum", String.valueOf(count));
        return subject;
    }

    /** getTestList: practice question number testIndex (from 1) of one type, with its likes ("discusses"). */
    private Object getTestList(Request request) {
        String certCode = request.param("cardType", "");
        String testType = request.param("testType", "");
        if (!Arrays.asList("1", "2", "3").contains(testType)) {
            return r("0", "题型不正确");
        }
        List<JSONObject> bank = questions(request, certCode, testType);
        if (bank.isEmpty()) {
            return r("0", "该证书暂无练习题");
        }
        int index = request.intParam("testIndex", 0);
        if (index < 1 || index > bank.size()) {
            return r("1", "没有更多试题");
        }
        JSONObject subject = subject(bank.get(index - 1), bank.size());
        subject.put("testOrder", String.valueOf(index));
        JSONObject discuss = new JSONObject();
        int laudCnt = 0;
        int stepCnt = 0;
        for (JSONObject row : request.server.store.where("discusses", "testId", subject.getString("testId"))) {
            boolean mine = request.user.getString("userId").equals(row.getString("userId"));
            laudCnt += row.getBooleanValue("laud") ? 1 : 0;
            stepCnt += row.getBooleanValue("step") ? 1 : 0;
            discuss.put("laud", mine ? row.getBooleanValue("laud") : discuss.getBooleanValue("laud"));
            discuss.put("step", mine ? row.getBooleanValue("step") : discuss.getBooleanValue("step"));
        }
        discuss.put("laudCnt", laudCnt);
        discuss.put("stepCnt", stepCnt);
        subject.put("discuss", discuss);
        JSONObject reply = r("1", "查询成功");
        reply.put("exampleSubject", subject);
        return reply;
    }

    /** postDiscuss: the user likes (1) / takes the like back (2) / dislikes (3) / takes it back (4) a question. */
    private Object postDiscuss(Request request) {
        String testId = request.param("testId", "");
        String code = request.param("discussCode", "");
        if (request.server.store.find("questions", "testId", testId) == null) {
            return r("0", "试题不存在");
        }
        if (!Arrays.asList("1", "2", "3", "4").contains(code)) {
            return r("0", "评价类型不正确");
        }
        JSONObject row = null;
        for (JSONObject discuss : request.server.store.where("discusses", "testId", testId)) {
            if (request.user.getString("userId").equals(discuss.getString("userId"))) {
                row = discuss;
            }
        }
        if (row == null) {
            row = new JSONObject();
            row.put("userId", request.user.getString("userId"));
            row.put("testId", testId);
            row.put("laud", false);
            row.put("step", false);
            request.server.store.table("discusses").add(row);
        }
        row.put(code.equals("1") || code.equals("2") ? "laud" : "step", code.equals("1") || code.equals("3"));
        return r("1", "评价成功");
    }

    /**
     * getTest: the user's mock exam paper of a certificate ("papers": baseId, userId, certCode, state 0 open /
     * 1 handed in; "paperItems": paperId, baseId, testId, userAnswer): the open one, or a new one drawn from the
     * bank with the numbers and values of "examSettings".
     */
    private Object getTest(Request request) {
        String certCode = request.param("cardType", "");
        JSONObject setting = request.server.store.find("examSettings", "certCode", certCode);
        if (setting == null) {
            return r("0", "该证书暂无模拟考试");
        }
        String userId = request.user.getString("userId");
        JSONObject paper = null;
        for (JSONObject row : request.server.store.where("papers", "userId", userId)) {
            if (certCode.equals(row.getString("certCode")) && "0".equals(row.getString("state"))) {
                paper = row;
            }
        }
        String[] types = {"single", "multi", "judge"};
        if (paper == null) {
            paper = new JSONObject();
            paper.put("userId", userId);
            paper.put("certCode", certCode);
            paper.put("state", "0");
            paper.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            request.server.store.insert("papers", "baseId", paper);
            for (int t = 0; t < types.length; t++) {
                List<JSONObject> bank = questions(request, certCode, String.valueOf(t + 1));
                for (JSONObject question : bank.subList(0, Math.min(bank.size(), setting.getIntValue(types[t] + "Num")))) {
                    JSONObject item = new JSONObject();
                    item.put("baseId", paper.getString("baseId"));
                    item.put("testId", question.getString("testId"));
                    item.put("userAnswer", "");
                    request.server.store.insert("paperItems", "paperId", item);
                }
            }
        }
        JSONObject reply = r("1", "模拟考试");
        JSONObject exam = new JSONObject();
        for (String key : Arrays.asList("setBaseTime", "setBaseTotal", "setBasePass", "examNum")) {
            exam.put(key, setting.getString(key));
        }
        reply.put("mockExamination", exam);
        String[] keys = {"exampleSubjectSingleList", "exampleSubjectMultiList", "exampleSubjectJudgeList"};
        for (int t = 0; t < types.length; t++) {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject item : request.server.store.where("paperItems", "baseId", paper.getString("baseId"))) {
                if (request.server.store.find("questions", "testId", item.getString("testId")).getString("testType").equals(String.valueOf(t + 1))) {
                    items.add(item);
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject item : items) {
                JSONObject subject = subject(request.server.store.find("questions", "testId", item.getString("testId")), items.size());
                subject.put("baseId", paper.getString("baseId"));
                subject.put("paperId", item.getString("paperId"));
                subject.put("testValue", setting.getString(types[t] + "Value"));
                subject.put("userAnswer", item.getString("userAnswer"));
                list.add(subject);
            }
            reply.put(keys[t], list);
        }
        return reply;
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
