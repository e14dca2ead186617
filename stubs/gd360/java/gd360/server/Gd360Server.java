// Stand-in for the GD360 server, for tests and the start command.
//
// Every call is POST <url>GD360?op=<Operation> with the request object as JSON body; every reply is
// NetResponse {"code": 0 | 1, "msg": text, "data": ...}. Lists are NetListExt
// {"result": [...], "total_pages": n, "total_count": n}; pages are 0-based.
//
// Data: in-memory tables (Map<String, List<JsonObject>>) loaded at start from the seed folder
// (system property "gd360.seed", default "stubs/gd360/seed" relative to the working dir).
// Scheme: one file per table, <table>.json holding a JSON array of objects; table names carry
// their group's prefix (con_, run_, evi_, material_, safe_ ...). Before use, every string value
// in the seed has its date tokens replaced, relative to the day the server starts:
//   {today}, {today-3}, {today+1}  -> yyyy-MM-dd of that day
//   {month}, {month-1}             -> yyyy-MM of that month
// so "{today-2} 08:30:00" is a time two days ago.
// Files: GET /agreement.html and /privacy.html come from <seed>/../www/, GET /files/<name> from
// the uploads held in memory or <seed>/../files/; form(path) POSTs (camera cloud) as their handler
// says. Anything else is 404.
//
// Op groups: classes named in GROUPS, each `public class XOps implements Gd360Server.Ops` with a
// public no-argument constructor (write `import gd360.server.Gd360Server.*;` to use the short
// names Ops, Handler, OpException). Absent ones are skipped. Handlers run one at a time.
package gd360.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Gd360Server {

    /** An op group: registers its handlers with server.op(name, handler). */
    public interface Ops {
        void register(Gd360Server server);
    }

    /** One operation: request body in, reply data out (null or JsonNull for no data). */
    public interface Handler {
        JsonElement handle(JsonObject body) throws OpException;
    }

    /** Thrown by a handler: the reply is code 1 with this message. */
    public static class OpException extends Exception {
        public OpException(String msg) {
            super(msg);
        }
    }

    static final String[] GROUPS = {
            "gd360.server.CommonOps", "gd360.server.ConstructionOps", "gd360.server.RunningOps",
            "gd360.server.EviOps", "gd360.server.MaterialOps", "gd360.server.SafeOps", "gd360.server.DynamicOps"
    };

    public static final int DEFAULT_PAGE_SIZE = 20;

    private static final Pattern TOKEN = Pattern.compile("\\{(today|month)([+-]\\d+)?\\}");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Handler> ops = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Function<JsonObject, JsonElement>> forms = new HashMap<>();
    private final File seedDir;
    private final File wwwDir;
    private final File filesDir;
    private final LocalDate startDay = LocalDate.now();
    private HttpServer http;

    private Gd360Server() {
        seedDir = new File(System.getProperty("gd360.seed", "stubs/gd360/seed")).getAbsoluteFile();
        wwwDir = new File(seedDir.getParentFile(), "www");
        filesDir = new File(seedDir.getParentFile(), "files");
    }

    /** Loads the seed, registers the op groups and listens on 127.0.0.1:port (0 = a free port). */
    public static Gd360Server start(int port) {
        Gd360Server s = new Gd360Server();
        try {
            s.loadSeed();
            for (String name : GROUPS) {
                Class<?> c;
                try {
                    c = Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                ((Ops) c.getDeclaredConstructor().newInstance()).register(s);
            }
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::serve);
            s.http.start();
        } catch (Exception e) {
            throw new RuntimeException("GD360 stand-in failed to start: " + e, e);
        }
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        Gd360Server s = start(port);
        System.out.println("GD360 stand-in at " + s.url());
    }

    // ---- registration and helpers for the op groups ----

    public void op(String name, Handler h) {
        ops.put(name, h);
    }

    /** Form POSTs at path: fields in, the handler's reply as is. */
    public void form(String path, Function<JsonObject, JsonElement> h) {
        forms.put(path, h);
    }

    private synchronized JsonElement callForm(String path, byte[] bodyBytes) throws IOException {
        JsonObject body = new JsonObject();
        for (Entry<String, String> e : query(new String(bodyBytes, StandardCharsets.UTF_8)).entrySet()) body.addProperty(e.getKey(), e.getValue());
        return forms.get(path).apply(body);
    }

    public Gson gson() {
        return gson;
    }

    /** The mutable rows of a table (an empty table is created when absent). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The largest int value of field in the table plus one (1 for an empty table). */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonObject row : table(table)) max = Math.max(max, integer(row, field, 0));
        return max + 1;
    }

    /**
     * NetListExt of one page of rows: body's page (0-based) and page_size (default 20). A negative
     * or absent page gives all rows (total_pages 1 when there are any).
     */
    public static JsonObject page(List<JsonObject> rows, JsonObject body) {
        int page = integer(body, "page", -1);
        int size = integer(body, "page_size", DEFAULT_PAGE_SIZE);
        if (size <= 0) size = DEFAULT_PAGE_SIZE;
        int count = rows.size();
        JsonArray result = new JsonArray();
        int totalPages;
        if (page < 0) {
            for (JsonObject r : rows) result.add(r.deepCopy());
            totalPages = count == 0 ? 0 : 1;
        } else {
            for (int i = page * size; i < Math.min(count, (page + 1) * size); i++) result.add(rows.get(i).deepCopy());
            totalPages = (count + size - 1) / size;
        }
        JsonObject ext = new JsonObject();
        ext.add("result", result);
        ext.addProperty("total_pages", totalPages);
        ext.addProperty("total_count", count);
        return ext;
    }

    /** True when the field is there, not null and not an empty string. */
    public static boolean has(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return false;
        JsonElement e = o.get(field);
        return !(e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().isEmpty());
    }

    /** Text of a field; null when missing or null; numbers as their text. */
    public static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return null;
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String str(JsonObject o, String field, String def) {
        String s = str(o, field);
        return s == null ? def : s;
    }

    /** Int of a field (a number or a numeric string); def when missing or not a number. */
    public static int integer(JsonObject o, String field, int def) {
        String s = str(o, field);
        if (s == null) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Int of a field, or null when missing or not a number. */
    public static Integer intOrNull(JsonObject o, String field) {
        String s = str(o, field);
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double dbl(JsonObject o, String field, double def) {
        String s = str(o, field);
        if (s == null) return def;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** JsonArray of copies of the rows. */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }

    /** yyyy-MM-dd of the day the server started plus offset days. */
    public String day(int offset) {
        return startDay.plusDays(offset).toString();
    }

    /** Keeps an uploaded file in memory; it is served at url() + "files/" + name. */
    public synchronized void putFile(String name, byte[] bytes) {
        uploads.put(name, bytes);
    }

    // ---- seed ----

    private void loadSeed() throws IOException {
        File[] files = seedDir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (!f.getName().endsWith(".json")) continue;
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            JsonArray arr = gson.fromJson(text, JsonArray.class);
            List<JsonObject> rows = table(f.getName().substring(0, f.getName().length() - 5));
            for (JsonElement e : arr) rows.add((JsonObject) resolveTokens(e));
        }
    }

    private JsonElement resolveTokens(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), resolveTokens(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolveTokens(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TOKEN.matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
                String v = m.group(1).equals("today") ? startDay.plusDays(n).toString()
                        : startDay.withDayOfMonth(1).plusMonths(n).format(DateTimeFormatter.ofPattern("yyyy-MM"));
                m.appendReplacement(sb, v);
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && "/GD360".equals(path)) {
                byte[] reply = gson.toJson(call(query(ex.getRequestURI().getRawQuery()).get("op"), readAll(ex.getRequestBody())))
                        .getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", reply);
            } else if ("POST".equals(method) && forms.containsKey(path)) {
                byte[] reply = gson.toJson(callForm(path, readAll(ex.getRequestBody()))).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", reply);
            } else if ("GET".equals(method) && ("/agreement.html".equals(path) || "/privacy.html".equals(path))) {
                sendFile(ex, new File(wwwDir, path.substring(1)), null);
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                String name = new File(path.substring("/files/".length())).getName();
                byte[] up;
                synchronized (this) {
                    up = uploads.get(name);
                }
                sendFile(ex, new File(filesDir, name), up);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Runs one op and wraps its answer in NetResponse. */
    private synchronized JsonObject call(String op, byte[] bodyBytes) {
        JsonObject reply = new JsonObject();
        Handler h = op == null ? null : ops.get(op);
        if (h == null) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", "unknown op " + op);
            reply.add("data", JsonNull.INSTANCE);
            return reply;
        }
        JsonObject body = null;
        String text = new String(bodyBytes, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            JsonElement e = gson.fromJson(text, JsonElement.class);
            if (e != null && e.isJsonObject()) body = e.getAsJsonObject();
        }
        if (body == null) body = new JsonObject();
        try {
            JsonElement data = h.handle(body);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "成功");
            reply.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (OpException e) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", e.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", "服务器错误：" + e);
            reply.add("data", JsonNull.INSTANCE);
        }
        return reply;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendFile(HttpExchange ex, File f, byte[] bytes) throws IOException {
        if (bytes == null && f.isFile()) bytes = Files.readAllBytes(f.toPath());
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = f.getName().toLowerCase();
        String type = n.endsWith(".html") ? "text/html; charset=utf-8"
                : n.endsWith(".txt") ? "text/plain; charset=utf-8"
                : n.endsWith(".png") ? "image/png"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".pdf") ? "application/pdf"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
