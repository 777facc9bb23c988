// Stand-in for the app's API server, for running and testing the app here (not the real server).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in server knows, in memory: loaded from seed.json at start, changed by API
 * and admin calls. Not thread-safe: callers hold the lock on this object (ApiServer does).
 * Field names follow the JSON keys of the app's beans, so the lists serialise to their shape.
 */
public final class State {
    public static final long MINUTE = 60_000L;
    public static final long DAY = 86_400_000L;

    public static final class User {
        public long id;
        public String account, password = "", email = "", phone = "";
        public boolean is_guest, is_lifelong;
        public int billing_type;
        /** VIP expiry (ms), traffic allowance and uploaded/downloaded bytes. */
        public long expire_time_v2, transfer_enable, u, d;
        /** The user's own invite code, the id of the user whose code was used at sign-up (0 none), the Google account. */
        public String invite_code = "", google_id = "";
        public long invited_by;
        /** Wallet balance; agent rebate ratios (fractions, null for none; first applies to a referred user's first order). */
        public double balance;
        public Double rebate_ratio, first_rebate_ratio;
        /** When the user was created (ms). */
        public long register_time;
    }

    /** A change of a user's balance (LogsBean.LogBean); balance is the balance after it. */
    public static final class BalanceLog {
        public long id, user_id;
        public String title;
        public double amount, balance;
        public long create_time;
    }

    /** A withdraw order (WithdrawLogsBean.LogBean); status 0 under review, 1 paid, 2 rejected (refunded). */
    public static final class WithdrawLog {
        public long id, user_id;
        public double amount;
        public String account, remark = "";
        public int status;
        public long create_time;
    }

    /** A rebate paid to user_id for an order of the referred account (RebateLogsBean.LogBean). */
    public static final class RebateLog {
        public long id, user_id;
        public String account;
        public long create_time;
        public double amount, rebate_amount;
        public float rebate_ratio;
    }

    /** A user's traffic use on the day starting at create_time (traffic LogsBean.LogBean). */
    public static final class TrafficLog {
        public long id, user_id, u, d, create_time;
    }

    /** The invite activity (InviteActivityBean, /api/hall/activity/7). */
    public static final class InviteActivity {
        public boolean status;
        public String desc = "";
    }

    /**
     * A verification code sent to target (a phone number or a lower-case email address). Valid
     * until expires, for MAX_CODE_ATTEMPTS wrong tries; used up by the call it verifies.
     */
    public static final class VerifyCode {
        public String target, code;
        public long sent_time, expires;
        public int wrong_attempts;
    }

    /** A Google ID token the Google sign-in stand-in accepts (added by /admin/google), with its account. */
    public static final class GoogleToken {
        public String google_id, email;
    }

    /** Same shape as BannersV2Bean.BannerBean (with AppBean and BrowserBean). */
    public static final class Banner {
        public String cover;
        public App app;
        public Browser browser;
    }

    public static final class App {
        public String jump_path;
    }

    public static final class Browser {
        public int jump_type;
        public boolean need_login;
        public String jump_path;
    }

    /** Same shape as NoticesBean.NoticeBean. */
    public static final class Notice {
        public long id;
        public String title, content;
    }

    /** A buy-VIP activity (activity ListBean.ActivityBean, /api/hall/activity/list). */
    public static final class Activity {
        public String desc;
    }

    /** Same shapes as ServersBean.LabelBean, GroupBean and NodeBean. */
    public static final class Label {
        public String code, name, icon;
    }

    public static final class Group {
        public long id;
        public String name;
    }

    public static final class Node {
        public long id;
        public String name, icon, label;
        public long group_id;
        public int route;
        public String type, server;
        public int port;
        public String cipher, password;
    }

    /** A message to one account (to) or to everybody (to null), with the ids of users who read it. */
    public static final class Message {
        public long id;
        public String title, content;
        public long create_time;
        public String to;
        public Set<Long> read_by = new HashSet<>();
    }

    /** desc is shown to the winner; vip_minutes and traffic (bytes) are added to the winner. */
    public static final class Prize {
        public String name, desc;
        public int weight = 1;
        public long vip_minutes, traffic;
    }

    public static final class Lottery {
        public boolean status;
        public String desc = "";
        public int draws_per_user = 1;
        public List<Prize> prizes = new ArrayList<>();
        /** User id to the number of draws made. */
        public Map<Long, Integer> draws = new HashMap<>();
        public List<String> history = new ArrayList<>();
    }

    public static final class Exchange {
        public boolean status;
        public String buy_url;
    }

    /** A card key, redeemed with /api/trans/shop/card/exchange: days of VIP and/or bytes of traffic; used_by 0 while unused. */
    public static final class CardKey {
        public String card_key = "";
        public int days;
        public long traffic, used_by, used_time;
    }

    /** Same shape as trans.shop.beans.ListBean.GoodsBean: type "time" adds days, "traffic" adds bytes. */
    public static final class Goods {
        public long id;
        public String type, name, desc = "", tag = "";
        public double price, original_price;
        public int days;
        public long traffic;
    }

    /** A pay method (PayTypesV2Bean.PayMethodBean {id, name}); pay_mode "qrcode" or "url". */
    public static final class PayMethod {
        public long id;
        public String name, pay_type, pay_mode = "qrcode";
    }

    /** A shop order; status 0 unpaid, 1 paid, 2 closed. Paying it gives the goods to the user. */
    public static final class Order {
        public long invoice_id;
        public String order_no;
        public long user_id, goods_id, pay_method_id;
        public String goods_name, goods_type;
        public double amount;
        public int status;
        public long create_time, pay_time;
    }

    public static final class Device {
        public String device_id;
        public long activate_time, last_time;
        public int count;
    }

    public static final class H5Token {
        public long user_id, expires;
    }

    public JsonObject config = new JsonObject();
    public final List<User> users = new ArrayList<>();
    /** Token to user id. */
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    public final Map<String, H5Token> h5_tokens = new LinkedHashMap<>();
    public long h5_token_ttl_seconds = 300;
    public String quick_login_url = "";
    public final Map<String, Device> devices = new LinkedHashMap<>();
    /** Target (phone, or lower-case email) to its current verification code. */
    public final Map<String, VerifyCode> verify_codes = new LinkedHashMap<>();
    /** Every code sent, oldest first: "target code time". */
    public final List<String> sent_codes = new ArrayList<>();
    /**
     * Sign-ins without password that found no account ("phone:<number>" or "google:<id>") to
     * the time until which registerByPhoneCode / registerByGoogle may create it.
     */
    public final Map<String, Long> pending_registrations = new LinkedHashMap<>();
    public final Map<String, GoogleToken> google_tokens = new LinkedHashMap<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Activity> activities = new ArrayList<>();
    public final List<Label> labels = new ArrayList<>();
    public final List<Group> groups = new ArrayList<>();
    public final List<Node> nodes = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<PayMethod> pay_methods = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** The pay page; pay answers point at it (QR text or page) with the invoice and method. */
    public String pay_url = "";
    public Lottery lottery = new Lottery();
    public Exchange exchange = new Exchange();
    public final List<CardKey> card_keys = new ArrayList<>();
    /** Upload keys handed out by /api/base/uploadInfo to the user id; an upload to /oss/upload must use one. */
    public final Map<String, Long> upload_keys = new LinkedHashMap<>();
    /** Where uploads go (UploadInfoBean.host): the object-store stand-in, ApiServer /oss/upload. */
    public String upload_host = "";
    /** Files stored by /oss/upload: key to size in bytes. */
    public final Map<String, Long> uploads = new LinkedHashMap<>();
    public final List<BalanceLog> balance_logs = new ArrayList<>();
    public final List<WithdrawLog> withdraw_logs = new ArrayList<>();
    public final List<RebateLog> rebate_logs = new ArrayList<>();
    public final List<TrafficLog> traffic_logs = new ArrayList<>();
    public InviteActivity invite_activity = new InviteActivity();
    public String agent_intro = "";
    /** API paths that answer with an error until removed: path to its ret (see /admin/fail). */
    public final Map<String, Integer> failing_paths = new LinkedHashMap<>();
    private long nextId = 1;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final transient SecureRandom random = new SecureRandom();

    /**
     * Builds the state from the seed file's text. "{base}" in it becomes baseUrl, "{host}" and
     * "{port}" its host and port, so seeded links and servers point at this server whatever its port.
     */
    public static State fromSeed(String seedText, String baseUrl) throws ApiError {
        State s = new State();
        URI base = URI.create(baseUrl);
        JsonObject seed = JsonParser.parseString(seedText.replace("{base}", baseUrl).replace("{host}", base.getHost())
                .replace("{port}", String.valueOf(base.getPort()))).getAsJsonObject();
        if (seed.has("config")) s.config = seed.getAsJsonObject("config");
        s.h5_token_ttl_seconds = num(seed, "h5_token_ttl_seconds", 300);
        s.quick_login_url = str(seed, "quick_login_url");
        for (JsonElement e : list(seed, "users")) s.addUser(e.getAsJsonObject());
        for (JsonElement e : list(seed, "banners")) s.addBanner(e.getAsJsonObject());
        for (JsonElement e : list(seed, "notices")) s.addNotice(e.getAsJsonObject());
        for (JsonElement e : list(seed, "activities")) s.addActivity(e.getAsJsonObject());
        for (JsonElement e : list(seed, "messages")) s.addMessage(e.getAsJsonObject());
        s.setServers(seed);
        if (seed.has("lottery")) s.lottery = GSON.fromJson(seed.get("lottery"), Lottery.class);
        if (seed.has("exchange")) s.exchange = GSON.fromJson(seed.get("exchange"), Exchange.class);
        s.upload_host = str(seed, "upload_host");
        for (JsonElement e : list(seed, "card_keys")) s.card_keys.add(GSON.fromJson(e, CardKey.class));
        s.pay_url = str(seed, "pay_url");
        if (seed.has("invite_activity")) s.invite_activity = GSON.fromJson(seed.get("invite_activity"), InviteActivity.class);
        s.agent_intro = str(seed, "agent_intro");
        s.setShop(seed);
        return s;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    // ---- users and tokens ----

    /**
     * Adds a user from {account, password, email?, phone?, invite_code? (else a new one), is_guest?, billing_type?, VIP keys (see
     * setVip), traffic keys (see setTraffic), balance?, rebate ratios (see setAgent), invited_by?
     * (the inviter's account), days_ago?}. A guest needs no password. The billing type defaults to
     * the config's.
     */
    public User addUser(JsonObject o) throws ApiError {
        String account = str(o, "account");
        if (account.isEmpty()) throw ApiError.fail("account is required");
        if (findAccount(account) != null) throw ApiError.fail("account already exists: " + account);
        User u = new User();
        u.is_guest = bool(o, "is_guest");
        u.password = str(o, "password");
        if (!u.is_guest && u.password.isEmpty()) throw ApiError.fail("password is required");
        u.id = nextId++;
        u.account = account;
        u.email = str(o, "email");
        u.phone = str(o, "phone");
        u.invite_code = o.has("invite_code") ? str(o, "invite_code") : newInviteCode();
        u.register_time = now() - num(o, "days_ago", 0) * DAY;
        if (o.has("invited_by")) {
            User inviter = findAccount(str(o, "invited_by"));
            if (inviter == null) throw ApiError.fail("no such account: " + str(o, "invited_by"));
            u.invited_by = inviter.id;
        }
        u.billing_type = (int) num(config, "billing_type", 0);
        setVip(u, o);
        setTraffic(u, o);
        setAgent(u, o);
        users.add(u);
        if (o.has("balance")) addBalance(u, o.get("balance").getAsDouble(), "Initial balance");
        return u;
    }

    /**
     * Changes the VIP state from whichever keys are present: billing_type, is_lifelong,
     * expire_time_v2 (ms), vip_days (expiry = now + days; negative gives an expired user) and
     * add_days (extends from the later of now and the current expiry).
     */
    public void setVip(User u, JsonObject o) {
        if (o.has("billing_type")) u.billing_type = o.get("billing_type").getAsInt();
        if (o.has("is_lifelong")) u.is_lifelong = o.get("is_lifelong").getAsBoolean();
        if (o.has("expire_time_v2")) u.expire_time_v2 = o.get("expire_time_v2").getAsLong();
        if (o.has("vip_days")) u.expire_time_v2 = now() + Math.round(o.get("vip_days").getAsDouble() * DAY);
        if (o.has("add_days")) extendVip(u, Math.round(o.get("add_days").getAsDouble() * DAY));
    }

    /** Changes traffic from whichever of transfer_enable, u, d and used (= d, with u 0) are present. */
    public void setTraffic(User u, JsonObject o) {
        long oldU = u.u, oldD = u.d;
        if (o.has("transfer_enable")) u.transfer_enable = o.get("transfer_enable").getAsLong();
        if (o.has("u")) u.u = o.get("u").getAsLong();
        if (o.has("d")) u.d = o.get("d").getAsLong();
        if (o.has("used")) {
            u.u = 0;
            u.d = o.get("used").getAsLong();
        }
        logTraffic(u, Math.max(0, u.u - oldU), Math.max(0, u.d - oldD));
    }

    /** Adds traffic used now to the user's log of today (the server's time zone). */
    private void logTraffic(User u, long up, long down) {
        if (up == 0 && down == 0) return;
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(now());
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        TrafficLog log = null;
        for (TrafficLog t : traffic_logs) if (t.user_id == u.id && t.create_time == day.getTimeInMillis()) log = t;
        if (log == null) {
            log = new TrafficLog();
            log.id = nextId++;
            log.user_id = u.id;
            log.create_time = day.getTimeInMillis();
            traffic_logs.add(log);
        }
        log.u += up;
        log.d += down;
    }

    // ---- wallet, agent and passwords ----

    /** Changes rebate_ratio / first_rebate_ratio from whichever is present (null removes it). */
    public void setAgent(User u, JsonObject o) {
        if (o.has("rebate_ratio")) u.rebate_ratio = o.get("rebate_ratio").isJsonNull() ? null : o.get("rebate_ratio").getAsDouble();
        if (o.has("first_rebate_ratio")) {
            u.first_rebate_ratio = o.get("first_rebate_ratio").isJsonNull() ? null : o.get("first_rebate_ratio").getAsDouble();
        }
    }

    /** Changes the balance by amount (negative takes) and logs it under title. */
    public BalanceLog addBalance(User u, double amount, String title) {
        u.balance = Math.round((u.balance + amount) * 100) / 100.0;
        BalanceLog log = new BalanceLog();
        log.id = nextId++;
        log.user_id = u.id;
        log.title = title;
        log.amount = amount;
        log.balance = u.balance;
        log.create_time = now();
        balance_logs.add(log);
        return log;
    }

    /**
     * A withdraw of amount to account: at least the config's min_withdraw_amount, at most the
     * balance. The amount leaves the balance at once; the order waits for review.
     */
    public WithdrawLog withdraw(User u, double amount, String account) throws ApiError {
        double min = config.has("min_withdraw_amount") ? config.get("min_withdraw_amount").getAsDouble() : 0;
        if (amount <= 0 || amount < min) throw ApiError.fail("the amount is below the minimum withdrawal " + min);
        if (amount > u.balance) throw ApiError.fail("the amount is more than the balance");
        if (account.isEmpty()) throw ApiError.fail("account is required");
        WithdrawLog w = new WithdrawLog();
        w.id = nextId++;
        w.user_id = u.id;
        w.amount = amount;
        w.account = account;
        w.create_time = now();
        withdraw_logs.add(w);
        addBalance(u, -amount, "Withdrawal");
        return w;
    }

    /** Reviews a withdraw order under review: 1 paid, 2 rejected (the amount goes back). */
    public WithdrawLog reviewWithdraw(long id, int status, String remark) throws ApiError {
        WithdrawLog w = null;
        for (WithdrawLog x : withdraw_logs) if (x.id == id) w = x;
        if (w == null) throw ApiError.fail("no such withdraw order: " + id);
        if (w.status != 0) throw ApiError.fail("withdraw order " + id + " was already reviewed");
        if (status != 1 && status != 2) throw ApiError.fail("status must be 1 (paid) or 2 (rejected)");
        w.status = status;
        w.remark = remark;
        if (status == 2) addBalance(userById(w.user_id), w.amount, "Withdrawal rejected");
        return w;
    }

    /**
     * The rebate for a paid order of u: its inviter, when an agent, gets the order's amount times
     * the first-order ratio (u's first paid order, when set) or else the rebate ratio.
     */
    private void payRebate(User u, Order o) {
        User inviter = u.invited_by == 0 ? null : userById(u.invited_by);
        if (inviter == null || inviter.rebate_ratio == null) return;
        boolean first = true;
        for (Order x : orders) if (x != o && x.user_id == u.id && x.status == 1) first = false;
        double ratio = first && inviter.first_rebate_ratio != null ? inviter.first_rebate_ratio : inviter.rebate_ratio;
        RebateLog r = new RebateLog();
        r.id = nextId++;
        r.user_id = inviter.id;
        r.account = u.account;
        r.create_time = now();
        r.amount = o.amount;
        r.rebate_amount = Math.round(o.amount * ratio * 100) / 100.0;
        r.rebate_ratio = (float) ratio;
        rebate_logs.add(r);
        addBalance(inviter, r.rebate_amount, "Rebate from " + u.account);
    }

    /** Sets the first password of a user who has none. */
    public void setPassword(User u, String password) throws ApiError {
        if (!u.password.isEmpty()) throw ApiError.fail("the password is already set");
        if (password.isEmpty()) throw ApiError.fail("password is required");
        u.password = password;
    }

    /** Changes the password; the current one must match. */
    public void changePassword(User u, String oldPassword, String password) throws ApiError {
        if (u.password.isEmpty() || !u.password.equals(oldPassword)) throw ApiError.fail("the current password is wrong");
        if (password.isEmpty()) throw ApiError.fail("password is required");
        u.password = password;
    }

    /**
     * One page of a user's records, newest (highest id) first: at most num (default 20), after
     * last_id when given.
     */
    static <T> List<T> page(List<T> records, java.util.function.ToLongFunction<T> id, JsonObject body) {
        long lastId = num(body, "last_id", 0);
        int num = (int) num(body, "num", 20);
        List<T> out = new ArrayList<>();
        for (T t : records) if (lastId <= 0 || id.applyAsLong(t) < lastId) out.add(t);
        out.sort((a, b) -> Long.compare(id.applyAsLong(b), id.applyAsLong(a)));
        return out.subList(0, Math.min(Math.max(num, 0), out.size()));
    }

    private void extendVip(User u, long millis) {
        u.expire_time_v2 = Math.max(now(), u.expire_time_v2) + millis;
    }

    /** Redeems a card key for the user: adds its VIP days and traffic and marks it used. */
    public CardKey exchangeCard(User u, String key) throws ApiError {
        if (!exchange.status) throw ApiError.fail("card exchange is closed");
        if (key.isEmpty()) throw ApiError.fail("card_key is required");
        for (CardKey c : card_keys) {
            if (!c.card_key.equalsIgnoreCase(key)) continue;
            if (c.used_by != 0) throw ApiError.fail("this card key has already been used");
            if (c.days > 0) extendVip(u, c.days * DAY);
            u.transfer_enable += c.traffic;
            c.used_by = u.id;
            c.used_time = now();
            return c;
        }
        throw ApiError.fail("invalid card key");
    }

    /** A new upload key of the user for a file with the suffix. */
    public String newUploadKey(User u, String suffix) {
        String key = "logs/" + u.account + "/" + (nextId++) + suffix;
        upload_keys.put(key, u.id);
        return key;
    }

    public User findAccount(String account) {
        for (User u : users) if (u.account.equals(account)) return u;
        return null;
    }

    /** Login name check: the account itself, or a bound email or phone. Guests cannot log in. */
    public User login(String name, String password) throws ApiError {
        if (name.isEmpty() || password.isEmpty()) throw ApiError.fail("account and password are required");
        for (User u : users) {
            boolean match = u.account.equals(name) || (!u.email.isEmpty() && u.email.equalsIgnoreCase(name))
                    || (!u.phone.isEmpty() && u.phone.equals(name));
            if (match && !u.is_guest && u.password.equals(password)) return u;
        }
        throw ApiError.fail("wrong account or password");
    }

    public String newToken(User u) {
        String token = randomToken();
        tokens.put(token, u.id);
        return token;
    }

    public User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    public User userById(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public String newH5Token(User u) {
        pruneH5Tokens();
        H5Token t = new H5Token();
        t.user_id = u.id;
        t.expires = now() + h5_token_ttl_seconds * 1000;
        String token = randomToken();
        h5_tokens.put(token, t);
        return token;
    }

    /** The user of a web-page token that has not expired yet, else null. */
    public User userByH5Token(String token) {
        pruneH5Tokens();
        H5Token t = token == null ? null : h5_tokens.get(token);
        return t == null ? null : userById(t.user_id);
    }

    private void pruneH5Tokens() {
        long now = now();
        h5_tokens.values().removeIf(t -> t.expires <= now);
    }

    private String randomToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- verification codes, register, bind, reset password ----

    public static final String PHONE_RULE = "^1\\d{10}$";
    public static final String EMAIL_RULE = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /** The app's password rule (ValidationUtil): 6 to 20 printable ASCII characters, no spaces. */
    public static final String PASSWORD_RULE = "^[\\x21-\\x7E]{6,20}$";
    public static final long CODE_TTL = 10 * MINUTE;
    public static final long CODE_RESEND_WAIT = MINUTE;
    public static final int MAX_CODE_ATTEMPTS = 5;
    public static final long PENDING_REGISTRATION_TTL = 10 * MINUTE;

    public static String checkPhone(String phone) throws ApiError {
        if (!phone.matches(PHONE_RULE)) throw ApiError.fail("invalid phone number");
        return phone;
    }

    /** The address in lower case, or an error when it is not an email address. */
    public static String checkEmail(String email) throws ApiError {
        if (!email.matches(EMAIL_RULE)) throw ApiError.fail("invalid email address");
        return email.toLowerCase(java.util.Locale.ROOT);
    }

    public static void checkPassword(String password) throws ApiError {
        if (!password.matches(PASSWORD_RULE)) {
            throw ApiError.fail("the password must be 6 to 20 characters (letters, digits or symbols, no spaces)");
        }
    }

    /**
     * Sends (records) a new 6-digit code for target. A target gets at most one code per minute;
     * the new code replaces the old one.
     */
    public VerifyCode sendCode(String target) throws ApiError {
        VerifyCode old = verify_codes.get(target);
        long now = now();
        if (old != null && now - old.sent_time < CODE_RESEND_WAIT) {
            long wait = (CODE_RESEND_WAIT - (now - old.sent_time) + 999) / 1000;
            throw ApiError.fail("please wait " + wait + " s before requesting a new code");
        }
        VerifyCode c = new VerifyCode();
        c.target = target;
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.sent_time = now;
        c.expires = now + CODE_TTL;
        verify_codes.put(target, c);
        sent_codes.add(target + " " + c.code + " " + now);
        return c;
    }

    /** Checks and uses up the code of target. */
    public void useCode(String target, String code) throws ApiError {
        VerifyCode c = verify_codes.get(target);
        if (code.isEmpty()) throw ApiError.fail("the verification code is required");
        if (c == null) throw ApiError.fail("please request a verification code first");
        if (c.expires <= now()) {
            verify_codes.remove(target);
            throw ApiError.fail("the verification code has expired, please request a new one");
        }
        if (!c.code.equals(code)) {
            if (++c.wrong_attempts >= MAX_CODE_ATTEMPTS) {
                verify_codes.remove(target);
                throw ApiError.fail("wrong verification code too many times, please request a new one");
            }
            throw ApiError.fail("wrong verification code");
        }
        verify_codes.remove(target);
    }

    public User findByEmail(String email) {
        for (User u : users) if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public User findByPhone(String phone) {
        for (User u : users) if (!u.phone.isEmpty() && u.phone.equals(phone)) return u;
        return null;
    }

    public User findByInviteCode(String code) {
        for (User u : users) if (!u.invite_code.isEmpty() && u.invite_code.equalsIgnoreCase(code)) return u;
        return null;
    }

    /**
     * The inviter of a sign-up: the owner of invite_code, or null when none was given. The config's
     * is_invite_force makes the code required; an unknown code is refused.
     */
    public User inviterOf(String inviteCode) throws ApiError {
        if (inviteCode.isEmpty()) {
            if (bool(config, "is_invite_force")) throw ApiError.fail("the invite code is required");
            return null;
        }
        User inviter = findByInviteCode(inviteCode);
        if (inviter == null) throw ApiError.fail("invalid invite code");
        return inviter;
    }

    /** The config's mail filter: mode 1 allows only the listed domains, mode 2 refuses them. */
    public void checkMailFilter(String email) throws ApiError {
        long mode = num(config, "mail_filter_mode", 0);
        if (mode != 1 && mode != 2) return;
        String domain = email.substring(email.indexOf('@') + 1);
        boolean listed = false;
        for (JsonElement e : list(config, "mail_filter_list")) {
            if (!e.isJsonNull() && e.getAsString().equalsIgnoreCase(domain)) listed = true;
        }
        if (listed == (mode == 2)) throw ApiError.fail("email addresses of " + domain + " cannot be used to register");
    }

    /**
     * Creates a signed-up user with a new 8-digit account id. It gets the config's
     * register_reward_time minutes of VIP; its inviter gets invite_reward_time minutes.
     */
    public User signUp(String email, String phone, String password, User inviter) {
        User u = new User();
        u.id = nextId++;
        do {
            u.account = String.valueOf(10_000_000 + random.nextInt(90_000_000));
        } while (findAccount(u.account) != null);
        u.email = email;
        u.phone = phone;
        u.password = password;
        u.invite_code = newInviteCode();
        u.register_time = now();
        u.billing_type = (int) num(config, "billing_type", 0);
        long reward = num(config, "register_reward_time", 0);
        if (reward > 0) extendVip(u, reward * MINUTE);
        if (inviter != null) {
            u.invited_by = inviter.id;
            long inviteReward = num(config, "invite_reward_time", 0);
            if (inviteReward > 0) extendVip(inviter, inviteReward * MINUTE);
        }
        users.add(u);
        return u;
    }

    /** Records a sign-in without password that found no account; the app then registers it. */
    public ApiError notRegistered(String key, String message) {
        pending_registrations.put(key, now() + PENDING_REGISTRATION_TTL);
        return new ApiError(ApiError.NOT_REGISTER, message);
    }

    /** Fails when key has no pending registration (or it expired); usePendingRegistration ends it. */
    public void checkPendingRegistration(String key) throws ApiError {
        Long until = pending_registrations.get(key);
        if (until == null || until <= now()) {
            pending_registrations.remove(key);
            throw ApiError.fail("please sign in again before registering");
        }
    }

    public void usePendingRegistration(String key) throws ApiError {
        checkPendingRegistration(key);
        pending_registrations.remove(key);
    }

    private String newInviteCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            code = sb.toString();
        } while (findByInviteCode(code) != null);
        return code;
    }

    // ---- devices ----

    /** Registers the device or counts another activation. Returns whether it was new. */
    public boolean activate(String deviceId) {
        Device d = devices.get(deviceId);
        boolean isNew = d == null;
        if (isNew) {
            d = new Device();
            d.device_id = deviceId;
            d.activate_time = now();
            devices.put(deviceId, d);
        }
        d.last_time = now();
        d.count++;
        return isNew;
    }

    // ---- content ----

    public Banner addBanner(JsonObject o) throws ApiError {
        Banner b = GSON.fromJson(o, Banner.class);
        if (b.cover == null || b.cover.isEmpty()) throw ApiError.fail("cover is required");
        banners.add(b);
        return b;
    }

    public Notice addNotice(JsonObject o) throws ApiError {
        Notice n = new Notice();
        n.id = nextId++;
        n.title = str(o, "title");
        n.content = str(o, "content");
        if (n.content.isEmpty()) throw ApiError.fail("content is required");
        notices.add(n);
        return n;
    }

    public Activity addActivity(JsonObject o) throws ApiError {
        Activity a = new Activity();
        a.desc = str(o, "desc");
        if (a.desc.isEmpty()) throw ApiError.fail("desc is required");
        activities.add(a);
        return a;
    }

    /** Adds a message {title, content, to?: account, minutes_ago?}. */
    public Message addMessage(JsonObject o) throws ApiError {
        Message m = new Message();
        m.id = nextId++;
        m.title = str(o, "title");
        m.content = str(o, "content");
        m.to = o.has("to") && !o.get("to").isJsonNull() ? o.get("to").getAsString() : null;
        if (m.title.isEmpty()) throw ApiError.fail("title is required");
        if (m.to != null && findAccount(m.to) == null) throw ApiError.fail("no such account: " + m.to);
        m.create_time = now() - num(o, "minutes_ago", 0) * MINUTE;
        messages.add(m);
        return m;
    }

    /** The user's messages (own and to everybody), newest first. */
    public List<Message> messagesOf(User u) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) if (m.to == null || m.to.equals(u.account)) out.add(m);
        out.sort(Comparator.comparingLong((Message m) -> m.create_time).thenComparingLong(m -> m.id).reversed());
        return out;
    }

    /** Replaces labels, groups and nodes with those present in o; nodes get ids where they have none. */
    public void setServers(JsonObject o) throws ApiError {
        if (o.has("labels")) {
            List<Label> list = new ArrayList<>();
            for (JsonElement e : list(o, "labels")) list.add(GSON.fromJson(e, Label.class));
            for (Label l : list) {
                // The app keeps "none" for nodes without a label and rejects a list carrying it.
                if (l.code == null || l.code.isEmpty() || l.code.equals("none")) throw ApiError.fail("bad label code: " + l.code);
            }
            labels.clear();
            labels.addAll(list);
        }
        if (o.has("groups")) {
            groups.clear();
            for (JsonElement e : list(o, "groups")) groups.add(GSON.fromJson(e, Group.class));
        }
        if (o.has("nodes")) {
            nodes.clear();
            for (JsonElement e : list(o, "nodes")) {
                Node n = GSON.fromJson(e, Node.class);
                if (n.id == 0) n.id = nextId++;
                nodes.add(n);
            }
        }
    }

    // ---- lottery ----

    /**
     * One draw for the user: 108 while the lottery is off, 109 once the user used all draws.
     * The prize is picked by weight and its VIP time and traffic are given to the user.
     */
    public Prize draw(User u) throws ApiError {
        if (!lottery.status) throw new ApiError(ApiError.LOTTERY_NOT_DURING, "the lottery is not running");
        int used = lottery.draws.getOrDefault(u.id, 0);
        if (used >= lottery.draws_per_user) throw new ApiError(ApiError.LOTTERY_COMPLETED, "no draws left");
        int total = 0;
        for (Prize p : lottery.prizes) total += Math.max(0, p.weight);
        if (total == 0) throw ApiError.fail("the lottery has no prizes");
        int pick = random.nextInt(total);
        Prize won = null;
        for (Iterator<Prize> it = lottery.prizes.iterator(); won == null; ) {
            Prize p = it.next();
            pick -= Math.max(0, p.weight);
            if (pick < 0) won = p;
        }
        lottery.draws.put(u.id, used + 1);
        if (won.vip_minutes > 0) extendVip(u, won.vip_minutes * MINUTE);
        if (won.traffic > 0) u.transfer_enable += won.traffic;
        lottery.history.add(u.account + " won " + won.name + " at " + now());
        return won;
    }

    // ---- shop and orders ----

    /** Replaces goods and pay_methods with those present in o; entries get ids where they have none. */
    public void setShop(JsonObject o) throws ApiError {
        if (o.has("goods")) {
            List<Goods> list = new ArrayList<>();
            for (JsonElement e : list(o, "goods")) {
                Goods g = GSON.fromJson(e, Goods.class);
                if (!"time".equals(g.type) && !"traffic".equals(g.type)) throw ApiError.fail("goods type must be time or traffic: " + g.type);
                if (g.name == null || g.name.isEmpty()) throw ApiError.fail("goods name is required");
                if (g.id == 0) g.id = nextId++;
                list.add(g);
            }
            goods.clear();
            goods.addAll(list);
        }
        if (o.has("pay_methods")) {
            List<PayMethod> list = new ArrayList<>();
            for (JsonElement e : list(o, "pay_methods")) {
                PayMethod m = GSON.fromJson(e, PayMethod.class);
                if (m.name == null || m.name.isEmpty()) throw ApiError.fail("pay method name is required");
                if (!"qrcode".equals(m.pay_mode) && !"url".equals(m.pay_mode)) throw ApiError.fail("pay_mode must be qrcode or url: " + m.pay_mode);
                if (m.id == 0) m.id = nextId++;
                list.add(m);
            }
            pay_methods.clear();
            pay_methods.addAll(list);
        }
    }

    public Goods findGoods(long id) {
        for (Goods g : goods) if (g.id == id) return g;
        return null;
    }

    public PayMethod findPayMethod(long id) {
        for (PayMethod m : pay_methods) if (m.id == id) return m;
        return null;
    }

    /** A new unpaid order of the goods for the user. */
    public Order submitOrder(User u, long goodsId) throws ApiError {
        Goods g = findGoods(goodsId);
        if (g == null) throw ApiError.fail("no such goods: " + goodsId);
        Order o = new Order();
        o.invoice_id = nextId++;
        o.order_no = String.format("%d%06d", now(), o.invoice_id);
        o.user_id = u.id;
        o.goods_id = g.id;
        o.goods_name = g.name;
        o.goods_type = g.type;
        o.amount = g.price;
        o.create_time = now();
        orders.add(o);
        return o;
    }

    /** The user's order of the invoice; another user's invoice is not found either. */
    public Order order(User u, long invoiceId) throws ApiError {
        for (Order o : orders) if (o.invoice_id == invoiceId && o.user_id == u.id) return o;
        throw ApiError.fail("no such invoice: " + invoiceId);
    }

    public Order findOrder(long invoiceId) {
        for (Order o : orders) if (o.invoice_id == invoiceId) return o;
        return null;
    }

    /** The newest unpaid order of the user, or null. */
    public Order lastUnpaidOrder(User u) {
        Order last = null;
        for (Order o : orders) if (o.user_id == u.id && o.status == 0 && (last == null || o.invoice_id > last.invoice_id)) last = o;
        return last;
    }

    /**
     * Marks the order paid and gives its goods to the user: a time plan extends the VIP by its
     * days, a traffic plan adds its traffic. Only an unpaid order can be paid.
     */
    public Order markPaid(Order o) throws ApiError {
        if (o.status != 0) throw ApiError.fail("invoice " + o.invoice_id + " is not unpaid (status " + o.status + ")");
        User u = userById(o.user_id);
        if (u == null) throw ApiError.fail("the invoice's user is gone");
        Goods g = findGoods(o.goods_id);
        if ("time".equals(o.goods_type)) {
            extendVip(u, (g != null ? g.days : 0) * DAY);
        } else if (g != null) {
            u.transfer_enable += g.traffic;
        }
        payRebate(u, o);
        o.status = 1;
        o.pay_time = now();
        return o;
    }

    /** Closes an unpaid order, so it can no longer be paid. */
    public Order closeOrder(Order o) throws ApiError {
        if (o.status != 0) throw ApiError.fail("invoice " + o.invoice_id + " is not unpaid (status " + o.status + ")");
        o.status = 2;
        return o;
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static long num(JsonObject o, String key, long fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsLong();
    }

    static Iterable<JsonElement> list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new ArrayList<>() : e.getAsJsonArray();
    }
}
