// Stand-in for the app's backend (the server behind gjj/api): HTTP plumbing, envelope, start/stop and the Java API for tests.
package cn.com.norronix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the server behind gjj/api OvertApi, UserApi, FeedBackApi and
 * ServiceApi), for tests and manual runs. One port serves the three addresses of AppConstants:
 * the API paths at the root, files under /fs/ and web pages under /web/. Every API answer is HTTP
 * 200 with the envelope {status, msg, result, token}. State lives in memory, loaded fresh from
 * stubs/server/data.json on each start.
 */
public final class StandInServer {

    static final String SUCCESS = "0000000";
    static final String FAILURE = "9999999";
    static final String EXPIRED = "0001026";

    /** An API call that ends in an error envelope. */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String msg) {
            this(FAILURE, msg);
        }

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A successful answer with its own msg or a top-level token. */
    static final class Reply {
        final Object result;
        final String msg;
        String token;

        Reply(Object result, String msg) {
            this.result = result;
            this.msg = msg;
        }
    }

    /** An uploaded multipart file. */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** One request: query, form, multipart or JSON fields merged into params. */
    static final class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        String headerToken;
        JsonObject json;

        Req(String path) {
            this.path = path;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? null : v.trim();
        }

        String need(String key, String what) {
            String v = p(key);
            if (v == null || v.isEmpty()) throw new Fail("请填写" + what);
            return v;
        }
    }

    interface Endpoint {
        Object handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Data data;
    private final Map<String, Endpoint> routes = new HashMap<>();

    private StandInServer(int port, Path dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = new Data(base, dataFile);
        OvertEndpoints.register(routes, data);
        UserEndpoints.register(routes, data);
        ServiceEndpoints.register(routes, data);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 = a free port) with the data of stubs/server/data.json,
     * found from the working directory (the project root), or from the system property
     * standin.data.
     */
    public static StandInServer start(int port) {
        String file = System.getProperty("standin.data", "stubs/server/data.json");
        try {
            return new StandInServer(port, Paths.get(file).toAbsolutePath());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start: " + e, e);
        }
    }

    /** The one base address of the API, the files (fs/...) and the web pages (web/...). */
    public String baseUrl() {
        return data.base;
    }

    /** The live data, for a test that sets up its case (e.g. a newer app version). */
    public com.google.gson.JsonObject root() {
        return data.root;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code made for a mobile number, or null if none was sent. */
    public String lastSmsCode(String mobile) {
        synchronized (data) {
            return data.smsCode(mobile);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8090"));
        StandInServer server = start(port);
        String b = server.baseUrl();
        System.out.println("Stand-in backend on " + b);
        System.out.println("  API   (AppConstants.ENDPOINT_API):  " + b + "   e.g. " + b + "home/list");
        System.out.println("  files (AppConstants.ENDPOINT_FILE): " + b + "   served under " + b + "fs/...");
        System.out.println("  web   (AppConstants.ENDPOINT_WEB):  " + b + "   pages under " + b + "web/..., guide " + b + "web/service-guide.html");
        System.out.println("  citizens (login ID / password):");
        for (String login : server.data.logins) System.out.println("    " + login);
        System.out.println("  SMS codes are printed here when sent. Ctrl+C stops.");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/fs/")) {
                byte[] bytes;
                synchronized (data) {
                    bytes = data.file(path.substring(4));
                }
                if (bytes == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, Documents.contentType(path), bytes);
            } else if (path.startsWith("/web/")) {
                Req r = parse(ex, path.substring(5));
                String[] page;
                synchronized (data) {
                    page = Documents.webPage(data, r);
                }
                if (page == null) {
                    send(ex, 404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
                } else if (page[0] != null) {
                    ex.getResponseHeaders().add("Location", page[0]);
                    send(ex, 302, "text/html; charset=utf-8", ("<a href=\"" + page[0] + "\">continue</a>").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", page[1].getBytes(StandardCharsets.UTF_8));
                }
            } else {
                String api = path.startsWith("/") ? path.substring(1) : path;
                JsonObject envelope = answer(api, ex);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("status", FAILURE);
            env.addProperty("msg", "服务器内部错误：" + e);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String api, HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        Endpoint endpoint = routes.get(api);
        if (endpoint == null) {
            env.addProperty("status", FAILURE);
            env.addProperty("msg", "接口不存在：" + api);
            return env;
        }
        Req r = parse(ex, api);
        try {
            Object out;
            synchronized (data) {
                out = endpoint.handle(r);
            }
            Reply reply = out instanceof Reply ? (Reply) out : new Reply(out, "操作成功");
            env.addProperty("status", SUCCESS);
            env.addProperty("msg", reply.msg);
            if (reply.result != null) {
                env.add("result", reply.result instanceof JsonElement ? (JsonElement) reply.result : GSON.toJsonTree(reply.result));
            }
            if (reply.token != null) env.addProperty("token", reply.token);
        } catch (Fail f) {
            env.addProperty("status", f.status);
            env.addProperty("msg", f.getMessage());
        }
        return env;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(path);
        decodeForm(ex.getRequestURI().getRawQuery(), r.params);
        r.headerToken = ex.getRequestHeaders().getFirst("token");
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, r);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                r.json = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return r;
    }

    private static void decodeForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - headerEnd - 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) r.files.add(new Part(name, fileName, content));
                else r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String item : line.split(";")) {
                item = item.trim();
                if (item.startsWith(key + "=")) return item.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
