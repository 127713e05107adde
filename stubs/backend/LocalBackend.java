// Stand-in for the game's backend (a game server is not rebuilt): a small HTTP server on
// 127.0.0.1 that answers the endpoints the app calls with the envelope it reads
// ({code, message, data}, code 1 = ok), keeping its state in memory. Each area adds its
// endpoints in a routes class of its own (SystemRoutes, ...). Run alone with
// `java backend.LocalBackend [port]`; the start command and tests start it in-process.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class LocalBackend {
    /** The port the app's settings asset (app_settings.json) points at. */
    public static final int DEFAULT_PORT = 18765;

    /** A request as a handler sees it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonElement json() {
            return JsonParser.parseString(bodyText());
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** An answer with a code other than 1. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Raw bytes sent as they are (a file download), instead of the envelope. */
    public static class Raw {
        public final byte[] bytes;
        public final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public interface Handler {
        /** The envelope's data, a Raw answer, or an ApiError thrown. */
        Object handle(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();
    private HttpServer server;

    /** Shared state of the routes: any area keeps what it was sent here. */
    public final Map<String, Object> state = Collections.synchronizedMap(new LinkedHashMap<>());

    public LocalBackend() {
        SystemRoutes.install(this);
        GameRoutes.install(this);
        ReportRoutes.install(this);
        UserRoutes.install(this);
        RegisterRoutes.install(this);
        PayRoutes.install(this);
        AccountRoutes.install(this);
    }

    /** Answers method + path (exact path, no query; a "*" segment stands for any one) with handler. */
    public LocalBackend route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
        return this;
    }

    /** Every request so far, as "METHOD /path?query". */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The URL the Kinesis recorder stand-in submits its records to. */
    public String kinesisEndpoint() {
        return baseUrl() + ReportRoutes.KINESIS_PATH.substring(1);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public LocalBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        log.add(ex.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        Request request = new Request(ex.getRequestMethod(), path, parseQuery(rawQuery), headers, readAll(ex.getRequestBody()));
        Handler handler = routes.get(ex.getRequestMethod() + " " + path);
        if (handler == null) handler = matching(ex.getRequestMethod() + " " + path);
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            if (handler == null) {
                status = 404;
                envelope.put("code", 404);
                envelope.put("message", "no such endpoint: " + path);
            } else {
                Object data = handler.handle(request);
                if (data instanceof Raw) {
                    Raw raw = (Raw) data;
                    ex.getResponseHeaders().add("Content-Type", raw.contentType);
                    send(ex, 200, raw.bytes);
                    return;
                }
                envelope.put("code", 1);
                envelope.put("message", "SUCCESS");
                envelope.put("data", data);
            }
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
        } catch (Exception e) {
            status = 500;
            envelope.put("code", 500);
            envelope.put("message", String.valueOf(e));
        }
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(ex, status, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** The handler whose path has "*" segments matching the other segments of key. */
    private Handler matching(String key) {
        String[] segments = key.split("/", -1);
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] pattern = e.getKey().split("/", -1);
            int i = 0;
            while (i < pattern.length && i < segments.length && (pattern[i].equals("*") || pattern[i].equals(segments[i]))) i++;
            if (i == pattern.length && i == segments.length) return e.getValue();
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** A user id from a header or query value; 0 for none or not a number. */
    static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        LocalBackend backend = new LocalBackend().start(port);
        System.out.println("backend stand-in on " + backend.baseUrl());
    }
}
