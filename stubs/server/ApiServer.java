// Stand-in for the app's API server, for running and testing the app here (not the real server).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * HTTP side of the stand-in server, on 127.0.0.1.
 * <ul>
 * <li>POST /api/... with a JSON object body (may be empty), headers "token" (when logged in) and
 * "device-id". Answers HTTP 200 with {"ret":1,"msg":"","data":...} or {"ret":code,"msg":reason};
 * ret 100 when a path needs a user and the token is missing or unknown.</li>
 * <li>POST /admin/... and GET /admin/state change and show the state (see Admin).</li>
 * <li>GET /h5/... small web pages (a "token" query parameter from /api/user/passport/h5/credentials
 * shows the signed-in account); GET /static/... small generated PNG images for covers and icons.</li>
 * <li>/visitor/... and /chat-admin/...: the support chat's server (see ChatServer).</li>
 * </ul>
 * The seed is read from the file given to the constructor, else from the system property
 * "server.seed", else from stubs/server/seed.json under the working directory.
 */
public final class ApiServer {
    interface Route {
        JsonElement handle(Call call) throws ApiError;
    }

    /** One API or admin request. */
    public static final class Call {
        public final JsonObject body;
        final Map<String, String> headers;
        final State state;

        Call(JsonObject body, Map<String, String> headers, State state) {
            this.body = body;
            this.headers = headers;
            this.state = state;
        }

        String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        /** The token's user, or ret 100. */
        State.User user() throws ApiError {
            State.User u = state.userByToken(header("token"));
            if (u == null) throw new ApiError(ApiError.TOKEN_EXPIRED, "token expired");
            return u;
        }

        String str(String key) {
            return State.str(body, key);
        }
    }

    private final int requestedPort;
    private final Path seedFile;
    private final Map<String, Route> api = new LinkedHashMap<>();
    private final Map<String, Route> admin = new LinkedHashMap<>();
    private final ChatServer chat = new ChatServer(this::baseUrl);
    private HttpServer http;
    private State state;
    private String seedText;
    public boolean verbose;

    public ApiServer(int port) {
        this(port, null);
    }

    public ApiServer(int port, Path seedFile) {
        this.requestedPort = port;
        this.seedFile = seedFile;
        Api.register(api);
        Admin.register(admin, this);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        ApiServer server = new ApiServer(port, args.length > 1 ? Paths.get(args[1]) : null);
        server.verbose = true;
        server.chat.verbose = true;
        server.start();
        System.out.println("API stand-in server on " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** Binds 127.0.0.1 (port 0 picks a free one), loads the seed and starts serving. */
    public synchronized ApiServer start() throws IOException {
        if (http != null) return this;
        seedText = readSeed();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        s.createContext("/", this::handle);
        chat.attach(s);
        http = s;
        try {
            reset();
        } catch (ApiError e) {
            http = null;
            s.stop(0);
            throw new IOException("bad seed: " + e.getMessage(), e);
        }
        s.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The support chat's server on the same port (/visitor/..., /chat-admin/...). */
    public ChatServer chat() {
        return chat;
    }

    /** The live state. Lock on it while reading or changing it from another thread. */
    public State state() {
        return state;
    }

    /** Drops all changes: users, tokens, devices, draws... start again from the seed. */
    void reset() throws ApiError {
        state = State.fromSeed(seedText, baseUrl());
    }

    private String readSeed() throws IOException {
        Path p = seedFile;
        if (p == null && System.getProperty("server.seed") != null) p = Paths.get(System.getProperty("server.seed"));
        if (p == null) p = Paths.get("stubs", "server", "seed.json");
        if (Files.exists(p)) return Files.readString(p, StandardCharsets.UTF_8);
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed file not found: " + p.toAbsolutePath());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/") || path.startsWith("/admin/")) {
                boolean isApi = path.startsWith("/api/");
                Route route = (isApi ? api : admin).get(path);
                if (route == null) {
                    sendJson(ex, 404, fail(0, "unknown path " + path));
                } else if (!method.equals("POST") && !(path.equals("/admin/state") && method.equals("GET"))) {
                    sendJson(ex, 405, fail(0, "use POST"));
                } else {
                    sendJson(ex, 200, call(ex, route));
                }
            } else if (path.equals("/oss/upload") && method.equals("POST")) {
                upload(ex);
            } else if (path.startsWith("/h5/") && method.equals("GET")) {
                sendPage(ex, path);
            } else if (path.startsWith("/static/") && path.endsWith(".png") && method.equals("GET")) {
                send(ex, 200, "image/png", image(path));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, fail(0, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject call(HttpExchange ex, Route route) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String path = ex.getRequestURI().getPath();
        JsonObject answer;
        try {
            if (path.startsWith("/admin/")) text = text.replace("{base}", baseUrl());
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            if (!parsed.isJsonObject()) throw ApiError.fail("the body must be a JSON object");
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            State s = state;
            JsonElement data;
            synchronized (s) {
                Integer failure = s.failing_paths.get(path);
                if (failure != null) throw new ApiError(failure, "failing on request: " + path);
                data = route.handle(new Call(parsed.getAsJsonObject(), headers, s));
            }
            answer = new JsonObject();
            answer.addProperty("ret", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
        } catch (ApiError e) {
            answer = fail(e.ret, e.getMessage());
        } catch (RuntimeException e) {
            // Unreadable JSON or a parameter of the wrong type.
            answer = fail(0, "bad request: " + e.getMessage());
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " -> ret " + answer.get("ret"));
        return answer;
    }

    static JsonObject fail(int ret, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("msg", msg == null ? "" : msg);
        return o;
    }

    /**
     * The object store's form upload (UploadInfoBean.host): a multipart form with key (one handed
     * out by /api/base/uploadInfo) and file. Stores the file's size under the key and answers the
     * callback's JSON {"key"}; an unknown key gets 403.
     */
    private void upload(HttpExchange ex) throws IOException {
        Map<String, ChatServer.Part> parts;
        try {
            parts = ChatServer.Part.parse(new ChatServer.Request(ex));
        } catch (ChatServer.ChatError e) {
            send(ex, 400, "text/plain; charset=utf-8", "multipart form expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = parts.containsKey("key") ? parts.get("key").text() : null;
        long size = parts.containsKey("file") ? parts.get("file").bytes.length : -1;
        synchronized (state) {
            if (key == null || size < 0 || !state.upload_keys.containsKey(key)) {
                send(ex, 403, "text/plain; charset=utf-8", "unknown upload key".getBytes(StandardCharsets.UTF_8));
                return;
            }
            state.upload_keys.remove(key);
            state.uploads.put(key, size);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A plain page; with a valid web token it names the signed-in account. */
    private void sendPage(HttpExchange ex, String path) throws IOException {
        String token = null;
        String invoice = null;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("token=")) token = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                if (pair.startsWith("invoice_id=")) invoice = URLDecoder.decode(pair.substring(11), StandardCharsets.UTF_8);
            }
        }
        String who;
        String order = "";
        synchronized (state) {
            State.User u = state.userByH5Token(token);
            who = u != null ? "Signed in as " + u.account : token != null ? "Token invalid or expired" : "Not signed in";
            // The pay page of an invoice names it; the payment itself arrives through /admin/pay.
            if (invoice != null) {
                State.Order o = null;
                try {
                    o = state.findOrder(Long.parseLong(invoice));
                } catch (NumberFormatException e) {
                    // no such invoice
                }
                order = o == null ? "No such invoice" : "Invoice " + o.invoice_id + ": " + o.goods_name + ", " + o.amount
                        + ", " + (o.status == 0 ? "unpaid" : o.status == 1 ? "paid" : "closed");
            }
        }
        // With the app's JS bridge (window.fnjs, WebActivity) the page asks it for the session token
        // and shows the answer.
        String bridge = "<p id=\"bridge\">No app bridge</p><script>"
                + "window.fnjsCallback=function(id,result,error){document.getElementById('bridge').textContent="
                + "id+': '+JSON.stringify(result)+(error?' error: '+error:'');};"
                + "if(window.fnjs){document.getElementById('bridge').textContent='App bridge ready';"
                + "window.fnjs.invoke('getToken','getToken');}</script>";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(path) + "</title></head>"
                + "<body><h1>" + escape(path.substring(4)) + "</h1><p id=\"user\">" + escape(who) + "</p>"
                + (order.isEmpty() ? "" : "<p id=\"order\">" + escape(order) + "</p>") + bridge + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 64x32 PNG in a colour taken from the path, so each cover or icon looks different. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.9f);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", State.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }
}
