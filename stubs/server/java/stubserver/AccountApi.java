package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static stubserver.BackendServer.casuser;
import static stubserver.BackendServer.contains;
import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.find;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.p;
import static stubserver.BackendServer.str;

/** Start-up and account calls: login, register, passwords, profile, boot pages, WeChat QR codes. */
class AccountApi {

    private final BackendServer s;

    AccountApi(BackendServer s) {
        this.s = s;
        s.route("login", this::login);
        s.route("bootPage", p -> ok(s.list("account", "bootPages")));
        s.route("bootPageImage", p -> find(s.list("account", "bootPages"), "BOOT_PAGE_ID", p(p, "bootPageId")) == null
                ? BackendServer.notFound() : s.image(p(p, "imgName")));
        s.route("sendSMSCode", this::sendSmsCode);
        s.route("register", this::register);
        s.route("forgetPassword", this::forgetPassword);
        s.route("waring", p -> ok(str(s.area("account"), "waring")));
        s.route("tiaokuan", p -> ok(str(s.area("account"), "tiaokuan")));
        s.route("userTofact", this::userTofact);
        s.route("perfectInformation", this::perfectInformation);
        s.route("getSubTel", this::getSubTel);
        s.route("webcatPublicNumber", p -> ok(s.list("account", "webcats")));
        s.route("IoReadImage", p -> find(s.list("account", "webcats"), "webcatId", p(p, "webcatId")) == null
                ? BackendServer.notFound() : s.image(p(p, "imgName")));
        s.route("userInfoUpdata", this::userInfoUpdata);
        s.route("userInfo", this::userInfo);
    }

    private Object login(Map<String, String> p) {
        JsonObject user = s.userByPhone(p(p, "phone"));
        if (user == null || !str(user, "password").equals(p.get("password"))) {
            return fail("手机号或密码错误");
        }
        user.addProperty("lastLoginTime", now());
        user.addProperty("deviceToken", p(p, "deviceToken"));
        JsonObject data = new JsonObject();
        data.add("casuser", casuser(user));
        data.add("isChange", user.get("isChange"));
        data.add("factInfoList", factories(user.getAsJsonArray("factIds")));
        return ok(data);
    }

    private Object sendSmsCode(Map<String, String> p) {
        String phone = p(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        s.newSmsCode(phone);
        return ok("");
    }

    private Object register(Map<String, String> p) {
        String phone = p(p, "phone");
        String type = p(p, "userType");
        String password = p(p, "password");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (!s.smsCodeMatches(phone, p(p, "identifyCode"))) {
            return fail("验证码错误");
        }
        if (s.userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (known(phone) == null) {
            return BackendServer.envelope(2, "认证机构未登记该手机号，请联系认证机构", JsonNull.INSTANCE);
        }
        if (!type.equals("2") && !type.equals("3")) {
            return fail("请选择用户类型");
        }
        if (!password.matches("[A-Za-z0-9]{6,16}")) {
            return fail("密码须为6-16位字母或数字");
        }
        s.dropSmsCode(phone);
        JsonArray users = s.list("core", "users");
        int id = 0;
        for (JsonElement e : users) {
            id = Math.max(id, e.getAsJsonObject().get("userId").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", id + 1);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("uesr_type", Integer.parseInt(type));
        for (String k : new String[]{"realname", "email", "idcard", "webcatNo", "qqNo", "tel", "portraiture",
                "banEtime", "lastLoginTime"}) {
            user.addProperty(k, "");
        }
        user.addProperty("ctime", now());
        user.addProperty("mtime", now());
        user.addProperty("isDel", 0);
        user.addProperty("isChange", 1);
        user.add("factIds", new JsonArray());
        user.addProperty("modules", "");
        user.addProperty("deviceToken", p(p, "deviceToken"));
        users.add(user);
        return ok(casuser(user));
    }

    private Object forgetPassword(Map<String, String> p) {
        String phone = p(p, "phone");
        JsonObject user = s.userByPhone(phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (p.containsKey("userId") && !str(user, "userId").equals(p(p, "userId"))) {
            return fail("手机号与当前账号不符");
        }
        if (!s.smsCodeMatches(phone, p(p, "identifyCode"))) {
            return fail("验证码错误");
        }
        String password = p(p, "newPassword");
        if (!password.matches("[A-Za-z0-9]{6,16}")) {
            return fail("密码须为6-16位字母或数字");
        }
        s.dropSmsCode(phone);
        user.addProperty("password", password);
        user.addProperty("mtime", now());
        return ok("");
    }

    private Object userTofact(Map<String, String> p) {
        JsonObject k = known(p(p, "phone"));
        JsonArray out = new JsonArray();
        if (k != null) {
            for (JsonElement id : k.getAsJsonArray("factIds")) {
                JsonObject f = s.factory(id.getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("fact_id", str(f, "factId"));
                o.addProperty("fact_name", str(f, "factName"));
                o.addProperty("fact_address", str(f, "factAddress"));
                o.addProperty("fact_number", str(f, "factNumber"));
                o.addProperty("fact_type", str(f, "factType"));
                o.addProperty("sub_center", str(f, "subCenter"));
                out.add(o);
            }
        }
        return ok(out);
    }

    private Object perfectInformation(Map<String, String> p) {
        JsonObject user = s.userById(p(p, "uesrId"));
        if (user == null || !str(user, "phone").equals(p(p, "phone"))) {
            return fail("用户不存在");
        }
        if (p(p, "realname").isEmpty()) {
            return fail("请填写真实姓名");
        }
        JsonObject k = known(p(p, "phone"));
        JsonArray ids = new JsonArray();
        for (String id : p(p, "factIds").split(",")) {
            if (!id.trim().isEmpty()) {
                if (k == null || !contains(k.getAsJsonArray("factIds"), id.trim())) {
                    return fail("所选企业与该手机号不符");
                }
                ids.add(id.trim());
            }
        }
        if (ids.size() == 0) {
            return fail("请选择企业");
        }
        for (String f : new String[]{"realname", "webcatNo", "email", "qqNo", "portraiture", "tel"}) {
            user.addProperty(f, p(p, f));
        }
        user.add("factIds", ids);
        user.addProperty("isChange", 0);
        user.addProperty("mtime", now());
        return ok(factories(ids));
    }

    private Object getSubTel(Map<String, String> p) {
        JsonObject core = s.area("core");
        JsonObject user = s.userByPhone(p(p, "phone"));
        JsonArray ids = user == null ? new JsonArray() : user.getAsJsonArray("factIds");
        if (ids.size() > 0) {
            String tel = str(core.getAsJsonObject("subCenterPhones"), str(s.factory(ids.get(0).getAsString()), "subCenter"));
            if (!tel.isEmpty()) {
                return ok(tel);
            }
        }
        return ok(str(core, "defaultSubCenterPhone"));
    }

    private Object userInfoUpdata(Map<String, String> p) {
        JsonObject user = s.userById(p(p, "userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        for (String f : new String[]{"realname", "tel", "portraiture", "email", "webcatNo", "qqNo"}) {
            if (p.containsKey(f)) {
                user.addProperty(f, p(p, f));
            }
        }
        user.addProperty("mtime", now());
        return ok("");
    }

    private Object userInfo(Map<String, String> p) {
        JsonObject user = s.userById(p(p, "userId"));
        return user == null ? fail("用户不存在") : ok(casuser(user));
    }

    /** The certifier's record of a factory contact phone, or null. */
    private JsonObject known(String phone) {
        return find(s.list("core", "knownPhones"), "phone", phone);
    }

    private JsonArray factories(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject f = s.factory(id.getAsString());
            if (f != null) {
                out.add(BackendServer.factoryUpper(f));
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
