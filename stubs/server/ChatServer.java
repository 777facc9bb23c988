// Stand-in for the support chat's server (the chat SDK's), for running and testing the app here
// (not the real server). ApiServer.start() serves it on the same port.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's conversations and messages, in memory.
 * <ul>
 * <li>Visitor side, as the chat SDK calls it: /visitor/v2/{screen_name}/... (settings, form,
 * conversations and their messages, attachments, rating, transcript, reopen, logs, read, end,
 * visitors/{id}/conversations, visitors/{uvid}/trigger, visitors/{id}/translation_consent,
 * jwtauthentication and jwtauthentication/logout, files/{id}). Answers
 * {"data": ..., "more_data_available": false}; a failure answers HTTP 4xx with
 * {"error": {"code", "message"}}.</li>
 * <li>Operator side, for people and tests: /chat-admin/... (see {@link #admin}): GET
 * /chat-admin/state shows everything; POST /chat-admin/conversations/{id}/messages posts an
 * operator's reply.</li>
 * </ul>
 * Calls need the app's keys (headers X-SIQ-App-Key and X-SIQ-Access-Key, not empty).
 */
public final class ChatServer {
    /** Files of 51,200,000 bytes or more are refused, as the app's chat allows. */
    public static final long MAX_FILE_SIZE = 51_200_000L;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern VISITOR_PATH = Pattern.compile("^/visitor/v2/([^/]+)/(.*)$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Supplier<String> baseUrl;
    public boolean verbose;

    // ----- state -----
    public static final class Department {
        public String id;
        public String name;
        public boolean available = true;
    }

    public static final class Sender {
        public String id;
        public String name;
        public String type;

        Sender(String id, String name, String type) {
            this.id = id;
            this.name = name;
            this.type = type;
        }
    }

    public static final class Attachment {
        public String name;
        public long size;
        public String content_type;
        public String url;
        public String file_id;
        /** Attachment, or VoiceNote for a recorded voice note. */
        public String upload_type;
    }

    public static final class Message {
        public String id;
        public String client_message_id;
        public String conversation_id;
        public Sender sender;
        public String type = "text";
        public String text;
        public long time;
        public boolean edited;
        public boolean deleted;
        public JsonObject reply_to;
        public Attachment attachment;
        public Integer rating;
        public String image;
        public List<String> options;
    }

    public static final class Conversation {
        public String id;
        public String chat_id;
        public String screen_name;
        public String visitor_id;
        public String visitor_name;
        public Map<String, String> visitor_info = new LinkedHashMap<>();
        /** waiting, open, missed, ended, triggered */
        public String status;
        public String department_id;
        public String department_name;
        public String attender_id;
        public String attender_name;
        public String question;
        public long created_time;
        public Integer rating;
        public String feedback;
        public int unread_count;
        public int reopen_count;
        public List<String> transcript_emails = new ArrayList<>();
        public List<List<String>> logs = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
    }

    public static final class Session {
        public String jwt;
        public String subject;
        public String visitor_id;
        public String access_token;
        public String refresh_token;
        public long expires_at;
        public boolean logged_out;
    }

    public static final class Trigger {
        /** The visitor it waits for, or "*" for any visitor. */
        public String visitor_id = "*";
        public String message;
        public String bot_name = "Bot";
        public String fired_conversation_id;
    }

    public static final class StoredFile {
        public String name;
        public String content_type;
        public transient byte[] bytes;
        public long size;
    }

    public static final class State {
        public List<Department> departments = new ArrayList<>();
        public int waiting_time;
        public boolean form_enabled;
        public boolean voice_message_enabled = true;
        public Map<String, Conversation> conversations = new LinkedHashMap<>();
        public Map<String, Session> sessions = new LinkedHashMap<>();
        public List<Trigger> triggers = new ArrayList<>();
        public List<JsonObject> translation_consents = new ArrayList<>();
        public Map<String, StoredFile> files = new LinkedHashMap<>();
    }

    private State state = new State();
    private long lastTime;

    public ChatServer(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    /** Serves /visitor/ and /chat-admin/ on the server. */
    public void attach(HttpServer http) {
        http.createContext("/visitor/", this::handle);
        http.createContext("/chat-admin/", this::handle);
    }

    /** Back to one available department ("1", "Support") and nothing else. */
    public synchronized void reset() {
        state = new State();
        Department d = new Department();
        d.id = "1";
        d.name = "Support";
        state.departments.add(d);
    }

    public synchronized State state() {
        return state;
    }

    /** A time after every earlier one, so that "newer than" lists are exact. */
    private synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static String id(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** A failure: HTTP status and the error code and message the client reads. */
    static final class ChatError extends Exception {
        final int status;
        final int code;

        ChatError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        static ChatError bad(String message) {
            return new ChatError(400, 1400, message);
        }

        static ChatError notFound(String what) {
            return new ChatError(404, 1404, what + " not found");
        }
    }

    /** One request: path, query, headers, body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            body = ex.getRequestBody().readAllBytes();
        }

        JsonObject json() throws ChatError {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw ChatError.bad("the body must be a JSON object");
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw ChatError.bad("bad JSON: " + e.getMessage());
            }
        }

        String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request r = new Request(ex);
            Object answer;
            int status = 200;
            JsonObject out = new JsonObject();
            try {
                synchronized (this) {
                    if (r.path.startsWith("/chat-admin/")) {
                        answer = admin(r);
                    } else {
                        Matcher m = VISITOR_PATH.matcher(r.path);
                        if (!m.matches()) throw ChatError.notFound("path " + r.path);
                        if (r.path.contains("/files/") && r.method.equals("GET")) {
                            StoredFile f = state.files.get(m.group(2).substring(m.group(2).lastIndexOf('/') + 1));
                            if (f == null) throw ChatError.notFound("file");
                            send(ex, 200, f.content_type, f.bytes);
                            return;
                        }
                        if (r.header("X-SIQ-App-Key") == null || r.header("X-SIQ-Access-Key") == null) {
                            throw new ChatError(401, 1401, "the app's keys are missing");
                        }
                        answer = visitor(r, m.group(1), m.group(2));
                    }
                }
                out.add("data", answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer));
                out.addProperty("more_data_available", false);
            } catch (ChatError e) {
                status = e.status;
                JsonObject err = new JsonObject();
                err.addProperty("code", e.code);
                err.addProperty("message", e.getMessage());
                out = new JsonObject();
                out.add("error", err);
            }
            if (verbose) System.out.println("chat " + r.method + " " + r.path + " -> " + status);
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    // ----- visitor side -----

    private Object visitor(Request r, String screen, String rest) throws ChatError {
        String[] p = rest.split("/");
        String method = r.method;
        if (rest.equals("settings") && method.equals("GET")) {
            JsonObject o = new JsonObject();
            o.add("departments", GSON.toJsonTree(state.departments));
            o.addProperty("waiting_time", state.waiting_time);
            o.addProperty("voice_message_enabled", state.voice_message_enabled);
            o.addProperty("server_time", now());
            return o;
        }
        if (rest.equals("form") && method.equals("GET")) {
            JsonObject o = new JsonObject();
            o.addProperty("enabled", state.form_enabled);
            o.add("fields", new JsonArray());
            return o;
        }
        if (rest.equals("jwtauthentication") && method.equals("POST")) return authenticate(r.json());
        if (rest.equals("jwtauthentication/logout") && method.equals("PUT")) return logout(r);
        if (p[0].equals("conversations") && p.length == 1 && method.equals("POST")) return startConversation(screen, r.json());
        if (p[0].equals("visitors") && p.length == 3) {
            String visitorId = p[1];
            if (p[2].equals("conversations") && method.equals("GET")) return conversationsOf(visitorId);
            if (p[2].equals("trigger") && method.equals("POST")) return trigger(screen, visitorId);
            if (p[2].equals("translation_consent") && method.equals("POST")) {
                JsonObject consent = r.json();
                consent.addProperty("visitor_id", visitorId);
                consent.addProperty("time", now());
                state.translation_consents.add(consent);
                return JsonNull.INSTANCE;
            }
        }
        if (p[0].equals("conversations") && p.length >= 2) {
            Conversation c = conversation(p[1]);
            if (p.length == 2 && method.equals("GET")) return view(c);
            String action = p[2];
            switch (action) {
                case "messages":
                    if (p.length == 3 && method.equals("GET")) return messagesSince(c, r.query.get("from_time"));
                    if (p.length == 3 && method.equals("POST")) return visitorMessage(c, r.json());
                    if (p.length == 4 && method.equals("PATCH")) return edit(c, p[3], r.json());
                    if (p.length == 4 && method.equals("DELETE")) return delete(c, p[3]);
                    break;
                case "attachments":
                    if (method.equals("POST")) return upload(c, screen, r);
                    break;
                case "end":
                    if (method.equals("POST")) return end(c, "The visitor ended the chat");
                    break;
                case "rating":
                    if (method.equals("POST")) return rate(c, r.json());
                    break;
                case "transcript":
                    if (method.equals("POST")) return transcript(c, r.json());
                    break;
                case "reopen":
                    if (method.equals("POST")) return reopen(c, r.json());
                    break;
                case "logs":
                    if (method.equals("POST")) return logs(c, r.json());
                    break;
                case "read":
                    if (method.equals("POST")) {
                        c.unread_count = 0;
                        return JsonNull.INSTANCE;
                    }
                    break;
                default:
            }
        }
        throw ChatError.notFound(method + " " + rest);
    }

    private Conversation conversation(String id) throws ChatError {
        Conversation c = state.conversations.get(id);
        if (c == null) throw ChatError.notFound("conversation " + id);
        return c;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private Department department(String id) {
        for (Department d : state.departments) if (d.id.equals(id)) return d;
        return null;
    }

    /** The conversation as the SDK reads it (no messages). */
    private JsonObject view(Conversation c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("chat_id", c.chat_id);
        o.addProperty("visitor_id", c.visitor_id);
        o.addProperty("status", c.status);
        o.addProperty("department_id", c.department_id);
        o.addProperty("department_name", c.department_name);
        o.addProperty("queue_position", queuePosition(c));
        o.addProperty("attender_id", c.attender_id);
        o.addProperty("attender_name", c.attender_name);
        o.addProperty("question", c.question);
        o.addProperty("rating", c.rating);
        o.addProperty("feedback", c.feedback);
        o.addProperty("created_time", c.created_time);
        o.addProperty("unread_count", c.unread_count);
        return o;
    }

    /** Place among the waiting conversations of the department, 0 when not waiting. */
    private int queuePosition(Conversation c) {
        if (!"waiting".equals(c.status)) return 0;
        int position = 0;
        for (Conversation other : state.conversations.values()) {
            if ("waiting".equals(other.status) && java.util.Objects.equals(other.department_id, c.department_id)) {
                position++;
                if (other == c) return position;
            }
        }
        return position;
    }

    private Message add(Conversation c, Sender sender, String type, String text, String clientMessageId) {
        Message m = new Message();
        m.id = id("m");
        m.client_message_id = clientMessageId;
        m.conversation_id = c.id;
        m.sender = sender;
        m.type = type;
        m.text = text;
        m.time = now();
        c.messages.add(m);
        return m;
    }

    private Message info(Conversation c, String text) {
        return add(c, new Sender(null, null, "system"), "info", text, null);
    }

    private Sender visitorSender(Conversation c) {
        return new Sender(c.visitor_id, c.visitor_name, "visitor");
    }

    private Object startConversation(String screen, JsonObject body) throws ChatError {
        String visitorId = str(body, "visitor_id");
        String question = str(body, "question");
        if (visitorId == null) throw ChatError.bad("visitor_id is required");
        if (question == null || question.trim().isEmpty()) throw ChatError.bad("question is required");
        String departmentId = str(body, "department_id");
        Department d = departmentId == null ? null : department(departmentId);
        if (departmentId != null && d == null) throw ChatError.bad("no department " + departmentId);
        Conversation c = new Conversation();
        c.id = id("c");
        c.chat_id = id("chat");
        c.screen_name = screen;
        c.visitor_id = visitorId;
        c.visitor_name = str(body, "visitor_name");
        if (body.has("visitor_info") && body.get("visitor_info").isJsonObject()) {
            body.getAsJsonObject("visitor_info").entrySet().forEach(e -> c.visitor_info.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        }
        c.department_id = d == null ? null : d.id;
        c.department_name = d == null ? null : d.name;
        c.question = question;
        c.created_time = now();
        boolean offline = bool(body, "offline") || (d != null && !d.available);
        c.status = offline ? "missed" : "waiting";
        state.conversations.put(c.id, c);
        Message q = add(c, visitorSender(c), "text", question, str(body, "client_message_id"));
        q.time = Math.max(q.time, c.created_time);
        if (offline) info(c, "Your message was left for our team; we will get back to you.");
        return view(c);
    }

    private Object conversationsOf(String visitorId) {
        JsonArray list = new JsonArray();
        for (Conversation c : state.conversations.values()) if (visitorId.equals(c.visitor_id)) list.add(view(c));
        return list;
    }

    private Object messagesSince(Conversation c, String fromTime) throws ChatError {
        long since;
        try {
            since = fromTime == null || fromTime.isEmpty() ? Long.MIN_VALUE : Long.parseLong(fromTime);
        } catch (NumberFormatException e) {
            throw ChatError.bad("from_time must be a number");
        }
        List<Message> list = new ArrayList<>();
        for (Message m : c.messages) if (!m.deleted && m.time > since) list.add(m);
        return list;
    }

    private static boolean closed(Conversation c) {
        return "ended".equals(c.status) || "missed".equals(c.status);
    }

    private Object visitorMessage(Conversation c, JsonObject body) throws ChatError {
        String text = str(body, "text");
        if (text == null || text.trim().isEmpty()) throw ChatError.bad("text is required");
        if (closed(c)) throw new ChatError(409, 1409, "the conversation has ended");
        String clientId = str(body, "client_message_id");
        if (clientId != null) {
            for (Message m : c.messages) if (clientId.equals(m.client_message_id)) return m;
        }
        if ("triggered".equals(c.status)) c.status = "waiting";
        Message m = add(c, visitorSender(c), "text", text, clientId);
        String replyTo = str(body, "reply_to");
        if (replyTo != null) {
            Message target = find(c, replyTo);
            JsonObject reply = new JsonObject();
            reply.addProperty("id", target.id);
            reply.addProperty("text", target.text != null ? target.text : target.attachment != null ? target.attachment.name : null);
            reply.addProperty("sender_name", target.sender.name);
            m.reply_to = reply;
        }
        return m;
    }

    private Message find(Conversation c, String messageId) throws ChatError {
        for (Message m : c.messages) if (m.id.equals(messageId) && !m.deleted) return m;
        throw ChatError.notFound("message " + messageId);
    }

    private Object edit(Conversation c, String messageId, JsonObject body) throws ChatError {
        Message m = find(c, messageId);
        if (!"visitor".equals(m.sender.type)) throw new ChatError(403, 1403, "only the visitor's own messages can be edited");
        String text = str(body, "text");
        if (text == null || text.trim().isEmpty()) throw ChatError.bad("text is required");
        m.text = text;
        m.edited = true;
        m.time = now();
        return m;
    }

    private Object delete(Conversation c, String messageId) throws ChatError {
        Message m = find(c, messageId);
        if (!"visitor".equals(m.sender.type)) throw new ChatError(403, 1403, "only the visitor's own messages can be deleted");
        m.deleted = true;
        return JsonNull.INSTANCE;
    }

    private Object upload(Conversation c, String screen, Request r) throws ChatError {
        if (closed(c)) throw new ChatError(409, 1409, "the conversation has ended");
        Map<String, Part> parts = Part.parse(r);
        Part file = parts.get("file");
        if (file == null || file.bytes == null) throw ChatError.bad("the file part is missing");
        if (file.bytes.length >= MAX_FILE_SIZE) throw new ChatError(413, 1413, "the file is too large");
        String clientId = parts.containsKey("client_message_id") ? parts.get("client_message_id").text() : null;
        StoredFile f = new StoredFile();
        f.name = file.fileName != null ? file.fileName : "file";
        f.content_type = file.contentType != null ? file.contentType : "application/octet-stream";
        f.bytes = file.bytes;
        f.size = file.bytes.length;
        String fileId = id("f");
        state.files.put(fileId, f);
        String ct = f.content_type;
        String type = ct.startsWith("image") ? "image" : ct.startsWith("video") ? "video" : ct.startsWith("audio") ? "audio" : "file";
        Message m = add(c, visitorSender(c), type, null, clientId);
        Attachment a = new Attachment();
        a.name = f.name;
        a.size = f.size;
        a.content_type = ct;
        a.file_id = fileId;
        a.upload_type = parts.containsKey("upload_type") ? parts.get("upload_type").text() : "Attachment";
        a.url = baseUrl.get() + "/visitor/v2/" + screen + "/files/" + fileId;
        m.attachment = a;
        if ("triggered".equals(c.status)) c.status = "waiting";
        return m;
    }

    private Object end(Conversation c, String why) {
        if (!closed(c)) {
            c.status = "ended";
            info(c, why);
        }
        return view(c);
    }

    private Object rate(Conversation c, JsonObject body) throws ChatError {
        JsonElement rating = body.get("rating");
        if (rating == null || rating.isJsonNull()) throw ChatError.bad("rating is required");
        int value = rating.getAsInt();
        if (value < 1 || value > 5) throw ChatError.bad("rating must be 1 to 5");
        c.rating = value;
        c.feedback = str(body, "feedback");
        for (Message m : c.messages) {
            if ("feedback".equals(m.type)) {
                m.rating = value;
                m.time = now();
            }
        }
        return view(c);
    }

    private Object transcript(Conversation c, JsonObject body) throws ChatError {
        String email = str(body, "email");
        if (email == null || !EMAIL.matcher(email).matches()) throw ChatError.bad("a valid email is required");
        c.transcript_emails.add(email);
        return JsonNull.INSTANCE;
    }

    private Object reopen(Conversation c, JsonObject body) throws ChatError {
        if (!closed(c)) throw new ChatError(409, 1409, "the conversation is still open");
        String question = str(body, "question");
        if (question == null || question.trim().isEmpty()) throw ChatError.bad("question is required");
        c.status = "waiting";
        c.attender_id = null;
        c.attender_name = null;
        c.reopen_count++;
        info(c, "The chat was reopened");
        add(c, visitorSender(c), "text", question, str(body, "message_id"));
        return view(c);
    }

    private Object logs(Conversation c, JsonObject body) throws ChatError {
        if (!body.has("logs") || !body.get("logs").isJsonArray()) throw ChatError.bad("logs must be a list");
        List<String> lines = new ArrayList<>();
        body.getAsJsonArray("logs").forEach(e -> lines.add(e.isJsonNull() ? "" : e.getAsString()));
        c.logs.add(lines);
        info(c, "Device logs sent (" + lines.size() + " lines)");
        return JsonNull.INSTANCE;
    }

    /** A trigger waiting for the visitor starts a conversation with the bot's message. */
    private Object trigger(String screen, String visitorId) {
        Trigger t = null;
        for (Trigger candidate : state.triggers) {
            if (candidate.fired_conversation_id == null && (candidate.visitor_id.equals("*") || candidate.visitor_id.equals(visitorId))) {
                t = candidate;
                break;
            }
        }
        if (t == null) return JsonNull.INSTANCE;
        Conversation c = new Conversation();
        c.id = id("c");
        c.chat_id = id("chat");
        c.screen_name = screen;
        c.visitor_id = visitorId;
        c.status = "triggered";
        c.created_time = now();
        Department d = state.departments.isEmpty() ? null : state.departments.get(0);
        c.department_id = d == null ? null : d.id;
        c.department_name = d == null ? null : d.name;
        c.question = t.message;
        state.conversations.put(c.id, c);
        add(c, new Sender("bot_" + t.bot_name, t.bot_name, "bot"), "text", t.message, null);
        t.fired_conversation_id = c.id;
        JsonObject o = new JsonObject();
        o.addProperty("conversation_id", c.id);
        return o;
    }

    /**
     * A JWT sign-in: the token's payload (its middle part, Base64url JSON) names the visitor by
     * "sub" (or "user_id"); a renewal instead gives a refresh token of a session.
     */
    private Object authenticate(JsonObject body) throws ChatError {
        Session s;
        if ("Renewal".equals(str(body, "type")) && str(body, "refresh_token") != null) {
            s = null;
            for (Session candidate : state.sessions.values()) {
                if (!candidate.logged_out && str(body, "refresh_token").equals(candidate.refresh_token)) s = candidate;
            }
            if (s == null) throw new ChatError(401, 1401, "unknown refresh token");
            state.sessions.remove(s.access_token);
        } else {
            String jwt = str(body, "jwt");
            String subject = subjectOf(jwt);
            s = new Session();
            s.jwt = jwt;
            s.subject = subject;
            s.visitor_id = "jwt_" + subject;
        }
        s.access_token = id("at");
        s.refresh_token = id("rt");
        s.expires_at = System.currentTimeMillis() + 3600_000L;
        state.sessions.put(s.access_token, s);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.access_token);
        o.addProperty("refresh_token", s.refresh_token);
        o.addProperty("expires_in", 3600);
        o.addProperty("visitor_id", s.visitor_id);
        return o;
    }

    static String subjectOf(String jwt) throws ChatError {
        if (jwt == null) throw ChatError.bad("jwt is required");
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) throw new ChatError(401, 1401, "not a JWT");
        try {
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            String sub = str(payload, "sub");
            if (sub == null) sub = str(payload, "user_id");
            if (sub == null || sub.isEmpty()) throw new ChatError(401, 1401, "the JWT names no user");
            if (payload.has("exp") && payload.get("exp").getAsLong() * 1000L < System.currentTimeMillis()) {
                throw new ChatError(401, 1401, "the JWT has expired");
            }
            return sub;
        } catch (RuntimeException e) {
            throw new ChatError(401, 1401, "not a JWT: " + e.getMessage());
        }
    }

    private Object logout(Request r) throws ChatError {
        String auth = r.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Session s = token == null ? null : state.sessions.get(token);
        if (s == null || s.logged_out) throw new ChatError(401, 1401, "not signed in");
        s.logged_out = true;
        return JsonNull.INSTANCE;
    }

    // ----- operator side -----

    /**
     * GET /chat-admin/state; POST /chat-admin/reset;
     * POST /chat-admin/conversations/{id}/messages {text, operator?, operator_id?, type?, options?, image?};
     * POST /chat-admin/conversations/{id}/join {operator?}; .../end; .../request_log {operator?};
     * .../feedback_request {operator?};
     * POST /chat-admin/departments {departments: [{id, name, available}]};
     * POST /chat-admin/settings {waiting_time?, form_enabled?, voice_message_enabled?};
     * POST /chat-admin/triggers {message, bot_name?, visitor_id?}.
     */
    private Object admin(Request r) throws ChatError {
        String rest = r.path.substring("/chat-admin/".length());
        String[] p = rest.split("/");
        if (rest.equals("state")) return state;
        if (!r.method.equals("POST")) throw new ChatError(405, 1405, "use POST");
        JsonObject body = r.json();
        switch (p[0]) {
            case "reset":
                reset();
                return state;
            case "departments": {
                if (!body.has("departments") || !body.get("departments").isJsonArray()) throw ChatError.bad("departments must be a list");
                List<Department> list = new ArrayList<>();
                for (JsonElement e : body.getAsJsonArray("departments")) {
                    Department d = GSON.fromJson(e, Department.class);
                    if (d.id == null || d.name == null) throw ChatError.bad("a department needs id and name");
                    list.add(d);
                }
                state.departments = list;
                return state.departments;
            }
            case "settings":
                if (body.has("waiting_time")) state.waiting_time = body.get("waiting_time").getAsInt();
                if (body.has("form_enabled")) state.form_enabled = body.get("form_enabled").getAsBoolean();
                if (body.has("voice_message_enabled")) state.voice_message_enabled = body.get("voice_message_enabled").getAsBoolean();
                return state;
            case "triggers": {
                Trigger t = new Trigger();
                t.message = str(body, "message");
                if (t.message == null || t.message.isEmpty()) throw ChatError.bad("message is required");
                if (str(body, "bot_name") != null) t.bot_name = str(body, "bot_name");
                if (str(body, "visitor_id") != null) t.visitor_id = str(body, "visitor_id");
                state.triggers.add(t);
                return t;
            }
            case "conversations":
                if (p.length == 3) return operatorAction(conversation(p[1]), p[2], body);
                break;
            default:
        }
        throw ChatError.notFound("admin path " + rest);
    }

    private Object operatorAction(Conversation c, String action, JsonObject body) throws ChatError {
        String name = str(body, "operator") != null ? str(body, "operator") : "Operator";
        String operatorId = str(body, "operator_id") != null ? str(body, "operator_id") : "op_" + name.toLowerCase().replaceAll("\\W+", "_");
        switch (action) {
            case "join":
                join(c, operatorId, name);
                return view(c);
            case "messages": {
                String text = str(body, "text");
                String type = str(body, "type") != null ? str(body, "type") : "text";
                if ((text == null || text.isEmpty()) && !"feedback".equals(type)) throw ChatError.bad("text is required");
                if ("ended".equals(c.status)) throw new ChatError(409, 1409, "the conversation has ended");
                join(c, operatorId, name);
                Message m = add(c, new Sender(operatorId, name, "operator"), type, text, null);
                if (body.has("options") && body.get("options").isJsonArray()) {
                    m.options = new ArrayList<>();
                    for (JsonElement e : body.getAsJsonArray("options")) m.options.add(e.getAsString());
                }
                m.image = str(body, "image");
                c.unread_count++;
                return m;
            }
            case "end":
                return end(c, name + " ended the chat");
            case "request_log": {
                join(c, operatorId, name);
                c.unread_count++;
                return add(c, new Sender(operatorId, name, "operator"), "request_log",
                        str(body, "text") != null ? str(body, "text") : name + " asks for the device's logs", null);
            }
            case "feedback_request":
                c.unread_count++;
                return add(c, new Sender(operatorId, name, "operator"), "feedback",
                        str(body, "text") != null ? str(body, "text") : "How was this chat?", null);
            default:
        }
        throw ChatError.notFound("action " + action);
    }

    /** The operator takes a waiting (or triggered, or missed) conversation. */
    private void join(Conversation c, String operatorId, String name) {
        if ("open".equals(c.status) && operatorId.equals(c.attender_id)) return;
        if ("ended".equals(c.status)) return;
        c.status = "open";
        c.attender_id = operatorId;
        c.attender_name = name;
        info(c, name + " joined the chat");
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;

        String text() {
            return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
        }

        static Map<String, Part> parse(Request r) throws ChatError {
            String type = r.header("Content-Type");
            if (type == null || !type.startsWith("multipart/")) throw ChatError.bad("a multipart body is required");
            int b = type.indexOf("boundary=");
            if (b < 0) throw ChatError.bad("the multipart body has no boundary");
            String boundaryValue = type.substring(b + 9).split(";")[0].replace("\"", "");
            byte[] boundary = ("--" + boundaryValue).getBytes(StandardCharsets.ISO_8859_1);
            byte[] body = r.body;
            Map<String, Part> parts = new LinkedHashMap<>();
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0) {
                int start = pos + boundary.length;
                if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                int next = indexOf(body, boundary, headerEnd + 4);
                if (next < 0) break;
                Part part = new Part();
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(line);
                        if (n.find()) part.name = n.group(1);
                        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                        if (f.find()) part.fileName = f.group(1);
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(body, headerEnd + 4, Math.max(0, next - 2 - (headerEnd + 4)));
                part.bytes = out.toByteArray();
                if (part.name != null) parts.put(part.name, part);
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
