package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.p;
import static stubserver.BackendServer.page;
import static stubserver.BackendServer.str;

/** Query system calls: file types, files and the PDFs themselves, inspectors (custodians). */
class QueryApi {

    private final BackendServer s;

    QueryApi(BackendServer s) {
        this.s = s;
        s.route("fileSelectType", p -> ok(s.list("query", "fileTypes")));
        s.route("fileSelectList", this::fileSelectList);
        s.route("custodianList", this::custodianList);
        s.folder("files", this::file);
    }

    /** Shown files of a type ("" = all) whose name holds factFileKey. */
    private Object fileSelectList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("query", "files")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "isShow").equals("1") && str(f, "isDel").equals("0")
                    && (p(p, "fileType").isEmpty() || str(f, "fileType").equals(p(p, "fileType")))
                    && str(f, "fileName").contains(p(p, "factFileKey"))) {
                out.add(f);
            }
        }
        return ok(out);
    }

    /** Inspectors whose name or phone holds custodianKey; here pageIndex is the page (from 1). */
    private Object custodianList(Map<String, String> p) {
        String key = p(p, "custodianKey");
        JsonArray all = new JsonArray();
        for (JsonElement e : s.list("query", "custodians")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "custodianName").contains(key) || str(c, "custodianPhone").contains(key)) {
                all.add(c);
            }
        }
        return ok(page(all, p(p, "pageIndex"), p(p, "pageSize")));
    }

    /** GET /files/<name>: the PDF that a fileUrl names. */
    private Object file(Map<String, String> p) {
        String name = p.get("name");
        byte[] b = name.matches("[A-Za-z0-9_.-]+") ? BackendServer.resource("files/" + name) : null;
        return b == null ? BackendServer.notFound() : new BackendServer.Raw(200, "application/pdf", b);
    }
}
