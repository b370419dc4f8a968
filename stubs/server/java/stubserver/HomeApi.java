package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.contains;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.find;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.p;
import static stubserver.BackendServer.pick;
import static stubserver.BackendServer.str;

/** Home screen calls: carousel, the user's modules, unread count, version check, factory details. */
class HomeApi {

    private final BackendServer s;

    HomeApi(BackendServer s) {
        this.s = s;
        s.route("carouselFigure", p -> ok(s.list("home", "carousel")));
        s.route("carouselFigureImage", p -> find(s.list("home", "carousel"), "CAROUSEL_FIGURE_ID", p(p, "carouselFigureId")) == null
                ? BackendServer.notFound() : s.image(p(p, "imgName")));
        s.route("userMokui", this::userMokui);
        s.route("userMokuiAdd", p -> changeModules(p, true));
        s.route("userMokuiDel", p -> changeModules(p, false));
        s.route("systemInfoNumber", this::systemInfoNumber);
        s.route("trendVersion", this::trendVersion);
        s.route("factInfo", this::factInfo);
    }

    private Object userMokui(Map<String, String> p) {
        JsonObject user = s.userById(p(p, "userId"));
        return user == null ? fail("用户不存在") : ok(str(user, "modules"));
    }

    private Object changeModules(Map<String, String> p, boolean add) {
        JsonObject user = s.userById(p(p, "userId"));
        String key = p(p, "singleM");
        if (user == null) {
            return fail("用户不存在");
        }
        if (!contains(s.list("home", "modules"), key)) {
            return fail("未知模块");
        }
        List<String> modules = new ArrayList<>();
        for (String m : str(user, "modules").split(",")) {
            if (!m.isEmpty() && !m.equals(key)) {
                modules.add(m);
            }
        }
        if (add) {
            modules.add(key);
        }
        user.addProperty("modules", String.join(",", modules));
        return ok("");
    }

    /** Unread messages (isRead 1) of the user, who is named by phone under "userId". */
    private Object systemInfoNumber(Map<String, String> p) {
        int n = 0;
        for (JsonElement e : s.list("message", "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "phone").equals(p(p, "userId")) && m.get("isRead").getAsInt() == 1) {
                n++;
            }
        }
        return ok(n);
    }

    /** The download address when the sent version is older than the latest, else "". */
    private Object trendVersion(Map<String, String> p) {
        JsonObject home = s.area("home");
        return ok(older(p(p, "currVersion"), str(home, "latestVersion")) ? str(home, "downloadUrl") : "");
    }

    private static boolean older(String current, String latest) {
        List<String> a = Arrays.asList(current.split("\\."));
        List<String> b = Arrays.asList(latest.split("\\."));
        for (int i = 0; i < Math.max(a.size(), b.size()); i++) {
            int x = i < a.size() ? digits(a.get(i)) : 0;
            int y = i < b.size() ? digits(b.get(i)) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static int digits(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private Object factInfo(Map<String, String> p) {
        JsonObject f = s.factory(p(p, "factId"));
        return f == null ? fail("未找到该企业") : ok(pick(f, "factId", "factName", "factNumber", "factType",
                "subCenter", "factZipCode", "factAddress", "popedom", "factLiaisonPhone", "factAuthPhone", "isDel"));
    }
}
