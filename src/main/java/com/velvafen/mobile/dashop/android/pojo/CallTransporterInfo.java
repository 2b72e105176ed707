/*
 * Holds the data of one order-based request: shop and order ids, supplier address, receiver name,
 * phone, address and coordinates, cargo price, weight and items, fees, balance, a message and a
 * callback. Values are gathered on the nested Builder, whose build() passes itself to the
 * package-private constructor. The constructor copies each builder field in one pass. Afterwards
 * only tips, base fee, balance and receiver-supplier distance have setters. The object and its
 * nested Cargo items are Serializable.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;
import java.util.List;

public class CallTransporterInfo implements Serializable {
    /**
     * Fixed serialization version id; changing it makes previously serialized copies fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -3484239758380902667L;
    /**
     * 订单信息*
     */
    private int shopId;
    private int orderId;
    private SupplierAddr supplierAddr;
    private String receiverName;
    private String receiverPhone;
    private int payType;
    private String cargoprice;
    private String receiverAddr;
    private double receiverLat;
    private double receiverLng;
    /**
     * This initializer, like the ones on baseDeliverFee and words, is always overwritten by the
     * constructor, so the defaults that take effect are those declared on the Builder.
     */
    private float weight = 0;
    private String[] tips;
    /**
     * Stays -1 unless the Builder or setBaseDeliverFee supplies a value, which keeps an unset fee
     * apart from a real fee of 0.
     */
    private float baseDeliverFee = -1;

    /**
     * 账户余额*
     */
    private float balance;
    /**
     * 留言
     */
    private String words = "";
    /**
     * 回调
     */
    private String callback;

    private String origin_id;

    /**
     * Holds the Builder's list reference as is, not a copy, so later edits to that list show here;
     * it is null when cargoList was never called.
     */
    private List<Cargo> cargo_list;

    /**
     * 收货地址和供货供货商收获地址的距离
     */
    private int receiverSupplierDistance;

    public int getShopId() {
        return shopId;
    }

    public int getOrderId() {
        return orderId;
    }

    public SupplierAddr getSupplierAddr() {
        return supplierAddr;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Turns payType into a 0/1 flag: payType 0 gives 1, and any other value, such as 1 or 2, gives
     * 0.
     */
    public int isPrePay() {
        return payType == 0 ? 1 : 0;
    }

    public String getCargoprice() {
        return cargoprice;
    }

    public String getReceiverAddr() {
        return receiverAddr;
    }

    public double getReceiverLat() {
        return receiverLat;
    }

    public double getReceiverLng() {
        return receiverLng;
    }

    public float getWeight() {
        return weight;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    public float getBaseDeliverFee() {
        return baseDeliverFee;
    }

    public void setBaseDeliverFee(float baseDeliverFee) {
        this.baseDeliverFee = baseDeliverFee;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getWords() {
        return words;
    }

    public String getCallback() {
        return callback;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public List<Cargo> getCargo_list() {
        return cargo_list;
    }

    public int getReceiverSupplierDistance() {
        return receiverSupplierDistance;
    }

    public void setReceiverSupplierDistance(int receiverSupplierDistance) {
        this.receiverSupplierDistance = receiverSupplierDistance;
    }

    /**
     * Reached through Builder.build(); copies the Builder fields one by one, so a field added to
     * both classes needs a line here too, or it silently keeps its own initializer.
     */
    CallTransporterInfo(Builder builder) {

        shopId = builder.shopId;
        orderId = builder.orderId;
        supplierAddr = builder.supplierAddr;
        receiverName = builder.receiverName;
        receiverPhone = builder.receiverPhone;
        cargoprice = builder.cargoprice;
        payType = builder.payType;
        receiverAddr = builder.receiverAddr;
        receiverLat = builder.receiverLat;
        receiverLng = builder.receiverLng;
        weight = builder.weight;
        tips = builder.tips;
        baseDeliverFee = builder.baseDeliverFee;
        balance = builder.balance;
        words = builder.words;
        callback = builder.callback;
        origin_id = builder.originId;
        cargo_list = builder.cargoList;
        receiverSupplierDistance = builder.receiverSupplierDistance;
    }

    /**
     * Mutable holder for the request values; each method stores one value and returns this for
     * chaining. Unset fields keep Java defaults (0, 0.0, null) except weight 0, baseDeliverFee -1
     * and words empty, and no field is required before build().
     */
    public static class Builder {

        int shopId;
        int orderId;
        SupplierAddr supplierAddr;
        String receiverName;
        String receiverPhone;
        String cargoprice;
        int payType;
        String receiverAddr;
        double receiverLat;
        double receiverLng;
        float weight = 0;
        String[] tips;
        float baseDeliverFee = -1;
        float balance;
        String words = "";
        String callback;
        String originId;
        List<Cargo> cargoList;
        int receiverSupplierDistance;

        public Builder() {
        }

        public Builder shopId(int shopId) {
            this.shopId = shopId;
            return this;
        }

        public Builder orderId(int orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder supplierAddr(SupplierAddr supplierAddr) {
            this.supplierAddr = supplierAddr;
            return this;
        }

        public Builder receiverName(String receiverName) {
            this.receiverName = receiverName;
            return this;
        }

        public Builder receiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
            return this;
        }

        public Builder cargoprice(String cargoprice) {
            this.cargoprice = cargoprice;
            return this;
        }

        public Builder receiverAddr(String receiverAddr) {
            this.receiverAddr = receiverAddr;
            return this;
        }

        public Builder payType(int payType) {
            this.payType = payType;
            return this;
        }

        /**
         * Feeds receiverLat; lng below feeds receiverLng.
         */
        public Builder lat(double receiverLat) {
            this.receiverLat = receiverLat;
            return this;
        }

        public Builder lng(double receiverLng) {
            this.receiverLng = receiverLng;
            return this;
        }

        public Builder weight(float weight) {
            this.weight = weight;
            return this;
        }

        public Builder tips(String[] tips) {
            this.tips = tips;
            return this;
        }

        public Builder baseDeliverFee(float baseDeliverFee) {
            this.baseDeliverFee = baseDeliverFee;
            return this;
        }

        public Builder balance(float balance) {
            this.balance = balance;
            return this;
        }

        public Builder words(String words) {
            this.words = words;
            return this;
        }

        public Builder callback(String callback) {
            this.callback = callback;
            return this;
        }

        public Builder originId(String originId) {
            this.originId = originId;
            return this;
        }

        /**
         * Stores the given list reference unchanged as the cargo list; the parameter is a raw
         * List, so the Cargo element type is not enforced here.
         */
        public Builder cargoList(List cargoList) {
            this.cargoList = cargoList;
            return this;
        }

        public Builder receiverSupplierDistance(int receiverSupplierDistance) {
            this.receiverSupplierDistance = receiverSupplierDistance;
            return this;
        }

        /**
         * Creates a new object from the current values without resetting the Builder, so repeated
         * calls give separate objects that share the same tips array and cargo list.
         */
        public CallTransporterInfo build() {
            return new CallTransporterInfo(this);
        }
    }

    /**
     * One cargo entry, a name and a count, serialized along with the parent's cargo list and
     * changeable through its setters.
     */
    public static class Cargo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String cargo_name;
        private int cargo_num;

        public Cargo(String cargo_name, int cargo_num) {
            this.cargo_name = cargo_name;
            this.cargo_num = cargo_num;
        }

        public String getCargo_name() {
            return cargo_name;
        }

        public int getCargo_num() {
            return cargo_num;
        }

        public void setCargo_name(String cargo_name) {
            this.cargo_name = cargo_name;
        }

        public void setCargo_num(int cargo_num) {
            this.cargo_num = cargo_num;
        }
    }
}
