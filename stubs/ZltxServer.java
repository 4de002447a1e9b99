// Backend stand-in: a small working replacement of the app's own server, the one ApiService and
// VoiceApiService call. It keeps everything in memory and listens on 127.0.0.1 under /v1/.
// Real: accounts (salted PBKDF2 passwords, bearer and refresh tokens, reset codes "mailed" to its
// log), profile, messages with read state, feedback, invite info, device pings, per-user rows of
// the 20 sync tables returned by `since`, the kid family (invite codes, push/pull sync), feature
// flags, avatar files. Plain stand-ins: payment (orders are created but never paid, so no VIP),
// voice/recognize and voice/tts-summary (recognise nothing), user/backup (VIP only, like the app's
// CLOUD_BACKUP gate, and VIP is never granted here).
// Start it from the repository root:
//   java -cp ~/.m2/repository/com/google/code/gson/gson/2.13.2/gson-2.13.2.jar stubs/ZltxServer.java 8080
// and run the app with -Dzltx.api.base_url=http://127.0.0.1:8080/v1/
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class ZltxServer {
    static final String BASE = "/v1/";
    static final Set<String> SYNC_TABLES = new HashSet<>(Arrays.asList(
            "todos", "events", "capsule-history", "time-capsules", "shift-definitions", "shift-groups",
            "shift-members", "shift-records", "shift-patterns", "categories", "app-settings",
            "simple-todos", "mood-records", "habits", "habit-check-dates", "check-in-records",
            "user-action-logs", "gift-books", "gift-records", "giver-profiles"));
    static final long ACCESS_TTL = 7L * 24 * 3600 * 1000, REFRESH_TTL = 30L * 24 * 3600 * 1000;

    static final class User {
        long id; String username, uid, inviteCode, phone = "", email = "", nickname = "", avatar = "";
        byte[] salt, hash; long createdAt; Long invitedBy; String resetCode; long resetCodeExpiry;
        boolean vip; // nothing here sets it: no payment is ever confirmed
        final List<JsonObject> messages = new ArrayList<>();
        final Map<String, LinkedHashMap<String, Row>> rows = new HashMap<>();
        JsonObject backup;
    }
    static final class Token { final long userId, expiresAt; Token(long u, long e) { userId = u; expiresAt = e; } }
    static final class Row { final JsonObject data; final long storedAt; Row(JsonObject d, long t) { data = d; storedAt = t; } }
    static final class Family {
        long id, createdAt, codeExpireAt; String familyCode;
        final Set<Long> members = new HashSet<>();
        final Map<String, LinkedHashMap<String, Row>> tables = new LinkedHashMap<>();
        final Map<String, Long> serverIds = new HashMap<>();
    }
    /** Thrown by a handler to answer with an HTTP status and {code, message}. */
    static final class Fail extends RuntimeException {
        final int status, code;
        Fail(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    final SecureRandom random = new SecureRandom();
    final Map<Long, User> users = new HashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<Long, Family> families = new HashMap<>();
    final Map<Long, Map<Long, Long>> familyAlias = new HashMap<>(); // user -> (the app's family id -> server id)
    final Map<String, JsonObject> orders = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>(), pings = new ArrayList<>();
    long nextUserId = 1, nextServerId = 1, nextMessageId = 1;

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("ZltxServer listening on http://127.0.0.1:" + server.getAddress().getPort() + BASE);
    }

    /** Starts a fresh server on 127.0.0.1 (port 0 picks a free one). Requests run one at a time. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ZltxServer app = new ZltxServer();
        server.createContext("/", app::handle);
        server.start();
        return server;
    }

    void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        int status = 200;
        JsonObject reply;
        try {
            if (!path.startsWith(BASE)) throw new Fail(404, 404, "not found");
            if (path.startsWith(BASE + "files/")) { serveFile(ex, path.substring(BASE.length() + 6)); return; }
            reply = route(ex, ex.getRequestMethod(), path.substring(BASE.length()), query(ex), body);
        } catch (Fail f) {
            status = f.status;
            reply = result(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 400;
            reply = result(400, "bad request: " + e, null);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    JsonObject route(HttpExchange ex, String method, String p, Map<String, String> q, byte[] body) {
        String key = method + " " + p;
        switch (key) {
            case "POST auth/register": return register(json(body));
            case "POST auth/login": return login(json(body));
            case "POST auth/refresh": return refresh(json(body));
            case "POST auth/password/send-code": return sendCode(json(body));
            case "POST auth/password/reset": return resetPassword(json(body), false);
            case "POST auth/password/reset-by-user": return resetPassword(json(body), true);
            case "GET rules/password/rules": return ok(passwordRules());
            case "GET version": return ok(version());
            case "POST device/ping": return ping(json(body));
            case "GET pay/pricing": return ok(pricing());
        }
        User u = authUser(ex);
        switch (key) {
            case "GET user/profile": return ok(profile(u));
            case "PUT user/profile": return updateProfile(u, json(body));
            case "PUT user/password": return updatePassword(u, json(body));
            case "PUT user/username": return updateUsername(u, json(body));
            case "POST user/avatar": return uploadAvatar(ex, u, body);
            case "POST user/feedback": return submitFeedback(u, json(body));
            case "GET user/messages": return ok(messages(u));
            case "GET user/backup": return getBackup(u);
            case "PUT user/backup": return putBackup(u, json(body));
            case "DELETE user/account": return deleteAccount(u);
            case "GET user/invite-info": return ok(inviteInfo(u));
            case "POST pay/create-order": return createOrder(u, json(body));
            case "POST pay/confirm": return confirmPay(u, json(body));
            case "GET kid/families": return ok(kidFamilies(u));
            case "POST kid/family/create": return kidCreate(u, json(body));
            case "POST kid/family/join": return kidJoin(u, json(body));
            case "POST kid/sync": return kidPush(u, json(body));
            case "GET kid/sync": return kidPull(u, Long.parseLong(q.get("familyId")), since(q));
            case "GET voice/feature-flags": return ok(featureFlags());
            case "POST voice/recognize": throw new Fail(200, 1, "未识别到语音内容");
            case "POST voice/tts-summary": throw new Fail(200, 1, "暂无可播报的内容");
        }
        String[] seg = p.split("/");
        if (method.equals("POST") && seg.length == 4 && seg[0].equals("user") && seg[1].equals("messages") && seg[3].equals("read"))
            return markRead(u, Integer.parseInt(seg[2]));
        if (method.equals("GET") && seg.length == 3 && seg[0].equals("pay") && seg[1].equals("order")) return queryOrder(u, seg[2]);
        if (method.equals("GET") && SYNC_TABLES.contains(p)) return ok(pullRows(u, p, since(q)));
        if (method.equals("POST") && seg.length == 2 && seg[1].equals("sync") && SYNC_TABLES.contains(seg[0]))
            return pushRows(u, seg[0], json(body));
        throw new Fail(404, 404, "not found: " + key);
    }

    // ==================== accounts ====================

    JsonObject register(JsonObject b) {
        String username = str(b, "username").trim(), password = str(b, "password"), invite = str(b, "inviteCode").trim();
        if (username.length() < 2 || username.length() > 20) throw new Fail(200, 1001, "用户名长度为2-20个字符");
        if (findByName(username) != null) throw new Fail(200, 1002, "用户名已存在");
        checkPassword(password);
        Long invitedBy = null;
        if (!invite.isEmpty()) {
            User inviter = users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(invite)).findFirst()
                    .orElseThrow(() -> new Fail(200, 1003, "邀请码无效"));
            invitedBy = inviter.id;
        }
        User u = new User();
        u.id = nextUserId++;
        u.username = username;
        u.uid = String.valueOf(100000 + u.id);
        u.inviteCode = code(6);
        u.phone = str(b, "phone");
        u.email = str(b, "email");
        u.invitedBy = invitedBy;
        u.createdAt = System.currentTimeMillis();
        setPassword(u, password);
        users.put(u.id, u);
        addMessage(u, "notice", "欢迎使用", "注册成功，欢迎使用倒数日。");
        return ok(session(u));
    }

    JsonObject login(JsonObject b) {
        User u = findByName(str(b, "username").trim());
        if (u == null || !passwordMatches(u, str(b, "password"))) throw new Fail(200, 1004, "用户名或密码错误");
        return ok(session(u));
    }

    JsonObject refresh(JsonObject b) {
        Token t = refreshTokens.remove(str(b, "refreshToken"));
        if (t == null || t.expiresAt < System.currentTimeMillis() || !users.containsKey(t.userId))
            throw new Fail(401, 401, "登录已过期，请重新登录");
        return ok(session(users.get(t.userId)));
    }

    JsonObject sendCode(JsonObject b) {
        User u = findByName(str(b, "username").trim());
        if (u == null) throw new Fail(200, 1005, "用户不存在");
        if (u.email.isEmpty()) throw new Fail(200, 1006, "该账号未绑定邮箱，无法找回密码");
        u.resetCode = String.format("%06d", random.nextInt(1_000_000));
        u.resetCodeExpiry = System.currentTimeMillis() + 10 * 60 * 1000;
        System.out.println("[mail] to " + u.email + ": 验证码 " + u.resetCode);
        JsonObject d = new JsonObject();
        int at = u.email.indexOf('@');
        d.addProperty("email", at > 1 ? u.email.charAt(0) + "***" + u.email.substring(at) : u.email);
        return ok(d);
    }

    JsonObject resetPassword(JsonObject b, boolean byUser) {
        String who = byUser ? str(b, "username").trim() : str(b, "email").trim();
        User u = byUser ? findByName(who) : users.values().stream()
                .filter(x -> !who.isEmpty() && (who.equalsIgnoreCase(x.email) || who.equals(x.phone))).findFirst().orElse(null);
        if (u == null) throw new Fail(200, 1005, "用户不存在");
        if (u.resetCode == null || u.resetCodeExpiry < System.currentTimeMillis() || !u.resetCode.equals(str(b, "code")))
            throw new Fail(200, 1007, "验证码错误或已过期");
        checkPassword(str(b, "newPassword"));
        setPassword(u, str(b, "newPassword"));
        u.resetCode = null;
        revokeTokens(u.id);
        return ok(null);
    }

    JsonObject updateProfile(User u, JsonObject b) {
        if (b.has("phone") && !b.get("phone").isJsonNull()) u.phone = str(b, "phone");
        if (b.has("email") && !b.get("email").isJsonNull()) u.email = str(b, "email");
        if (b.has("nickname") && !b.get("nickname").isJsonNull()) u.nickname = str(b, "nickname");
        return ok(null);
    }

    JsonObject updatePassword(User u, JsonObject b) {
        if (!passwordMatches(u, str(b, "oldPassword"))) throw new Fail(200, 1008, "原密码错误");
        checkPassword(str(b, "newPassword"));
        setPassword(u, str(b, "newPassword"));
        return ok(null);
    }

    JsonObject updateUsername(User u, JsonObject b) {
        String name = str(b, "username").trim();
        if (!passwordMatches(u, str(b, "password"))) throw new Fail(200, 1008, "密码错误");
        if (name.length() < 2 || name.length() > 20) throw new Fail(200, 1001, "用户名长度为2-20个字符");
        User other = findByName(name);
        if (other != null && other != u) throw new Fail(200, 1002, "用户名已存在");
        u.username = name;
        revokeTokens(u.id);
        JsonObject s = session(u), d = new JsonObject();
        d.add("token", s.get("token"));
        d.add("refreshToken", s.get("refreshToken"));
        d.addProperty("username", name);
        return ok(d);
    }

    JsonObject deleteAccount(User u) {
        users.remove(u.id);
        revokeTokens(u.id);
        familyAlias.remove(u.id);
        families.values().forEach(f -> f.members.remove(u.id));
        return ok(null);
    }

    JsonObject session(User u) {
        String token = code(32), refresh = code(32);
        long now = System.currentTimeMillis();
        accessTokens.put(token, new Token(u.id, now + ACCESS_TTL));
        refreshTokens.put(refresh, new Token(u.id, now + REFRESH_TTL));
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.id);
        d.addProperty("username", u.username);
        d.addProperty("phone", u.phone);
        d.addProperty("uid", u.uid);
        d.addProperty("token", token);
        d.addProperty("refreshToken", refresh);
        d.addProperty("isVip", u.vip);
        d.addProperty("inviteCode", u.inviteCode);
        return d;
    }

    User authUser(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        Token t = h != null && h.startsWith("Bearer ") ? accessTokens.get(h.substring(7)) : null;
        if (t == null || t.expiresAt < System.currentTimeMillis() || !users.containsKey(t.userId))
            throw new Fail(401, 401, "未登录或登录已过期");
        return users.get(t.userId);
    }

    void revokeTokens(long userId) {
        accessTokens.values().removeIf(t -> t.userId == userId);
        refreshTokens.values().removeIf(t -> t.userId == userId);
    }

    User findByName(String name) {
        return users.values().stream().filter(x -> x.username.equals(name)).findFirst().orElse(null);
    }

    JsonObject passwordRules() {
        JsonObject d = new JsonObject();
        d.addProperty("version", "2026-06-16-v1");
        d.addProperty("minLength", 6);
        d.addProperty("maxLength", 20);
        d.addProperty("requiredClassCount", 2);
        return d;
    }

    /** The same rule the app checks locally: length 6-20 and two of letters, digits, symbols. */
    void checkPassword(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw new Fail(200, 1009, "密码长度需在 6-20");
        boolean letter = false, digit = false, symbol = false;
        for (char c : pwd.toCharArray()) {
            if (Character.isLetter(c) && c < 128) letter = true;
            else if (c >= '0' && c <= '9') digit = true;
            else if (c >= 0x20 && c <= 0x7E) symbol = true;
        }
        if ((letter ? 1 : 0) + (digit ? 1 : 0) + (symbol ? 1 : 0) < 2) throw new Fail(200, 1010, "密码需包含字母、数字、符号中的至少2类");
    }

    void setPassword(User u, String pwd) {
        u.salt = new byte[16];
        random.nextBytes(u.salt);
        u.hash = hash(pwd, u.salt);
    }

    boolean passwordMatches(User u, String pwd) {
        return java.security.MessageDigest.isEqual(u.hash, hash(pwd, u.salt));
    }

    static byte[] hash(String pwd, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ==================== user data ====================

    JsonObject profile(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.id);
        d.addProperty("username", u.username);
        d.addProperty("phone", u.phone);
        d.addProperty("email", u.email);
        d.addProperty("avatar", u.avatar);
        d.addProperty("isVip", u.vip);
        d.addProperty("createdAt", u.createdAt);
        d.addProperty("uid", u.uid);
        d.addProperty("nickname", u.nickname);
        d.addProperty("inviteCode", u.inviteCode);
        return d;
    }

    JsonObject uploadAvatar(HttpExchange ex, User u, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int bi = type == null ? -1 : type.indexOf("boundary=");
        if (bi < 0) throw new Fail(200, 1011, "缺少头像文件");
        String boundary = "--" + type.substring(bi + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"avatar\"")) continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = "avatar/" + u.uid + "-" + System.currentTimeMillis() + ".jpg";
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            u.avatar = "http://" + ex.getRequestHeaders().getFirst("Host") + BASE + "files/" + name;
            JsonObject d = new JsonObject();
            d.addProperty("avatar", u.avatar);
            return ok(d);
        }
        throw new Fail(200, 1011, "缺少头像文件");
    }

    void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = files.get(name);
        if (data == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    JsonObject submitFeedback(User u, JsonObject b) {
        if (str(b, "content").isBlank()) throw new Fail(200, 1012, "反馈内容不能为空");
        b.addProperty("userId", u.id);
        b.addProperty("createdAt", System.currentTimeMillis());
        feedback.add(b);
        return ok(null);
    }

    void addMessage(User u, String type, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", (int) nextMessageId++);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("isRead", false);
        m.addProperty("createdAt", System.currentTimeMillis());
        u.messages.add(0, m);
    }

    JsonArray messages(User u) {
        JsonArray a = new JsonArray();
        u.messages.forEach(a::add);
        return a;
    }

    JsonObject markRead(User u, int id) {
        JsonObject m = u.messages.stream().filter(x -> x.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Fail(200, 1013, "消息不存在"));
        m.addProperty("isRead", true);
        return ok(null);
    }

    /** Cloud backup is a VIP feature, like the app's CLOUD_BACKUP gate. */
    void requireVip(User u) {
        if (!u.vip) throw new Fail(403, 403, "需要开通 VIP 才能使用云备份");
    }

    JsonObject getBackup(User u) {
        requireVip(u);
        if (u.backup == null) throw new Fail(200, 1014, "暂无云端备份");
        return ok(u.backup);
    }

    JsonObject putBackup(User u, JsonObject b) {
        requireVip(u);
        u.backup = new JsonObject();
        u.backup.addProperty("backupJson", str(b, "backupJson"));
        u.backup.addProperty("updatedAt", System.currentTimeMillis());
        return ok(null);
    }

    JsonObject inviteInfo(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("inviteCode", u.inviteCode);
        d.addProperty("inviteCount", users.values().stream().filter(x -> Long.valueOf(u.id).equals(x.invitedBy)).count());
        d.addProperty("totalRewardDays", 0);
        d.addProperty("rewardEnabled", false);
        return d;
    }

    JsonObject version() {
        JsonObject d = new JsonObject();
        d.addProperty("id", 1);
        d.addProperty("versionName", "1.0");
        d.addProperty("versionCode", 1);
        d.addProperty("isForce", false);
        return d;
    }

    JsonObject ping(JsonObject b) {
        if (str(b, "device_id").isEmpty()) throw new Fail(200, 1015, "device_id 不能为空");
        b.addProperty("at", System.currentTimeMillis());
        pings.add(b);
        return ok(null);
    }

    JsonObject featureFlags() {
        JsonObject d = new JsonObject();
        d.addProperty("voiceInput", true);
        d.addProperty("voiceTts", false);
        return d;
    }

    // ==================== payment (never paid) ====================

    JsonObject pricing() {
        JsonObject d = new JsonObject();
        d.addProperty("monthlyPrice", 5.0);
        d.addProperty("monthlyOriginal", 8.0);
        d.addProperty("yearlyPrice", 38.0);
        d.addProperty("yearlyOriginal", 60.0);
        d.addProperty("lifetimePrice", 98.0);
        d.addProperty("lifetimeOriginal", 168.0);
        d.addProperty("yearlyEnabled", true);
        d.addProperty("lifetimeEnabled", true);
        d.addProperty("showPurchaseNote", false);
        return d;
    }

    JsonObject createOrder(User u, JsonObject b) {
        String plan = str(b, "planType");
        JsonObject prices = pricing();
        if (!prices.has(plan + "Price")) throw new Fail(200, 2001, "未知的会员方案");
        JsonObject o = new JsonObject();
        String tradeNo = "ZL" + System.currentTimeMillis() + code(4);
        o.addProperty("id", tradeNo);
        o.addProperty("planType", plan);
        o.addProperty("amount", prices.get(plan + "Price").getAsDouble());
        o.addProperty("status", "WAIT_BUYER_PAY");
        o.addProperty("createdAt", System.currentTimeMillis());
        o.addProperty("userId", u.id);
        orders.put(tradeNo, o);
        JsonObject d = new JsonObject();
        d.addProperty("tradeNo", tradeNo);
        d.addProperty("orderStr", "");
        return ok(d);
    }

    JsonObject queryOrder(User u, String tradeNo) {
        JsonObject o = orders.get(tradeNo);
        if (o == null || o.get("userId").getAsLong() != u.id) throw new Fail(200, 2002, "订单不存在");
        JsonObject d = o.deepCopy();
        d.remove("userId");
        return ok(d);
    }

    JsonObject confirmPay(User u, JsonObject b) {
        JsonObject o = orders.get(str(b, "tradeNo"));
        if (o == null || o.get("userId").getAsLong() != u.id) throw new Fail(200, 2002, "订单不存在");
        throw new Fail(200, 2003, "订单未支付");
    }

    // ==================== table sync ====================

    JsonArray pullRows(User u, String table, long since) {
        JsonArray a = new JsonArray();
        u.rows.getOrDefault(table, new LinkedHashMap<>()).values().stream()
                .filter(r -> r.storedAt > since).forEach(r -> a.add(r.data));
        return a;
    }

    JsonObject pushRows(User u, String table, JsonObject b) {
        LinkedHashMap<String, Row> stored = u.rows.computeIfAbsent(table, t -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        JsonArray rows = b.getAsJsonArray("rows");
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            // The app's Gson writes numbers through a Map, so an id 5 may come as 5.0: compare values.
            String key = r.has("id") ? idOf(r.get("id"))
                    : r.has("habitId") ? idOf(r.get("habitId")) + "|" + str(r, "checkDate") : r.toString();
            stored.remove(key); // re-insert so rows stay in storedAt order
            stored.put(key, new Row(r, now));
        }
        JsonObject d = new JsonObject();
        d.addProperty("accepted", rows.size());
        d.addProperty("serverTime", now);
        return ok(d);
    }

    // ==================== kid family ====================

    /** The family a user means by familyId: an id the user's app pushed under, or a server id it belongs to. */
    Family family(User u, long familyId) {
        Long alias = familyAlias.getOrDefault(u.id, Map.of()).get(familyId);
        Family f = families.get(alias != null ? alias : familyId);
        return f != null && f.members.contains(u.id) ? f : null;
    }

    Family newFamily(User u, String familyCode, long codeExpireAt) {
        Family f = new Family();
        f.id = nextServerId++;
        String c = familyCode == null ? "" : familyCode.trim().toUpperCase();
        f.familyCode = c.isEmpty() || byCode(c) != null ? code(6) : c;
        f.codeExpireAt = codeExpireAt;
        f.createdAt = System.currentTimeMillis();
        f.members.add(u.id);
        families.put(f.id, f);
        return f;
    }

    Family byCode(String code) {
        return families.values().stream().filter(f -> f.familyCode.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    long storeKidRow(Family f, String table, JsonObject row, long now) {
        String syncId = str(row, "sync_id");
        long serverId = table.equals("kid_families") ? f.id
                : f.serverIds.computeIfAbsent(table + "/" + syncId, k -> nextServerId++);
        row.addProperty("id", serverId);
        LinkedHashMap<String, Row> t = f.tables.computeIfAbsent(table, k -> new LinkedHashMap<>());
        t.remove(syncId);
        t.put(syncId, new Row(row, now));
        return serverId;
    }

    JsonArray kidFamilies(User u) {
        JsonArray a = new JsonArray();
        families.values().stream().filter(f -> f.members.contains(u.id)).forEach(f -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", f.id);
            o.addProperty("familyCode", f.familyCode);
            o.addProperty("createdAt", f.createdAt);
            a.add(o);
        });
        return a;
    }

    JsonObject kidCreate(User u, JsonObject b) {
        JsonObject row = b.getAsJsonObject("family").deepCopy();
        Family f = newFamily(u, str(row, "familyCode"), row.has("codeExpireAt") ? row.get("codeExpireAt").getAsLong() : 0);
        long now = System.currentTimeMillis();
        if (str(row, "sync_id").isEmpty()) row.addProperty("sync_id", UUID.randomUUID().toString());
        row.addProperty("familyCode", f.familyCode);
        storeKidRow(f, "kid_families", row, now);
        JsonObject d = new JsonObject();
        d.addProperty("id", f.id);
        d.addProperty("syncId", str(row, "sync_id"));
        d.addProperty("serverTime", now);
        return ok(d);
    }

    JsonObject kidJoin(User u, JsonObject b) {
        String code = str(b, "inviteCode");
        Family f = code.isBlank() ? null : byCode(code);
        if (f == null) throw new Fail(200, 3001, "邀请码无效");
        long now = System.currentTimeMillis();
        if (f.codeExpireAt > 0 && f.codeExpireAt < now) throw new Fail(200, 3002, "邀请码已过期");
        f.members.add(u.id);
        JsonObject member = b.getAsJsonObject("memberInfo").deepCopy();
        String syncId = UUID.randomUUID().toString();
        member.addProperty("sync_id", syncId);
        member.addProperty("familyId", f.id);
        if (!member.has("isActive")) member.addProperty("isActive", true); // a joined member starts active
        member.addProperty("createdAt", now);
        member.addProperty("updatedAt", now);
        long memberId = storeKidRow(f, "kid_members", member, now);
        JsonObject d = new JsonObject();
        d.addProperty("familyId", f.id);
        d.addProperty("memberId", memberId);
        d.addProperty("syncId", syncId);
        d.addProperty("serverTime", now);
        return ok(d);
    }

    JsonObject kidPush(User u, JsonObject b) {
        long familyId = b.get("familyId").getAsLong();
        JsonObject tables = b.getAsJsonObject("tables");
        Family f = family(u, familyId);
        if (f == null) {
            // First push of a family made on the device: adopt it, under its own invite code when free.
            JsonArray fam = tables.has("kid_families") ? tables.getAsJsonArray("kid_families") : new JsonArray();
            JsonObject row = fam.size() > 0 ? fam.get(0).getAsJsonObject() : new JsonObject();
            Family same = byCode(str(row, "familyCode"));
            f = same != null && same.members.contains(u.id) ? same
                    : newFamily(u, str(row, "familyCode"), row.has("codeExpireAt") ? row.get("codeExpireAt").getAsLong() : 0);
            familyAlias.computeIfAbsent(u.id, k -> new HashMap<>()).put(familyId, f.id);
        }
        long now = System.currentTimeMillis();
        JsonArray map = new JsonArray();
        for (Map.Entry<String, JsonElement> t : tables.entrySet()) {
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (str(row, "sync_id").isEmpty()) continue;
                if (t.getKey().equals("kid_families")) row.addProperty("familyCode", f.familyCode);
                JsonObject m = new JsonObject();
                m.addProperty("tbl", t.getKey());
                m.addProperty("syncId", str(row, "sync_id"));
                m.addProperty("serverId", storeKidRow(f, t.getKey(), row, now));
                map.add(m);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("serverTime", now);
        d.add("map", map);
        return ok(d);
    }

    JsonObject kidPull(User u, long familyId, long since) {
        JsonObject d = new JsonObject();
        d.addProperty("serverTime", System.currentTimeMillis());
        Family f = family(u, familyId);
        if (f == null) return ok(d); // nothing stored for this family yet
        // Apps push references as the parent row's sync_id; they come back as its server id.
        Map<String, Long> ids = new HashMap<>();
        f.tables.values().forEach(rows -> rows.forEach((syncId, r) -> ids.put(syncId, r.data.get("id").getAsLong())));
        f.tables.forEach((name, rows) -> {
            JsonArray a = new JsonArray();
            rows.values().stream().filter(r -> r.storedAt > since).forEach(r -> {
                JsonObject o = r.data.deepCopy();
                r.data.entrySet().forEach(e -> {
                    JsonElement v = e.getValue();
                    if (!e.getKey().equals("sync_id") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                            && ids.containsKey(v.getAsString())) o.addProperty(e.getKey(), ids.get(v.getAsString()));
                });
                a.add(o);
            });
            d.add(name, a);
        });
        return ok(d);
    }

    // ==================== helpers ====================

    static JsonObject result(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) { return result(0, "ok", data); }

    static JsonObject json(byte[] body) {
        return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String idOf(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()
                ? e.getAsBigDecimal().stripTrailingZeros().toPlainString() : e.getAsString();
    }

    static long since(Map<String, String> q) {
        String s = q.get("since");
        return s == null || s.isEmpty() ? 0 : Long.parseLong(s);
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    String code(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }
}
