// Stand-in for the Clash core (com.github.kr328.clash.core, not served): its external controller,
// the REST API the app's latency test and web dashboard link use. start() listens on 127.0.0.1 at
// a free port with a new secret and gives both to ClashManager. GET /proxies/<name>/delay times a
// TCP connection to that proxy's server and port as the config the app wrote for the core names
// them (ClashManager.configFile()); a proxy it cannot reach in time is an error, as in the core.
package com.github.kr328.clash.core;

import android.util.Log;

import com.calvenia.vpn.manager.clash.ClashManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Clash {

    /** The delay last answered for each proxy (ms), as a test compares it with what the app shows. */
    public static final Map<String, Long> delays = new ConcurrentHashMap<>();

    private static HttpServer controller;
    private static String secret;

    private Clash() {
    }

    /** Starts the controller (once per process) and sets ClashManager's address and secret. */
    public static synchronized void start() {
        if (controller != null) {
            return;
        }
        secret = UUID.randomUUID().toString();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/proxies/", Clash::proxies);
            server.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "clash-controller");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            controller = server;
        } catch (IOException e) {
            Log.e("Clash", "The controller did not start", e);
            return;
        }
        ClashManager manager = ClashManager.getInstance();
        manager.secret = secret;
        manager.address = controller.getAddress().getAddress().getHostAddress() + ":" + controller.getAddress().getPort();
    }

    /** /proxies/<name>/delay?timeout=<ms>: {"delay": ms}, or {"message"} with an error status. */
    private static void proxies(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getRawPath().split("/");
            if (!("Bearer " + secret).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, message("Unauthorized"));
                return;
            }
            JsonObject proxy = path.length == 4 && "delay".equals(path[3])
                    ? proxy(URLDecoder.decode(path[2].replace("+", "%2B"), "UTF-8")) : null;
            if (proxy == null) {
                send(exchange, 404, message("resource not found"));
                return;
            }
            int timeout = 5000;
            String query = exchange.getRequestURI().getQuery();
            if (query != null && query.startsWith("timeout=")) {
                timeout = Integer.parseInt(query.substring("timeout=".length()));
            }
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(proxy.get("server").getAsString(), proxy.get("port").getAsInt()), timeout);
            } catch (SocketTimeoutException e) {
                send(exchange, 504, message("Timeout"));
                return;
            } catch (IOException e) {
                send(exchange, 503, message("An error occurred in the delay test"));
                return;
            }
            long delay = (System.nanoTime() - start) / 1_000_000L;
            delays.put(proxy.get("name").getAsString(), delay);
            JsonObject answer = new JsonObject();
            answer.addProperty("delay", delay);
            send(exchange, 200, answer);
        } finally {
            exchange.close();
        }
    }

    /** The proxy named name in the proxies of the core's config, or null. */
    private static JsonObject proxy(String name) throws IOException {
        File config = ClashManager.configFile();
        if (!config.isFile()) {
            return null;
        }
        boolean inProxies = false;
        for (String line : Files.readAllLines(config.toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith(" ")) {
                inProxies = line.equals("proxies:");
            } else if (inProxies && line.startsWith("  - {")) {
                // Each proxy is one flow mapping: {name: "...", type: "...", server: "...", port: n, ...}
                JsonElement proxy = JsonParser.parseString(line.substring(4));
                if (proxy.isJsonObject() && name.equals(proxy.getAsJsonObject().get("name").getAsString())) {
                    return proxy.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
