/*
 * Part of the back-end replacement (see StubServer): delivery of the shops' orders
 * (data/seed-delivery.json) on the orders of OrderRoutes.
 *
 * - The fee rule ("deliveryRule"): a base fee up to a base distance, then a fee per started km,
 *   and a fee per started kg above a base weight; the preset tips step up with the goods' price.
 *   The shop pays a call from its delivery account's balance ("deliveryAccounts") when the fee
 *   and tip fit in it, else in cash.
 * - Delivery orders ("deliveryOrders", as DeliveryOrder reads them, plus the server's own
 *   supplierId, orderId, shippingMethod, paidFromBalance, cancelTime, cancelledAfterPickup): one
 *   per call of a platform courier (shipping method 2) or of the in-store courier (3). Their
 *   order_status: 0 booked, 1 waiting for a courier, 2 courier on the way to the shop, 3
 *   delivering, 4 finished, 5 cancelled. The shop order carries the delivery order's id as
 *   expressId.
 * - A call now moves the order to awaiting courier with a countdown (countDownUntil) during which
 *   it can't change to self-delivery; a booked call leaves it confirmed, marked isDelayPublish.
 * - Self-delivery: a daily quota per shop; a change from a waiting delivery does not use it.
 * - Cancelling a delivery: reasons per delivery state ("cancelReasons", the last one "other",
 *   which needs a text); a delivery a courier has taken counts towards a daily limit. A request
 *   made against a state that has changed since gets error 2505.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubserver.StubServer.Reply;

public class DeliveryRoutes {
    public static final int SHIPPING_SELF = 1;
    public static final int SHIPPING_PLATFORM = 2;
    public static final int SHIPPING_STATION = 3;

    public static final int BOOKED = 0;
    public static final int WAITING = 1;
    public static final int PICKUP = 2;
    public static final int DISPATCHING = 3;
    public static final int FINISHED = 4;
    public static final int CANCELLED = 5;

    static final String[] DELIVERY_ORDER_KEYS = {"id", "transporter_id", "receiver_phone", "transporter_phone",
            "transporter_name", "order_info", "order_status", "create_time", "expect_fetch_time", "fetch_time",
            "finish_time", "receiver_address", "order_destination_address", "order_value", "order_weight",
            "deliver_fee", "tips", "appointTime", "pay_type"};

    static void register(final StubServer server) {
        final State state = server.state;
        synchronized (state) {
            for (Object item : state.list("deliveryOrders")) {
                JSONObject delivery = (JSONObject) item;
                if (!delivery.containsKey("create_time")) {
                    delivery.put("create_time", System.currentTimeMillis());
                }
            }
        }

        server.onUser("store", "GET", "/v3_0/shop/order/fee/", (req, user) -> {
            if (req.intParam("supplierId") != OrderRoutes.shopId(user)
                    || !verifiedAddress(state, OrderRoutes.shopId(user), req.intParam("supplierContactId"))) {
                return Reply.fail("2501", "商家信息有误");
            }
            JSONObject rule = state.object("deliveryRule");
            double distance = req.doubleParam("distance");
            if (distance < 0) {
                return Reply.fail("2502", "收货地址没有坐标，无法计算配送费");
            }
            if (distance > rule.getDoubleValue("maxDistance")) {
                return Reply.fail("2503", "超出配送范围");
            }
            JSONObject tip = new JSONObject(true);
            tip.put("deliverFee", fee(rule, distance, req.doubleParam("weight")).floatValue());
            tip.put("tip", "可加小费" + tips(rule, req.doubleParam("price")) + "元");
            tip.put("balance", account(state, OrderRoutes.shopId(user)).getFloatValue("balance"));
            return Reply.ok(tip);
        });

        server.onUser("store", "GET", "/v1_0/supplier/order/express-booking", (req, user) -> {
            JSONObject order = OrderRoutes.order(state, user, req.intParam("order_id"));
            Reply refused = unlessConfirmed(order);
            if (refused != null) {
                return refused;
            }
            int shippingMethod = req.intParam("shipping_method");
            if (shippingMethod != SHIPPING_PLATFORM && shippingMethod != SHIPPING_STATION) {
                return Reply.fail("2504", "配送方式有误");
            }
            JSONObject rule = state.object("deliveryRule");
            int step = bookingStep(rule, shippingMethod);
            int slots = rule.getIntValue(shippingMethod == SHIPPING_STATION ? "stationBookingSlots" : "bookingSlots");
            Calendar slot = firstSlot(step);
            JSONArray booking = new JSONArray();
            for (int i = 0; i < slots; i++) {
                booking.add(new JSONObject(true)
                        .fluentPut("bookingValue", (int) (slot.getTimeInMillis() / 1000))
                        .fluentPut("bookingLabel", slotLabel(slot.getTime())));
                slot.add(Calendar.MINUTE, step);
            }
            return Reply.ok(new JSONObject().fluentPut("booking", booking));
        });

        server.onUser("store", "POST", "/v1_0/supplier/order/call-dada-express", (req, user) -> {
            JSONObject call = (JSONObject) req.json();
            if (call.getIntValue("supplierid") != OrderRoutes.shopId(user)
                    || !verifiedAddress(state, OrderRoutes.shopId(user), call.getIntValue("supplier_contact_id"))) {
                return Reply.fail("2501", "商家信息有误");
            }
            JSONObject order = orderByNum(state, user, call.getString("origin_id"));
            Reply refused = unlessConfirmed(order);
            if (refused != null) {
                return refused;
            }
            BigDecimal fee = call.getBigDecimal("deliverFee");
            BigDecimal tips = call.getBigDecimal("tips");
            if (fee == null || fee.signum() < 0 || tips == null || tips.signum() < 0) {
                return Reply.fail("2506", "配送费有误");
            }
            int booking = call.getIntValue("booking_value");
            if (booking != 0 && !validSlot(state.object("deliveryRule"), SHIPPING_PLATFORM, booking)) {
                return Reply.fail("2507", "预约时间已失效，请重新选择");
            }
            JSONObject delivery = newDelivery(state, order, SHIPPING_PLATFORM, booking);
            delivery.put("order_info", call.getString("info"));
            delivery.put("order_value", call.getFloatValue("cargoprice"));
            delivery.put("deliver_fee", fee.floatValue());
            delivery.put("tips", tips.floatValue());
            JSONObject account = account(state, OrderRoutes.shopId(user));
            BigDecimal total = fee.add(tips);
            BigDecimal balance = account.getBigDecimal("balance");
            if (total.compareTo(balance) <= 0) {
                account.put("balance", balance.subtract(total).setScale(2, RoundingMode.HALF_UP));
                delivery.put("pay_type", 0);
                delivery.put("paidFromBalance", total);
            } else {
                delivery.put("pay_type", 1);
                delivery.put("paidFromBalance", BigDecimal.ZERO);
            }
            called(state, order, delivery, booking, "已呼叫配送员", "已预约配送员");
            return Reply.ok(new JSONObject().fluentPut("deliveryOrderId", delivery.getIntValue("id")));
        });

        server.onUser("store", "POST", "/v1_0/supplier/order/call-station-express", (req, user) -> {
            JSONObject call = (JSONObject) req.json();
            JSONObject order = orderByNum(state, user, call.getString("origin_id"));
            Reply refused = unlessConfirmed(order);
            if (refused != null) {
                return refused;
            }
            if (order.getIntValue("inStationTime") != 1) {
                return Reply.fail("2508", "当前没有驻店配送员");
            }
            int booking = call.getIntValue("booking_value");
            if (booking != 0 && !validSlot(state.object("deliveryRule"), SHIPPING_STATION, booking)) {
                return Reply.fail("2507", "预约时间已失效，请重新选择");
            }
            JSONObject delivery = newDelivery(state, order, SHIPPING_STATION, booking);
            delivery.put("order_info", "店铺订单号 #" + call.getString("supplier_order_id"));
            delivery.put("order_value", call.getFloatValue("cargoprice"));
            delivery.put("pay_type", 0);
            delivery.put("paidFromBalance", BigDecimal.ZERO);
            called(state, order, delivery, booking, "已呼叫驻店配送员", "已预约驻店配送员");
            return Reply.ok(new JSONObject().fluentPut("deliveryOrderId", delivery.getIntValue("id")));
        });

        server.onUser("store", "GET", "/v1_0/supplier/order/self-express/amount", (req, user) -> {
            return Reply.ok(new JSONObject().fluentPut("selfExpressAmount",
                    selfExpressLeft(account(state, OrderRoutes.shopId(user)))));
        });

        server.onUser("store", "POST", "/v1_0/supplier/order/self-express", (req, user) -> {
            JSONObject order = OrderRoutes.order(state, user, req.intParam("order_id"));
            Reply refused = unlessConfirmed(order);
            if (refused != null) {
                return refused;
            }
            JSONObject account = account(state, OrderRoutes.shopId(user));
            if (selfExpressLeft(account) <= 0) {
                return Reply.fail("2509", "今天的自配送次数已达上限");
            }
            account.getJSONArray("selfExpressDays").add(day(new Date()));
            order.put("shippingMethod", SHIPPING_SELF);
            OrderRoutes.moveTo(state, order, OrderRoutes.DELIVERING, "商家选择自配送");
            return Reply.ok(new JSONObject());
        });

        server.onUser("store", "POST", "/v1_0/supplier/order/change-to-self-express",
                (req, user) -> changeToSelf(state, req, user, SHIPPING_PLATFORM));
        server.onUser("store", "POST", "/v1_0/supplier/order/change-station-to-self-express",
                (req, user) -> changeToSelf(state, req, user, SHIPPING_STATION));

        server.onUser("store", "GET", "/v1_0/shop/order/info/", (req, user) -> {
            JSONObject delivery = delivery(state, req.intParam("userid"), req.intParam("orderid"));
            if (delivery == null || req.intParam("userid") != OrderRoutes.shopId(user)) {
                return Reply.fail("2510", "配送订单不存在");
            }
            JSONObject view = new JSONObject(true);
            for (String key : DELIVERY_ORDER_KEYS) {
                view.put(key, delivery.get(key));
            }
            return Reply.ok(view);
        });

        server.onUser("store", "GET", "/v1_0/shop/cancel/count/", (req, user) -> {
            return Reply.ok(cancelledAfterPickupToday(state, req.intParam("user_id")));
        });

        server.onUser("store", "GET", "/v1_0/shop/cancelReason/fetchlist/", (req, user) -> {
            JSONObject delivery = delivery(state, OrderRoutes.shopId(user), req.intParam("orderId"));
            if (delivery == null) {
                return Reply.fail("2510", "配送订单不存在");
            }
            return Reply.ok(reasons(state, delivery.getIntValue("order_status")));
        });

        server.onUser("store", "POST", "/v1_0/supplier/order/cancel-dada-express", (req, user) -> {
            int shopId = OrderRoutes.shopId(user);
            JSONObject delivery = delivery(state, shopId, req.intParam("orderid"));
            JSONObject order = delivery == null ? null : OrderRoutes.order(state, user, delivery.getIntValue("orderId"));
            if (order == null || !order.getString("orderNum").equals(req.param("origin_id"))) {
                return Reply.fail("2510", "配送订单不存在");
            }
            int status = delivery.getIntValue("order_status");
            if (status != req.intParam("status") || status != WAITING && status != PICKUP) {
                return stateChanged();
            }
            JSONObject reason = null;
            for (Object item : reasons(state, status)) {
                if (((JSONObject) item).getIntValue("id") == req.intParam("cancel_reason_id")) {
                    reason = (JSONObject) item;
                }
            }
            String text = req.param("cancel_reason") == null ? "" : req.param("cancel_reason").trim();
            if (reason == null) {
                return Reply.fail("2511", "请选择取消原因");
            }
            if (reason.getBooleanValue("other") && text.isEmpty()) {
                return Reply.fail("2511", "请填写具体其它原因");
            }
            if (status == PICKUP && cancelledAfterPickupToday(state, shopId)
                    >= state.object("deliveryRule").getIntValue("cancelLimit")) {
                return Reply.fail("2512", "今天取消的已接单配送订单已达上限，请联系客服");
            }
            delivery.put("cancel_reason_id", reason.getIntValue("id"));
            delivery.put("cancel_reason", reason.getBooleanValue("other") ? text : reason.getString("info"));
            delivery.put("cancelledAfterPickup", status == PICKUP);
            cancelDelivery(state, delivery);
            order.put("shippingMethod", 0);
            order.put("expressId", 0);
            order.put("orderExpress", null);
            order.put("isDelayPublish", 0);
            order.remove("countDownUntil");
            OrderRoutes.moveTo(state, order, OrderRoutes.CONFIRMED, "商家已取消配送");
            return Reply.ok(new JSONObject());
        });
    }

    /** A waiting delivery given up for self-delivery; refused while the order's countdown runs. */
    static Reply changeToSelf(State state, StubServer.Req req, JSONObject user, int shippingMethod) {
        JSONObject order = orderByNum(state, user, req.param("origin_id"));
        if (order == null || order.getIntValue("expressId") != req.intParam("orderid")) {
            return Reply.fail("2002", "订单不存在");
        }
        if (order.getIntValue("orderStatus") != OrderRoutes.AWAITING_COURIER
                || order.getIntValue("shippingMethod") != shippingMethod) {
            return stateChanged();
        }
        if (order.get("orderExpress") != null) {
            return Reply.fail("2513", "配送员已接单，无法改为自配送");
        }
        long left = order.getLongValue("countDownUntil") - System.currentTimeMillis();
        if (left > 0) {
            return Reply.fail("2514", String.format("%d秒后才可改为自配送", (left + 999) / 1000));
        }
        JSONObject delivery = delivery(state, OrderRoutes.shopId(user), order.getIntValue("expressId"));
        if (delivery != null) {
            delivery.put("cancel_reason", "商家改为自配送");
            cancelDelivery(state, delivery);
        }
        order.put("shippingMethod", SHIPPING_SELF);
        order.put("changeToSelfExpress", 1);
        order.remove("countDownUntil");
        OrderRoutes.moveTo(state, order, OrderRoutes.DELIVERING, "商家改为自配送");
        return Reply.ok(new JSONObject());
    }

    /** A courier takes a waiting delivery, as the courier's app would tell the server. */
    public static void courierAccepts(State state, int deliveryOrderId, int transporterId, String name, String phone) {
        synchronized (state) {
            for (Object item : state.list("deliveryOrders")) {
                JSONObject delivery = (JSONObject) item;
                if (delivery.getIntValue("id") == deliveryOrderId) {
                    delivery.put("order_status", PICKUP);
                    delivery.put("transporter_id", transporterId);
                    delivery.put("transporter_name", name);
                    delivery.put("transporter_phone", phone);
                    JSONObject order = OrderRoutes.order(state, delivery.getIntValue("orderId"));
                    order.put("orderExpress", new JSONObject(true).fluentPut("name", name).fluentPut("phone", phone));
                    order.getJSONArray("orderTimeline").add(new JSONObject(true)
                            .fluentPut("time", new SimpleDateFormat("HH:mm").format(new Date()))
                            .fluentPut("content", "配送员已接单"));
                }
            }
        }
    }

    /** The delivery account of a shop (balance, self-delivery quota and its use by day). */
    public static JSONObject account(State state, int shopId) {
        synchronized (state) {
            for (Object item : state.list("deliveryAccounts")) {
                if (((JSONObject) item).getIntValue("supplier_id") == shopId) {
                    return (JSONObject) item;
                }
            }
            JSONObject account = new JSONObject(true);
            account.put("supplier_id", shopId);
            account.put("balance", BigDecimal.ZERO);
            account.put("selfExpressDaily", state.object("deliveryRule").getIntValue("selfExpressDaily"));
            account.put("selfExpressDays", new JSONArray());
            state.list("deliveryAccounts").add(account);
            return account;
        }
    }

    /** A shop's delivery order with this id, or null. */
    public static JSONObject delivery(State state, int shopId, int deliveryOrderId) {
        synchronized (state) {
            for (Object item : state.list("deliveryOrders")) {
                JSONObject delivery = (JSONObject) item;
                if (delivery.getIntValue("id") == deliveryOrderId && delivery.getIntValue("supplierId") == shopId) {
                    return delivery;
                }
            }
            return null;
        }
    }

    /** The base fee for the distance (m) and weight (kg). */
    static BigDecimal fee(JSONObject rule, double distance, double weight) {
        BigDecimal fee = rule.getBigDecimal("baseFee");
        double extraKm = Math.ceil((distance - rule.getDoubleValue("baseDistance")) / 1000);
        if (extraKm > 0) {
            fee = fee.add(rule.getBigDecimal("perKm").multiply(BigDecimal.valueOf(extraKm)));
        }
        double extraKg = Math.ceil(weight - rule.getDoubleValue("baseWeight"));
        if (extraKg > 0) {
            fee = fee.add(rule.getBigDecimal("perKg").multiply(BigDecimal.valueOf(extraKg)));
        }
        return fee.setScale(1, RoundingMode.HALF_UP);
    }

    /** The preset tips for the goods' price, as "[a,b,c]". */
    static String tips(JSONObject rule, double price) {
        JSONArray tips = null;
        for (Object item : rule.getJSONArray("tipSteps")) {
            JSONObject step = (JSONObject) item;
            if (price >= step.getDoubleValue("fromPrice")) {
                tips = step.getJSONArray("tips");
            }
        }
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < tips.size(); i++) {
            text.append(i > 0 ? "," : "").append(tips.get(i));
        }
        return text.append("]").toString();
    }

    static int bookingStep(JSONObject rule, int shippingMethod) {
        return rule.getIntValue(shippingMethod == SHIPPING_STATION ? "stationBookingStep" : "bookingStep");
    }

    /** The first whole step (minutes) that lies at least one step ahead. */
    static Calendar firstSlot(int step) {
        Calendar slot = Calendar.getInstance();
        slot.add(Calendar.MINUTE, step);
        slot.set(Calendar.SECOND, 0);
        slot.set(Calendar.MILLISECOND, 0);
        int minutes = slot.get(Calendar.HOUR_OF_DAY) * 60 + slot.get(Calendar.MINUTE);
        slot.add(Calendar.MINUTE, (step - minutes % step) % step);
        return slot;
    }

    /** A booking value (epoch seconds) still ahead, on a whole step, within the offered slots. */
    static boolean validSlot(JSONObject rule, int shippingMethod, int bookingValue) {
        int step = bookingStep(rule, shippingMethod);
        int slots = rule.getIntValue(shippingMethod == SHIPPING_STATION ? "stationBookingSlots" : "bookingSlots");
        Calendar slot = Calendar.getInstance();
        slot.setTimeInMillis(bookingValue * 1000L);
        long now = System.currentTimeMillis();
        int minutes = slot.get(Calendar.HOUR_OF_DAY) * 60 + slot.get(Calendar.MINUTE);
        return slot.getTimeInMillis() > now && slot.getTimeInMillis() <= now + (slots + 1) * step * 60000L
                && minutes % step == 0 && slot.get(Calendar.SECOND) == 0;
    }

    /** A new delivery order for the shop order, booked or waiting for a courier. */
    private static JSONObject newDelivery(State state, JSONObject order, int shippingMethod, int booking) {
        JSONObject delivery = new JSONObject(true);
        delivery.put("id", state.newId());
        delivery.put("supplierId", order.getIntValue("supplierId"));
        delivery.put("orderId", order.getIntValue("orderId"));
        delivery.put("shippingMethod", shippingMethod);
        delivery.put("order_status", booking == 0 ? WAITING : BOOKED);
        delivery.put("receiver_phone", order.getString("phone"));
        delivery.put("receiver_address", order.getString("address"));
        delivery.put("order_destination_address", order.getString("address"));
        delivery.put("create_time", System.currentTimeMillis());
        delivery.put("appointTime", booking * 1000L);
        delivery.put("tips", 0f);
        delivery.put("deliver_fee", 0f);
        state.list("deliveryOrders").add(delivery);
        return delivery;
    }

    /** The order after a call: awaiting its courier with the countdown, or confirmed and booked. */
    private static void called(State state, JSONObject order, JSONObject delivery, int booking, String calledEvent,
            String bookedEvent) {
        order.put("shippingMethod", delivery.getIntValue("shippingMethod"));
        order.put("expressId", delivery.getIntValue("id"));
        if (booking == 0) {
            order.put("isDelayPublish", 0);
            order.put("countDownUntil", System.currentTimeMillis()
                    + state.object("deliveryRule").getIntValue("selfExpressWaitSeconds") * 1000L);
            OrderRoutes.moveTo(state, order, OrderRoutes.AWAITING_COURIER, calledEvent);
        } else {
            order.put("isDelayPublish", 1);
            OrderRoutes.moveTo(state, order, OrderRoutes.CONFIRMED,
                    bookedEvent + " " + slotLabel(new Date(booking * 1000L)));
        }
    }

    /** A booking slot as offered and recorded: "HH:mm", or "明天HH:mm" for a slot after midnight. */
    static String slotLabel(Date time) {
        String label = new SimpleDateFormat("HH:mm").format(time);
        return day(new Date()).equals(day(time)) ? label : "明天" + label;
    }

    /** Cancels a delivery order and gives back what its call took from the balance. */
    private static void cancelDelivery(State state, JSONObject delivery) {
        delivery.put("order_status", CANCELLED);
        delivery.put("cancelTime", System.currentTimeMillis());
        JSONObject account = account(state, delivery.getIntValue("supplierId"));
        BigDecimal paid = delivery.getBigDecimal("paidFromBalance");
        if (paid != null && paid.signum() > 0) {
            account.put("balance", account.getBigDecimal("balance").add(paid).setScale(2, RoundingMode.HALF_UP));
            delivery.put("paidFromBalance", BigDecimal.ZERO);
        }
    }

    private static JSONArray reasons(State state, int deliveryStatus) {
        JSONArray reasons = new JSONArray();
        for (Object item : state.list("cancelReasons")) {
            JSONObject reason = (JSONObject) item;
            if (reason.getIntValue("forStatus") == deliveryStatus) {
                reasons.add(reason);
            }
        }
        return reasons;
    }

    private static int selfExpressLeft(JSONObject account) {
        String today = day(new Date());
        int used = 0;
        for (Object day : account.getJSONArray("selfExpressDays")) {
            if (today.equals(day)) {
                used++;
            }
        }
        return Math.max(0, account.getIntValue("selfExpressDaily") - used);
    }

    /** Deliveries of the shop that a courier had taken and that it cancelled today. */
    static int cancelledAfterPickupToday(State state, int shopId) {
        String today = day(new Date());
        int count = 0;
        for (Object item : state.list("deliveryOrders")) {
            JSONObject delivery = (JSONObject) item;
            if (delivery.getIntValue("supplierId") == shopId && delivery.getBooleanValue("cancelledAfterPickup")
                    && today.equals(day(new Date(delivery.getLongValue("cancelTime"))))) {
                count++;
            }
        }
        return count;
    }

    /** Whether the address is one of the shop's, verified, that couriers fetch from. */
    private static boolean verifiedAddress(State state, int shopId, int addressId) {
        for (Object item : state.list("supplierAddresses")) {
            JSONObject address = (JSONObject) item;
            if (address.getIntValue("id") == addressId && address.getIntValue("supplier_id") == shopId) {
                return address.getIntValue("verify_status") == 2;
            }
        }
        return false;
    }

    private static JSONObject orderByNum(State state, JSONObject user, String orderNum) {
        for (JSONObject order : OrderRoutes.ordersOf(state, OrderRoutes.shopId(user), -1)) {
            if (order.getString("orderNum").equals(orderNum)) {
                return order;
            }
        }
        return null;
    }

    /** Why a call or self-delivery cannot be made for the order, or null when it is confirmed. */
    private static Reply unlessConfirmed(JSONObject order) {
        if (order == null) {
            return Reply.fail("2002", "订单不存在");
        }
        if (order.getIntValue("orderStatus") != OrderRoutes.CONFIRMED) {
            return stateChanged();
        }
        return null;
    }

    private static Reply stateChanged() {
        return Reply.fail("2505", "订单状态已变化，请刷新后再试");
    }

    private static String day(Date time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }
}
