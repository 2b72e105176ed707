/*
 * Shows one order in a ScrollView. The order comes either as a serialized OrderDetail or is
 * fetched by id through getOrderDetail. showOrder fills every section from the shared orderDetail
 * field and sets visibility from its flags. The click handlers dial the customer or the courier,
 * or start the delivery cancel flow. A RESULT_OK from that flow replaces or reloads orderDetail
 * and renders it again.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.OrderContent;
import com.velvafen.mobile.dashop.android.pojo.OrderCoupon;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.dashop.android.pojo.OrderTimeline;
import com.velvafen.mobile.dashop.android.pojo.Transporter;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.PhoneUtil;

import retrofit.RetrofitError;

/**
 * One order: its number, state, receiver, goods, fees, coupons, note, courier and timeline. It
 * shows the OrderDetail its caller hands over under "order_detail", or loads the order whose id
 * comes under "order_id". From here a platform-courier delivery that is waiting can be cancelled
 * (OrderCancelActivity); a cancel sets RESULT_OK, so the caller's list reloads.
 */
public class OrderDetailActivity extends DashopBaseActionBarActivity {

    /**
     * These fields are filled by OrderDetailActivity$$ViewInjector, which assigns them directly,
     * so they cannot be private.
     */
    @InjectView(R.id.sv_order_detail) ScrollView contentSV;
    @InjectView(R.id.tv_shop_order_num) TextView shopOrderNumTV;
    @InjectView(R.id.tv_order_status) TextView orderStatusTV;
    @InjectView(R.id.tv_order_time) TextView createTimeTV;
    @InjectView(R.id.ll_pre_order) LinearLayout preOrderLL;
    @InjectView(R.id.tv_expected_delivery_time) TextView expectedDeliveryTimeTV;
    @InjectView(R.id.tv_receiver) TextView receiverTV;
    @InjectView(R.id.tv_phone) TextView phoneTV;
    @InjectView(R.id.tv_addr) TextView addrTV;
    @InjectView(R.id.ll_order_content) LinearLayout orderContentLL;
    @InjectView(R.id.tv_note) TextView noteTV;
    @InjectView(R.id.tv_shipping_method) TextView shippingMethodTV;
    @InjectView(R.id.ll_courier) LinearLayout courierLL;
    @InjectView(R.id.tv_courier_name) TextView courierNameTV;
    @InjectView(R.id.tv_courier_phone) TextView courierPhoneTV;
    @InjectView(R.id.ll_order_timeline) LinearLayout timelineLL;
    @InjectView(R.id.tv_cancel_delivery) TextView cancelDeliveryTV;

    /**
     * Request code of OrderCancelActivity.
     */
    static final int REQUEST_CANCEL_DELIVERY = 1;

    /**
     * This stays null while a load by id is running; showOrder and the click handlers read it
     * without a null check.
     */
    OrderDetail orderDetail;
    /**
     * This is used only by loadOrder. It is taken from the detail when one is handed over, and
     * otherwise from the "order_id" extra.
     */
    int orderId;

    /**
     * These are text fragments appended to numbers, for example shop order number 12 becomes "12号"
     * and an amount of 35.5 becomes "35.5元".
     */
    private String orderNumSuffix = "号";
    private String multiplySign = "×";
    private String yuanSuffix = "元";
    private String totalLabel = "总计";

    /**
     * The detail travels as a Serializable extra, so OrderDetail and every type it holds must stay
     * Serializable.
     */
    public static Intent createIntent(Activity act, OrderDetail orderDetail) {
        return new Intent(act, OrderDetailActivity.class)
                .putExtra("order_detail", orderDetail);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        // A missing or non-OrderDetail extra gives null here, which leads into the branch that
        // loads by id.
        orderDetail = (OrderDetail) getIntentExtras().getSerializable("order_detail");
        if (orderDetail != null) {
            orderId = orderDetail.getOrderId();
            showOrder();
        } else {
            // Only the id came: the order is loaded first.
            orderId = getIntentExtras().getInt("order_id");
            loadOrder();
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The shown detail may be newer than the one handed over (after a cancel).
        if (orderDetail != null) {
            outState.putSerializable("order_detail", orderDetail);
        }
    }

    /**
     * The content is hidden and the loading state shown until the response arrives. A body without
     * an "order" child, a failure response and a network error all end in showRetry, and the retry
     * leads back here through onRetry.
     */
    void loadOrder() {
        contentSV.setVisibility(View.GONE);
        showLoading();
        DaShopApi.getClientV1_0().getOrderDetail(orderId, new DaShopCallback(getActivity()) {
            @Override public void onOk(ResponseBody body) {
                // orderDetail is replaced only when parsing succeeds, so a failed reload leaves
                // any previous detail in place.
                OrderDetail detail = body.getContentChildAs("order", OrderDetail.class);
                if (detail == null) {
                    showRetry();
                    return;
                }
                orderDetail = detail;
                showContent();
                showOrder();
            }

            @Override public void handleFailure(ResponseBody body) {
                super.handleFailure(body);
                showRetry();
            }

            @Override protected void onError(RetrofitError error) {
                super.onError(error);
                showRetry();
            }
        });
    }

    @Override protected void onRetry() {
        loadOrder();
    }

    /**
     * Every call rebuilds all sections and resets every visibility, so calling it again after a
     * reload shows no stale rows.
     */
    void showOrder() {
        contentSV.setVisibility(View.VISIBLE);
        shopOrderNumTV.setText(orderDetail.getShopOrderNum() + orderNumSuffix);
        orderStatusTV.setText(statusText(orderDetail.getOrderStatus()));
        createTimeTV.setText(orderDetail.getCreateTime());
        // Only the value 1 counts as a booking order. Any other value hides the expected-time row.
        if (1 == orderDetail.getIsBookingOrder()) {
            preOrderLL.setVisibility(View.VISIBLE);
            expectedDeliveryTimeTV.setText("期望" + orderDetail.getExpectedDeliveryTime() + "送达");
        } else {
            preOrderLL.setVisibility(View.GONE);
        }

        receiverTV.setText(orderDetail.getReceiver());
        phoneTV.setText(orderDetail.getPhone());
        addrTV.setText(orderDetail.getAddress());

        showOrderContent();

        if (TextUtils.isEmpty(orderDetail.getNote())) {
            noteTV.setText("无");
        } else {
            noteTV.setText(orderDetail.getNote());
        }

        shippingMethodTV.setText(shippingMethodText(orderDetail.getShippingMethod()));
        Transporter transporter = orderDetail.getOrderExpress();
        // The courier row is shown only when a transporter exists and has a non-empty name. A
        // transporter with an empty name hides the row.
        if (transporter != null && !TextUtils.isEmpty(transporter.getName())) {
            courierLL.setVisibility(View.VISIBLE);
            courierNameTV.setText(transporter.getName());
            courierPhoneTV.setText(transporter.getPhone());
        } else {
            courierLL.setVisibility(View.GONE);
        }

        showTimeline();

        cancelDeliveryTV.setVisibility(canCancelDelivery() ? View.VISIBLE : View.GONE);
    }

    /**
     * Goods lines, then the package fee (only when positive), the coupons, and last the pay
     * method with the total: the same lines as a new-order row.
     */
    private void showOrderContent() {
        // The container is emptied first so that rendering again after a reload does not add
        // duplicate rows.
        orderContentLL.removeAllViews();
        LinearLayout contentItem;
        if (orderDetail.getOrderDetail() != null) {
            for (OrderContent orderContent : orderDetail.getOrderDetail()) {
                contentItem = (LinearLayout) View.inflate(this, R.layout.view_item_order_content, null);
                ((TextView) contentItem.findViewById(R.id.tv_goods)).setText(orderContent.getGoods());
                ((TextView) contentItem.findViewById(R.id.tv_goods_qty)).setText(multiplySign + orderContent.getGoodsQuantity());
                ((TextView) contentItem.findViewById(R.id.tv_amount)).setText(orderContent.getGoodsAmountMoney() + yuanSuffix);
                orderContentLL.addView(contentItem);
            }
        }

        // The fee is a string. isPositive turns "2" or "0.5" into true and "0", "0.00", an empty
        // value or "abc" into false, so only a real positive fee adds a row.
        if (isPositive(orderDetail.getPackageFee())) {
            addCalculationLine("餐盒费", orderDetail.getPackageFee() + yuanSuffix);
        }

        if (orderDetail.getOrderCouponList() != null) {
            for (OrderCoupon coupon : orderDetail.getOrderCouponList()) {
                addCalculationLine(coupon.getCouponMethod(), coupon.getCouponMoney() + yuanSuffix);
            }
        }

        // This row is always added, even with no goods lines. For a total of 35.5 with the pay
        // method as its label, the amount reads "总计35.5元".
        addCalculationLine(orderDetail.getPayMethod(), totalLabel + orderDetail.getTotalMoney() + yuanSuffix);
    }

    private void addCalculationLine(String label, String amount) {
        LinearLayout contentItem = (LinearLayout) View.inflate(this, R.layout.view_item_calculation, null);
        ((TextView) contentItem.findViewById(R.id.tv_coupon_method)).setText(label);
        ((TextView) contentItem.findViewById(R.id.tv_coupon)).setText(amount);
        orderContentLL.addView(contentItem);
    }

    /**
     * A string that is not a number is treated as not positive instead of letting the exception
     * reach showOrderContent.
     */
    private static boolean isPositive(String money) {
        try {
            return !TextUtils.isEmpty(money) && Float.parseFloat(money) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A null timeline list leaves the container empty; an empty list has the same effect.
     */
    private void showTimeline() {
        timelineLL.removeAllViews();
        if (orderDetail.getOrderTimeline() == null) {
            return;
        }
        for (OrderTimeline timeline : orderDetail.getOrderTimeline()) {
            LinearLayout item = (LinearLayout) View.inflate(this, R.layout.view_item_order_timeline, null);
            ((TextView) item.findViewById(R.id.tv_timeline_time)).setText(timeline.getTime());
            ((TextView) item.findViewById(R.id.tv_timeline_content)).setText(timeline.getContent());
            timelineLL.addView(item);
        }
    }

    /**
     * A platform-courier delivery (shipping method 2) that exists and has not been picked up yet
     * (order status 2) can be cancelled.
     */
    boolean canCancelDelivery() {
        // All three conditions must hold. For example, shipping method 2 with status 2 but express
        // id 0 keeps the cancel view hidden.
        return 2 == orderDetail.getShippingMethod() && 2 == orderDetail.getOrderStatus()
                && orderDetail.getExpressId() > 0;
    }

    /**
     * Statuses 1 to 5 each have a label; 0 and any other value fall to "新订单".
     */
    static String statusText(int orderStatus) {
        switch (orderStatus) {
            case 1:
                return "已确认";
            case 2:
                return "待配送";
            case 3:
                return "配送中";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
            default:
                return "新订单";
        }
    }

    /**
     * Shipping methods 1 to 3 each have a label; any other value, including 0, reads as not yet
     * delivered.
     */
    static String shippingMethodText(int shippingMethod) {
        switch (shippingMethod) {
            case 1:
                return "商家自行配送";
            case 2:
                return "飞骑配送";
            case 3:
                return "驻店配送";
            default:
                return "未配送";
        }
    }

    @OnClick(R.id.tv_phone) void callCustomer() {
        // This dials the phone stored in orderDetail, not the text currently shown in phoneTV.
        PhoneUtil.callSysPhoneUI(this, orderDetail.getPhone());
    }

    @OnClick(R.id.tv_courier_phone) void callCourier() {
        PhoneUtil.callSysPhoneUI(this, orderDetail.getOrderExpress().getPhone());
    }

    /**
     * The delivery order is the order's expressId; its origin id is the order number, as in the
     * change-to-self-delivery calls.
     */
    @OnClick(R.id.tv_cancel_delivery) void cancelDelivery() {
        // The order id, the express id and the order number are all passed to OrderCancelActivity,
        // and the result comes back to onActivityResult under REQUEST_CANCEL_DELIVERY.
        startActivityForResult(OrderCancelActivity.createIntent(this, orderDetail.getOrderId(),
                orderDetail.getExpressId(), orderDetail.getOrderNum()), REQUEST_CANCEL_DELIVERY);
    }

    /**
     * OrderCancelActivity returns RESULT_OK both after a cancel and after error 2505; only the
     * latter carries the reloaded order under "order_detail". Without it the order is loaded
     * again. Either way the order changed, so this screen's result turns OK.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave both the shown order and this screen's result
        // unchanged.
        if (requestCode == REQUEST_CANCEL_DELIVERY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            // data can be null when the result carries no Intent, so it is checked before the
            // extra is read.
            OrderDetail reloaded = data == null ? null
                    : (OrderDetail) data.getSerializableExtra("order_detail");
            if (reloaded != null) {
                orderDetail = reloaded;
                showOrder();
            } else {
                loadOrder();
            }
        }
    }
}
