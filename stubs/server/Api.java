// Stand-in for the app's API server, for running and testing the app here (not the real server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToLongFunction;

/**
 * The /api/... paths. Each answer's data has the shape of the app bean named in its comment
 * (the path is /api/ + the bean's package after http.modules.base. without .beans + the bean name
 * without "Bean"). "needs a user" means ret 100 without a known token.
 */
final class Api {
    private Api() {
    }

    static void register(Map<String, ApiServer.Route> r) {
        // base.beans.ConfigBean
        r.put("/api/base/config", c -> c.state.config.deepCopy());
        // base.beans.ActivateBean {device_id, is_new, activate_time}
        r.put("/api/base/activate", Api::activate);
        // user.passport.beans.LoginByAccountBean {token}
        r.put("/api/user/passport/loginByAccount", Api::loginByAccount);
        // user.passport.beans.CloseBean {} (needs a user): ends the token
        r.put("/api/user/passport/close", c -> {
            c.user();
            c.state.tokens.remove(c.header("token"));
            return new JsonObject();
        });
        // user.passport.h5.beans.CredentialsBean {token} (needs a user): a web-page token
        r.put("/api/user/passport/h5/credentials", c -> token(c.state.newH5Token(c.user())));
        // user.passport.beans.QuickLoginInfoBean {url} (needs a user)
        r.put("/api/user/passport/quickLoginInfo", Api::quickLoginInfo);
        // user.beans.InfoBean (needs a user)
        r.put("/api/user/info", c -> info(c.user()));
        // hall.beans.BannersV2Bean {banners:[{cover, app?:{jump_path}, browser?:{jump_type, need_login, jump_path}}]}
        r.put("/api/hall/bannersV2", c -> wrap("banners", State.GSON.toJsonTree(c.state.banners)));
        // hall.beans.NoticesBean {notices:[{id, title, content}]}
        r.put("/api/hall/notices", c -> wrap("notices", State.GSON.toJsonTree(c.state.notices)));
        // hall.beans.ServersBean {labels, groups, nodes}; optional parameter route (0 out, 1 in)
        r.put("/api/hall/servers", Api::servers);
        // user.message.beans.ListBean {messages, unread_num} (needs a user); optional mark_read
        r.put("/api/user/message/list", Api::messages);
        // hall.activity.beans.ListBean {activities:[{desc}]}: the buy-VIP activities
        r.put("/api/hall/activity/list", c -> wrap("activities", State.GSON.toJsonTree(c.state.activities)));
        // hall.activity.lottery.beans.DescBean {status, desc}
        r.put("/api/hall/activity/lottery/desc", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", c.state.lottery.status);
            o.addProperty("desc", c.state.lottery.desc);
            return o;
        });
        // hall.activity.lottery.beans.StartBean {desc} (needs a user); 108 off, 109 no draws left
        r.put("/api/hall/activity/lottery/start", c -> {
            State.Prize prize = c.state.draw(c.user());
            JsonObject o = new JsonObject();
            o.addProperty("desc", prize.desc != null ? prize.desc : prize.name);
            return o;
        });
        // trans.shop.card.beans.ExchangeInfoBean {status, buy_url}
        r.put("/api/trans/shop/card/exchangeInfo", c -> State.GSON.toJsonTree(c.state.exchange));
        // no data (needs a user); {card_key}: redeems the card key (State.exchangeCard)
        r.put("/api/trans/shop/card/exchange", c -> {
            c.state.exchangeCard(c.user(), c.str("card_key"));
            return JsonNull.INSTANCE;
        });
        // base.beans.UploadInfoBean {host, key, policy, accessid, signature, callback} (needs a user);
        // {suffix}: where to upload one file (the form upload at host, ApiServer /oss/upload)
        r.put("/api/base/uploadInfo", c -> {
            State.User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("host", c.state.upload_host);
            o.addProperty("key", c.state.newUploadKey(u, c.str("suffix")));
            o.addProperty("policy", "stand-in");
            o.addProperty("accessid", "stand-in");
            o.addProperty("signature", "stand-in");
            o.addProperty("callback", "");
            return o;
        });
        // trans.shop.beans.ListBean {goods:[{id, type, name, desc, tag, price, original_price, days, traffic}]};
        // optional type ("time" or "traffic")
        r.put("/api/trans/shop/list", Api::shopList);
        // trans.shop.beans.SubmitOrderBean {invoice_id} (needs a user); {goods_id}
        r.put("/api/trans/shop/submitOrder", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("invoice_id", c.state.submitOrder(c.user(), c.body.has("goods_id") ? c.body.get("goods_id").getAsLong() : 0).invoice_id);
            return o;
        });
        // trans.shop.beans.PayTypesV2Bean {pay_methods:[{id, name, pay_type}]} (needs a user); {invoice_id}
        r.put("/api/trans/shop/payTypesV2", c -> {
            c.state.order(c.user(), invoiceId(c));
            JsonArray arr = new JsonArray();
            for (State.PayMethod m : c.state.pay_methods) {
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("name", m.name);
                o.addProperty("pay_type", m.pay_type);
                arr.add(o);
            }
            return wrap("pay_methods", arr);
        });
        // trans.shop.beans.PayBean {invoice_id, pay_type, pay_mode, content} (needs a user);
        // {invoice_id, pay_method_id}. Paying happens outside the app: /admin/pay marks it paid.
        r.put("/api/trans/shop/pay", Api::pay);
        // trans.shop.beans.OrderStatusBean {invoice_id, status} (needs a user); {invoice_id}
        r.put("/api/trans/shop/orderStatus", c -> orderStatus(c.state.order(c.user(), invoiceId(c))));
        // trans.order.beans.ListBean {orders:[{id, order_no, goods_name, amount, status, card_key,
        // create_time}]} (needs a user); {type (0 plans, 1 card keys), num?, last_id?}, newest first
        r.put("/api/trans/order/list", Api::orderList);
        registerAccountPaths(r);
        registerWalletPaths(r);
    }

    /** Password set/change, wallet and withdrawals, invite, agent and traffic (all need a user, but activity/7). */
    private static void registerWalletPaths(Map<String, ApiServer.Route> r) {
        // no data; {password}: the first password of a user who has none
        r.put("/api/user/setPassword", c -> {
            c.state.setPassword(c.user(), State.str(c.body, "password"));
            return JsonNull.INSTANCE;
        });
        // no data; {old_password, password}
        r.put("/api/user/changePassword", c -> {
            c.state.changePassword(c.user(), State.str(c.body, "old_password"), State.str(c.body, "password"));
            return JsonNull.INSTANCE;
        });
        // user.account.beans.BalanceBean {balance}
        r.put("/api/user/account/balance", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("balance", c.user().balance);
            return o;
        });
        // user.account.beans.LogsBean {logs:[{id, title, amount, balance, create_time}]}; {num?, last_id?}
        r.put("/api/user/account/logs", c -> wrap("logs", State.GSON.toJsonTree(userPage(c, c.user(), c.state.balance_logs, l -> l.user_id, l -> l.id))));
        // user.account.beans.WithdrawBean {id, balance}; {amount, account}
        r.put("/api/user/account/withdraw", c -> {
            State.User u = c.user();
            double amount = c.body.has("amount") && !c.body.get("amount").isJsonNull() ? c.body.get("amount").getAsDouble() : 0;
            State.WithdrawLog w = c.state.withdraw(u, amount, State.str(c.body, "account"));
            JsonObject o = new JsonObject();
            o.addProperty("id", w.id);
            o.addProperty("balance", u.balance);
            return o;
        });
        // user.account.beans.WithdrawLogsBean {logs:[{id, amount, account, status, remark, create_time}]}; {num?, last_id?}
        r.put("/api/user/account/withdrawLogs", c -> wrap("logs", State.GSON.toJsonTree(userPage(c, c.user(), c.state.withdraw_logs, l -> l.user_id, l -> l.id))));
        // user.invite.beans.InfoBean {invite_code, invite_num}
        r.put("/api/user/invite/info", c -> {
            State.User u = c.user();
            int num = 0;
            for (State.User x : c.state.users) if (x.invited_by == u.id) num++;
            JsonObject o = new JsonObject();
            o.addProperty("invite_code", u.invite_code);
            o.addProperty("invite_num", num);
            return o;
        });
        // user.invite.beans.ListBean {users:[{id, account, register_time}]}; {num?, last_id?}
        r.put("/api/user/invite/list", c -> {
            JsonArray arr = new JsonArray();
            for (State.User x : userPage(c, c.user(), c.state.users, x -> x.invited_by, x -> x.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", x.id);
                o.addProperty("account", x.account);
                o.addProperty("register_time", x.register_time);
                arr.add(o);
            }
            return wrap("users", arr);
        });
        // hall.activity.beans.InviteActivityBean {status, desc}
        r.put("/api/hall/activity/7", c -> State.GSON.toJsonTree(c.state.invite_activity));
        // user.agent.beans.IntroBean {intro}
        r.put("/api/user/agent/intro", c -> {
            c.user();
            return wrap("intro", new com.google.gson.JsonPrimitive(c.state.agent_intro));
        });
        // user.agent.beans.InfoBean {rebate_ratio?, first_rebate_ratio?} (absent when not set)
        r.put("/api/user/agent/info", c -> {
            State.User u = c.user();
            JsonObject o = new JsonObject();
            if (u.rebate_ratio != null) o.addProperty("rebate_ratio", u.rebate_ratio);
            if (u.first_rebate_ratio != null) o.addProperty("first_rebate_ratio", u.first_rebate_ratio);
            return o;
        });
        // user.agent.beans.RebateLogsBean {logs:[{id, account, create_time, amount, rebate_amount, rebate_ratio}]}; {num?, last_id?}
        r.put("/api/user/agent/rebateLogs", c -> wrap("logs", State.GSON.toJsonTree(userPage(c, c.user(), c.state.rebate_logs, l -> l.user_id, l -> l.id))));
        // user.traffic.beans.LogsBean {logs:[{id, u, d, create_time}]}; {num?, last_id?}
        r.put("/api/user/traffic/logs", c -> wrap("logs", State.GSON.toJsonTree(userPage(c, c.user(), c.state.traffic_logs, l -> l.user_id, l -> l.id))));
    }

    /** One page (State.page: num, last_id, newest id first) of the records whose owner is the user. */
    private static <T> List<T> userPage(ApiServer.Call c, State.User u, List<T> records, ToLongFunction<T> owner, ToLongFunction<T> id) {
        List<T> mine = new ArrayList<>();
        for (T t : records) if (owner.applyAsLong(t) == u.id) mine.add(t);
        return State.page(mine, id, c.body);
    }

    /**
     * Verification codes, register, sign-in without password, bind and password reset. Codes are
     * recorded in the state (GET /admin/state: verify_codes, sent_codes), not sent anywhere.
     */
    private static void registerAccountPaths(Map<String, ApiServer.Route> r) {
        // no data: a 6-digit code for the phone (one per minute, valid 10 minutes)
        r.put("/api/user/verify/sendPhoneCode", c -> {
            c.state.sendCode(State.checkPhone(c.str("phone")));
            return JsonNull.INSTANCE;
        });
        // no data: a 6-digit code for the email address
        r.put("/api/user/verify/sendEmailCode", c -> {
            c.state.sendCode(State.checkEmail(c.str("email")));
            return JsonNull.INSTANCE;
        });
        // user.passport.beans.RegisterByEmailBean {token}; {email, password, verify_code?, invite_code?}
        r.put("/api/user/passport/registerByEmail", c -> register(c, true));
        // user.passport.beans.RegisterByPhoneBean {token}; {phone, password, verify_code?, invite_code?}
        r.put("/api/user/passport/registerByPhone", c -> register(c, false));
        // user.passport.beans.LoginByPhoneCodeBean {token}; {phone, verify_code}; 107 for a phone with no account
        r.put("/api/user/passport/loginByPhoneCode", Api::loginByPhoneCode);
        // user.passport.beans.RegisterByPhoneCodeBean {token}; {phone, invite_code?} after a 107 of loginByPhoneCode
        r.put("/api/user/passport/registerByPhoneCode", c -> {
            String phone = State.checkPhone(c.str("phone"));
            c.state.checkPendingRegistration("phone:" + phone);
            if (c.state.findByPhone(phone) != null) throw ApiError.fail("this phone number is already registered");
            State.User inviter = c.state.inviterOf(c.str("invite_code"));
            c.state.usePendingRegistration("phone:" + phone);
            return token(c.state.newToken(c.state.signUp("", phone, "", inviter)));
        });
        // user.passport.beans.LoginByGoogleBean {token}; {id_token}; 107 for a Google account with no account
        r.put("/api/user/passport/loginByGoogle", c -> {
            State.GoogleToken g = googleToken(c);
            for (State.User u : c.state.users) {
                if (u.google_id.equals(g.google_id)) return token(c.state.newToken(u));
            }
            throw c.state.notRegistered("google:" + g.google_id, "this Google account is not registered");
        });
        // user.passport.beans.RegisterByGoogleBean {token}; {id_token, invite_code?} after a 107 of loginByGoogle
        r.put("/api/user/passport/registerByGoogle", c -> {
            State.GoogleToken g = googleToken(c);
            c.state.checkPendingRegistration("google:" + g.google_id);
            for (State.User u : c.state.users) {
                if (u.google_id.equals(g.google_id)) throw ApiError.fail("this Google account is already registered");
            }
            State.User inviter = c.state.inviterOf(c.str("invite_code"));
            c.state.usePendingRegistration("google:" + g.google_id);
            String email = g.email == null || c.state.findByEmail(g.email) != null ? "" : g.email.toLowerCase(java.util.Locale.ROOT);
            State.User u = c.state.signUp(email, "", "", inviter);
            u.google_id = g.google_id;
            return token(c.state.newToken(u));
        });
        // user.beans.BindEmailBean, no data (needs a user); {email, password, verify_code?}
        r.put("/api/user/bindEmail", c -> bind(c, true));
        // user.beans.BindPhoneBean, no data (needs a user); {phone, password, verify_code?}
        r.put("/api/user/bindPhone", c -> bind(c, false));
        // no data; {email | phone, verify_code, password}: ends the account's tokens
        r.put("/api/user/passport/resetPassword", c -> {
            boolean byEmail = c.body.has("email");
            String target = byEmail ? State.checkEmail(c.str("email")) : State.checkPhone(c.str("phone"));
            State.User u = byEmail ? c.state.findByEmail(target) : c.state.findByPhone(target);
            if (u == null) throw ApiError.fail(byEmail ? "no account has this email address" : "no account has this phone number");
            String password = State.str(c.body, "password");
            State.checkPassword(password);
            c.state.useCode(target, c.str("verify_code"));
            u.password = password;
            c.state.tokens.values().removeIf(id -> id == u.id);
            return JsonNull.INSTANCE;
        });
    }

    /** Register with a password: the config's switches, rules and (when it asks) the verification code. */
    private static JsonElement register(ApiServer.Call c, boolean byEmail) throws ApiError {
        State s = c.state;
        if (!State.bool(s.config, byEmail ? "is_email_register" : "is_phone_register")) {
            throw ApiError.fail(byEmail ? "registration by email is closed" : "registration by phone is closed");
        }
        String target = byEmail ? State.checkEmail(c.str("email")) : State.checkPhone(c.str("phone"));
        if (byEmail) s.checkMailFilter(target);
        String password = State.str(c.body, "password");
        State.checkPassword(password);
        if ((byEmail ? s.findByEmail(target) : s.findByPhone(target)) != null) {
            throw ApiError.fail(byEmail ? "this email address is already registered" : "this phone number is already registered");
        }
        State.User inviter = s.inviterOf(c.str("invite_code"));
        if (State.bool(s.config, byEmail ? "is_email_verify" : "is_phone_verify")) s.useCode(target, c.str("verify_code"));
        State.User u = s.signUp(byEmail ? target : "", byEmail ? "" : target, password, inviter);
        return token(s.newToken(u));
    }

    private static JsonElement loginByPhoneCode(ApiServer.Call c) throws ApiError {
        if (!State.bool(c.state.config, "is_phone_code_login")) throw ApiError.fail("login with an SMS code is closed");
        String phone = State.checkPhone(c.str("phone"));
        c.state.useCode(phone, c.str("verify_code"));
        State.User u = c.state.findByPhone(phone);
        if (u == null) throw c.state.notRegistered("phone:" + phone, "this phone number is not registered");
        return token(c.state.newToken(u));
    }

    /**
     * Binds an email address or phone number (and a password) to the signed-in account; a guest
     * becomes a normal user. The code is checked when the config asks for verification.
     */
    private static JsonElement bind(ApiServer.Call c, boolean byEmail) throws ApiError {
        State s = c.state;
        State.User u = c.user();
        String target = byEmail ? State.checkEmail(c.str("email")) : State.checkPhone(c.str("phone"));
        if (!(byEmail ? u.email : u.phone).isEmpty()) {
            throw ApiError.fail(byEmail ? "an email address is already bound to this account" : "a phone number is already bound to this account");
        }
        State.User owner = byEmail ? s.findByEmail(target) : s.findByPhone(target);
        if (owner != null) {
            throw ApiError.fail(byEmail ? "this email address is already used by another account" : "this phone number is already used by another account");
        }
        String password = State.str(c.body, "password");
        State.checkPassword(password);
        if (State.bool(s.config, byEmail ? "is_email_verify" : "is_phone_verify")) s.useCode(target, c.str("verify_code"));
        if (byEmail) u.email = target;
        else u.phone = target;
        u.password = password;
        u.is_guest = false;
        return JsonNull.INSTANCE;
    }

    /** The Google account of the request's id_token (Google sign-in must be on in the config). */
    private static State.GoogleToken googleToken(ApiServer.Call c) throws ApiError {
        if (!State.bool(c.state.config, "is_google_login")) throw ApiError.fail("Google sign-in is closed");
        State.GoogleToken g = c.state.google_tokens.get(c.str("id_token"));
        if (g == null) throw ApiError.fail("invalid Google ID token");
        return g;
    }

    private static JsonElement activate(ApiServer.Call c) throws ApiError {
        String deviceId = c.header("device-id");
        if (deviceId == null) throw ApiError.fail("device-id header is required");
        boolean isNew = c.state.activate(deviceId);
        JsonObject o = new JsonObject();
        o.addProperty("device_id", deviceId);
        o.addProperty("is_new", isNew);
        o.addProperty("activate_time", c.state.devices.get(deviceId).activate_time);
        return o;
    }

    private static JsonElement loginByAccount(ApiServer.Call c) throws ApiError {
        State.User u = c.state.login(c.str("account"), State.str(c.body, "password"));
        return token(c.state.newToken(u));
    }

    private static JsonElement quickLoginInfo(ApiServer.Call c) throws ApiError {
        State.User u = c.user();
        String base = c.state.quick_login_url;
        if (base.isEmpty()) throw ApiError.fail("quick login is not configured");
        JsonObject o = new JsonObject();
        o.addProperty("url", base + (base.contains("?") ? "&" : "?") + "token=" + c.state.newH5Token(u));
        return o;
    }

    /** InfoBean of the user; set_password tells whether the user has a password. */
    static JsonObject info(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("account", u.account);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("is_guest", u.is_guest);
        o.addProperty("set_password", !u.password.isEmpty());
        o.addProperty("billing_type", u.billing_type);
        o.addProperty("expire_time_v2", u.expire_time_v2);
        o.addProperty("is_lifelong", u.is_lifelong);
        o.addProperty("transfer_enable", u.transfer_enable);
        o.addProperty("u", u.u);
        o.addProperty("d", u.d);
        return o;
    }

    /** Nodes of the route (all without one), with only the labels and groups those nodes use. */
    private static JsonElement servers(ApiServer.Call c) {
        State s = c.state;
        Integer route = c.body.has("route") ? c.body.get("route").getAsInt() : null;
        List<State.Node> nodes = new ArrayList<>();
        Set<String> labelCodes = new LinkedHashSet<>();
        Set<Long> groupIds = new LinkedHashSet<>();
        for (State.Node n : s.nodes) {
            if (route != null && n.route != route) continue;
            nodes.add(n);
            labelCodes.add(n.label);
            groupIds.add(n.group_id);
        }
        List<State.Label> labels = new ArrayList<>();
        for (State.Label l : s.labels) if (labelCodes.contains(l.code)) labels.add(l);
        List<State.Group> groups = new ArrayList<>();
        for (State.Group g : s.groups) if (groupIds.contains(g.id)) groups.add(g);
        JsonObject o = new JsonObject();
        o.add("labels", State.GSON.toJsonTree(labels));
        o.add("groups", State.GSON.toJsonTree(groups));
        o.add("nodes", State.GSON.toJsonTree(nodes));
        return o;
    }

    /**
     * The user's messages, newest first, and the unread count. With mark_read true they are all
     * marked read first, so the answer shows them read and unread_num 0.
     */
    private static JsonElement messages(ApiServer.Call c) throws ApiError {
        State.User u = c.user();
        List<State.Message> list = c.state.messagesOf(u);
        if (State.bool(c.body, "mark_read")) {
            for (State.Message m : list) m.read_by.add(u.id);
        }
        JsonArray arr = new JsonArray();
        int unread = 0;
        for (State.Message m : list) {
            boolean read = m.read_by.contains(u.id);
            if (!read) unread++;
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("title", m.title);
            o.addProperty("content", m.content);
            o.addProperty("create_time", m.create_time);
            o.addProperty("is_read", read);
            arr.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("messages", arr);
        o.addProperty("unread_num", unread);
        return o;
    }

    private static JsonElement shopList(ApiServer.Call c) {
        String type = c.str("type");
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : c.state.goods) if (type.isEmpty() || type.equals(g.type)) list.add(g);
        return wrap("goods", State.GSON.toJsonTree(list));
    }

    private static long invoiceId(ApiServer.Call c) throws ApiError {
        if (!c.body.has("invoice_id")) throw ApiError.fail("invoice_id is required");
        return c.body.get("invoice_id").getAsLong();
    }

    /** How to pay an unpaid invoice with the method: the pay page for it, as QR text or a page. */
    private static JsonElement pay(ApiServer.Call c) throws ApiError {
        State.Order order = c.state.order(c.user(), invoiceId(c));
        if (order.status != 0) throw ApiError.fail("the invoice is not unpaid");
        long methodId = c.body.has("pay_method_id") ? c.body.get("pay_method_id").getAsLong() : 0;
        State.PayMethod m = c.state.findPayMethod(methodId);
        if (m == null) throw new ApiError(ApiError.PAY_CHANNEL_EMPTY, "no such pay method: " + methodId);
        order.pay_method_id = m.id;
        String base = c.state.pay_url;
        JsonObject o = new JsonObject();
        o.addProperty("invoice_id", order.invoice_id);
        o.addProperty("pay_type", m.pay_type);
        o.addProperty("pay_mode", m.pay_mode);
        o.addProperty("content", base.isEmpty() ? "" : base + (base.contains("?") ? "&" : "?")
                + "invoice_id=" + order.invoice_id + "&method=" + m.id + "&amount=" + order.amount);
        return o;
    }

    static JsonObject orderStatus(State.Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("invoice_id", order.invoice_id);
        o.addProperty("status", order.status);
        return o;
    }

    private static JsonElement orderList(ApiServer.Call c) throws ApiError {
        State.User u = c.user();
        int type = (int) State.num(c.body, "type", 0);
        if (type == 1) {
            // Card keys are not sold here: type 1 lists the card keys the user redeemed.
            JsonArray cards = new JsonArray();
            for (State.CardKey k : userPage(c, u, c.state.card_keys, k -> k.used_by, k -> c.state.card_keys.indexOf(k) + 1)) {
                JsonObject e = new JsonObject();
                e.addProperty("id", c.state.card_keys.indexOf(k) + 1);
                e.addProperty("order_no", k.card_key);
                e.addProperty("goods_name", k.days > 0 ? k.days + " days VIP" : (k.traffic >> 30) + " GB");
                e.addProperty("amount", 0.0);
                e.addProperty("status", 1);
                e.addProperty("card_key", k.card_key);
                e.addProperty("create_time", k.used_time);
                cards.add(e);
            }
            return wrap("orders", cards);
        }
        JsonArray arr = new JsonArray();
        for (State.Order o : type == 0 ? userPage(c, u, c.state.orders, o -> o.user_id, o -> o.invoice_id) : new ArrayList<State.Order>()) {
            JsonObject e = new JsonObject();
            e.addProperty("id", o.invoice_id);
            e.addProperty("order_no", o.order_no);
            e.addProperty("goods_name", o.goods_name);
            e.addProperty("amount", o.amount);
            e.addProperty("status", o.status);
            e.addProperty("create_time", o.create_time);
            arr.add(e);
        }
        return wrap("orders", arr);
    }

    static JsonObject token(String token) {
        return wrap("token", new com.google.gson.JsonPrimitive(token));
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
