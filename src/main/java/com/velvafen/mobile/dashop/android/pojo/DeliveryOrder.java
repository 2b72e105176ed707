/*
 * Serializable record of one delivery order: receiver and transporter contacts, order text,
 * destination, value, weight, fee and tip amounts, several timestamps and an int status code.
 * Apart from getOrderStatusColor, which maps the status code to a color resource id, every method
 * is a plain getter or setter. Status codes follow the ORDER_STATUS_* constants, and the class
 * never moves an order from one status to another.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

public class DeliveryOrder implements Serializable {
    /**
     * Fixed serialization version id; changing it breaks reading of previously serialized copies.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private int transporter_id;//接单达达id
    private String receiver_phone;
    private String transporter_phone;
    private String transporter_name;
    private String order_info;
    private int order_status;
    /**
     * create_time and the fetch, finish and expect-fetch times are longs whose unit and epoch are
     * not fixed in this class; they stay 0 until set.
     */
    private long create_time;
    private long expect_fetch_time;
    private long fetch_time;
    private long finish_time;
    private String receiver_address;
    private String order_destination_address;
    private float order_value;
    private float order_weight;
    private float deliver_fee;
    private float tips;
    /**
     * Text form of the status, kept apart from order_status; setting one does not update the
     * other, so both must be set to stay consistent.
     */
    private String order_status_string;
    /*指定时间单*/
    private long appointTime;
    /**
     * Assigned-transporter id and name, set separately from transporter_id and transporter_name
     * above.
     */
    private int appointTransporterId;
    private String appointTransporterName;
    private int pay_type;
    private int has_complainted;
    private int evaluate_score;//是否已评论

    /*订单状态*/
    //未发布
    public static final int ORDER_STATUS_UNPUBLISHED = 0;
    //等待接单
    public static final int ORDER_STATUS_PENDING = 1;
    //取货
    public static final int ORDER_STATUS_PICKUP = 2;
    //配送
    public static final int ORDER_STATUS_DISPATCHING = 3;
    //完成
    public static final int ORDER_STATUS_FINISHED = 4;
    //取消
    public static final int ORDER_STATUS_CANCELED = 5;
    //过期
    public static final int ORDER_STATUS_EXPIRED = 7;
    //指定
    public static final int ORDER_STATUS_APPOINT = 8;

    public String getOrder_status_string() {
        return order_status_string;
    }

    public void setOrder_status_string(String order_status_string) {
        this.order_status_string = order_status_string;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the raw code; compare it with the ORDER_STATUS_* constants.
     */
    public int getOrder_status() {
        return order_status;
    }

    // Returns the color resource id for the current status
    public int getOrderStatusColor() {
        // Pending (1), pickup (2) and dispatching (3) each get their own color id. Every other
        // value, including unpublished 0, finished 4, canceled 5, expired 7, appoint 8 and unknown
        // codes, gets the default. E.g. status 2 returns the pickup id, and status 5 returns the
        // default one.
        switch (order_status) {
            case ORDER_STATUS_PENDING:
                return 2131427456;
            case ORDER_STATUS_PICKUP:
                return 2131427455;
            case ORDER_STATUS_DISPATCHING:
                return 2131427451;
            default:
                return 2131427452;
        }
    }

    /**
     * Accepts any int without validation; a code outside the constants still works with
     * getOrderStatusColor through its default branch.
     */
    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getOrder_value() {
        return order_value;
    }

    public void setOrder_value(float order_value) {
        this.order_value = order_value;
    }

    public String getOrder_destination_address() {
        return order_destination_address;
    }

    public void setOrder_destination_address(String order_destination_address) {
        this.order_destination_address = order_destination_address;
    }

    public String getTransporter_phone() {
        return transporter_phone;
    }

    public void setTransporter_phone(String transporter_phone) {
        this.transporter_phone = transporter_phone;
    }

    public String getTransporter_name() {
        return transporter_name;
    }

    public void setTransporter_name(String transporter_name) {
        this.transporter_name = transporter_name;
    }

    public long getFetch_time() {
        return fetch_time;
    }

    public void setFetch_time(long fetch_time) {
        this.fetch_time = fetch_time;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public String getOrder_info() {
        return order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public long getExpect_fetch_time() {
        return expect_fetch_time;
    }

    public void setExpect_fetch_time(long expect_fetch_time) {
        this.expect_fetch_time = expect_fetch_time;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public int getTransporter_id() {
        return transporter_id;
    }

    public void setTransporter_id(int transporter_id) {
        this.transporter_id = transporter_id;
    }

    public float getDeliver_fee() {
        return deliver_fee;
    }

    public void setDeliver_fee(float deliver_fee) {
        this.deliver_fee = deliver_fee;
    }

    public float getOrder_weight() {
        return order_weight;
    }

    public void setOrder_weight(float order_weight) {
        this.order_weight = order_weight;
    }

    public float getTips() {
        return tips;
    }

    /**
     * Tip amount as a float, separate from deliver_fee.
     */
    public void setTips(float tips) {
        this.tips = tips;
    }

    public void setAppointTime(long appointTime) {
        this.appointTime = appointTime;
    }

    public int getAppointTransporterId() {
        return appointTransporterId;
    }

    public void setAppointTransporterId(int appointTransporterId) {
        this.appointTransporterId = appointTransporterId;
    }

    public String getAppointTransporterName() {
        return appointTransporterName;
    }

    public void setAppointTransporterName(String appointTransporterName) {
        this.appointTransporterName = appointTransporterName;
    }

    /**
     * Raw pay-type code; unlike CallTransporterInfo.isPrePay, no flag is derived from it here.
     */
    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }


    /**
     * Int flag stored as given; the class does not restrict it to 0 or 1.
     */
    public int getHas_complainted() {
        return has_complainted;
    }

    public void setHas_complainted(int has_complainted) {
        this.has_complainted = has_complainted;
    }

    public int getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(int evaluate_score) {
        this.evaluate_score = evaluate_score;
    }
}
