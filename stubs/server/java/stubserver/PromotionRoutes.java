/*
 * Part of the back-end replacement (see StubServer): promotions and reviews. The management
 * password of the promotions with its phone check (voice codes go into the "outbox", where a test
 * reads them in place of a phone), the platform activities with each shop's join state and share,
 * and the shop's reviews (order and goods: scores, thanks, complaints with their reasons, replies).
 * Seed: data/seed-promo.json.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import stubserver.StubServer.Reply;

public class PromotionRoutes {
    static final int APPRAISAL_PAGE_SIZE = 5;
    static final int REPLY_PAGE_SIZE = 10;
    /** Seconds before another voice code may be asked for. */
    static final int CAPTCHA_INTERVAL = 60;

    private static final Random random = new Random();

    static void register(final StubServer server) {
        final State state = server.state;

        // ---- the management password and its phone check ----

        server.onUser("store", "GET", "/v1_0/supplier/discount/phone", (req, user) -> {
            JSONObject content = new JSONObject();
            content.put("need_ver", promotionShop(state, user).getString("eventPassword") == null ? 1 : 0);
            return Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/discount/mobile-captcha", (req, user) -> {
            JSONObject shop = promotionShop(state, user);
            String code = String.format("%06d", random.nextInt(1000000));
            shop.put("captcha", code);
            shop.put("captchaVerified", false);
            JSONObject message = new JSONObject();
            message.put("phone", user.getString("phone"));
            message.put("kind", "voice");
            message.put("purpose", "promotion");
            message.put("code", code);
            state.list("outbox").add(message);
            JSONObject content = new JSONObject();
            content.put("username", user.getString("phone"));
            content.put("remainTime", CAPTCHA_INTERVAL);
            return Reply.ok(content);
        });

        server.onUser("store", "POST", "/v1_0/supplier/discount/ver-captcha", (req, user) -> {
            JSONObject shop = promotionShop(state, user);
            String captcha = shop.getString("captcha");
            if (captcha == null || !captcha.equals(req.param("captcha"))) {
                return Reply.fail("3101", "验证码错误");
            }
            shop.put("captchaVerified", true);
            return Reply.ok(new JSONObject());
        });

        server.onUser("store", "POST", "/v1_0/supplier/discount/save-passwd", (req, user) -> {
            JSONObject shop = promotionShop(state, user);
            String captcha = shop.getString("captcha");
            if (!shop.getBooleanValue("captchaVerified") || captcha == null || !captcha.equals(req.param("captcha"))) {
                return Reply.fail("3101", "验证码错误");
            }
            String password = req.param("password");
            if (password == null || password.isEmpty()) {
                return Reply.fail("3102", "请设置管理密码");
            }
            shop.put("eventPassword", password);
            shop.put("captcha", null);
            shop.put("captchaVerified", false);
            return Reply.ok(new JSONObject());
        });

        server.onUser("store", "POST", "/v1_0/supplier/discount/login", (req, user) -> {
            String password = promotionShop(state, user).getString("eventPassword");
            if (password == null || !password.equalsIgnoreCase(req.param("password"))) {
                return Reply.fail("3103", "店铺管理密码错误");
            }
            return Reply.ok(new JSONObject());
        });

        // ---- platform activities ----

        server.onUser("store", "GET", "/v3_0/supplier/platform/discount", (req, user) -> {
            JSONArray content = new JSONArray();
            for (Object item : state.list("platformDiscounts")) {
                JSONObject act = (JSONObject) item;
                // Ended (2) and closed (3) activities are no longer offered.
                if (act.getIntValue("discountStatus") <= 1) {
                    content.add(shopView(act, join(state, user, act.getJSONObject("detail").getIntValue("id"))));
                }
            }
            return Reply.ok(content);
        });

        server.onUser("store", "GET", "/v3_0/supplier/platform/discount/join", (req, user) -> {
            int detailId = req.intParam("discount_detail_id");
            JSONObject act = activity(state, detailId);
            if (act == null || act.getIntValue("discountStatus") > 1) {
                return Reply.fail("3201", "活动不存在或已结束");
            }
            if (join(state, user, detailId) != null) {
                return Reply.fail("3202", "已参加该活动");
            }
            JSONObject join = new JSONObject();
            join.put("supplierId", user.getIntValue("id"));
            join.put("detailId", detailId);
            join.put("supplierPart", act.getJSONObject("detail").get("supplierPart"));
            state.list("platformDiscountJoins").add(join);
            return Reply.ok(new JSONObject());
        });

        server.onUser("store", "GET", "/v3_0/supplier/platform/discount/cancel", (req, user) -> {
            JSONObject join = join(state, user, req.intParam("discount_detail_id"));
            if (join == null) {
                return Reply.fail("3203", "未参加该活动");
            }
            state.list("platformDiscountJoins").remove(join);
            return Reply.ok(new JSONObject());
        });

        server.onUser("store", "POST", "/v3_0/supplier/platform/full-discount/detail/save", (req, user) -> {
            int detailId = req.intParam("detail_id");
            JSONObject join = join(state, user, detailId);
            JSONObject act = activity(state, detailId);
            if (join == null || act == null) {
                return Reply.fail("3203", "未参加该活动");
            }
            if (req.param("supplier_part") == null) {
                return Reply.fail("3204", "商户承担金额超出范围");
            }
            BigDecimal part = new BigDecimal(req.param("supplier_part"));
            BigDecimal max = act.getJSONObject("detail").getBigDecimal("maxSupplierPart");
            if (part.signum() < 0 || part.compareTo(max) > 0
                    || part.multiply(BigDecimal.valueOf(2)).stripTrailingZeros().scale() > 0) {
                return Reply.fail("3204", "商户承担金额超出范围");
            }
            join.put("supplierPart", part);
            return Reply.ok(new JSONObject());
        });

        // ---- reviews ----

        server.onUser("store", "GET", "/v1_0/supplier/order/multi-appraisal", (req, user) -> {
            int filter = req.intParam("filter_id");
            int page = Math.max(1, req.intParam("page"));
            JSONArray matching = new JSONArray();
            int scoreSum = 0;
            int count = 0;
            for (Object item : state.list("appraisals")) {
                JSONObject appraisal = (JSONObject) item;
                if (appraisal.getIntValue("supplierId") != user.getIntValue("id")) {
                    continue;
                }
                int score = appraisal.getIntValue("score");
                scoreSum += score;
                count++;
                // 1: good (4 or 5 stars), 2: bad (1 or 2 stars), otherwise all.
                if (filter == 0 || filter == 1 && score >= 4 || filter == 2 && score <= 2) {
                    matching.add(multiView(appraisal));
                }
            }
            JSONObject content = new JSONObject();
            content.put("totalScore", count == 0 ? 0
                    : BigDecimal.valueOf(scoreSum).divide(BigDecimal.valueOf(count), 1, BigDecimal.ROUND_HALF_UP));
            content.put("total", matching.size());
            content.put("page", page);
            content.put("pageAmount", pageAmount(matching.size(), APPRAISAL_PAGE_SIZE));
            content.put("orderMultiAppraisal", page(matching, page, APPRAISAL_PAGE_SIZE));
            return Reply.ok(content);
        });

        for (final String kind : new String[]{"order", "goods"}) {
            final String base = "/v1_0/supplier/" + kind + "/appraisal";

            server.onUser("store", "POST", base + "/thank", (req, user) -> {
                JSONObject appraisal = find(state, user, kind, req.intParam("appraisal_id"));
                if (appraisal == null) {
                    return Reply.fail("3301", "评价不存在");
                }
                appraisal.put("isThanked", 1);
                return Reply.ok(new JSONObject());
            });

            server.onUser("store", "GET", base + "/complain/reason", (req, user) -> {
                JSONObject content = new JSONObject();
                content.put("complainReason", state.list(kind + "ComplainReasons"));
                return Reply.ok(content);
            });

            server.onUser("store", "POST", base + "/complain/add", (req, user) -> {
                JSONObject appraisal = find(state, user, kind, req.intParam("appraisal_id"));
                if (appraisal == null) {
                    return Reply.fail("3301", "评价不存在");
                }
                int reasonId = req.intParam("reason_id");
                boolean known = false;
                for (Object reason : state.list(kind + "ComplainReasons")) {
                    known |= ((JSONObject) reason).getIntValue("id") == reasonId;
                }
                if (!known) {
                    return Reply.fail("3302", "请选择投诉原因");
                }
                if (appraisal.getIntValue("isComplained") == 1) {
                    return Reply.fail("3303", "该评价已投诉");
                }
                // A complained review stays hidden from customers while it is examined.
                appraisal.put("isComplained", 1);
                appraisal.put("isHidden", 1);
                appraisal.put("complainReasonId", reasonId);
                return Reply.ok(new JSONObject());
            });

            server.onUser("store", "GET", base + "/reply", (req, user) -> {
                JSONObject appraisal = find(state, user, kind, req.intParam("appraisal_id"));
                if (appraisal == null) {
                    return Reply.fail("3301", "评价不存在");
                }
                // Newest first.
                JSONArray replies = new JSONArray();
                for (Object reply : appraisal.getJSONArray("replies")) {
                    replies.add(0, reply);
                }
                JSONObject content = new JSONObject();
                content.put("reply", page(replies, Math.max(1, req.intParam("page")), REPLY_PAGE_SIZE));
                content.put("pageAmount", pageAmount(replies.size(), REPLY_PAGE_SIZE));
                return Reply.ok(content);
            });

            server.onUser("store", "POST", base + "/reply/add", (req, user) -> {
                JSONObject appraisal = find(state, user, kind, req.intParam("appraisal_id"));
                if (appraisal == null) {
                    return Reply.fail("3301", "评价不存在");
                }
                String comment = req.param("comment");
                if (comment == null || comment.trim().isEmpty()) {
                    return Reply.fail("3304", "回复内容不能为空");
                }
                JSONObject reply = new JSONObject();
                reply.put("id", state.newId());
                reply.put("comment", comment);
                reply.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                appraisal.getJSONArray("replies").add(reply);
                return Reply.ok(new JSONObject());
            });
        }
    }

    /** The shop's promotion settings, made on first use. */
    static JSONObject promotionShop(State state, JSONObject user) {
        for (Object item : state.list("promotionShops")) {
            if (((JSONObject) item).getIntValue("supplierId") == user.getIntValue("id")) {
                return (JSONObject) item;
            }
        }
        JSONObject shop = new JSONObject();
        shop.put("supplierId", user.getIntValue("id"));
        shop.put("eventPassword", null);
        shop.put("captcha", null);
        shop.put("captchaVerified", false);
        state.list("promotionShops").add(shop);
        return shop;
    }

    static JSONObject activity(State state, int detailId) {
        for (Object item : state.list("platformDiscounts")) {
            JSONObject act = (JSONObject) item;
            if (act.getJSONObject("detail").getIntValue("id") == detailId) {
                return act;
            }
        }
        return null;
    }

    static JSONObject join(State state, JSONObject user, int detailId) {
        for (Object item : state.list("platformDiscountJoins")) {
            JSONObject join = (JSONObject) item;
            if (join.getIntValue("supplierId") == user.getIntValue("id") && join.getIntValue("detailId") == detailId) {
                return join;
            }
        }
        return null;
    }

    /**
     * An activity as one shop sees it: joined or not, and its detail with the shop's share. The
     * platform adds its part only while the shop's share reaches the minimum.
     */
    static JSONObject shopView(JSONObject act, JSONObject join) {
        JSONObject view = (JSONObject) act.clone();
        JSONObject detail = (JSONObject) act.getJSONObject("detail").clone();
        BigDecimal supplierPart = join != null ? join.getBigDecimal("supplierPart") : detail.getBigDecimal("supplierPart");
        BigDecimal discount = supplierPart;
        if (supplierPart.compareTo(detail.getBigDecimal("minSupplierPart")) >= 0) {
            discount = discount.add(detail.getBigDecimal("platformPart"));
        }
        detail.put("supplierPart", supplierPart);
        detail.put("discountValue", discount);
        view.put("detail", detail);
        view.put("joinStatus", join != null ? 1 : 0);
        return view;
    }

    /** An order review or a goods review of the shop's, by kind ("order" or "goods") and id. */
    static JSONObject find(State state, JSONObject user, String kind, int id) {
        for (Object item : state.list("appraisals")) {
            JSONObject appraisal = (JSONObject) item;
            if (appraisal.getIntValue("supplierId") != user.getIntValue("id")) {
                continue;
            }
            if ("order".equals(kind) && appraisal.getIntValue("id") == id) {
                return appraisal;
            }
            if ("goods".equals(kind)) {
                for (Object goods : appraisal.getJSONArray("goods")) {
                    if (((JSONObject) goods).getIntValue("id") == id) {
                        return (JSONObject) goods;
                    }
                }
            }
        }
        return null;
    }

    /** One row of the review list: the order review and its goods reviews, with reply counts. */
    static JSONObject multiView(JSONObject appraisal) {
        JSONArray goods = new JSONArray();
        for (Object item : appraisal.getJSONArray("goods")) {
            goods.add(reviewView((JSONObject) item));
        }
        JSONObject view = new JSONObject();
        view.put("orderAppraisal", reviewView(appraisal));
        view.put("goodsAppraisal", goods);
        return view;
    }

    static JSONObject reviewView(JSONObject review) {
        JSONObject view = new JSONObject();
        for (String key : review.keySet()) {
            if (!"replies".equals(key) && !"goods".equals(key) && !"supplierId".equals(key)) {
                view.put(key, review.get(key));
            }
        }
        view.put("replyAmount", review.getJSONArray("replies").size());
        return view;
    }

    static int pageAmount(int size, int pageSize) {
        return (size + pageSize - 1) / pageSize;
    }

    static JSONArray page(JSONArray all, int page, int pageSize) {
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            result.add(all.get(i));
        }
        return result;
    }
}
