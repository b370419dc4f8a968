package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.casuser;
import static stubserver.BackendServer.contains;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.find;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.p;
import static stubserver.BackendServer.page;
import static stubserver.BackendServer.str;

/** Company calls: certificates with product and record, contacts, past tasks and their results. */
class CompanyApi {

    private final BackendServer s;

    CompanyApi(BackendServer s) {
        this.s = s;
        s.route("factCredentialsList", this::factCredentialsList);
        s.route("getCertificateByObjID", p -> withCert(p, null));
        s.route("productInfo", p -> withCert(p, "product"));
        s.route("credRecordList", p -> withCert(p, "record"));
        s.route("factInfoTouch", this::factInfoTouch);
        s.route("factAssignmentInfoYear", this::factAssignmentInfoYear);
        s.route("factAssignmentInfo", this::factAssignmentInfo);
        s.route("factAssiTimeSTE", p -> withTask(p, "times"));
        s.route("factAssiVerdictInfo", p -> withTask(p, "verdict"));
    }

    /**
     * The factory's certificates, one page: pageIndex is the page size and pageNum the page (from
     * 1). A key searches the field named by selectType (number, proposer, manufacturer, stuate), or
     * all four when selectType is empty.
     */
    private Object factCredentialsList(Map<String, String> p) {
        String key = p(p, "key");
        String type = p(p, "selectType");
        JsonArray all = new JsonArray();
        for (JsonElement e : s.list("company", "certificates")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "factId").equals(p(p, "factId"))) {
                continue;
            }
            boolean hit = key.isEmpty()
                    || (type.isEmpty() || type.equals("number")) && str(c, "credNumber").contains(key)
                    || (type.isEmpty() || type.equals("proposer")) && str(c, "proposerName").contains(key)
                    || (type.isEmpty() || type.equals("manufacturer")) && str(c, "manufacturerName").contains(key)
                    || (type.isEmpty() || type.equals("stuate")) && str(c, "credStatus").contains(key);
            if (hit) {
                JsonObject o = BackendServer.copy(c);
                o.remove("product");
                o.remove("record");
                all.add(o);
            }
        }
        return ok(page(all, p(p, "pageNum"), p(p, "pageIndex")));
    }

    /** The certificate named by credId, or one of its parts (product, record). */
    private Object withCert(Map<String, String> p, String part) {
        JsonObject c = find(s.list("company", "certificates"), "credId", p(p, "credId"));
        if (c == null) {
            return fail("未找到该证书");
        }
        if (part != null) {
            return ok(c.get(part));
        }
        JsonObject o = BackendServer.copy(c);
        o.remove("product");
        o.remove("record");
        return ok(o);
    }

    /** The users linked to the factory: its quality managers (3) and liaisons (2). */
    private Object factInfoTouch(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("core", "users")) {
            JsonObject u = e.getAsJsonObject();
            if (contains(u.getAsJsonArray("factIds"), p(p, "factId"))) {
                out.add(casuser(u));
            }
        }
        return ok(out);
    }

    /** Years of the factory's tasks, newest first. */
    private Object factAssignmentInfoYear(Map<String, String> p) {
        List<String> years = new ArrayList<>();
        for (JsonElement e : s.list("task", "tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "factId").equals(p(p, "factId")) && !years.contains(str(t, "year"))) {
                years.add(str(t, "year"));
            }
        }
        Collections.sort(years, Collections.reverseOrder());
        JsonArray out = new JsonArray();
        for (String y : years) {
            out.add(y);
        }
        return ok(out);
    }

    /** The factory's tasks of one type, filtered by year and class when given, one page. */
    private Object factAssignmentInfo(Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.list("task", "tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "factId").equals(p(p, "factId"))
                    && str(t, "appraiseType").equals(p(p, "appraiseType"))
                    && (p(p, "year").isEmpty() || str(t, "year").equals(p(p, "year")))
                    && (p(p, "classifyType").isEmpty() || str(t, "classifyType").equals(p(p, "classifyType")))) {
                JsonObject h = new JsonObject();
                h.addProperty("assi_code", str(t, "assiCode"));
                h.addProperty("supervise_id", str(t, "superviseId"));
                h.addProperty("classify_type", str(t, "classifyType"));
                h.addProperty("appraise_type", str(t, "appraiseType"));
                h.add("is_fly", t.get("isFly"));
                all.add(h);
            }
        }
        return ok(page(all, p(p, "pageNum"), p(p, "pageIndex")));
    }

    private Object withTask(Map<String, String> p, String part) {
        JsonObject t = s.task(p(p, "superviseId"));
        return t == null ? fail("未找到该任务") : ok(t.get(part));
    }
}
