/*
 * Part of the back-end replacement (see StubServer): accounts, login and the shop's session, the
 * codes sent by SMS or voice (into the "outbox" list, which tests read in place of a phone),
 * passwords, the supplier and shop info with the open-shop flag and the verified addresses, the
 * home figures, banners, notices, the server's dialog, the polling config and the rule protocols.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

import stubserver.StubServer.Reply;

/**
 * Registers the store's account handlers on the StubServer; each one answers from the shared
 * State's JSON lists and objects through Reply.ok, or through Reply.fail with a code and a
 * message. Verification codes are records in the outbox list. send appends one with a random
 * six-digit code, lastCode scans back from the newest for the phone, and valid checks that the
 * code is unused, matches and is younger than captchaRules.validSeconds. So login and
 * modifyPassword succeed only after a code was sent, and both then mark it used. Handlers
 * registered through on take the lock on state themselves.
 */
public class AccountRoutes {

    static void register(final StubServer server) {
        final State state = server.state;

        // Login SMS code. A code sent less than resendSeconds ago is not sent again; the reply
        // gives the seconds left before another may be asked for.
        server.on("store", "POST", "/v1_0/supplier/account/login/mobile-captcha", req -> {
            synchronized (state) {
                String phone = req.param("phone");
                if (account(state, "phone", phone) == null) {
                    return Reply.fail("2002", "该手机号尚未注册");
                }
                int resend = state.object("captchaRules").getIntValue("resendSeconds");
                JSONObject last = lastCode(state, phone, "login", 0);
                long age = last == null ? Long.MAX_VALUE : (System.currentTimeMillis() - last.getLongValue("sentAt")) / 1000;
                JSONObject content = new JSONObject();
                if (age < resend) {
                    content.put("remain_time", resend - age);
                } else {
                    send(state, phone, "login", 0);
                    content.put("remain_time", resend);
                }
                return Reply.ok(content);
            }
        });

        server.on("store", "POST", "/v1_0/supplier/account/login", req -> {
            synchronized (state) {
                JSONObject account = account(state, "phone", req.param("phone"));
                if (account == null) {
                    return Reply.fail("2002", "该手机号尚未注册");
                }
                if (!account.getString("password").equalsIgnoreCase(req.param("password"))) {
                    return Reply.fail("2007", "手机号或密码错误");
                }
                JSONObject code = lastCode(state, req.param("phone"), "login", 0);
                if (!valid(state, code, req.param("captcha"))) {
                    return Reply.fail("2006", "验证码错误或已过期");
                }
                code.put("used", true);
                if (account.getString("token") == null) {
                    account.put("token", "tok-" + account.getIntValue("id") + "-" + state.newId());
                }
                JSONObject content = new JSONObject();
                content.put("accessToken", account.getString("token"));
                content.put("userId", account.getIntValue("id"));
                return Reply.ok(content);
            }
        });

        server.onUser("store", "POST", "/v1_0/supplier/account/logout", (req, user) -> {
            user.put("token", null);
            return Reply.ok(null);
        });

        // SMS code (v3) and voice code (v1) of a given type; type 2 is the forgotten password.
        server.on("store", "GET", "/v3_0/shop/user/sendVerifyCode/", req -> sendTyped(state, req, "sms"));
        server.on("store", "GET", "/v1_0/shop/user/sendVoiceVerifyCode/", req -> sendTyped(state, req, "voice"));

        server.on("store", "GET", "/v1_0/shop/user/forgetPassword/", req -> {
            synchronized (state) {
                if (account(state, "phone", req.param("phone")) == null) {
                    return Reply.fail("2002", "该手机号尚未注册");
                }
                if (!valid(state, lastCode(state, req.param("phone"), null, 2), req.param("code"))) {
                    return Reply.fail("2006", "验证码错误或已过期");
                }
                return Reply.ok(null);
            }
        });

        server.on("store", "POST", "/v1_0/shop/user/modifyPassword/", req -> {
            synchronized (state) {
                JSONObject account = account(state, "phone", req.param("phone"));
                if (account == null) {
                    return Reply.fail("2002", "该手机号尚未注册");
                }
                JSONObject code = lastCode(state, req.param("phone"), null, 2);
                if (!valid(state, code, req.param("code"))) {
                    return Reply.fail("2006", "验证码错误或已过期");
                }
                String password = req.param("password");
                if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
                    return Reply.fail("2008", "密码格式不正确");
                }
                code.put("used", true);
                account.put("password", password.toLowerCase());
                return Reply.ok(null);
            }
        });

        server.onUser("store", "GET", "/v1_0/supplier/info", (req, user) -> {
            JSONObject account = account(state, "id", req.param("user_id"));
            if (account == null) {
                return Reply.fail("2003", "商家不存在");
            }
            JSONObject content = new JSONObject();
            content.put("address", account.getString("address"));
            content.put("shopLogo", account.getString("shop_logo"));
            content.put("supplierName", account.getString("name"));
            content.put("realName", account.getString("real_name"));
            content.put("openShop", account.getIntValue("open_shop"));
            return Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/shop/user/info/", (req, user) -> {
            JSONObject account = account(state, "id", req.param("userid"));
            if (account == null) {
                return Reply.fail("2003", "商家不存在");
            }
            JSONObject shop = new JSONObject();
            shop.put("id", account.getIntValue("supplier_id"));
            shop.put("city_id", account.getIntValue("city_id"));
            shop.put("phone", account.getString("phone"));
            shop.put("username", account.getString("username"));
            shop.put("name", account.getString("name"));
            shop.put("address", account.getString("address"));
            shop.put("lat", account.getDoubleValue("lat"));
            shop.put("lng", account.getDoubleValue("lng"));
            shop.put("status", account.getIntValue("status"));
            JSONObject content = new JSONObject();
            content.put("supplierInfo", shop);
            return Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/shop/supplier_address/list/", (req, user) -> {
            return Reply.ok(ofShop(state, "supplierAddresses", req.intParam("user_id")));
        });

        server.onUser("store", "GET", "/v1_0/supplier/index", (req, user) -> {
            // The shop's settings (ShopRoutes) hold its status once it has them.
            JSONObject shop = ShopRoutes.shop(state, req);
            int operate = shop != null ? shop.getIntValue("operateStatus") : user.getIntValue("operate_status");
            int blocked = shop != null ? shop.getIntValue("isBlocked") : user.getIntValue("is_blocked");
            JSONObject content = new JSONObject();
            content.put("operateStatus", operate);
            content.put("shopStatus", user.getIntValue("shop_status"));
            content.put("isBlocked", blocked);
            content.put("statusNote", blocked == 1 ? "已屏蔽" : operate == 1 ? "营业中" : "休息中");
            content.put("statistic", OrderRoutes.todayFigures(state, user));
            return Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/banner/check", (req, user) -> {
            JSONArray banners = state.list("banners");
            JSONObject content = new JSONObject();
            content.put("hasBanner", banners.isEmpty() ? 0 : 1);
            content.put("banners", banners);
            return Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/notice", (req, user) -> {
            JSONObject content = new JSONObject();
            content.put("messages", ofShop(state, "notices", user.getIntValue("supplier_id")));
            return Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/notice/check", (req, user) -> {
            String unread = "0";
            for (Object notice : ofShop(state, "notices", user.getIntValue("supplier_id"))) {
                if (((JSONObject) notice).getIntValue("read") == 0) {
                    unread = "1";
                }
            }
            JSONObject content = new JSONObject();
            content.put("unread", unread);
            return Reply.ok(content);
        });

        server.onUser("store", "POST", "/v1_0/supplier/notice/update", (req, user) -> {
            JSONObject notice = notice(state, user, req.intParam("notice_id"));
            if (notice == null) {
                return Reply.fail("2010", "通知不存在");
            }
            notice.put("read", 1);
            return Reply.ok(null);
        });

        // With notice_id one notice goes; without it, all of the shop's.
        server.onUser("store", "POST", "/v1_0/supplier/notice/delete", (req, user) -> {
            if (req.param("notice_id") != null) {
                JSONObject notice = notice(state, user, req.intParam("notice_id"));
                if (notice == null) {
                    return Reply.fail("2010", "通知不存在");
                }
                state.list("notices").remove(notice);
            } else {
                for (Iterator<Object> it = state.list("notices").iterator(); it.hasNext(); ) {
                    if (((JSONObject) it.next()).getIntValue("supplier_id") == user.getIntValue("supplier_id")) {
                        it.remove();
                    }
                }
            }
            return Reply.ok(null);
        });

        // The shop's first dialog not yet shown; each dialog is given once.
        server.onUser("store", "GET", "/v1_0/supplier/dialog/info", (req, user) -> {
            for (Object item : ofShop(state, "dialogs", user.getIntValue("supplier_id"))) {
                JSONObject dialog = (JSONObject) item;
                if (!dialog.getBooleanValue("shown")) {
                    dialog.put("shown", true);
                    JSONObject content = new JSONObject();
                    for (String key : new String[]{"title", "message", "menuType", "menuSure", "menuCancel", "action"}) {
                        content.put(key, dialog.get(key));
                    }
                    return Reply.ok(content);
                }
            }
            JSONObject none = new JSONObject();
            none.put("message", "");
            return Reply.ok(none);
        });

        server.on("store", "GET", "/v1_0/metadata/config", req -> {
            synchronized (state) {
                JSONObject content = new JSONObject();
                content.put("config", state.object("pollingConfig"));
                return Reply.ok(content);
            }
        });

        // readStatus 1: the shop has not yet agreed to this protocol.
        server.onUser("store", "GET", "/v1_0/supplier/protocol/check", (req, user) -> {
            JSONObject protocol = protocol(state, req.intParam("protocol_type"));
            if (protocol == null) {
                return Reply.fail("2011", "协议不存在");
            }
            JSONObject content = new JSONObject();
            content.put("protocolType", protocol.getIntValue("protocolType"));
            content.put("updateTime", protocol.getString("updateTime"));
            content.put("readStatus", readProtocols(user).contains(protocol.getIntValue("protocolType")) ? 0 : 1);
            return Reply.ok(content);
        });

        server.onUser("store", "POST", "/v1_0/supplier/protocol/save", (req, user) -> {
            JSONObject protocol = protocol(state, req.intParam("protocol_type"));
            if (protocol == null) {
                return Reply.fail("2011", "协议不存在");
            }
            if (!readProtocols(user).contains(protocol.getIntValue("protocolType"))) {
                readProtocols(user).add(protocol.getIntValue("protocolType"));
            }
            return Reply.ok(null);
        });
    }

    private static Reply sendTyped(State state, StubServer.Req req, String kind) {
        synchronized (state) {
            String phone = req.param("phone");
            if (account(state, "phone", phone) == null) {
                return Reply.fail("2002", "该手机号尚未注册");
            }
            send(state, phone, kind, req.intParam("type"));
            return Reply.ok(null);
        }
    }

    /**
     * Puts a new code into the outbox, which stands for the phone that receives it. Other areas'
     * routes that send codes may use it too, with lastCode and valid to check what comes back.
     */
    static void send(State state, String phone, String kind, int type) {
        JSONObject message = new JSONObject();
        message.put("phone", phone);
        message.put("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        message.put("kind", kind);
        message.put("type", type);
        message.put("sentAt", System.currentTimeMillis());
        message.put("used", false);
        state.list("outbox").add(message);
    }

    /** The last code sent to the phone: of the kind, or (kind null) of any kind with the type. */
    static JSONObject lastCode(State state, String phone, String kind, int type) {
        JSONArray outbox = state.list("outbox");
        for (int i = outbox.size() - 1; i >= 0; i--) {
            JSONObject message = outbox.getJSONObject(i);
            if (message.getString("phone").equals(phone)
                    && (kind != null ? kind.equals(message.getString("kind"))
                    : !"login".equals(message.getString("kind")) && message.getIntValue("type") == type)) {
                return message;
            }
        }
        return null;
    }

    static boolean valid(State state, JSONObject code, String given) {
        long validMillis = state.object("captchaRules").getLongValue("validSeconds") * 1000;
        return code != null && !code.getBooleanValue("used") && code.getString("code").equals(given)
                && System.currentTimeMillis() - code.getLongValue("sentAt") < validMillis;
    }

    private static JSONObject account(State state, String key, String value) {
        for (Object item : state.list("accounts")) {
            JSONObject account = (JSONObject) item;
            if (value != null && value.equals(account.getString(key))) {
                return account;
            }
        }
        return null;
    }

    /** The items of a list that belong to the shop. */
    private static JSONArray ofShop(State state, String key, int supplierId) {
        JSONArray items = new JSONArray();
        for (Object item : state.list(key)) {
            if (((JSONObject) item).getIntValue("supplier_id") == supplierId) {
                items.add(item);
            }
        }
        return items;
    }

    private static JSONObject notice(State state, JSONObject user, int id) {
        for (Object item : ofShop(state, "notices", user.getIntValue("supplier_id"))) {
            if (((JSONObject) item).getIntValue("id") == id) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static JSONObject protocol(State state, int type) {
        for (Object item : state.list("ruleProtocols")) {
            if (((JSONObject) item).getIntValue("protocolType") == type) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static JSONArray readProtocols(JSONObject user) {
        JSONArray read = user.getJSONArray("read_protocols");
        if (read == null) {
            read = new JSONArray();
            user.put("read_protocols", read);
        }
        return read;
    }
}
