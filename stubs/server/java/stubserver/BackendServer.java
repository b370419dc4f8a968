/*
 * BackendServer: a small stand-in for the certifier's backend (the app's REST server), not the
 * real thing. It serves the /factauthAPP/factauth/<name> calls, the images, PDF files and H5 pages
 * the app asks for, from seed data in stubs/server/data, images/ and files/, kept in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Start with {@link #start(int)}, point the app at {@link #baseUrl()}, and {@link #reset()} between
 * tests. Replies are {"msg", "status", "data"} with status 0 for success.
 */
public class BackendServer {

    /** Seed files under data/, one per area; core.json holds users and factories. */
    static final String[] AREAS = {"core", "account", "home", "task", "company", "query", "message"};

    static final String API = "/factauthAPP/factauth/";
    static final String H5 = "/factauthAPP/resources/H5/";

    /** One call: the request's form (and query) fields in, a reply from ok()/fail() or a Raw out. */
    interface Endpoint {
        Object call(Map<String, String> p) throws Exception;
    }

    /** A reply that is not the JSON envelope: an image, a file or a page. */
    static final class Raw {
        final int code;
        final String type;
        final byte[] body;

        Raw(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, Endpoint> pages = new HashMap<>();
    private final Map<String, Endpoint> folders = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private boolean verbose;

    private BackendServer() {
        folder("images", p -> image(p.get("name")));
        new AccountApi(this);
        new HomeApi(this);
        new TaskApi(this);
        new CompanyApi(this);
        new QueryApi(this);
        new MessageApi(this);
    }

    /** Starts on 127.0.0.1 at port (0 = any free port) with freshly loaded seed data. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.reset();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** For example "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Reloads the seed data and forgets sent SMS codes, so every test starts from one state. */
    public synchronized void reset() {
        data.clear();
        for (String area : AREAS) {
            byte[] bytes = resource("data/" + area + ".json");
            if (bytes == null) {
                throw new IllegalStateException("seed data/" + area + ".json not found");
            }
            data.put(area, new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        smsCodes.clear();
    }

    /** The code the last sendSMSCode made for phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The live data of one area ("core", "task", "message"...), to check what the app stored. */
    public synchronized JsonObject data(String area) {
        return data.get(area);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println("Backend stand-in at " + s.baseUrl());
        System.out.println("Demo account: phone 13800138000, password abc123");
    }

    // ---- used by the area classes ----

    void route(String name, Endpoint e) {
        routes.put(name, e);
    }

    void page(String name, Endpoint e) {
        pages.put(name, e);
    }

    /** Serves GET /<folder>/<name> (and /img/<folder>/<name>); the name arrives as "name". */
    void folder(String folder, Endpoint e) {
        folders.put(folder, e);
    }

    JsonObject area(String name) {
        return data.get(name);
    }

    JsonArray list(String area, String key) {
        return data.get(area).getAsJsonArray(key);
    }

    static Object ok(Object data) {
        return envelope(0, "成功", data);
    }

    static Object fail(String msg) {
        return envelope(1, msg, JsonNull.INSTANCE);
    }

    static Object envelope(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        o.addProperty("status", status);
        o.add("data", data == null ? new JsonPrimitive("") : data instanceof JsonElement
                ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** Makes and keeps a 6-digit code for phone; printed as the SMS gateway stand-in. */
    synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " code " + code);
        return code;
    }

    /** True when code is the last one sent to phone. */
    synchronized boolean smsCodeMatches(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /** Uses up the phone's code once it has served. */
    synchronized void dropSmsCode(String phone) {
        smsCodes.remove(phone);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String p(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    /** The first object in arr whose key, as text, equals value; null if none. */
    static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean contains(JsonArray arr, String value) {
        for (JsonElement e : arr) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** One page of items, pages counted from 1; a bad or missing number uses the default. */
    static JsonArray page(JsonArray all, String pageNum, String pageSize) {
        int page = number(pageNum, 1);
        int size = number(pageSize, 20);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static int number(String s, int def) {
        try {
            int n = Integer.parseInt(s.trim());
            return n > 0 ? n : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A copy of o that can be changed without touching the data. */
    static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /** Copies the named members of from into a new object (missing ones left out). */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.add(k, from.get(k));
            }
        }
        return o;
    }

    JsonObject userById(String userId) {
        return find(list("core", "users"), "userId", userId);
    }

    JsonObject userByPhone(String phone) {
        return find(list("core", "users"), "phone", phone);
    }

    JsonObject factory(String factId) {
        return find(list("core", "factories"), "factId", factId);
    }

    JsonObject task(String superviseId) {
        return find(list("task", "tasks"), "superviseId", superviseId);
    }

    /** The user as the app's Casuser: no password or internal fields. */
    static JsonObject casuser(JsonObject user) {
        return pick(user, "userId", "phone", "realname", "uesr_type", "email", "idcard", "webcatNo",
                "qqNo", "tel", "portraiture", "ctime", "mtime", "banEtime", "lastLoginTime", "isDel");
    }

    /** A factory in the UPPERCASE keys of login and perfectInformation. */
    static JsonObject factoryUpper(JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("FACT_ID", str(f, "factId"));
        o.addProperty("FACT_NAME", str(f, "factName"));
        o.addProperty("FACT_NUMBER", str(f, "factNumber"));
        o.addProperty("FACT_TYPE", str(f, "factType"));
        o.addProperty("SUB_CENTER", str(f, "subCenter"));
        return o;
    }

    /** An image from images/, or 404. */
    Raw image(String name) {
        byte[] b = name.matches("[A-Za-z0-9_.-]+") ? resource("images/" + name) : null;
        return b == null ? notFound() : new Raw(200, "image/png", b);
    }

    static Raw html(String body) {
        return new Raw(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static Raw notFound() {
        return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A file under stubs/server: from the class path (test resources) or, failing that, the tree. */
    static byte[] resource(String path) {
        try {
            InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(path);
            if (in == null) {
                File f = new File(System.getProperty("stubserver.dir", "stubs/server"), path);
                if (!f.isFile()) {
                    return null;
                }
                in = new FileInputStream(f);
            }
            try {
                return readAll(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            // A request line "//x/y" parses as authority "x", path "/y": put the authority back.
            URI uri = ex.getRequestURI();
            String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + uri.getRawPath();
            path = path.replaceAll("/{2,}", "/");
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + path + " " + p.keySet());
            }
            synchronized (this) {
                reply = dispatch(path, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Raw(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw(200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(raw.body);
        out.close();
    }

    private Object dispatch(String path, Map<String, String> p) throws Exception {
        if (path.startsWith(API)) {
            Endpoint e = routes.get(URLDecoder.decode(path.substring(API.length()), "UTF-8").trim());
            return e == null ? envelope(1, "未知接口", "") : e.call(p);
        }
        if (path.startsWith(H5)) {
            Endpoint e = pages.get(path.substring(H5.length()));
            return e == null ? notFound() : e.call(p);
        }
        // Files and pictures: "/images/x.png" or "/files/x.pdf", also behind the "/img" prefix
        // that the app puts before relative picture and file addresses.
        if (path.startsWith("/img/")) {
            path = path.substring(4);
        }
        String[] parts = path.split("/", 3);
        Endpoint e = parts.length == 3 ? folders.get(parts[1]) : null;
        if (e == null) {
            return notFound();
        }
        p.put("name", parts[2]);
        return e.call(p);
    }

    private static void form(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!k.isEmpty()) {
                into.put(k, v);
            }
        }
    }
}
