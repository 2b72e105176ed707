/*
 * Part of the back-end replacement (see StubServer): the shop's settings — its info, status,
 * hours, contact phones with their voice codes, notice, and its delivery ranges of both types
 * (straight-line tiers and ranges drawn on the map) — and, unless another area serves it, the
 * polling config. Data: seed-shop.json; the shop's name, logo, phone, status, address and place
 * are its account's (seed-account.json), and so is the polling config. A voice code is "called"
 * into the state's contactPhoneCaptchas list, which tests read in place of a phone.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ThreadLocalRandom;

public class ShopRoutes {
    /** deliveryRangeType: straight-line tiers, or ranges drawn on the map (custom fields). */
    static final int RANGE_LINEAR = 1;
    static final int RANGE_CUSTOM_FIELD = 2;
    static final int MAX_PHONES = 3;
    static final int MAX_CUSTOM_FIELDS = 3;
    static final int CAPTCHA_SECONDS = 60;
    /** A drawn range must lie within this distance of the shop (the circle the map shows). */
    static final double MAX_RANGE_METERS = 3000;

    static void register(final StubServer server) {
        final State state = server.state;

        onShop(server, "GET", "/v1_0/supplier/shop/info", (req, shop) -> {
            JSONObject supplier = (JSONObject) shop.clone();
            supplier.remove("range");
            JSONObject owner = owner(state, shop);
            supplier.put("supplierName", owner.getString("name"));
            supplier.put("address", owner.getString("address"));
            supplier.put("logoImage", owner.getString("shop_logo"));
            supplier.put("phone", owner.getString("phone"));
            supplier.put("shopStatus", owner.getIntValue("shop_status"));
            supplier.put("deliveryRange", shop.getJSONObject("range").getIntValue("deliveryRangeType"));
            JSONObject content = new JSONObject();
            content.put("supplier", supplier);
            return StubServer.Reply.ok(content);
        });

        onShop(server, "POST", "/v1_0/supplier/shop/update", (req, shop) -> update(shop, req));

        onShop(server, "POST", "/v1_0/supplier/shop/contact-phone/captcha", (req, shop) -> {
            String phone = req.param("contact_phone");
            StubServer.Reply refused = checkNewPhone(shop, phone);
            if (refused != null) {
                return refused;
            }
            long now = System.currentTimeMillis();
            JSONObject last = lastCaptcha(state, phone);
            if (last != null && now - last.getLongValue("sentAt") < CAPTCHA_SECONDS * 1000L) {
                return StubServer.Reply.fail("2101", "验证码已发送，请稍后再试");
            }
            JSONObject captcha = new JSONObject();
            captcha.put("phone", phone);
            captcha.put("code", String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
            captcha.put("sentAt", now);
            captcha.put("used", false);
            state.list("contactPhoneCaptchas").add(captcha);
            JSONObject content = new JSONObject();
            content.put("remain_time", CAPTCHA_SECONDS);
            return StubServer.Reply.ok(content);
        });

        onShop(server, "POST", "/v1_0/supplier/shop/contact-phone/add", (req, shop) -> {
            String phone = req.param("contact_phone");
            StubServer.Reply refused = checkNewPhone(shop, phone);
            if (refused != null) {
                return refused;
            }
            JSONObject captcha = lastCaptcha(state, phone);
            if (captcha == null || captcha.getBooleanValue("used")
                    || !captcha.getString("code").equals(req.param("captcha"))) {
                return StubServer.Reply.fail("2102", "验证码错误");
            }
            captcha.put("used", true);
            shop.getJSONArray("contactPhone").add(phone);
            return StubServer.Reply.ok(null);
        });

        onShop(server, "GET", "/v1_0/supplier/range", (req, shop) -> {
            JSONObject range = (JSONObject) shop.getJSONObject("range").clone();
            range.put("position", position(state, shop));
            return StubServer.Reply.ok(range);
        });

        onShop(server, "POST", "/v1_0/supplier/range/linear-distance/batch-update", (req, shop) -> {
            JSONArray tiers = shop.getJSONObject("range").getJSONArray("linearDistanceConfig");
            JSONArray sent = JSON.parseArray(req.param("all_delivery_range_config"));
            if (sent == null || sent.size() != tiers.size()) {
                return StubServer.Reply.fail("2201", "配送范围有误");
            }
            for (Object item : sent) {
                JSONObject tier = byId(tiers, ((JSONObject) item).getIntValue("id"));
                if (tier == null || ((JSONObject) item).getIntValue("delivery") < 0) {
                    return StubServer.Reply.fail("2201", "配送范围有误");
                }
            }
            for (Object item : sent) {
                byId(tiers, ((JSONObject) item).getIntValue("id")).put("delivery", ((JSONObject) item).getIntValue("delivery"));
            }
            return StubServer.Reply.ok(null);
        });

        onShop(server, "POST", "/v1_0/supplier/range/custom-field/validate", (req, shop) -> {
            StubServer.Reply refused = checkField(state, shop, JSON.parseArray(req.param("coordinate")));
            return refused != null ? refused : StubServer.Reply.ok(null);
        });

        onShop(server, "POST", "/v1_0/supplier/range/custom-field/add", (req, shop) -> {
            JSONObject config = JSON.parseObject(req.param("delivery_range_config"));
            StubServer.Reply refused = checkField(state, shop, config == null ? null : config.getJSONArray("coordinate"));
            if (refused != null) {
                return refused;
            }
            if (!config.containsKey("delivery") || config.getIntValue("delivery") < 0) {
                return StubServer.Reply.fail("2302", "起送金额有误");
            }
            JSONObject range = shop.getJSONObject("range");
            JSONObject added = new JSONObject();
            added.put("id", state.newId());
            added.put("delivery", config.getIntValue("delivery"));
            added.put("coordinate", config.getJSONArray("coordinate"));
            range.getJSONArray("customFieldConfig").add(added);
            // A range drawn on the map replaces the straight-line tiers.
            range.put("deliveryRangeType", RANGE_CUSTOM_FIELD);
            return StubServer.Reply.ok(null);
        });

        onShop(server, "POST", "/v1_0/supplier/range/custom-field/update", (req, shop) -> {
            JSONObject field = byId(shop.getJSONObject("range").getJSONArray("customFieldConfig"),
                    req.intParam("delivery_range_id"));
            if (field == null) {
                return StubServer.Reply.fail("2303", "配送范围不存在");
            }
            if (req.param("delivery") == null || req.intParam("delivery") < 0) {
                return StubServer.Reply.fail("2302", "起送金额有误");
            }
            field.put("delivery", req.intParam("delivery"));
            return StubServer.Reply.ok(null);
        });

        onShop(server, "POST", "/v1_0/supplier/range/delete", (req, shop) -> {
            JSONArray fields = shop.getJSONObject("range").getJSONArray("customFieldConfig");
            JSONObject field = byId(fields, req.intParam("delivery_range_id"));
            if (field == null) {
                return StubServer.Reply.fail("2303", "配送范围不存在");
            }
            fields.remove(field);
            return StubServer.Reply.ok(null);
        });

        // The main screen's area may serve the polling config too; this one stands only if it does not.
        if (!server.has("store", "GET", "/v1_0/metadata/config")) {
            server.onUser("store", "GET", "/v1_0/metadata/config", (req, user) -> {
                JSONObject content = new JSONObject();
                content.put("config", state.object("pollingConfig"));
                return StubServer.Reply.ok(content);
            });
        }
    }

    /** A route that needs the logged-in account's shop; without one the session has expired. */
    private interface ShopRoute {
        StubServer.Reply handle(StubServer.Req req, JSONObject shop) throws Exception;
    }

    private static void onShop(StubServer server, String method, String path, ShopRoute route) {
        server.onUser("store", method, path, (req, user) -> {
            JSONObject shop = shop(server.state, user);
            return shop == null ? StubServer.Reply.sessionExpired() : route.handle(req, shop);
        });
    }

    /** The shop of the logged-in account, or null. */
    static JSONObject shop(State state, StubServer.Req req) {
        JSONObject user = state.user(req);
        return user == null ? null : shop(state, user);
    }

    /** The shop the account runs, or null. */
    static JSONObject shop(State state, JSONObject user) {
        int supplierId = user.containsKey("supplier_id") ? user.getIntValue("supplier_id") : user.getIntValue("id");
        return byKey(state.list("shops"), "supplierId", supplierId);
    }

    /** The account that runs the shop: it holds the shop's name, logo, phone, status, address and place. */
    static JSONObject owner(State state, JSONObject shop) {
        return byKey(state.list("accounts"), "id", shop.getIntValue("userId"));
    }

    /** The shop's place, the centre of its delivery ranges. */
    static JSONObject position(State state, JSONObject shop) {
        JSONObject owner = owner(state, shop);
        JSONObject position = new JSONObject();
        position.put("lat", owner.getDoubleValue("lat"));
        position.put("lng", owner.getDoubleValue("lng"));
        return position;
    }

    /** POST /supplier/shop/update: each call sends one setting (two for the hours). */
    private static StubServer.Reply update(JSONObject shop, StubServer.Req req) {
        if (req.param("operate_status") != null) {
            int status = req.intParam("operate_status");
            if (status != 0 && status != 1) {
                return StubServer.Reply.fail("2001", "营业状态有误");
            }
            shop.put("operateStatus", status);
        }
        if (req.param("operate_stime") != null || req.param("operate_etime") != null) {
            int open = minutes(req.param("operate_stime"));
            int close = minutes(req.param("operate_etime"));
            if (open < 0 || close < 0) {
                return StubServer.Reply.fail("2002", "营业时间格式有误");
            }
            if (open > close) {
                return StubServer.Reply.fail("2002", "开启时间不能晚于结束时间");
            }
            if (close - open < 120) {
                return StubServer.Reply.fail("2002", "营业时间不能少于2小时");
            }
            // The new hours take effect the next day; until then they are the pending pair.
            shop.put("setOperateStartTime", req.param("operate_stime"));
            shop.put("setOperateEndTime", req.param("operate_etime"));
        }
        if (req.param("contact_phone") != null) {
            JSONArray phones = new JSONArray();
            for (String phone : req.param("contact_phone").split(",")) {
                if (!phone.trim().isEmpty() && !phones.contains(phone.trim())) {
                    phones.add(phone.trim());
                }
            }
            if (phones.isEmpty()) {
                return StubServer.Reply.fail("2003", "至少保留一个联系电话");
            }
            if (phones.size() > MAX_PHONES) {
                return StubServer.Reply.fail("2003", "最多只能设置3个联系电话");
            }
            for (Object phone : phones) {
                if (!validPhone((String) phone)) {
                    return StubServer.Reply.fail("2003", "电话号码格式不正确");
                }
            }
            shop.put("contactPhone", phones);
        }
        if (req.param("broadcast") != null) {
            String broadcast = req.param("broadcast");
            if (broadcast.length() > 100) {
                return StubServer.Reply.fail("2004", "店铺公告不能超过100字");
            }
            shop.put("broadcast", broadcast);
        }
        if (req.param("delivery") != null) {
            if (req.intParam("delivery") < 0) {
                return StubServer.Reply.fail("2005", "起送金额不能少于0元");
            }
            shop.put("delivery", req.intParam("delivery"));
        }
        if (req.param("delivery_range") != null) {
            int type = req.intParam("delivery_range");
            if (type != RANGE_LINEAR && type != RANGE_CUSTOM_FIELD) {
                return StubServer.Reply.fail("2006", "配送范围类型有误");
            }
            shop.getJSONObject("range").put("deliveryRangeType", type);
        }
        return StubServer.Reply.ok(null);
    }

    /** Why a phone cannot be added to the shop's contact phones, or null when it can. */
    private static StubServer.Reply checkNewPhone(JSONObject shop, String phone) {
        if (phone == null || !validPhone(phone)) {
            return StubServer.Reply.fail("2003", "电话号码格式不正确");
        }
        JSONArray phones = shop.getJSONArray("contactPhone");
        if (phones.contains(phone)) {
            return StubServer.Reply.fail("2003", "该电话已是店铺电话");
        }
        if (phones.size() >= MAX_PHONES) {
            return StubServer.Reply.fail("2003", "最多只能设置3个联系电话");
        }
        return null;
    }

    /** A mobile number (11 digits from 1) or a fixed line (area code, optional dash, number). */
    static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}") || phone.matches("0\\d{2,3}-?\\d{7,8}");
    }

    /** The voice code called last to a phone, or null. */
    private static JSONObject lastCaptcha(State state, String phone) {
        JSONArray captchas = state.list("contactPhoneCaptchas");
        for (int i = captchas.size() - 1; i >= 0; i--) {
            if (captchas.getJSONObject(i).getString("phone").equals(phone)) {
                return captchas.getJSONObject(i);
            }
        }
        return null;
    }

    /** Why an area drawn on the map cannot be a new range, or null when it can. */
    private static StubServer.Reply checkField(State state, JSONObject shop, JSONArray coordinates) {
        JSONObject range = shop.getJSONObject("range");
        if (range.getJSONArray("customFieldConfig").size() >= MAX_CUSTOM_FIELDS) {
            return StubServer.Reply.fail("2301", "最多可添加三个范围");
        }
        if (coordinates == null || coordinates.size() < 3) {
            return StubServer.Reply.fail("2301", "配送范围至少需要三个点");
        }
        JSONObject position = position(state, shop);
        for (Object item : coordinates) {
            JSONObject point = (JSONObject) item;
            if (!point.containsKey("lat") || !point.containsKey("lng")
                    || meters(position.getDoubleValue("lat"), position.getDoubleValue("lng"),
                            point.getDoubleValue("lat"), point.getDoubleValue("lng")) > MAX_RANGE_METERS) {
                return StubServer.Reply.fail("2301", "配送范围不能超出店铺3公里");
            }
        }
        return null;
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "HH:mm" as minutes after midnight, or -1. */
    static int minutes(String time) {
        if (time == null || !time.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            return -1;
        }
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
    }

    static JSONObject byId(JSONArray items, int id) {
        return byKey(items, "id", id);
    }

    private static JSONObject byKey(JSONArray items, String key, int value) {
        for (Object item : items) {
            if (((JSONObject) item).getIntValue(key) == value) {
                return (JSONObject) item;
            }
        }
        return null;
    }
}
