/*
 * Part of the back-end replacement (see StubServer): the checks the app's background services poll
 * (data/seed-device.json holds what they have already told).
 *
 * New-order check: haveNewOrder is 1 while the shop has new orders (OrderRoutes.NEW) that no check
 * has announced yet; the check announces them (announcedNewOrders), so the next one says 0 until
 * another order arrives.
 * Abnormal-order check: the first order of the shop with an abnormality (its abnormalInfo) not yet
 * reported: status 10 for a new order, 20 for a confirmed one, with the order's number and the
 * abnormality; 0 when there is none. Each abnormality is reported once (reportedAbnormalOrders).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import stubserver.StubServer.Reply;

public class DeviceRoutes {
    static final int ABNORMAL_NEW = 10;
    static final int ABNORMAL_CONFIRMED = 20;

    static void register(final StubServer server) {
        final State state = server.state;

        server.onUser("store", "GET", "/v1_0/supplier/new-order/check", (req, user) -> {
            int haveNewOrder = 0;
            for (JSONObject order : OrderRoutes.ordersOf(state, OrderRoutes.shopId(user), OrderRoutes.NEW)) {
                Integer orderId = order.getInteger("orderId");
                if (!state.list("announcedNewOrders").contains(orderId)) {
                    state.list("announcedNewOrders").add(orderId);
                    haveNewOrder = 1;
                }
            }
            JSONObject content = new JSONObject();
            content.put("haveNewOrder", haveNewOrder);
            return Reply.ok(content);
        });

        server.onUser("store", "GET", "/v1_0/supplier/abnormal-order/check", (req, user) -> {
            JSONObject content = new JSONObject(true);
            content.put("abnormalOrderStatus", 0);
            content.put("abnormalInfo", "");
            for (JSONObject order : OrderRoutes.ordersOf(state, OrderRoutes.shopId(user), -1)) {
                int status = order.getIntValue("orderStatus");
                String abnormality = order.getString("abnormalInfo");
                if ((status != OrderRoutes.NEW && status != OrderRoutes.CONFIRMED)
                        || abnormality == null || abnormality.isEmpty()) {
                    continue;
                }
                JSONObject report = new JSONObject(true);
                report.put("orderId", order.getIntValue("orderId"));
                report.put("abnormalInfo", abnormality);
                if (state.list("reportedAbnormalOrders").contains(report)) {
                    continue;
                }
                state.list("reportedAbnormalOrders").add(report);
                content.put("abnormalOrderStatus", status == OrderRoutes.NEW ? ABNORMAL_NEW : ABNORMAL_CONFIRMED);
                content.put("abnormalInfo", order.getString("shopOrderNum") + "号订单：" + abnormality);
                break;
            }
            return Reply.ok(content);
        });
    }
}
