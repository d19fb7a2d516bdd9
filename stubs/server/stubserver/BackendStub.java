// Stand-in for the app's own REST backend (ApiEndpointNew / ApiClientNew, the "new API" on :38081), for the SharePoint-style
// document server (ApiEndpoint at PSD_API_BASE_URL: ProjectScan lists, files, GetScan, the RSKR links) and for the Yandex
// geocoder (YandexApiClientProvider, route 1.x), which can't be had here.
/*
 * A small working replacement: JDK HttpServer + Gson, in-memory tables filled from a seed JSON file
 * { "<table>": [ {row}, ... ], ..., "_files": { "<dir/name.ext>": "<base64>" } } and bound to 127.0.0.1 only.
 * Every answer is computed from what is stored. Run alone (Java 8+ single-file launcher):
 *   java -cp gson-2.8.9.jar stubs/server/stubserver/BackendStub.java stubs/server/seed.json 38081
 *
 * Auth: POST system/auth {"login","password"} is checked against the seed table "appauth" (the app sends
 *   login "masterapp" and md5("PASSWORD_PLACEHOLDER") = ac0dd6adfde077bc9891c3f8bea36917, see ApiClientNew.loginCall);
 *   if "appauth" is absent or empty, any non-empty login is accepted. It answers {"data":"<token>"} and remembers the
 *   token. Every other route answers 403 unless header x-access-token holds an issued token (the app then calls
 *   system/auth once and retries). system/auth itself never answers 403 (the app's interceptor would recurse).
 * Users: system/login {"login","password"} (plaintext, as the app sends it) matches a row of table "employee" (the
 *   users table the app downloads via list/employee) by its extra columns "login"/"password"; the answer is
 *   {"data":{"rskrid","techsvnusername","techsvnuserid","role","roletype"}} (NewUser). A bad login gets HTTP 401
 *   {"error":"..."} (the missing data/ApiError shape LoginUseCaseImpl shows). Column "password" is never sent out.
 * Dates: written as "yyyy-MM-dd HH:mm:ss.SSSSSSZ" in UTC (the app's MAIN_SERVER_DATE_FORMAT, first pattern its
 *   CalendarTypeAdapter parses, e.g. "2024-01-10 09:00:00.000000+0000"). Epoch-millisecond numbers the app posts in
 *   date fields (DATE_KEYS) are stored as such strings. to_timestamp(n) and from_date are in seconds (from_date
 *   values above 1e11 are taken as milliseconds).
 * SharePoint-style routes of the older client (ApiEndpoint), under sites/techsvn/ and without x-access-token:
 *   POST _api/contextinfo issues a form digest {"data":"<digest>"} (the shape the app reads); the writes need it in
 *   X-RequestDigest: POST _api/web/folders {"ServerRelativeUrl"} keeps a folder (table "folders"), POST
 *   _api/web/lists/GetByTitle('<list>')/Items adds an item with a new ID to the table named by the list title.
 * Errors: {"error":"..."} with 400 (bad request/condition), 401, 403, 404, 405 or 500.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSSZ";
    /** The patterns the app's CalendarTypeAdapter tries, in its order. */
    static final String[] PARSE_FORMATS = {DATE_FORMAT, "yyyy-MM-dd HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss.SSSSSS", "yyyy-MM-dd HH:mm:ss"};
    static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    /** Body keys whose epoch-ms numbers are stored as date strings (the app posts millisecondsToZero values). */
    static final Set<String> DATE_KEYS = new HashSet<>(Arrays.asList("created", "modified", "syncdate", "imagecreatedate",
            "verificationdate", "deadline", "eliminationdate", "acceptancedate", "factstartdate", "factfinishdate",
            "dateedit", "moddate", "archivationdate", "startdate", "finishdate"));
    /** The ListTables keys: what system/get/changes answers when no "tables" parameter is given. */
    static final List<String> CHANGE_TABLES = Arrays.asList("objects", "objectjobtypes", "objecttechnologies",
            "acceptancefact", "toarchive", "systemsobjectscontractors", "acceptanceplan", "modifyplan", "flatdocuments",
            "systemstatus", "verificationresults", "photoverifications", "contractors", "systems", "regions", "districts",
            "reson", "employee", "status", "stageindicators", "technologies", "stagekvols", "doctypes", "docstatus",
            "regulations", "measureunits", "roomtypes", "indicatorsbyroomtype", "photosamples", "formservertemplates",
            "verifications", "objectstatus", "dockinds", "controlplan", "indicators", "stages", "notificationtypes");

    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Set<String> digests = new HashSet<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService pool;
    private String seed;

    // ---------------------------------------------------------------- public API

    /** Loads the seed (null = empty store) and listens on 127.0.0.1:port (0 = a free port). */
    public static BackendStub start(String seedJsonPath, int port) throws IOException {
        BackendStub s = new BackendStub();
        if (seedJsonPath != null) s.seed = new String(Files.readAllBytes(Paths.get(seedJsonPath)), StandardCharsets.UTF_8);
        s.reset();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        s.server.setExecutor(s.pool);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** The live rows of a table (created empty if absent); tests may read it or add rows to it. */
    public synchronized JsonArray table(String name) { return tables.computeIfAbsent(name, k -> new JsonArray()); }

    /** What was stored since the start is dropped and the seed loaded again, as on a server started anew. */
    public synchronized void reset() {
        tables.clear();
        files.clear();
        tokens.clear();
        digests.clear();
        if (seed != null) load(seed);
    }

    /** The tokens issued so far stop being valid, as when the server's sessions expire. */
    public synchronized void expireTokens() { tokens.clear(); }

    private InetSocketAddress stoppedAt;

    /** The server stops listening, as one that is down; up() listens again on the same port, the tables kept. */
    public void down() { stoppedAt = server.getAddress(); server.stop(0); }

    public void up() throws IOException {
        server = HttpServer.create(stoppedAt, 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** A stored file by name ("dir/name.ext"), or null. */
    public synchronized byte[] file(String name) { return files.get(name); }

    public synchronized void putFile(String name, byte[] data) { files.put(name, data); }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) { System.err.println("usage: BackendStub seed.json [port]"); System.exit(2); }
        BackendStub s = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 38081);
        System.out.println("BackendStub listening on " + s.baseUrl());
    }

    private void load(String json) {
        String now = fmt(System.currentTimeMillis());
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            if (e.getKey().equals("_files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet())
                    files.put(f.getKey(), Base64.getMimeDecoder().decode(f.getValue().getAsString()));
                continue;
            }
            JsonArray rows = e.getValue().getAsJsonArray();
            for (JsonElement r : rows) { // column defaults, as the database would give them
                JsonObject o = r.getAsJsonObject();
                if (!o.has("modified")) o.addProperty("modified", now);
                if (!o.has("deleted")) o.addProperty("deleted", false);
            }
            tables.put(e.getKey(), rows);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Reply {
        final int code; final String type; final byte[] body; final Map<String, String> headers = new HashMap<>();
        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    static final class HttpError extends RuntimeException {
        final int code;
        HttpError(int code, String message) { super(message); this.code = code; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            synchronized (this) { r = route(ex.getRequestMethod(), path, q, ex.getRequestHeaders(), body); }
        } catch (HttpError e) {
            r = error(e.code, e.getMessage());
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException | ClassCastException e) {
            r = error(400, String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
    }

    private Reply route(String method, String path, Map<String, String> q, Headers h, byte[] body) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (path.equals("system/auth")) return need(post) ? auth(json(body)) : null;
        if (path.startsWith("sites/techsvn/")) return need(post) ? sharePoint(path.substring(14), h, body) : null;
        if (path.equals("1.x")) return need(get) ? geocode(q) : null; // the Yandex geocoder: its own apikey, no token
        Reply document = documents(method, path, q, h);
        if (document != null) return document;
        String token = h.getFirst("x-access-token");
        if (token == null || !tokens.contains(token)) throw new HttpError(403, "Нет доступа: нужен x-access-token");
        switch (path) {
            case "system/login": need(post); return login(json(body));
            case "system/get/changes": need(get); return changes(q);
            case "system/get/file": need(get); return file(q);
            case "system/get/manual": need(get); return manual(q);
            case "system/get/docs": need(get); return docs(q);
            case "system/create/soc": need(post); return createSoc(json(body));
            case "system/create/entrances": need(post); return createEntrances(json(body));
            case "objects/by/user": need(get); return objectsByUser(q);
            case "add/photoverifications": case "add/actsarchive":
                need(post); return upload(path.substring(4), h.getFirst("Content-Type"), body);
            default:
        }
        if (path.startsWith("list/") && need(get)) return list(path.substring(5), q);
        if (path.startsWith("add/") && need(post)) return ok(wrap(out(insert(path.substring(4), json(body)))));
        if (path.startsWith("edit/") && need(post)) return ok(wrap(out(edit(path.substring(5), json(body)))));
        throw new HttpError(404, "Нет такого маршрута: " + path);
    }

    private static boolean need(boolean methodOk) {
        if (!methodOk) throw new HttpError(405, "Метод не поддерживается");
        return true;
    }

    private Reply ok(JsonElement e) { return new Reply(200, "application/json; charset=utf-8", gson.toJson(e).getBytes(StandardCharsets.UTF_8)); }

    private Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject wrap(JsonElement data) { JsonObject o = new JsonObject(); o.add("data", data); return o; }

    private static JsonObject json(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw new HttpError(400, "Ожидался JSON-объект");
        return e.getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            q.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    // ---------------------------------------------------------------- store helpers

    private JsonArray rows(String t) { JsonArray a = tables.get(t); return a == null ? new JsonArray() : a; }

    /** A copy fit to send: the secret column "password" is dropped. */
    private static JsonObject out(JsonObject row) { JsonObject c = row.deepCopy(); c.remove("password"); return c; }

    private static JsonObject blr(JsonArray page, int total) {
        JsonObject o = new JsonObject();
        o.add("data", page);
        o.addProperty("dataCount", page.size());
        o.addProperty("totalDataCount", total);
        return o;
    }

    private static String str(JsonObject row, String key) { Object v = value(row.get(key)); return v == null ? null : text(v); }

    private JsonObject findById(String table, JsonElement id) {
        Object want = value(id);
        if (want == null) return null;
        for (JsonElement r : rows(table)) if (same(value(r.getAsJsonObject().get("id")), want)) return r.getAsJsonObject();
        return null;
    }

    private static JsonElement dateFix(String key, JsonElement v) {
        if (DATE_KEYS.contains(key) && v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber())
            return new JsonPrimitive(fmt(v.getAsLong()));
        return v;
    }

    /** add/<table>: a new id, the server's created (if the body has none) and modified, deleted=false by default. */
    private JsonObject insert(String table, JsonObject body) {
        JsonObject row = new JsonObject();
        long id = 0;
        for (JsonElement r : rows(table)) {
            JsonElement i = r.getAsJsonObject().get("id");
            if (i != null && i.isJsonPrimitive() && i.getAsJsonPrimitive().isNumber()) id = Math.max(id, i.getAsLong());
        }
        row.addProperty("id", id + 1);
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!e.getKey().equals("id")) row.add(e.getKey(), dateFix(e.getKey(), e.getValue()));
        String now = fmt(System.currentTimeMillis());
        if (!row.has("created") || row.get("created").isJsonNull()) row.addProperty("created", now);
        row.addProperty("modified", now);
        if (!row.has("deleted") || row.get("deleted").isJsonNull()) row.addProperty("deleted", false);
        table(table).add(row);
        return row;
    }

    /** edit/<table>: merges the body into the stored row with the same id. */
    private JsonObject edit(String table, JsonObject body) {
        JsonObject row = findById(table, body.get("id"));
        if (row == null) throw new HttpError(404, "Нет записи " + body.get("id") + " в " + table);
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!e.getKey().equals("id")) row.add(e.getKey(), dateFix(e.getKey(), e.getValue()));
        row.addProperty("modified", fmt(System.currentTimeMillis()));
        return row;
    }

    private static int intParam(Map<String, String> q, String k, int def) {
        String v = q.get(k);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
    }

    private static JsonObject page(List<JsonObject> rows, Map<String, String> q) {
        int offset = Math.max(0, intParam(q, "offset", 0)), limit = Math.max(0, intParam(q, "limit", 100));
        JsonArray page = new JsonArray();
        for (int i = offset; i < rows.size() && i < (long) offset + limit; i++) page.add(out(rows.get(i)));
        return blr(page, rows.size());
    }

    // ---------------------------------------------------------------- routes

    private Reply auth(JsonObject b) {
        String login = b.has("login") ? b.get("login").getAsString() : "", password = b.has("password") ? b.get("password").getAsString() : "";
        JsonArray creds = rows("appauth");
        boolean ok = creds.size() == 0 ? !login.isEmpty() : false;
        for (JsonElement c : creds)
            ok |= login.equals(str(c.getAsJsonObject(), "login")) && password.equals(str(c.getAsJsonObject(), "password"));
        if (!ok) throw new HttpError(401, "Неверные данные приложения");
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return ok(wrap(new JsonPrimitive(token)));
    }

    private Reply login(JsonObject b) {
        String login = b.has("login") ? b.get("login").getAsString() : null, password = b.has("password") ? b.get("password").getAsString() : null;
        if (login == null || password == null) throw new HttpError(400, "Нужны login и password");
        for (JsonElement e : rows("employee")) {
            JsonObject u = e.getAsJsonObject();
            if (!login.equals(str(u, "login")) || !password.equals(str(u, "password")) || Boolean.TRUE.equals(value(u.get("deleted")))) continue;
            JsonObject user = new JsonObject();
            user.addProperty("rskrid", str(u, "rskrid") == null ? "" : str(u, "rskrid"));
            user.addProperty("techsvnusername", str(u, "title") != null ? str(u, "title") : str(u, "fio"));
            user.add("techsvnuserid", u.get("id"));
            user.addProperty("role", str(u, "role"));
            user.addProperty("roletype", str(u, "roletype"));
            return ok(wrap(user));
        }
        throw new HttpError(401, "Неверный логин или пароль");
    }

    /** list/<table> (also list/<table>/archive): conditions, orderBy, limit, offset. */
    private Reply list(String table, Map<String, String> q) {
        String cond = q.get("conditions");
        Cond.Expr where = cond == null || cond.trim().isEmpty() ? null : Cond.parse(cond);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : rows(table))
            if (where == null || Boolean.TRUE.equals(Cond.tri(where.eval(e.getAsJsonObject())))) hits.add(e.getAsJsonObject());
        String order = q.get("orderBy");
        if (order != null && !order.trim().isEmpty()) {
            Comparator<JsonObject> cmp = null;
            for (String part : order.split(",")) {
                String[] w = part.trim().split("\\s+");
                boolean desc = w.length > 1 && w[1].equalsIgnoreCase("desc");
                Comparator<JsonObject> c = (a, b) -> {
                    Object x = value(a.get(w[0])), y = value(b.get(w[0]));
                    if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1; // nulls last
                    return desc ? compare(y, x) : compare(x, y);
                };
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
            Collections.sort(hits, cmp);
        }
        return ok(page(hits, q));
    }

    private Reply objectsByUser(Map<String, String> q) {
        String user = q.get("userid");
        if (user == null) throw new HttpError(400, "Нужен userid");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : rows("objects")) {
            Object users = value(e.getAsJsonObject().get("usersid"));
            if (users instanceof List) for (Object u : (List<?>) users) if (same(u, user)) { hits.add(e.getAsJsonObject()); break; }
        }
        return ok(page(hits, q));
    }

    /** Rows of the named tables (all ListTables keys by default) modified at or after from_date, for one object or all. */
    private Reply changes(Map<String, String> q) {
        long from = Long.parseLong(q.containsKey("from_date") ? q.get("from_date").trim() : "0");
        if (from < 100_000_000_000L) from *= 1000; // seconds, like START_DATE
        String objectId = q.get("objectid"), list = q.get("tables");
        List<String> names = list == null || list.trim().isEmpty() ? CHANGE_TABLES : Arrays.asList(list.trim().split("\\s*,\\s*"));
        JsonObject data = new JsonObject();
        int total = 0;
        for (String name : names) {
            JsonArray hits = new JsonArray();
            for (JsonElement e : rows(name)) {
                JsonObject row = e.getAsJsonObject();
                Long m = millis(value(row.get("modified")));
                if (m != null && m < from) continue;
                Object owner = value(row.get(name.equals("objects") ? "id" : "objectid"));
                if (objectId != null && !objectId.isEmpty() && owner != null && !same(owner, objectId)) continue;
                hits.add(out(row));
            }
            data.add(name, blr(hits, hits.size()));
            total += hits.size();
        }
        JsonObject o = wrap(data);
        o.addProperty("dataCount", total);
        o.addProperty("totalDataCount", total);
        return ok(o);
    }

    /** system/get/docs: the "docs" rows of one object (or all); paged only when limit/offset are sent. */
    private Reply docs(Map<String, String> q) {
        String objectId = q.get("objectid");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : rows("docs")) {
            JsonObject row = e.getAsJsonObject();
            Object owner = value(row.has("objectid") ? row.get("objectid") : row.get("objectId"));
            if (objectId == null || same(owner, objectId)) hits.add(row);
        }
        if (q.containsKey("limit") || q.containsKey("offset")) return ok(page(hits, q));
        JsonArray all = new JsonArray();
        for (JsonObject r : hits) all.add(out(r));
        return ok(blr(all, all.size()));
    }

    private byte[] storedFile(String fileData, String fileType) {
        String base = fileData.replaceAll("^/+", "");
        String name = fileType == null || fileType.isEmpty() || base.endsWith("." + fileType) ? base : base + "." + fileType;
        return files.containsKey(name) ? files.get(name) : files.get(base);
    }

    /** system/get/file?fileData=<path without extension>&fileType=<ext> (the app strips the extension). */
    private Reply file(Map<String, String> q) {
        String fd = q.get("fileData"), ft = q.get("fileType");
        if (fd == null) throw new HttpError(400, "Нужен fileData");
        byte[] b = storedFile(fd, ft);
        if (b == null) throw new HttpError(404, "Нет файла " + fd);
        return new Reply(200, mime(ft != null && !ft.isEmpty() ? ft : ext(fd)), b);
    }

    /** system/get/manual?type=main | ?type=version&version=V: the file of the matching "manuals" row. */
    private Reply manual(Map<String, String> q) {
        String type = q.get("type"), version = q.get("version");
        for (JsonElement e : rows("manuals")) {
            JsonObject m = e.getAsJsonObject();
            if (type == null || !type.equals(str(m, "type")) || (version != null && !version.equals(str(m, "version")))) continue;
            String fd = str(m, "filedata"), ft = str(m, "filetype");
            byte[] b = fd == null ? null : storedFile(fd, ft);
            if (b == null) break;
            Reply r = new Reply(200, mime(ft != null ? ft : ext(fd)), b);
            r.headers.put("content-data-type", r.type);
            return r;
        }
        throw new HttpError(404, "Нет инструкции " + type + (version == null ? "" : " " + version));
    }

    /** add/photoverifications, add/actsarchive: multipart text parts become the row, part "file" is stored with it. */
    private Reply upload(String table, String contentType, byte[] body) {
        JsonObject fields = new JsonObject();
        Part file = null;
        for (Part p : multipart(body, contentType)) {
            if (p.filename != null) file = p;
            else fields.add(p.name, coerce(new String(p.data, StandardCharsets.UTF_8)));
        }
        JsonObject row = insert(table, fields);
        if (file != null) {
            String ext = str(row, "filetype");
            if (ext == null || ext.isEmpty()) ext = ext(file.filename);
            String name = table + "/" + row.get("id").getAsLong() + (ext.isEmpty() ? "" : "." + ext);
            files.put(name, file.data);
            row.addProperty("filedata", name);
            row.addProperty("filetype", ext);
        }
        return ok(wrap(out(row)));
    }

    /** system/create/soc: a new object-system-contractor binding (systemsobjectscontractors row). */
    private Reply createSoc(JsonObject b) {
        JsonObject row = new JsonObject();
        row.add("dogovor", b.get("contractnumber"));
        row.add("contractorid", b.get("contractorid"));
        row.add("objectid", b.get("objectid"));
        row.add("systemid", b.get("systemid"));
        JsonObject system = findById("systems", b.get("systemid"));
        row.addProperty("title", system != null ? str(system, "title") : null);
        row.addProperty("percent", 0);
        return ok(wrap(out(insert("systemsobjectscontractors", row))));
    }

    /** system/create/entrances: entrance rows 1..entrancescount of the binding's object that do not exist yet. */
    private Reply createEntrances(JsonObject b) {
        JsonObject binding = findById("systemsobjectscontractors", b.get("objectsystemid"));
        if (binding == null) throw new HttpError(404, "Нет привязки " + b.get("objectsystemid"));
        int count = b.get("entrancescount").getAsInt();
        Set<Integer> have = new HashSet<>();
        for (JsonElement e : rows("entrances")) {
            JsonObject r = e.getAsJsonObject();
            if (same(value(r.get("objectid")), value(binding.get("objectid"))) && !Boolean.TRUE.equals(value(r.get("deleted"))))
                if (number(value(r.get("number"))) != null) have.add(number(value(r.get("number"))).intValue());
        }
        JsonArray made = new JsonArray();
        for (int n = 1; n <= count; n++) {
            if (have.contains(n)) continue;
            JsonObject row = new JsonObject();
            row.add("objectid", binding.get("objectid"));
            row.addProperty("number", n);
            row.addProperty("title", "Подъезд " + n);
            row.add("objectsystemid", b.get("objectsystemid"));
            row.add("technologyid", b.get("technologyid"));
            made.add(out(insert("entrances", row)));
        }
        createEntranceBindings(binding, b.get("technologyid"), count);
        return ok(wrap(made));
    }

    private static final Pattern SP_ITEMS = Pattern.compile("_api/web/lists/GetByTitle\\('(.+)'\\)/Items");

    /** sites/techsvn/...: the form digest, then the writes that carry it. */
    private Reply sharePoint(String path, Headers h, byte[] body) {
        if (path.equals("_api/contextinfo")) {
            String digest = UUID.randomUUID().toString();
            digests.add(digest);
            return ok(wrap(new JsonPrimitive(digest)));
        }
        if (!digests.contains(h.getFirst("X-RequestDigest"))) throw new HttpError(403, "Нет доступа: нужен X-RequestDigest");
        if (path.equals("_api/web/folders")) return spFolder(json(body));
        Matcher items = SP_ITEMS.matcher(path);
        if (items.matches()) return spItem(items.group(1), json(body));
        throw new HttpError(404, "Нет такого маршрута: sites/techsvn/" + path);
    }

    /** _api/web/folders: the folder at ServerRelativeUrl, made once; answers {"d": folder}. */
    private Reply spFolder(JsonObject b) {
        String url = str(b, "ServerRelativeUrl");
        if (url == null || url.isEmpty()) throw new HttpError(400, "Нет ServerRelativeUrl");
        JsonObject folder = null;
        for (JsonElement f : rows("folders")) if (url.equals(str(f.getAsJsonObject(), "ServerRelativeUrl"))) folder = f.getAsJsonObject();
        if (folder == null) {
            folder = new JsonObject();
            folder.addProperty("ServerRelativeUrl", url);
            folder.addProperty("Name", url.substring(url.lastIndexOf('/') + 1));
            folder.addProperty("TimeCreated", fmt(System.currentTimeMillis()));
            table("folders").add(folder);
        }
        JsonObject o = new JsonObject();
        o.add("d", folder);
        return ok(o);
    }

    /** _api/web/lists/GetByTitle('<list>')/Items: the item with the next ID; answers {"d": item}. */
    private Reply spItem(String list, JsonObject b) {
        long id = 0;
        for (JsonElement r : rows(list)) id = Math.max(id, r.getAsJsonObject().get("ID").getAsLong());
        JsonObject item = b.deepCopy();
        item.remove("__metadata");
        item.addProperty("ID", id + 1);
        item.addProperty("Created", fmt(System.currentTimeMillis()));
        table(list).add(item);
        JsonObject o = new JsonObject();
        o.add("d", item);
        return ok(o);
    }

    /**
     * Each entrance 1..count gets its own porch work under the binding's contract: a systemsobjectscontractors row
     * of the same object, system and contractor named "Подъезд N" (unless one exists), with the chosen technology.
     */
    private void createEntranceBindings(JsonObject binding, JsonElement technologyId, int count) {
        Set<String> have = new HashSet<>();
        for (JsonElement e : rows("systemsobjectscontractors")) {
            JsonObject r = e.getAsJsonObject();
            if (same(value(r.get("objectid")), value(binding.get("objectid"))) && same(value(r.get("systemid")), value(binding.get("systemid"))))
                have.add(str(r, "rskrname"));
        }
        JsonObject technology = findById("technologies", technologyId);
        for (int n = 1; n <= count; n++) {
            if (have.contains("Подъезд " + n)) continue;
            JsonObject soc = new JsonObject();
            for (String k : new String[]{"dogovor", "title", "startdate", "finishdate", "objectid", "systemid", "contractorid"})
                soc.add(k, binding.get(k));
            soc.addProperty("rskrname", "Подъезд " + n);
            soc.addProperty("percent", 0);
            JsonObject made = insert("systemsobjectscontractors", soc);
            JsonObject link = new JsonObject();
            link.addProperty("title", technology != null ? str(technology, "title") : null);
            link.add("technologyid", technologyId);
            link.add("objectsystemid", made.get("id"));
            link.add("objectid", binding.get("objectid"));
            link.addProperty("inactive", false);
            insert("objecttechnologies", link);
        }
    }

    /**
     * The Yandex geocoder's 1.x?apikey&format=json&geocode: the rows of "geoobjects" whose "text" is the address asked
     * for, compared by letters and digits only (case, spaces, pluses and punctuation aside), as featureMembers whose
     * Point.pos is "longitude latitude".
     */
    private Reply geocode(Map<String, String> q) {
        String key = q.get("apikey"), wanted = q.get("geocode");
        if (key == null || key.isEmpty() || wanted == null) throw new HttpError(400, "Нужны apikey и geocode");
        if (!"json".equals(q.get("format"))) throw new HttpError(400, "Поддерживается только format=json");
        JsonArray members = new JsonArray();
        for (JsonElement e : rows("geoobjects")) {
            JsonObject row = e.getAsJsonObject();
            if (!lettersAndDigits(str(row, "text")).equals(lettersAndDigits(wanted))) continue;
            JsonObject point = new JsonObject(), geo = new JsonObject(), member = new JsonObject();
            point.addProperty("pos", str(row, "pos"));
            geo.add("Point", point);
            geo.addProperty("name", str(row, "name"));
            geo.addProperty("description", str(row, "description"));
            member.add("GeoObject", geo);
            members.add(member);
        }
        JsonObject collection = new JsonObject(), response = new JsonObject(), root = new JsonObject();
        collection.add("featureMember", members);
        response.add("GeoObjectCollection", collection);
        root.add("response", response);
        return ok(root);
    }

    private static String lettersAndDigits(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]", "");
    }

    // ---------------------------------------------------------------- SharePoint-style document server

    static final Pattern SP_LIST = Pattern.compile("sites/([^/]+)/_api/web/lists/GetByTitle\\('([^']*)'\\)/items");

    /**
     * The routes of the older SharePoint-style ApiEndpoint (the document server at PSD_API_BASE_URL and the RSKR
     * links), which send no x-access-token; null when the path is not one of them. Lists answer OData verbose
     * {"d":{"results":[...]}} from the table "<site>/<list>", filtered by $filter; stored files are served by their
     * path ("sites/rskr/..." only with the HTTP Basic login/password of an employee); GetScan/DocByBarcode.aspx
     * serves the scan stored as "scans/<barcode>.pdf".
     */
    private Reply documents(String method, String path, Map<String, String> q, Headers h) {
        java.util.regex.Matcher list = SP_LIST.matcher(path);
        if (list.matches()) { need(method.equals("GET")); return spList(list.group(1) + "/" + list.group(2), q); }
        if (path.equals("GetScan/DocByBarcode.aspx")) { need(method.equals("GET")); return storedPath("scans/" + q.get("barcode") + ".pdf"); }
        if (!files.containsKey(path) && !path.startsWith("sites/")) return null;
        need(method.equals("GET"));
        if (path.startsWith("sites/rskr/")) basicAuth(h.getFirst("Authorization"));
        return storedPath(path);
    }

    private Reply spList(String table, Map<String, String> q) {
        String filter = q.get("$filter");
        Cond.Expr where = filter == null || filter.trim().isEmpty() ? null : OData.parse(filter);
        JsonArray hits = new JsonArray();
        for (JsonElement e : rows(table))
            if (where == null || Boolean.TRUE.equals(where.eval(e.getAsJsonObject()))) hits.add(out(e.getAsJsonObject()));
        JsonObject d = new JsonObject();
        d.add("results", hits);
        JsonObject o = new JsonObject();
        o.add("d", d);
        return ok(o);
    }

    private Reply storedPath(String name) {
        byte[] b = files.get(name);
        if (b == null) throw new HttpError(404, "Нет файла " + name);
        return new Reply(200, mime(ext(name)), b);
    }

    /** HTTP Basic credentials must be the login and password of an employee that is not deleted. */
    private void basicAuth(String header) {
        if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            for (JsonElement e : rows("employee")) {
                JsonObject u = e.getAsJsonObject();
                if (colon > 0 && pair.substring(0, colon).equals(str(u, "login")) && pair.substring(colon + 1).equals(str(u, "password"))
                        && !Boolean.TRUE.equals(value(u.get("deleted")))) return;
            }
        }
        throw new HttpError(401, "Нужен логин и пароль (Basic)");
    }

    // ---------------------------------------------------------------- multipart/form-data

    static final class Part { String name, filename; byte[] data; }

    static List<Part> multipart(byte[] body, String contentType) {
        String boundary = contentType == null ? null : contentType.replaceAll("(?i)^.*boundary=\"?([^\";]+)\"?.*$", "$1");
        if (boundary == null || boundary.equals(contentType)) throw new HttpError(400, "Ожидался multipart/form-data");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int headEnd = indexOf(body, sep, start), next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                p.name = attr(line, "name");
                p.filename = attr(line, "filename");
            }
            int end = next - 2; // the CRLF before the delimiter
            p.data = Arrays.copyOfRange(body, headEnd + sep.length, Math.max(end, headEnd + sep.length));
            if (p.name != null) parts.add(p);
            at = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        java.util.regex.Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Text parts: "null" becomes null, true/false booleans, plain numbers numbers; the rest stays text. */
    private static JsonElement coerce(String s) {
        if (s.equals("null")) return JsonNull.INSTANCE;
        if (s.equals("true") || s.equals("false")) return new JsonPrimitive(Boolean.valueOf(s));
        if (s.matches("-?(0|[1-9]\\d{0,17})(\\.\\d+)?")) return new JsonPrimitive(new BigDecimal(s));
        return new JsonPrimitive(s);
    }

    private static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 || name.indexOf('/', dot) >= 0 ? "" : name.substring(dot + 1);
    }

    private static String mime(String ext) {
        switch (ext.toLowerCase(Locale.ROOT)) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            case "html": case "htm": return "text/html";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    // ---------------------------------------------------------------- values, dates, comparison

    static String fmt(long ms) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        f.setTimeZone(UTC);
        return f.format(new Date(ms));
    }

    /** Parses the formats the app's CalendarTypeAdapter reads (zone-less ones as UTC); null if not a date. */
    static Long parseDate(String s) {
        if (s == null || !s.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*")) return null;
        String d = s.matches(".*[+-]\\d\\d") ? s + "00" : s;
        for (String p : PARSE_FORMATS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setTimeZone(UTC);
            try { return f.parse(d).getTime(); } catch (ParseException ignore) { }
        }
        return null;
    }

    /** A stored JSON value as null, Boolean, BigDecimal, String or List. */
    static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) { List<Object> l = new ArrayList<>(); for (JsonElement x : e.getAsJsonArray()) l.add(value(x)); return l; }
        if (e.isJsonObject()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.isNumber() ? p.getAsBigDecimal() : p.getAsString();
    }

    static String text(Object v) { return v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : String.valueOf(v); }

    static BigDecimal number(Object v) {
        if (v instanceof BigDecimal) return (BigDecimal) v;
        if (v instanceof Date) return BigDecimal.valueOf(((Date) v).getTime());
        try { return v == null ? null : new BigDecimal(text(v).trim()); } catch (NumberFormatException e) { return null; }
    }

    static Long millis(Object v) { return v instanceof Date ? (Long) ((Date) v).getTime() : v instanceof String ? parseDate((String) v) : null; }

    static boolean bool(Object v) {
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof BigDecimal) return ((BigDecimal) v).signum() != 0;
        String s = text(v);
        return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("t");
    }

    static boolean same(Object a, Object b) { return a != null && b != null && compare(a, b) == 0; }

    /** SQL-ish comparison: dates as instants, booleans, numbers numerically, otherwise text. */
    static int compare(Object a, Object b) {
        if (a instanceof Date || b instanceof Date) {
            Long x = millis(a), y = millis(b);
            if (x != null && y != null) return Long.compare(x, y);
        }
        if (a instanceof Boolean || b instanceof Boolean) return Boolean.compare(bool(a), bool(b));
        BigDecimal x = number(a), y = number(b);
        if (x != null && y != null) return x.compareTo(y);
        Long dx = millis(a), dy = millis(b);
        if (dx != null && dy != null) return Long.compare(dx, dy);
        return text(a).compareTo(text(b));
    }

    /**
     * The WHERE fragments the app sends in "conditions": comparisons (= != <> > < >= <=), and/or/not, parentheses,
     * [not] like, [not] in (...), is [not] null, + and -, to_timestamp(seconds), now(), DATE_PART('field', x),
     * "v = ANY(arraycolumn)". Three-valued like SQL: a comparison with null is null, and only true rows match.
     */
    static final class Cond {
        interface Expr { Object eval(JsonObject row); }

        static final class AnyOf { final List<?> items; AnyOf(List<?> items) { this.items = items; } }

        private final List<String> toks = new ArrayList<>();
        private int p;

        static Expr parse(String s) {
            Cond c = new Cond(s);
            Expr e = c.or();
            if (c.p < c.toks.size()) throw new IllegalArgumentException("conditions: unexpected '" + c.toks.get(c.p) + "'");
            return e;
        }

        private Cond(String s) {
            for (int i = 0; i < s.length(); ) {
                char c = s.charAt(i);
                if (Character.isWhitespace(c)) { i++; continue; }
                if (c == '\'') { // string literal, kept with a leading quote as its marker
                    StringBuilder b = new StringBuilder("'");
                    for (i++; ; ) {
                        if (i >= s.length()) throw new IllegalArgumentException("conditions: unclosed string");
                        char d = s.charAt(i++);
                        if (d != '\'') b.append(d);
                        else if (i < s.length() && s.charAt(i) == '\'') { b.append('\''); i++; }
                        else break;
                    }
                    toks.add(b.toString());
                } else if (c == '"') {
                    int j = s.indexOf('"', i + 1);
                    if (j < 0) throw new IllegalArgumentException("conditions: unclosed identifier");
                    toks.add(s.substring(i + 1, j));
                    i = j + 1;
                } else if (Character.isLetterOrDigit(c) || c == '_' || c == '.') {
                    int j = i;
                    while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_' || s.charAt(j) == '.')) j++;
                    toks.add(s.substring(i, j));
                    i = j;
                } else {
                    String two = i + 1 < s.length() ? s.substring(i, i + 2) : "";
                    boolean isTwo = two.equals(">=") || two.equals("<=") || two.equals("<>") || two.equals("!=");
                    toks.add(isTwo ? two : String.valueOf(c));
                    i += isTwo ? 2 : 1;
                }
            }
        }

        private String peek() { return p < toks.size() ? toks.get(p) : ""; }

        private String next() {
            if (p >= toks.size()) throw new IllegalArgumentException("conditions: unexpected end");
            return toks.get(p++);
        }

        private boolean accept(String word) {
            if (!peek().equalsIgnoreCase(word)) return false;
            p++;
            return true;
        }

        private void expect(String word) {
            if (!accept(word)) throw new IllegalArgumentException("conditions: expected '" + word + "' at '" + peek() + "'");
        }

        static Boolean tri(Object v) { return v == null ? null : v instanceof Boolean ? (Boolean) v : bool(v); }

        private Expr or() {
            Expr l = and();
            while (accept("or")) {
                Expr a = l, b = and();
                l = r -> {
                    Boolean x = tri(a.eval(r)), y = tri(b.eval(r));
                    return Boolean.TRUE.equals(x) || Boolean.TRUE.equals(y) ? Boolean.TRUE : x == null || y == null ? null : Boolean.FALSE;
                };
            }
            return l;
        }

        private Expr and() {
            Expr l = not();
            while (accept("and")) {
                Expr a = l, b = not();
                l = r -> {
                    Boolean x = tri(a.eval(r)), y = tri(b.eval(r));
                    return Boolean.FALSE.equals(x) || Boolean.FALSE.equals(y) ? Boolean.FALSE : x == null || y == null ? null : Boolean.TRUE;
                };
            }
            return l;
        }

        private Expr not() {
            if (accept("not")) {
                Expr e = not();
                return r -> { Boolean v = tri(e.eval(r)); return v == null ? null : !v; };
            }
            return predicate();
        }

        private Expr predicate() {
            Expr l = sum();
            if (accept("is")) {
                boolean neg = accept("not");
                expect("null");
                return r -> (l.eval(r) == null) != neg;
            }
            boolean neg = accept("not");
            if (accept("like")) {
                Expr pat = sum();
                return r -> {
                    Object v = l.eval(r), pt = pat.eval(r);
                    return v == null || pt == null ? null : like(text(v), text(pt)) != neg;
                };
            }
            if (accept("in")) {
                expect("(");
                List<Expr> items = new ArrayList<>();
                do items.add(sum()); while (accept(","));
                expect(")");
                return r -> {
                    Object v = l.eval(r);
                    if (v == null) return null;
                    for (Expr i : items) if (same(v, i.eval(r))) return !neg;
                    return neg;
                };
            }
            if (neg) throw new IllegalArgumentException("conditions: 'not' must precede like/in");
            String op = peek();
            if (!Arrays.asList("=", "!=", "<>", ">", "<", ">=", "<=").contains(op)) return l;
            p++;
            Expr rhs = sum();
            return r -> compareOp(op, l.eval(r), rhs.eval(r));
        }

        private static Boolean compareOp(String op, Object a, Object b) {
            if (a instanceof AnyOf || b instanceof AnyOf) { // x op ANY(array)
                boolean left = a instanceof AnyOf;
                for (Object item : (left ? (AnyOf) a : (AnyOf) b).items)
                    if (Boolean.TRUE.equals(compareOp(op, left ? item : a, left ? b : item))) return true;
                return false;
            }
            if (a == null || b == null) return null;
            int c = compare(a, b);
            switch (op) {
                case "=": return c == 0;
                case "!=": case "<>": return c != 0;
                case ">": return c > 0;
                case "<": return c < 0;
                case ">=": return c >= 0;
                default: return c <= 0;
            }
        }

        private static boolean like(String v, String pattern) {
            StringBuilder re = new StringBuilder();
            for (char c : pattern.toCharArray())
                re.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
            return Pattern.compile(re.toString(), Pattern.DOTALL).matcher(v).matches();
        }

        private Expr sum() {
            Expr l = primary();
            while (peek().equals("+") || peek().equals("-")) {
                boolean plus = next().equals("+");
                Expr a = l, b = primary();
                l = r -> {
                    BigDecimal x = number(a.eval(r)), y = number(b.eval(r));
                    return x == null || y == null ? null : plus ? x.add(y) : x.subtract(y);
                };
            }
            return l;
        }

        private Expr primary() {
            String t = next();
            if (t.equals("(")) { Expr e = or(); expect(")"); return e; }
            if (t.equals("-")) { Expr e = primary(); return r -> { BigDecimal v = number(e.eval(r)); return v == null ? null : v.negate(); }; }
            if (t.startsWith("'")) { String v = t.substring(1); return r -> v; }
            if (Character.isDigit(t.charAt(0))) { BigDecimal v = new BigDecimal(t); return r -> v; }
            String w = t.toLowerCase(Locale.ROOT);
            if (w.equals("true") || w.equals("false")) { Boolean v = Boolean.valueOf(w); return r -> v; }
            if (w.equals("null")) return r -> null;
            if (!accept("(")) return r -> value(r.get(t)); // a column
            List<Expr> args = new ArrayList<>();
            if (!accept(")")) { do args.add(sum()); while (accept(",")); expect(")"); }
            return function(w, args);
        }

        private static Expr function(String name, List<Expr> args) {
            switch (name) {
                case "now": return r -> new Date();
                case "to_timestamp": return r -> {
                    BigDecimal s = number(args.get(0).eval(r));
                    return s == null ? null : new Date(s.movePointRight(3).longValue());
                };
                case "any": return r -> {
                    Object v = args.get(0).eval(r);
                    return v instanceof List ? new AnyOf((List<?>) v) : null;
                };
                case "date_part": return r -> {
                    Long ms = millis(args.get(1).eval(r));
                    if (ms == null) return null;
                    Calendar c = Calendar.getInstance(UTC);
                    c.setTimeInMillis(ms);
                    String f = text(args.get(0).eval(r)).toLowerCase(Locale.ROOT);
                    int v = f.equals("year") ? c.get(Calendar.YEAR) : f.equals("month") ? c.get(Calendar.MONTH) + 1
                            : f.equals("day") ? c.get(Calendar.DAY_OF_MONTH) : f.equals("hour") ? c.get(Calendar.HOUR_OF_DAY) : -1;
                    if (v < 0) throw new IllegalArgumentException("conditions: DATE_PART field " + f);
                    return BigDecimal.valueOf(v);
                };
                default: throw new IllegalArgumentException("conditions: unknown function " + name);
            }
        }
    }

    /**
     * The OData $filter expressions the app sends to SharePoint lists: eq ne gt ge lt le, and/or/not, parentheses,
     * substringof('text', Field), literals and member paths such as PartName/Title or ProjectCardID/Id.
     */
    static final class OData {
        private final Cond t; // Cond's tokens and cursor: quoted strings, words, one-character symbols

        static Cond.Expr parse(String s) {
            OData o = new OData(s);
            Cond.Expr e = o.or();
            if (o.t.p < o.t.toks.size()) throw new IllegalArgumentException("$filter: unexpected '" + o.t.toks.get(o.t.p) + "'");
            return e;
        }

        private OData(String s) { t = new Cond(s); }

        private Cond.Expr or() {
            Cond.Expr l = and();
            while (t.accept("or")) { Cond.Expr a = l, b = and(); l = r -> Boolean.TRUE.equals(a.eval(r)) || Boolean.TRUE.equals(b.eval(r)); }
            return l;
        }

        private Cond.Expr and() {
            Cond.Expr l = not();
            while (t.accept("and")) { Cond.Expr a = l, b = not(); l = r -> Boolean.TRUE.equals(a.eval(r)) && Boolean.TRUE.equals(b.eval(r)); }
            return l;
        }

        private Cond.Expr not() {
            if (t.accept("not")) { Cond.Expr e = not(); return r -> !Boolean.TRUE.equals(e.eval(r)); }
            Cond.Expr l = primary();
            String op = t.peek().toLowerCase(Locale.ROOT);
            if (!Arrays.asList("eq", "ne", "gt", "ge", "lt", "le").contains(op)) return l;
            t.p++;
            Cond.Expr rhs = primary();
            return r -> {
                Object a = l.eval(r), b = rhs.eval(r);
                if (a == null || b == null) return op.equals("eq") ? a == b : op.equals("ne") && a != b;
                int c = compare(a, b);
                switch (op) {
                    case "eq": return c == 0;
                    case "ne": return c != 0;
                    case "gt": return c > 0;
                    case "ge": return c >= 0;
                    case "lt": return c < 0;
                    default: return c <= 0;
                }
            };
        }

        private Cond.Expr primary() {
            String word = t.next();
            if (word.equals("(")) { Cond.Expr e = or(); t.expect(")"); return e; }
            if (word.startsWith("'")) { String v = word.substring(1); return r -> v; }
            String w = word.toLowerCase(Locale.ROOT);
            if (w.equals("true") || w.equals("false")) { Boolean v = Boolean.valueOf(w); return r -> v; }
            if (w.equals("null")) return r -> null;
            if (word.equals("-") || Character.isDigit(word.charAt(0))) {
                BigDecimal v = new BigDecimal(word.equals("-") ? "-" + t.next() : word);
                return r -> v;
            }
            if (w.equals("substringof") && t.accept("(")) {
                Cond.Expr needle = primary();
                t.expect(",");
                Cond.Expr hay = primary();
                t.expect(")");
                return r -> {
                    Object n = needle.eval(r), s = hay.eval(r);
                    return n != null && s != null && text(s).contains(text(n));
                };
            }
            StringBuilder path = new StringBuilder(word);
            while (t.accept("/")) path.append('/').append(t.next());
            String[] parts = path.toString().split("/");
            return r -> {
                JsonElement e = r;
                for (String part : parts) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
                return value(e);
            };
        }
    }
}
