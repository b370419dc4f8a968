package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Map;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.p;
import static stubserver.BackendServer.pick;
import static stubserver.BackendServer.str;

/** Task progress calls: tasks, inspectors, evaluation of inspectors, reports, complaints, feedback. */
class TaskApi {

    private static final String[] COMPLAIN_TYPES = {"taidu", "guifan", "nengli", "suzhi", "qita"};

    private final BackendServer s;

    TaskApi(BackendServer s) {
        this.s = s;
        s.route("assiSupe", this::assiSupe);
        s.route("factAssiPersonInfo", this::factAssiPersonInfo);
        s.route("factAppraiseinitialise", this::factAppraiseinitialise);
        s.route("factAppraiseList", this::factAppraiseList);
        s.route("getReport", this::getReport);
        s.route("complain", this::complain);
        s.route("feedback", this::feedback);
    }

    /** The factory's tasks of one type (INSPECT or TRACE). */
    private Object assiSupe(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("task", "tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "factId").equals(p(p, "factId")) && str(t, "appraiseType").equals(p(p, "appraiseType"))) {
                out.add(pick(t, "superviseId", "assiCode", "factId", "appraiseType", "isFly", "isComment",
                        "superviseStutas", "assignState", "supsampleTest", "supSamTestHouse", "sampleFormList", "list"));
            }
        }
        return ok(out);
    }

    private Object factAssiPersonInfo(Map<String, String> p) {
        JsonObject t = s.task(p(p, "superviseId"));
        return t == null ? fail("未找到该任务") : ok(t.get("group"));
    }

    /** The task's inspectors, to be rated. */
    private Object factAppraiseinitialise(Map<String, String> p) {
        JsonObject t = s.task(p(p, "superviseId"));
        if (t == null || !str(t, "factId").equals(p(p, "factId"))) {
            return fail("未找到该任务");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : t.getAsJsonObject("group").getAsJsonArray("person")) {
            JsonObject o = BackendServer.copy(e.getAsJsonObject());
            o.addProperty("again_visit", 1);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("personnels", list);
        return ok(data);
    }

    /**
     * Stores the evaluation and marks the task evaluated. appraiseInfo is
     * "id,r1,r2,r3,r4,r5,r6,again,name,role" joined with ";".
     */
    private Object factAppraiseList(Map<String, String> p) {
        JsonObject t = s.task(p(p, "superviseId"));
        if (t == null) {
            return fail("未找到该任务");
        }
        if (s.userById(p(p, "userId")) == null) {
            return fail("用户不存在");
        }
        if (!finished(t)) {
            return fail("任务尚未结束，暂不能评价");
        }
        if (t.get("isComment").getAsInt() == 1) {
            return fail("该任务已评价");
        }
        JsonArray group = t.getAsJsonObject("group").getAsJsonArray("person");
        JsonArray persons = new JsonArray();
        for (String entry : p(p, "appraiseInfo").split(";")) {
            String[] f = entry.split(",", -1);
            if (f.length != 10 || BackendServer.find(group, "custodian_id", f[0]) == null) {
                return fail("评价内容有误");
            }
            JsonObject o = new JsonObject();
            o.addProperty("custodian_id", f[0]);
            JsonArray ratings = new JsonArray();
            try {
                for (int i = 1; i <= 6; i++) {
                    int r = Integer.parseInt(f[i]);
                    if (r < 1 || r > 5) {
                        return fail("请补全评价内容");
                    }
                    ratings.add(r);
                }
                o.add("ratings", ratings);
                o.addProperty("again_visit", Integer.parseInt(f[7]));
                o.addProperty("custodian_name", f[8]);
                o.addProperty("role", Integer.parseInt(f[9]));
            } catch (NumberFormatException e) {
                return fail("评价内容有误");
            }
            persons.add(o);
        }
        if (persons.size() != group.size()) {
            return fail("请评价全部检查人员");
        }
        JsonObject a = new JsonObject();
        for (String k : new String[]{"superviseId", "userId", "supervisenum", "appraiseName", "appraisePhone",
                "appraiseType", "otherText", "appraiseInfo"}) {
            a.addProperty(k, p(p, k));
        }
        a.add("persons", persons);
        a.addProperty("time", System.currentTimeMillis());
        s.list("task", "appraisals").add(a);
        t.addProperty("isComment", 1);
        return ok("");
    }

    private Object getReport(Map<String, String> p) {
        JsonObject t = s.task(p(p, "assId"));
        return t == null ? fail("未找到该任务") : ok(t.get("verdict"));
    }

    private Object complain(Map<String, String> p) {
        if (!Arrays.asList(COMPLAIN_TYPES).contains(p(p, "complainType"))) {
            return fail("投诉类型有误");
        }
        return store(p, "complaints", "complainText", "userId", "realname", "phone", "complainType", "complainText");
    }

    private Object feedback(Map<String, String> p) {
        return store(p, "feedbacks", "feedbackText", "userId", "realname", "phone", "feedbackText");
    }

    private Object store(Map<String, String> p, String into, String text, String... keys) {
        if (s.userById(p(p, "userId")) == null) {
            return fail("用户不存在");
        }
        if (p(p, text).isEmpty()) {
            return fail("请填写内容");
        }
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, p(p, k));
        }
        o.addProperty("time", System.currentTimeMillis());
        s.list("task", into).add(o);
        return ok("");
    }

    /** INSPECT tasks end at 103007/103008, TRACE tasks at 103005/103006. */
    private static boolean finished(JsonObject t) {
        String st = str(t, "superviseStutas");
        return "INSPECT".equals(str(t, "appraiseType")) ? st.equals("103007") || st.equals("103008")
                : st.equals("103005") || st.equals("103006");
    }
}
