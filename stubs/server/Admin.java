// Stand-in for the app's API server, for running and testing the app here (not the real server).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Admin paths for tests and people: POST /admin/<thing> with a JSON object (GET or POST for
 * /admin/state). Answers use the same envelope as the API. "{base}" in a body becomes the
 * server's base URL. For the lists, "clear": true empties the list before the rest of the body
 * is added.
 */
final class Admin {
    private Admin() {
    }

    static void register(Map<String, ApiServer.Route> r, ApiServer server) {
        r.put("/admin/state", c -> State.GSON.toJsonTree(c.state));
        r.put("/admin/reset", c -> {
            server.reset();
            return new JsonObject();
        });
        // {account, password, email?, phone?, invite_code? (else a new one), is_guest?, billing_type?, is_lifelong?,
        //  expire_time_v2? | vip_days?, add_days?, transfer_enable?, u?, d?, used?, balance?, rebate_ratio?,
        //  first_rebate_ratio?, invited_by? (account), days_ago? (registered that long ago)} -> InfoBean
        r.put("/admin/users", c -> Api.info(c.state.addUser(c.body)));
        // {account, billing_type?, is_lifelong?, expire_time_v2?, vip_days?, add_days?} -> InfoBean
        r.put("/admin/vip", c -> {
            State.User u = user(c);
            c.state.setVip(u, c.body);
            return Api.info(u);
        });
        // {account, transfer_enable?, u?, d?, used?} -> InfoBean
        r.put("/admin/traffic", c -> {
            State.User u = user(c);
            c.state.setTraffic(u, c.body);
            return Api.info(u);
        });
        // {account}: ends every token of the account, so its next call gets ret 100
        r.put("/admin/logout", c -> {
            State.User u = user(c);
            c.state.tokens.values().removeIf(id -> id == u.id);
            c.state.h5_tokens.values().removeIf(t -> t.user_id == u.id);
            return new JsonObject();
        });
        // {clear?, cover, app?:{jump_path}, browser?:{jump_type, need_login, jump_path}}
        r.put("/admin/banners", c -> {
            if (clear(c)) c.state.banners.clear();
            if (c.body.has("cover")) c.state.addBanner(c.body);
            return State.GSON.toJsonTree(c.state.banners);
        });
        // {clear?, title?, content}
        r.put("/admin/notices", c -> {
            if (clear(c)) c.state.notices.clear();
            if (c.body.has("content")) c.state.addNotice(c.body);
            return State.GSON.toJsonTree(c.state.notices);
        });
        // {clear?, desc}: the buy-VIP activities
        r.put("/admin/activities", c -> {
            if (clear(c)) c.state.activities.clear();
            if (c.body.has("desc")) c.state.addActivity(c.body);
            return State.GSON.toJsonTree(c.state.activities);
        });
        // {clear?, title, content, to?: account (default everybody), minutes_ago?}
        r.put("/admin/messages", c -> {
            if (clear(c)) c.state.messages.clear();
            if (c.body.has("title")) c.state.addMessage(c.body);
            return State.GSON.toJsonTree(c.state.messages);
        });
        // {labels?, groups?, nodes?}: each list given replaces the current one
        r.put("/admin/servers", c -> {
            c.state.setServers(c.body);
            JsonObject o = new JsonObject();
            o.add("labels", State.GSON.toJsonTree(c.state.labels));
            o.add("groups", State.GSON.toJsonTree(c.state.groups));
            o.add("nodes", State.GSON.toJsonTree(c.state.nodes));
            return o;
        });
        // {status?, desc?, draws_per_user?, prizes?:[{name, desc, weight, vip_minutes, traffic}], reset_draws?}
        r.put("/admin/lottery", c -> {
            State.Lottery l = c.state.lottery;
            if (c.body.has("status")) l.status = c.body.get("status").getAsBoolean();
            if (c.body.has("desc")) l.desc = State.str(c.body, "desc");
            if (c.body.has("draws_per_user")) l.draws_per_user = c.body.get("draws_per_user").getAsInt();
            if (c.body.has("prizes")) {
                State.Lottery parsed = State.GSON.fromJson(Api.wrap("prizes", c.body.get("prizes")), State.Lottery.class);
                l.prizes = parsed.prizes;
            }
            if (State.bool(c.body, "reset_draws")) l.draws.clear();
            return State.GSON.toJsonTree(l);
        });
        // {status?, buy_url?}
        r.put("/admin/exchange", c -> {
            if (c.body.has("status")) c.state.exchange.status = c.body.get("status").getAsBoolean();
            if (c.body.has("buy_url")) c.state.exchange.buy_url = State.str(c.body, "buy_url");
            return State.GSON.toJsonTree(c.state.exchange);
        });
        // {clear?, card_key?, days?, traffic?}: card keys to redeem -> the card keys
        r.put("/admin/cards", c -> {
            if (clear(c)) c.state.card_keys.clear();
            if (c.body.has("card_key")) c.state.card_keys.add(State.GSON.fromJson(c.body, State.CardKey.class));
            return State.GSON.toJsonTree(c.state.card_keys);
        });
        // {id_token, google_id, email?}: a Google ID token that loginByGoogle / registerByGoogle accept
        r.put("/admin/google", c -> {
            String idToken = c.str("id_token");
            if (idToken.isEmpty() || c.str("google_id").isEmpty()) throw ApiError.fail("id_token and google_id are required");
            State.GoogleToken g = new State.GoogleToken();
            g.google_id = c.str("google_id");
            g.email = c.str("email");
            c.state.google_tokens.put(idToken, g);
            return State.GSON.toJsonTree(c.state.google_tokens);
        });
        // {goods?: [{id?, type, name, desc?, tag?, price, original_price?, days?, traffic?}],
        //  pay_methods?: [{id?, name, pay_type, pay_mode?: "qrcode"|"url"}], pay_url?}: each list
        //  given replaces the current one
        r.put("/admin/shop", c -> {
            c.state.setShop(c.body);
            if (c.body.has("pay_url")) c.state.pay_url = State.str(c.body, "pay_url");
            JsonObject o = new JsonObject();
            o.add("goods", State.GSON.toJsonTree(c.state.goods));
            o.add("pay_methods", State.GSON.toJsonTree(c.state.pay_methods));
            o.addProperty("pay_url", c.state.pay_url);
            return o;
        });
        // {invoice_id} or {account} (its newest unpaid order): the payment arrives, so the order
        // is paid and its goods given -> the order
        r.put("/admin/pay", c -> State.GSON.toJsonTree(c.state.markPaid(order(c))));
        // {invoice_id} or {account}: closes the unpaid order -> the order
        r.put("/admin/close_order", c -> State.GSON.toJsonTree(c.state.closeOrder(order(c))));
        // {account?}: the orders (of the account), oldest first
        r.put("/admin/orders", c -> {
            if (!c.body.has("account")) return State.GSON.toJsonTree(c.state.orders);
            State.User u = user(c);
            java.util.List<State.Order> list = new java.util.ArrayList<>();
            for (State.Order o : c.state.orders) if (o.user_id == u.id) list.add(o);
            return State.GSON.toJsonTree(list);
        });
        // {account, amount, title?}: adds amount (negative takes) to the balance, logged -> the log entry
        r.put("/admin/balance", c -> {
            State.User u = user(c);
            if (!c.body.has("amount")) throw ApiError.fail("amount is required");
            String title = State.str(c.body, "title");
            return State.GSON.toJsonTree(c.state.addBalance(u, c.body.get("amount").getAsDouble(), title.isEmpty() ? "Adjustment" : title));
        });
        // {account?, rebate_ratio?, first_rebate_ratio?, intro?}: the account's rebate ratios (null
        // removes one) and the agent programme's description -> {intro, rebate_ratio, first_rebate_ratio}
        r.put("/admin/agent", c -> {
            JsonObject o = new JsonObject();
            if (c.body.has("intro")) c.state.agent_intro = State.str(c.body, "intro");
            o.addProperty("intro", c.state.agent_intro);
            if (c.body.has("account")) {
                State.User u = user(c);
                c.state.setAgent(u, c.body);
                o.addProperty("rebate_ratio", u.rebate_ratio);
                o.addProperty("first_rebate_ratio", u.first_rebate_ratio);
            }
            return o;
        });
        // {status?, desc?}: the invite activity (/api/hall/activity/7) -> it
        r.put("/admin/invite_activity", c -> {
            if (c.body.has("status")) c.state.invite_activity.status = State.bool(c.body, "status");
            if (c.body.has("desc")) c.state.invite_activity.desc = State.str(c.body, "desc");
            return State.GSON.toJsonTree(c.state.invite_activity);
        });
        // {id, status: 1 paid | 2 rejected (refunds), remark?}: reviews a withdraw order -> it
        r.put("/admin/withdraw", c -> State.GSON.toJsonTree(
                c.state.reviewWithdraw(State.num(c.body, "id", 0), (int) State.num(c.body, "status", 0), State.str(c.body, "remark"))));
        // {path, ret? (default 0), clear?}: path answers ret with no data until cleared (to try
        // a screen's error handling); without path only clears -> the failing paths
        r.put("/admin/fail", c -> {
            if (clear(c)) c.state.failing_paths.clear();
            if (c.body.has("path")) c.state.failing_paths.put(c.str("path"), (int) State.num(c.body, "ret", 0));
            return State.GSON.toJsonTree(c.state.failing_paths);
        });
        // any ConfigBean keys: each replaces the config value (null removes it)
        r.put("/admin/config", c -> {
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                if (e.getValue().isJsonNull()) c.state.config.remove(e.getKey());
                else c.state.config.add(e.getKey(), e.getValue());
            }
            return c.state.config.deepCopy();
        });
    }

    private static State.User user(ApiServer.Call c) throws ApiError {
        State.User u = c.state.findAccount(c.str("account"));
        if (u == null) throw ApiError.fail("no such account: " + c.str("account"));
        return u;
    }

    /** The order named by invoice_id, else the newest unpaid order of account. */
    private static State.Order order(ApiServer.Call c) throws ApiError {
        if (c.body.has("invoice_id")) {
            State.Order o = c.state.findOrder(c.body.get("invoice_id").getAsLong());
            if (o == null) throw ApiError.fail("no such invoice: " + c.body.get("invoice_id"));
            return o;
        }
        State.Order o = c.state.lastUnpaidOrder(user(c));
        if (o == null) throw ApiError.fail("no unpaid order of " + c.str("account"));
        return o;
    }

    private static boolean clear(ApiServer.Call c) {
        return State.bool(c.body, "clear");
    }
}
