package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.escape;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.find;
import static stubserver.BackendServer.html;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.p;
import static stubserver.BackendServer.pick;
import static stubserver.BackendServer.str;

/**
 * Messages, surveys (with the H5 survey page index.html), certification classes (with the H5 class
 * page p3.html), about us, and the external quality feedback chain.
 */
class MessageApi {

    private final BackendServer s;

    MessageApi(BackendServer s) {
        this.s = s;
        s.route("systemInfo", this::systemInfo);
        s.route("deleteSysMessage", this::deleteSysMessage);
        s.route("systemInfoToRead", this::systemInfoToRead);
        s.route("questionList", this::questionList);
        s.route("satisfactionStart", this::satisfactionStart);
        s.route("satisfactionList", this::satisfactionList);
        s.route("satisfactionSubmit", this::satisfactionSubmit);
        s.route("authClassList", p -> ok(s.list("message", "classes")));
        s.route("aboutUs", p -> ok(str(s.area("message"), "aboutUs")));
        s.route("outBackSource", p -> ok(distinct(outBacks(p(p, "factId"), null), "infoSource")));
        s.route("outBackCredCode", p -> ok(distinct(outBacks(p(p, "factId"), p(p, "infoSource")), "credCode")));
        s.route("outBack", this::outBack);
        s.route("outBackLiuchen", this::outBackLiuchen);
        s.route("outBackLiuchenxi", this::outBackLiuchenxi);
        s.route("isHaveFactAppr", p -> ok(find(s.list("message", "processSchemes"), "feedbackType",
                p(p, "infoSource")) == null ? "0" : "1"));
        s.page("index.html", this::surveyPage);
        s.page("p3.html", this::classPage);
    }

    /** The user's messages, newest first; the user is named by phone under "userId". */
    private Object systemInfo(Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("message", "messages")) {
            if (str(e.getAsJsonObject(), "phone").equals(p(p, "userId"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> str(b, "usedTime").compareTo(str(a, "usedTime")));
        JsonArray out = new JsonArray();
        for (JsonObject m : mine) {
            out.add(pick(m, "moduleId", "moduleType", "usedTime", "moduleText", "isRead", "jumpId", "taskId", "usedId"));
        }
        return ok(out);
    }

    /** Deletes the messages whose moduleIds are listed in ids ("3" or "3,7"). */
    private Object deleteSysMessage(Map<String, String> p) {
        List<String> ids = Arrays.asList(p(p, "ids").split("\\s*,\\s*"));
        int n = 0;
        for (Iterator<JsonElement> it = s.list("message", "messages").iterator(); it.hasNext(); ) {
            if (ids.contains(str(it.next().getAsJsonObject(), "moduleId"))) {
                it.remove();
                n++;
            }
        }
        return n == 0 ? fail("消息不存在") : ok("");
    }

    private Object systemInfoToRead(Map<String, String> p) {
        JsonObject m = find(s.list("message", "messages"), "moduleId", p(p, "moduleId"));
        if (m == null) {
            return fail("消息不存在");
        }
        m.addProperty("isRead", 0);
        return ok("");
    }

    private Object questionList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("message", "surveys")) {
            JsonObject o = new JsonObject();
            o.addProperty("SATISFACTION_ID", str(e.getAsJsonObject(), "SATISFACTION_ID"));
            o.addProperty("SATISFACTION_TITLE", str(e.getAsJsonObject(), "SATISFACTION_TITLE"));
            out.add(o);
        }
        return ok(out);
    }

    /** The survey's heading; isHave is 1 while it is open and the user has not answered it. */
    private Object satisfactionStart(Map<String, String> p) {
        JsonObject sv = survey(p(p, "satisfactionId"));
        if (sv == null) {
            return fail("问卷不存在");
        }
        JsonObject o = pick(sv, "SATISFACTION_ID", "SATISFACTION_TITLE", "SATISFACTION_PREFACE", "SATISFACTION_TYPE");
        o.addProperty("isHave", open(sv, p(p, "userId")) ? 1 : 0);
        return ok(o);
    }

    private Object satisfactionList(Map<String, String> p) {
        JsonObject sv = survey(p(p, "satisfactionId"));
        if (sv == null) {
            return fail("问卷不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : sv.getAsJsonArray("questions")) {
            JsonObject q = BackendServer.copy(e.getAsJsonObject());
            q.addProperty("answer", "");
            out.add(q);
        }
        return ok(out);
    }

    /** Stores the answers, "id,answer" joined with ";", one for every question of the survey. */
    private Object satisfactionSubmit(Map<String, String> p) {
        JsonObject sv = survey(p(p, "satisfactionId"));
        if (sv == null) {
            return fail("问卷不存在");
        }
        if (s.userById(p(p, "userId")) == null) {
            return fail("用户不存在");
        }
        if (!open(sv, p(p, "userId"))) {
            return fail("您已提交过该问卷或问卷已结束");
        }
        JsonArray questions = sv.getAsJsonArray("questions");
        JsonArray answers = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (String entry : p(p, "answerList").split(";")) {
            String[] f = entry.split(",", 2);
            if (f.length < 2 || find(questions, "QUESTION_ID", f[0].trim()) == null || seen.contains(f[0].trim())) {
                return fail("答案格式有误");
            }
            if (f[1].trim().isEmpty()) {
                return fail("请回答全部问题");
            }
            seen.add(f[0].trim());
            JsonObject a = new JsonObject();
            a.addProperty("QUESTION_ID", Integer.parseInt(f[0].trim()));
            a.addProperty("answer", f[1]);
            answers.add(a);
        }
        if (answers.size() != questions.size()) {
            return fail("请回答全部问题");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", p(p, "userId"));
        o.addProperty("satisfactionId", p(p, "satisfactionId"));
        o.add("answers", answers);
        o.addProperty("time", System.currentTimeMillis());
        s.list("message", "answers").add(o);
        return ok("");
    }

    private Object outBack(Map<String, String> p) {
        for (JsonObject o : outBacks(p(p, "factId"), p(p, "infoSource"))) {
            if (str(o, "credCode").equals(p(p, "credCode"))) {
                return ok(o);
            }
        }
        return fail("未找到反馈信息");
    }

    private Object outBackLiuchen(Map<String, String> p) {
        JsonObject o = find(s.list("message", "processSchemes"), "feedbackType", p(p, "infoSource"));
        return o == null ? fail("暂无处理流程") : ok(o);
    }

    private Object outBackLiuchenxi(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("message", "processSteps")) {
            if (str(e.getAsJsonObject(), "feedbackId").equals(p(p, "feedbackId"))) {
                out.add(e);
            }
        }
        return ok(out);
    }

    /** GET H5/index.html?userId=&satisfactionId=&satisfactionType=: the survey to fill in. */
    private Object surveyPage(Map<String, String> p) {
        JsonObject sv = survey(p(p, "satisfactionId"));
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>问卷调查</title></head><body>");
        if (sv == null) {
            b.append("<p>问卷不存在</p>");
        } else if (!open(sv, p(p, "userId"))) {
            b.append("<h3>").append(escape(str(sv, "SATISFACTION_TITLE"))).append("</h3><p>您已提交过该问卷或问卷已结束</p>");
        } else {
            b.append("<h3>").append(escape(str(sv, "SATISFACTION_TITLE"))).append("</h3>")
                    .append(str(sv, "SATISFACTION_PREFACE")).append("<form id=\"f\">");
            for (JsonElement e : sv.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                b.append("<p>").append(escape(str(q, "QUESTION_IFON"))).append("<br><textarea name=\"")
                        .append(str(q, "QUESTION_ID")).append("\"></textarea></p>");
            }
            b.append("<button type=\"button\" onclick=\"send()\">提交</button></form><script>\n"
                    + "function send(){var f=document.getElementById('f').elements,a=[];\n"
                    + " for(var i=0;i<f.length;i++){if(f[i].name){if(!f[i].value){alert('请回答全部问题');return;}"
                    + "a.push(f[i].name+','+f[i].value.replace(/;/g,'；'));}}\n"
                    + " var x=new XMLHttpRequest();x.open('POST','/factauthAPP/factauth/satisfactionSubmit');\n"
                    + " x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');\n"
                    + " x.onload=function(){var r=JSON.parse(x.responseText);alert(r.status==0?'提交成功':r.msg);};\n"
                    + " x.send('userId=" + enc(p(p, "userId")) + "&satisfactionId=" + enc(p(p, "satisfactionId"))
                    + "&satisfactionType=" + enc(p(p, "satisfactionType")) + "&answerList='+encodeURIComponent(a.join(';')));}\n"
                    + "</script>");
        }
        return html(b.append("</body></html>").toString());
    }

    /** GET H5/p3.html?mtime=&authSumm=&videoUrl=&authTitle=: one certification class. */
    private Object classPage(Map<String, String> p) {
        String date = "";
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(p(p, "mtime"))));
        } catch (NumberFormatException ignored) {
            // no date shown
        }
        return html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>认证课程</title></head><body><h3>" + escape(p(p, "authTitle")) + "</h3><p>" + date + "</p>"
                + "<video controls width=\"100%\" src=\"" + escape(p(p, "videoUrl")) + "\"></video>"
                + "<p>" + escape(p(p, "authSumm")) + "</p></body></html>");
    }

    private JsonObject survey(String id) {
        return find(s.list("message", "surveys"), "SATISFACTION_ID", id);
    }

    private boolean open(JsonObject sv, String userId) {
        if (!sv.get("open").getAsBoolean()) {
            return false;
        }
        for (JsonElement e : s.list("message", "answers")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)
                    && str(e.getAsJsonObject(), "satisfactionId").equals(str(sv, "SATISFACTION_ID"))) {
                return false;
            }
        }
        return true;
    }

    private List<JsonObject> outBacks(String factId, String infoSource) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("message", "outBacks")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "factId").equals(factId) && (infoSource == null || str(o, "infoSource").equals(infoSource))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray distinct(List<JsonObject> list, String key) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : list) {
            if (!seen.contains(str(o, key))) {
                seen.add(str(o, key));
                out.add(str(o, key));
            }
        }
        return out;
    }

    private static String enc(String s) {
        return s.replaceAll("[^0-9A-Za-z]", "");
    }
}
