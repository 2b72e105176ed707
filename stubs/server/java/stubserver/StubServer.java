/*
 * Replacement for the shop's back end and the library's courier hosts, which cannot be had here.
 * A small HTTP server (the JDK's com.sun.net.httpserver) on a free loopback port; the JVM's proxy
 * settings point the app's hosts at it, and it routes by Host header and path. Its state is in
 * memory, seeded from stubs/server/data/seed.json, and every endpoint works on that state.
 * Replies use the envelope that JsonConvert and ResponseBody read.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    /** One request as the server saw it. */
    public static class Req {
        public final String group;
        public final String method;
        public final String path;
        public final String rawQuery;
        public final String body;
        public final Map<String, String> headers;
        public final Map<String, String> params;
        public byte[] bodyBytes;

        Req(String group, String method, String path, String rawQuery, String body,
                Map<String, String> headers, Map<String, String> params) {
            this.group = group;
            this.method = method;
            this.path = path;
            this.rawQuery = rawQuery;
            this.body = body;
            this.headers = headers;
            this.params = params;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        }

        public double doubleParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        }

        /** The JSON body of a @Body request. */
        public Object json() {
            return JSON.parse(body);
        }
    }

    /** What a route answers: an envelope, or a bare HTTP status. */
    public static class Reply {
        final int status;
        final String text;
        byte[] data;

        Reply(int status, String text) {
            this.status = status;
            this.text = text;
        }

        public static Reply ok(Object content) {
            JSONObject envelope = new JSONObject(new LinkedHashMap<String, Object>());
            envelope.put("status", "ok");
            envelope.put("errorCode", "0");
            envelope.put("errorMsg", "");
            envelope.put("content", content);
            return new Reply(200, JSON.toJSONString(envelope));
        }

        public static Reply fail(String errorCode, String errorMsg) {
            JSONObject envelope = new JSONObject(new LinkedHashMap<String, Object>());
            envelope.put("status", "fail");
            envelope.put("errorCode", errorCode);
            envelope.put("errorMsg", errorMsg);
            envelope.put("content", null);
            return new Reply(200, JSON.toJSONString(envelope));
        }

        /** The reply to a request whose token no longer names a logged-in shop. */
        public static Reply sessionExpired() {
            return fail("5", "登录已失效，请重新登录");
        }

        public static Reply status(int status) {
            return new Reply(status, "");
        }

        public static Reply raw(int status, String text) {
            return new Reply(status, text);
        }

        public static Reply bytes(byte[] bytes) {
            Reply reply = new Reply(200, "");
            reply.data = bytes;
            return reply;
        }
    }

    public interface Route {
        Reply handle(Req req) throws Exception;
    }

    /** A route that needs a logged-in shop: it gets the account the request's token names. */
    public interface UserRoute {
        Reply handle(Req req, JSONObject user) throws Exception;
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private final List<Req> requests = Collections.synchronizedList(new ArrayList<Req>());
    private final Map<String, Integer> forcedStatus = new ConcurrentHashMap<String, Integer>();
    private final HttpServer server;
    public final State state;

    public StubServer() throws IOException {
        state = State.seeded();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        Routes.registerAll(this);
    }

    /** Starts the server and points the JVM's HTTP and HTTPS proxies at it. */
    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        stub.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.port()));
        System.setProperty("http.nonProxyHosts", "");
        // HTTPS goes the same way, so no request of the app or its SDKs leaves this machine.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(stub.port()));
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void on(String group, String method, String path, Route route) {
        routes.put(group + " " + method + " " + path, route);
    }

    /**
     * A route that needs a logged-in shop: it runs holding the state's lock, with the account the
     * request's token names; with none, the reply is that the session has expired.
     */
    public void onUser(String group, String method, String path, UserRoute route) {
        on(group, method, path, req -> {
            synchronized (state) {
                JSONObject user = state.user(req);
                if (user == null) {
                    return Reply.sessionExpired();
                }
                return route.handle(req, user);
            }
        });
    }

    /** Whether a route is registered for the group, method and path. */
    public boolean has(String group, String method, String path) {
        return routes.containsKey(group + " " + method + " " + path);
    }

    /** Every request received so far, oldest first. */
    public List<Req> requests() {
        synchronized (requests) {
            return new ArrayList<Req>(requests);
        }
    }

    public Req lastRequest(String path) {
        List<Req> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** Makes the host answer a path with a bare HTTP status, as a failing server would. */
    public void failPath(String path, int status) {
        forcedStatus.put(path, status);
    }

    public void healPath(String path) {
        forcedStatus.remove(path);
    }

    /** The host group a Host header belongs to. */
    static String group(String host) {
        if (host == null) {
            return "";
        }
        host = host.toLowerCase();
        int colon = host.indexOf(':');
        if (colon >= 0) {
            host = host.substring(0, colon);
        }
        if (host.endsWith("store.example") || host.endsWith("shop.example") || host.endsWith("delivery.example")) {
            return "store";
        }
        if (host.startsWith("service.") && host.endsWith("courier.example")) {
            return "service";
        }
        if (host.contains("config") && host.endsWith("courier.example")) {
            return "config";
        }
        if (host.endsWith("courier.example")) {
            return "courier";
        }
        if (host.endsWith("qiniu.com") || host.startsWith("s.")) {
            return "upload";
        }
        return host;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        Req req = null;
        try {
            req = read(exchange);
            reply = dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.raw(500, String.valueOf(e));
        }
        // Recorded once handled, so a test that sees the request also sees what it changed.
        if (req != null) {
            requests.add(req);
        }
        byte[] bytes = reply.data != null ? reply.data : reply.text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply.text.startsWith("{") ? "application/json; charset=UTF-8" : "application/octet-stream");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
        exchange.close();
    }

    Reply dispatch(Req req) throws Exception {
        Integer forced = forcedStatus.get(req.path);
        if (forced != null) {
            return Reply.status(forced);
        }
        Route route = routes.get(req.group + " " + req.method + " " + req.path);
        if (route == null) {
            route = routes.get(req.group + " " + req.method + " *");
        }
        if (route == null) {
            return Reply.status(404);
        }
        if (!"upload".equals(req.group) && !Sign.verify(req)) {
            return Reply.fail("1001", "签名校验失败");
        }
        return route.handle(req);
    }

    private static Req read(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null && uri.getHost() != null) {
            host = uri.getHost();
        }
        Map<String, String> headers = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
            headers.put(entry.getKey().toLowerCase(), entry.getValue().get(0));
        }
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<String, String>();
        decodeInto(uri.getRawQuery(), params);
        String contentType = headers.get("content-type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeInto(body, params);
        }
        String path = uri.getRawPath();
        Req req = new Req(group(host), exchange.getRequestMethod(), path, uri.getRawQuery() == null ? "" : uri.getRawQuery(),
                body, headers, params);
        req.bodyBytes = raw;
        return req;
    }

    private static void decodeInto(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String part : encoded.split("&")) {
            int eq = part.indexOf('=');
            String name = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
