// Stand-in for the app's server: a small HTTP server on 127.0.0.1 with in-memory state (core, accounts, login).
package cn.solvoLix.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server. {@link #start()} binds 127.0.0.1 on a free port; every answer is
 * {"code":0,"msg":"ok","data":...} shaped like the app's beans. Every user starts as "not a member";
 * only {@link #setMember} changes that.
 */
public final class StubServer {
    static final int NOT_VIP = 1010, AUTH_INVALID = -1001, FAIL = -1;

    /** Thrown by a handler to answer with a non-zero code. */
    static final class Reply extends RuntimeException {
        final int code;
        Reply(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    interface Handler { Object handle(Req r); }

    static final class User {
        String id, nickname = "", phone = "", loginPhone = "", openid = "", unionid = "", avatar = "", createTime, mode = "1", limitTime = "0", deviceInfo = "";
        long created = System.currentTimeMillis();
        boolean member, deleted;
        final Set<String> recycled = new LinkedHashSet<>(), removed = new HashSet<>(), follows = new HashSet<>(), passed = new HashSet<>();
        final List<String> topGroups = new ArrayList<>();
        final Map<String, String> favBooks = new LinkedHashMap<>(), favAlbums = new LinkedHashMap<>(); // id -> time
        String defaultClass = "";
    }

    static final class ReadRec { String id, userId, bookId, type, homeworkId, planId, day, time, date; boolean finished, hidden; long at; }
    static final class Recording { String id, userId, bookId, pageId, sentenceId, type, homeworkId, file, score, time; }
    static final class ClockIn { String id, userId, date, content, bookIds, createTime; }
    static final class Listen { String recordId, userId, bookId; }
    static final class Play { String id, userId, bookId, pass; final List<Map<String, Object>> words = new ArrayList<>(); }

    final Catalog cat = new Catalog();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Handler> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> qrChecks = new HashMap<>(); // check -> userId ("" = not yet)
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<ReadRec> reads = new ArrayList<>();
    final List<Recording> recordings = new ArrayList<>();
    final List<ClockIn> clockIns = new ArrayList<>();
    final List<Listen> listens = new ArrayList<>();
    final List<Play> plays = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    private StubServer() {
        registerAccount();
        ReadEndpoints.register(this);
        StudyEndpoints.register(this);
        ClassEndpoints.register(this);
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1 on a free port. */
    public static StubServer start() {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1", e);
        }
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        return s;
    }

    public String baseUrl() { return baseUrl; }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    /** Makes a user a member or not; the only way membership changes. */
    public synchronized void setMember(String userId, boolean member) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        u.member = member;
    }

    /** The last SMS code sent to this phone (the stand-in's "SMS" channel), or null. */
    public synchronized String lastSmsCode(String phone) { return sms.get(phone); }

    /** The user id a token belongs to, or null. */
    public synchronized String userIdOfToken(String token) { return tokens.get(token); }

    /** Logs a user in directly (as a WeChat login with this code would) and returns its token. */
    public synchronized String loginForTest(String wechatCode) { return tokenFor(wechatUser(wechatCode)); }

    /** A URL under which the server serves files/NAME. */
    public String fileUrl(String name) { return baseUrl + "files/" + name; }

    public static void main(String[] args) throws Exception {
        StubServer s = start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("files/")) { serveFile(ex, r.path.substring(6)); return; }
            Map<String, Object> out = new LinkedHashMap<>();
            synchronized (this) {
                Handler h = routes.get(r.path);
                try {
                    if (h == null) throw new Reply(404, "no such endpoint: " + r.path);
                    if (!open.contains(r.path)) {
                        String uid = r.token == null ? null : tokens.get(r.token.trim());
                        User u = uid == null ? null : users.get(uid);
                        if (u == null || u.deleted) throw new Reply(AUTH_INVALID, "请先登录");
                        r.user = u;
                    }
                    Object data = h.handle(r);
                    out.put("code", 0); out.put("msg", "ok"); out.put("data", data);
                } catch (Reply e) {
                    out.put("code", e.code); out.put("msg", e.getMessage()); out.put("data", null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (this) { b = uploads.get(name); }
        if (b == null && !name.contains("/") && !name.contains("..")) b = Catalog.resource("files/" + name);
        if (b == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
        send(ex, 200, type, "HEAD".equals(ex.getRequestMethod()) ? null : b, b.length);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        send(ex, status, type, body, body.length);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, long length) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
        ex.sendResponseHeaders(status, body == null ? -1 : length);
        if (body != null) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        ex.close();
    }

    // ---------------------------------------------------------------- helpers for the endpoint classes

    void on(String path, Handler h) { routes.put(path, h); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static Map<String, Object> empty() { return new LinkedHashMap<>(); }

    String id() { return String.valueOf(++nextId); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    String url(String file) {
        if (file == null || file.isEmpty()) return "";
        return file.startsWith("http") ? file : baseUrl + "files/" + file;
    }

    static String nz(String s) { return s == null ? "" : s; }

    static Reply fail(String msg) { return new Reply(FAIL, msg); }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The payload of book/detail and book/shareRecording: AES/CBC/PKCS5 + Base64 with the app's key and IV (system properties app.aesKey, app.aesIv) when they are valid. */
    String encrypt(String json) {
        String key = System.getProperty("app.aesKey", ""), iv = System.getProperty("app.aesIv", "");
        byte[] k = key.getBytes(StandardCharsets.UTF_8), v = iv.getBytes(StandardCharsets.UTF_8);
        if (!(k.length == 16 || k.length == 24 || k.length == 32) || v.length != 16) return json; // no key: plain JSON
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(v));
            return Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    User user(String id) { return users.get(id); }

    String tokenFor(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u.id);
        return t;
    }

    private User newUser() {
        User u = new User();
        u.id = id();
        u.createTime = now();
        u.nickname = "Reader" + u.id;
        u.avatar = url("avatar.png");
        users.put(u.id, u);
        return u;
    }

    User wechatUser(String code) {
        String openid = "wx-" + code;
        for (User u : users.values()) if (!u.deleted && openid.equals(u.openid)) return u;
        User u = newUser();
        u.openid = openid;
        u.unionid = "un-" + code;
        return u;
    }

    String vipExpire(User u) {
        if (!u.member) return "";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
    }

    Map<String, Object> setting(User u) {
        return m("createTime", u.createTime, "id", u.id, "limitNum", u.limitTime, "orientation", "0", "orientationName", "auto", "userId", u.id);
    }

    /** TokenBean / User / UserBean share these fields. */
    Map<String, Object> userFields(User u) {
        return m("activeTime", now(), "agentDepth", "0", "agentId", "0", "avatar", u.avatar, "birthday", "", "city", "",
                "createTime", u.createTime, "id", u.id, "isLogin", "1", "isPay", u.member ? "1" : "0", "nickname", u.nickname,
                "openid", u.openid, "phone", u.phone, "shareId", "0", "source", "app", "unionid", u.unionid, "vipExpire", vipExpire(u));
    }

    Map<String, Object> userBean(User u) {
        Map<String, Object> b = userFields(u);
        b.put("aesId", "");
        b.put("setting", setting(u));
        b.put("token", "");
        b.put("orderNum", 0);
        b.put("bookshelfMode", u.mode);
        b.put("limitTime", u.limitTime);
        return b;
    }

    Map<String, Object> shelfUser(User u) {
        Map<String, Object> b = userFields(u);
        b.put("setting", setting(u));
        b.put("bookshelfMode", u.mode);
        return b;
    }

    private Map<String, Object> tokenBean(User u) {
        Map<String, Object> b = userFields(u);
        b.put("token", tokenFor(u));
        return b;
    }

    // ---------------------------------------------------------------- accounts, login, home

    private void registerAccount() {
        open.add("sms/send"); open.add("login/phone"); open.add("login/wechat"); open.add("login/mkMiniQr"); open.add("login/qrLogin");

        on("sms/send", r -> {
            String phone = r.get("phone").trim();
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            String code = String.valueOf(100000 + random.nextInt(900000));
            sms.put(phone, code);
            return m("mobile", phone, "msg", "发送成功", "status", 1);
        });
        on("login/phone", r -> {
            String phone = r.get("phone").trim(), code = r.get("code").trim();
            if (code.isEmpty() || !code.equals(sms.get(phone))) throw fail("验证码错误");
            sms.remove(phone);
            User found = null;
            for (User u : users.values()) if (!u.deleted && phone.equals(u.loginPhone)) found = u;
            if (found == null) { found = newUser(); found.phone = found.loginPhone = phone; }
            return tokenBean(found);
        });
        on("login/wechat", r -> {
            String code = r.get("code").trim();
            if (code.isEmpty()) throw fail("登录失败");
            return tokenBean(wechatUser(code));
        });
        on("login/mkMiniQr", r -> {
            String check = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            qrChecks.put(check, "");
            return m("check", check, "qr", url("qr.png"));
        });
        on("login/qrLogin", r -> {
            String check = r.params.containsKey("check") ? r.get("check") : r.get("checkId");
            String uid = qrChecks.get(check);
            if (uid == null) throw fail("二维码已失效");
            if (uid.isEmpty() || user(uid) == null || user(uid).deleted) throw fail("等待扫码");
            qrChecks.remove(check);
            return tokenBean(user(uid));
        });
        on("user/qrLoginBind", r -> {
            String check = r.params.containsKey("check") ? r.get("check") : r.get("checkId");
            if (!qrChecks.containsKey(check)) throw fail("二维码已失效");
            qrChecks.put(check, r.user.id);
            return "ok";
        });
        on("user/info", r -> {
            if (!r.get("deviceInfo").isEmpty()) r.user.deviceInfo = r.get("deviceInfo");
            return userBean(r.user);
        });
        on("user/store", r -> {
            if (r.params.containsKey("nickname") && !r.get("nickname").trim().isEmpty()) r.user.nickname = r.get("nickname").trim();
            if (r.params.containsKey("phone")) r.user.phone = r.get("phone").trim();
            return userBean(r.user);
        });
        on("user/setMode", r -> {
            String v = r.get("val");
            if (!v.equals("1") && !v.equals("2")) throw fail("模式错误");
            r.user.mode = v;
            return empty();
        });
        on("user/setLimitTime", r -> {
            r.user.limitTime = r.get("limitTime").trim().isEmpty() ? "0" : r.get("limitTime").trim();
            return empty();
        });
        on("user/delete", r -> {
            r.user.deleted = true;
            tokens.values().removeIf(r.user.id::equals);
            return empty();
        });
        on("service/wechat", r -> {
            Catalog.Service s = cat.data.service;
            return m("createTime", now(), "default", "1", "id", s.id, "qr", url(s.qr), "wechat", s.wechat);
        });
        on("qun/getLast", r -> {
            Catalog.Qun q = cat.data.qun;
            return m("createTime", now(), "id", q.id, "name", q.name, "qrCode", url(q.qrCode));
        });
        on("appVersion", r -> {
            Catalog.AppVersion a = cat.data.appVersion;
            return m("content", a.content, "createTime", now(), "id", a.id, "type", r.get("type").isEmpty() ? "android" : r.get("type"),
                    "url", url(a.apk), "version", a.version, "versionCode", a.versionCode);
        });
        on("notice/index", r -> {
            Catalog.Notice n = cat.data.notice;
            return m("createTime", now(), "endTime", n.endTime, "id", n.id, "page", n.page, "title", n.title);
        });
        on("share/get7daysVip", r -> m("createTime", r.user.createTime, "getVipDays", 0, "id", r.user.id, "ids", "", "isShow", false,
                "needUsers", 3, "qrCode", url("qr.png"), "type", "1", "userId", r.user.id, "longVipUsers", "10",
                "longVipEndTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.user.created + 30L * 24 * 3600 * 1000)),
                "users", 0, "vipDays", 7));
    }
}
