/*
 * Part of the back-end replacement (see StubServer): the shops' orders (data/seed-orders.json).
 *
 * One stored record per order, under the names the app's pojos read (Order, NewOrder, OrderDetail,
 * BillOrder), plus the server's own: supplierId (the owning shop, an account's supplier_id),
 * remindCount (customer reminders) and countDownUntil (when a waiting order may change to
 * self-delivery; the views turn it into countDown seconds). orderExpress is the courier
 * {name, phone} or null; the list view sends it as 0/1, the detail as the object.
 * States: NEW, then CONFIRMED once the shop accepts, AWAITING_COURIER, DELIVERING, COMPLETE;
 * CANCELLED from any state before delivery. Every change appends to orderTimeline.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import stubserver.StubServer.Reply;

public class OrderRoutes {
    public static final int NEW = 0;
    public static final int CONFIRMED = 1;
    public static final int AWAITING_COURIER = 2;
    public static final int DELIVERING = 3;
    public static final int COMPLETE = 4;
    public static final int CANCELLED = 5;

    static final int PAGE_SIZE = 10;

    static final String[] NEW_ORDER_KEYS = {"orderId", "shopOrderNum", "createTime", "orderTime", "address",
            "receiver", "phone", "note", "orderDetail", "packageFee", "orderCouponList", "payMethod", "totalMoney",
            "isBookingOrder", "expectedDeliveryTime", "abnormalInfo"};
    static final String[] ORDER_KEYS = {"orderId", "shopOrderNum", "payMethod", "receiver", "address", "totalMoney",
            "phone", "orderStatus", "createTime", "orderTime", "orderNum", "lat", "lng", "payType", "callback",
            "orderDetail", "shippingMethod", "useSelfExpress", "changeToSelfExpress", "expressId", "inStationTime",
            "isDelayPublish", "abnormalInfo", "isBookingOrder", "expectedDeliveryTime", "expressCallableTime"};
    static final String[] DETAIL_EXTRA_KEYS = {"note", "packageFee", "orderCouponList", "orderExpress",
            "orderTimeline", "isDialable"};
    static final String[] BILL_KEYS = {"orderId", "orderNum", "deliveryFee", "onlinePay", "allowance",
            "supplierAllowance", "platformAllowance", "commission"};

    static void register(final StubServer server) {
        final State state = server.state;
        synchronized (state) {
            for (Object order : state.list("orders")) {
                prepare(state, (JSONObject) order);
            }
        }

        server.onUser("store", "GET", "/v2_0/supplier/new-order", (req, user) -> {
            List<JSONObject> orders = ordersOf(state, shopId(user), NEW);
            orders.sort(Comparator.comparing(order -> order.getString("orderTime")));
            return Reply.ok(page(orders, req.intParam("page"), OrderRoutes::newOrderView));
        });

        server.onUser("store", "GET", "/v1_0/supplier/order", (req, user) -> {
            int status = req.intParam("status");
            if (status < CONFIRMED || status > CANCELLED) {
                return Reply.fail("2001", "订单状态有误");
            }
            return Reply.ok(page(newestFirst(ordersOf(state, shopId(user), status)), req.intParam("page"),
                    OrderRoutes::orderView));
        });

        server.onUser("store", "GET", "/v1_0/supplier/complete-order", (req, user) -> {
            String date = req.param("date");
            List<JSONObject> orders = new ArrayList<JSONObject>();
            for (JSONObject order : ordersOf(state, shopId(user), COMPLETE)) {
                if (date != null && order.getString("orderTime").startsWith(date)) {
                    orders.add(order);
                }
            }
            return Reply.ok(page(newestFirst(orders), req.intParam("page"), OrderRoutes::orderView));
        });

        server.onUser("store", "GET", "/v1_0/supplier/remind-order", (req, user) -> {
            List<JSONObject> orders = new ArrayList<JSONObject>();
            for (JSONObject order : ordersOf(state, shopId(user), -1)) {
                int status = order.getIntValue("orderStatus");
                if (order.getIntValue("remindCount") > 0 && status >= CONFIRMED && status <= DELIVERING) {
                    orders.add(order);
                }
            }
            return Reply.ok(page(newestFirst(orders), req.intParam("page"), OrderRoutes::orderView));
        });

        server.onUser("store", "GET", "/v1_0/supplier/order/detail", (req, user) -> {
            JSONObject order = order(state, user, req.intParam("order_id"));
            if (order == null) {
                return Reply.fail("2002", "订单不存在");
            }
            JSONObject content = new JSONObject();
            content.put("order", detailView(order));
            return Reply.ok(content);
        });

        server.onUser("store", "POST", "/v1_0/supplier/order/accept", (req, user) -> {
            JSONObject order = order(state, user, req.intParam("order_id"));
            if (order == null) {
                return Reply.fail("2002", "订单不存在");
            }
            if (order.getIntValue("orderStatus") != NEW) {
                return Reply.fail("2003", order.getIntValue("orderStatus") == CANCELLED
                        ? "订单已取消，无法接单" : "订单已接单，请勿重复操作");
            }
            moveTo(state, order, CONFIRMED, "商家已接单");
            return Reply.ok(new JSONObject());
        });

        server.onUser("store", "POST", "/v1_0/supplier/order/cancel", (req, user) -> {
            JSONObject order = order(state, user, req.intParam("order_id"));
            if (order == null) {
                return Reply.fail("2002", "订单不存在");
            }
            if (order.getIntValue("orderStatus") > AWAITING_COURIER) {
                return Reply.fail("2004", "订单配送中或已结束，无法取消");
            }
            moveTo(state, order, CANCELLED, "商家已取消订单");
            return Reply.ok(new JSONObject());
        });
    }

    /** The shop an account runs. */
    public static int shopId(JSONObject user) {
        return user.containsKey("supplier_id") ? user.getIntValue("supplier_id") : user.getIntValue("id");
    }

    /** A shop's orders in the given state (-1: all), in stored order. */
    public static List<JSONObject> ordersOf(State state, int shopId, int status) {
        synchronized (state) {
            List<JSONObject> orders = new ArrayList<JSONObject>();
            for (Object item : state.list("orders")) {
                JSONObject order = (JSONObject) item;
                if (order.getIntValue("supplierId") == shopId && (status < 0 || order.getIntValue("orderStatus") == status)) {
                    orders.add(order);
                }
            }
            return orders;
        }
    }

    /** The stored order with this id, whichever shop it is of; null if none. */
    public static JSONObject order(State state, int orderId) {
        synchronized (state) {
            for (Object item : state.list("orders")) {
                if (((JSONObject) item).getIntValue("orderId") == orderId) {
                    return (JSONObject) item;
                }
            }
            return null;
        }
    }

    /** The order with this id if the account's shop owns it, else null. */
    public static JSONObject order(State state, JSONObject user, int orderId) {
        JSONObject order = order(state, orderId);
        return order != null && order.getIntValue("supplierId") == shopId(user) ? order : null;
    }

    /** Moves an order to a state and records the step on its timeline. */
    public static void moveTo(State state, JSONObject order, int status, String event) {
        synchronized (state) {
            order.put("orderStatus", status);
            order.getJSONArray("orderTimeline").add(timelineEntry(now(), event));
        }
    }

    /**
     * A new order arriving for a shop, as a customer's order would: fields given override the
     * defaults (goods, receiver, ...), the rest is filled as for a seeded order. Returns the stored order.
     */
    public static JSONObject addNewOrder(StubServer server, int shopId, JSONObject fields) {
        State state = server.state;
        synchronized (state) {
            JSONObject order = new JSONObject(true);
            order.put("orderId", state.newId());
            order.put("supplierId", shopId);
            order.put("orderTime", format(now()));
            order.put("shopOrderNum", String.valueOf(lastShopOrderNum(state, shopId) + 1));
            order.put("receiver", "新顾客");
            order.put("phone", "13900000000");
            order.put("address", "示例市中心区长安路20号");
            order.put("lat", 39.9092);
            order.put("lng", 116.3981);
            JSONArray goods = new JSONArray();
            goods.add(new JSONObject(true).fluentPut("goods", "矿泉水").fluentPut("goodsQuantity", 2)
                    .fluentPut("goodsPrice", "2.00"));
            order.put("orderDetail", goods);
            if (fields != null) {
                order.putAll(fields);
            }
            order.put("orderStatus", NEW);
            prepare(state, order);
            state.list("orders").add(order);
            return order;
        }
    }

    /**
     * Today's figures of a shop, as SupplierIndex.Statistic reads them: the orders taken today
     * (accepted, not cancelled) and their turnover.
     */
    public static JSONObject todayFigures(State state, JSONObject user) {
        String today = format(now()).substring(0, 10);
        int count = 0;
        BigDecimal turnover = BigDecimal.ZERO;
        synchronized (state) {
            for (JSONObject order : ordersOf(state, shopId(user), -1)) {
                int status = order.getIntValue("orderStatus");
                if (status >= CONFIRMED && status <= COMPLETE && order.getString("orderTime").startsWith(today)) {
                    count++;
                    turnover = turnover.add(money(order.getString("totalMoney")));
                }
            }
        }
        JSONObject figures = new JSONObject(true);
        figures.put("orderAmount", count);
        figures.put("businessAmount", turnover.floatValue());
        return figures;
    }

    /** An order as a new-order row (NewOrder). */
    public static JSONObject newOrderView(JSONObject order) {
        return pick(order, NEW_ORDER_KEYS);
    }

    /** An order as a list row (Order): the courier as 0/1, the seconds left before self-delivery. */
    public static JSONObject orderView(JSONObject order) {
        JSONObject view = pick(order, ORDER_KEYS);
        view.put("orderExpress", order.get("orderExpress") == null ? 0 : 1);
        long left = order.getLongValue("countDownUntil") - System.currentTimeMillis();
        view.put("countDown", left > 0 ? (int) ((left + 999) / 1000) : 0);
        return view;
    }

    /** An order as its detail (OrderDetail): the courier as {name, phone}, with the timeline. */
    public static JSONObject detailView(JSONObject order) {
        JSONObject view = orderView(order);
        view.putAll(pick(order, DETAIL_EXTRA_KEYS));
        view.put("hasOrderExpress", order.get("orderExpress") == null ? 0 : 1);
        return view;
    }

    /** An order as a bill's line (BillOrder). */
    public static JSONObject billOrderView(JSONObject order) {
        return pick(order, BILL_KEYS);
    }

    /** One page (1-based) of orders in the given view, with pageAmount. */
    static JSONObject page(List<JSONObject> orders, int page, Function<JSONObject, JSONObject> view) {
        int pageAmount = (orders.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JSONArray rows = new JSONArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, orders.size()); i++) {
            rows.add(view.apply(orders.get(i)));
        }
        JSONObject content = new JSONObject(true);
        content.put("order", rows);
        content.put("pageAmount", pageAmount);
        return content;
    }

    static List<JSONObject> newestFirst(List<JSONObject> orders) {
        orders.sort(Comparator.comparing((JSONObject order) -> order.getString("orderTime")).reversed());
        return orders;
    }

    private static JSONObject pick(JSONObject order, String[] keys) {
        JSONObject view = new JSONObject(true);
        for (String key : keys) {
            view.put(key, order.get(key));
        }
        return view;
    }

    /**
     * Fills a stored order's derived and default fields. A seeded order may give its time as
     * daysAgo + time ("HH:mm:ss") and countDown in seconds from now.
     */
    static void prepare(State state, JSONObject order) {
        if (!order.containsKey("orderId")) {
            order.put("orderId", state.newId());
        }
        if (order.containsKey("daysAgo")) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -order.getIntValue("daysAgo"));
            order.put("orderTime", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + order.getString("time"));
            order.remove("daysAgo");
            order.remove("time");
        }
        if (order.containsKey("countDown")) {
            order.put("countDownUntil", System.currentTimeMillis() + order.getIntValue("countDown") * 1000L);
            order.remove("countDown");
        }
        String orderTime = order.getString("orderTime");
        order.put("createTime", orderTime.substring(5, 16));
        defaults(order, "orderNum", orderTime.substring(0, 10).replace("-", "") + order.getIntValue("orderId"));
        defaults(order, "orderStatus", NEW);
        defaults(order, "payType", 0);
        defaults(order, "payMethod", order.getIntValue("payType") == 0 ? "在线支付" : "货到付款");
        defaults(order, "note", "");
        defaults(order, "packageFee", "0.00");
        defaults(order, "orderDetail", new JSONArray());
        defaults(order, "orderCouponList", new JSONArray());
        defaults(order, "orderExpress", null);
        defaults(order, "callback", "");
        for (String key : new String[] {"shippingMethod", "expressId", "useSelfExpress", "changeToSelfExpress",
                "inStationTime", "isDelayPublish", "isBookingOrder", "remindCount"}) {
            defaults(order, key, 0);
        }
        defaults(order, "isDialable", 1);
        for (String key : new String[] {"abnormalInfo", "expectedDeliveryTime", "expressCallableTime"}) {
            defaults(order, key, "");
        }
        BigDecimal total = money(order.getString("packageFee"));
        for (Object item : order.getJSONArray("orderDetail")) {
            JSONObject line = (JSONObject) item;
            BigDecimal amount = money(line.getString("goodsPrice")).multiply(BigDecimal.valueOf(line.getIntValue("goodsQuantity")));
            defaults(line, "goodsAmountMoney", text(amount));
            total = total.add(money(line.getString("goodsAmountMoney")));
        }
        BigDecimal coupons = BigDecimal.ZERO;
        for (Object item : order.getJSONArray("orderCouponList")) {
            coupons = coupons.add(money(((JSONObject) item).getString("couponMoney")).abs());
        }
        defaults(order, "totalMoney", text(total.subtract(coupons).max(BigDecimal.ZERO)));
        defaults(order, "onlinePay", order.getIntValue("payType") == 0 ? money(order.getString("totalMoney")).floatValue() : 0f);
        defaults(order, "allowance", coupons.floatValue());
        for (String key : new String[] {"deliveryFee", "supplierAllowance", "platformAllowance", "commission"}) {
            defaults(order, key, 0f);
        }
        if (!order.containsKey("orderTimeline")) {
            JSONArray timeline = new JSONArray();
            timeline.add(new JSONObject(true).fluentPut("time", orderTime.substring(11, 16)).fluentPut("content", "顾客下单"));
            order.put("orderTimeline", timeline);
        }
    }

    private static void defaults(JSONObject object, String key, Object value) {
        if (!object.containsKey(key)) {
            object.put(key, value);
        }
    }

    private static int lastShopOrderNum(State state, int shopId) {
        String today = format(now()).substring(0, 10);
        int last = 0;
        for (JSONObject order : ordersOf(state, shopId, -1)) {
            if (order.getString("orderTime").startsWith(today)) {
                last = Math.max(last, order.getIntValue("shopOrderNum"));
            }
        }
        return last;
    }

    private static JSONObject timelineEntry(Date time, String content) {
        return new JSONObject(true).fluentPut("time", format(time).substring(11, 16)).fluentPut("content", content);
    }

    static BigDecimal money(String text) {
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Date now() {
        return new Date();
    }

    private static String format(Date time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }
}
