/*
 * Declares the version-1.0 HTTP calls the app makes through Retrofit 1. Each method binds one
 * path, resolved against the /v1_0 endpoint that DaShopApi.getClientV1_0 builds. Each parameter
 * becomes a query key or a form field, and its value is written with String.valueOf. Methods
 * ending in a DaShopCallback return at once and deliver their result through that callback. The
 * few that return ResponseBody take no callback and block the calling thread until the response is
 * converted. Several paths are declared more than once with different parameters, so the overload
 * a caller picks decides which keys the server receives.
 */
package com.velvafen.mobile.dashop.android.http;

import android.support.annotation.Nullable;

import com.velvafen.mobile.dashop.android.pojo.Product;
import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Paths start with a slash and are appended to the endpoint, so /supplier/order resolves to
 * <base>/v1_0/supplier/order, where <base> is whatever DaShopApi.getBaseUrl returned when the
 * client was built.
 */
public interface DaRestClientV1_0 {
    /**
     * 授权登录，返回授权信息。
     */
    @FormUrlEncoded
    @POST("/oauth/access_token")
    void getToken(
            @Field("password") String password,
            @FieldMap Map<String, String> first_login,
            DaShopCallback callback);

    @GET("/metadata/config")
    void getPollingInterval(DaShopCallback callback);

    /**
     * The check and the save calls share protocol_type: here it travels as a URL query key, while
     * saveReadRuleRecord posts the same key as a form field.
     */
    @GET("/supplier/protocol/check")
    void checkNeedReadRule(@Query("protocol_type") int protocol_type,
                           DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/protocol/save")
    void saveReadRuleRecord(@Field("protocol_type") int protocol_type,
                            DaShopCallback callback);

    @GET("/supplier/order/self-express/amount")
    void getSelfExpressAmount(DaShopCallback callback);

    /**
     * Both ints go out as decimal query text, so a shippingMethod of 2 and an orderId of 15
     * produce ?shipping_method=2&order_id=15.
     */
    @GET("/supplier/order/express-booking")
    void getExpressBookingTime(
            @Query("shipping_method") int shippingMethod,
            @Query("order_id") int orderId,
            DaShopCallback callback
    );

    /**
     * The first argument is sent as express_id and the second as order_id; both are int, so
     * swapping them compiles and silently sends each id under the other key.
     */
    @FormUrlEncoded
    @POST("/supplier/order/express")
    void dadaExpressOrder(@Field("express_id") int orderIdFormSearch,
                          @Field("order_id") int dadaOrderId,
                          DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/order/self-express")
    void selfExpressOrder(@Field("order_id") int orderId,
                          DaShopCallback callback);

    /**
     * Posts to the same path as deleteNotification but sends no notice_id, so the two calls differ
     * only by whether that field is present.
     */
    @POST("/supplier/notice/delete")
    void deleteAllNotifications(DaShopCallback callback);

    /**
     * An int argument always has a value, so notice_id is sent on every call; that is what
     * separates this call from deleteAllNotifications.
     */
    @FormUrlEncoded
    @POST("/supplier/notice/delete")
    void deleteNotification(@Field("notice_id") @Nullable int noticeId,
                            DaShopCallback callback);


    /**
     * Each paged list call takes a page query key; the server decides the page size, and callers
     * pass the next page number to load more.
     */
    @GET("/supplier/remind-order")
    void getRemindOrderList(@Query("page") int page,
                            DaShopCallback callback);

    /**
     * filter_id is sent with every request, so a caller wanting an unfiltered list still has to
     * pass some int.
     */
    @GET("/supplier/order/multi-appraisal")
    void getOrderMultiAppraisal(@Query("page") int page, @Query("filter_id") int filterId,
                                DaShopCallback callback);

    @GET("/supplier/order/appraisal/reply")
    void getOrderAppraisalReply(@Query("appraisal_id") int appraisalId,
                                @Query("page") int page,
                                DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/order/appraisal/reply/add")
    void addOrderAppraisalReply(@Field("appraisal_id") int appraisalId,
                                @Field("comment") String comment,
                                DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/order/appraisal/thank")
    void addOrderAppraisalThank(@Field("appraisal_id") int appraisalId,
                                DaShopCallback callback);

    @GET("/supplier/order/appraisal/complain/reason")
    void getOrderAppraisalComplainReason(DaShopCallback callback);

    /**
     * reason_id is typed int here but long in addGoodsAppraisalComplain; both are written as
     * decimal text, so the wire form matches for any value that fits in an int.
     */
    @FormUrlEncoded
    @POST("/supplier/order/appraisal/complain/add")
    void addOrderAppraisalComplain(@Field("appraisal_id") int appraisalId,
                                   @Field("reason_id") int reasonId,
                                   DaShopCallback callback);

    @GET("/supplier/goods/appraisal/reply")
    void getGoodsAppraisalReply(@Query("appraisal_id") int appraisalId,
                                @Query("page") int page,
                                DaShopCallback callback);

    @GET("/supplier/goods/appraisal/complain/reason")
    void getGoodsAppraisalComplainReason(DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/goods/appraisal/reply/add")
    void addGoodsAppraisalReply(@Field("appraisal_id") int appraisalId,
                                @Field("comment") String comment,
                                DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/goods/appraisal/thank")
    void addGoodsAppraisalThank(@Field("appraisal_id") int appraisalId,
                                DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/goods/appraisal/complain/add")
    void addGoodsAppraisalComplain(@Field("appraisal_id") int appraisalId,
                                   @Field("reason_id") long reasonId,
                                   DaShopCallback callback);

    @GET("/supplier/order/detail")
    void getOrderDetail(@Query("order_id") int orderId,
                        DaShopCallback callback);

    /**
     * The /shop/ paths keep their trailing slash, and Retrofit sends them exactly as written. They
     * also use key spellings such as user_id, userid and orderId that differ from the /supplier/
     * calls.
     */
    @GET("/shop/cancel/count/")
    void cancelPickUpOrderCount(@Query("user_id") int userId, DaShopCallback callback);

    /**
     * The form key is orderid, not order_id. This call and changeToSelfExpress send identical
     * fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("/supplier/order/change-station-to-self-express")
    void changeStationToSelfExpress(@Field("origin_id") String originId,
                                    @Field("orderid") int applicationId,
                                    DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/order/change-to-self-express")
    void changeToSelfExpress(@Field("origin_id") String originId,
                             @Field("orderid") int logisticId,
                             DaShopCallback callback);

    @POST("/supplier/order/call-station-express")
    void callStationExpress(@Body Map<String, Object> params, DaShopCallback callback);

    /**
     * Takes the same origin_id and orderid pair as changeStationToSelfExpress.
     */
    @FormUrlEncoded
    @POST("/supplier/order/cancel-station-express")
    void cancelStationExpress(@Field("origin_id") String originId,
                              @Field("orderid") int applicationId,
                              DaShopCallback callback);

    /**
     * The float is written with Float.toString: 12.5f becomes "12.5", but values of 10^7 or more
     * switch to exponent form, for example "1.0E7". A float also holds only about seven
     * significant digits.
     */
    @FormUrlEncoded
    @POST("/supplier/finance/withdraw/add")
    void addWithdraw(@Field("withdraw_account_id") int withdrawAccountId,
                     @Field("withdraw_amount") float withdrawAmount,
                     DaShopCallback callback);

    /**
     * Here the query keys are all lower-case userid and orderid, whereas getCancelReasons below
     * sends orderId.
     */
    @GET("/shop/order/info/")
    void orderInfo(@Query("userid") int userId, @Query("orderid") int orderId,
                   DaShopCallback callback);

    @GET("/shop/cancelReason/fetchlist/")
    void getCancelReasons(@Query("orderId") int orderId, DaShopCallback callback);

    /**
     * Like callStationExpress, the map is serialized whole by the converter rather than
     * form-encoded.
     */
    @POST("/supplier/order/call-dada-express")
    void callTransporter(@Body Map<String, Object> fieldMap, DaShopCallback callback);

    /**
     * Sends both the free-text cancel_reason and its numeric cancel_reason_id, along with orderid,
     * origin_id and status, in one form body.
     */
    @FormUrlEncoded
    @POST("/supplier/order/cancel-dada-express")
    void cancelDadaExpress(@Field("cancel_reason") String cancelReason,
                           @Field("cancel_reason_id") int cancelReasonId,
                           @Field("orderid") int orderId,
                           @Field("origin_id") String originId,
                           @Field("status") int status,
                           DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/discount/ver-captcha")
    void verifyCaptcha(@Field("captcha") String captcha, DaShopCallback callback);

    //获取验证码
    @GET("/supplier/discount/mobile-captcha")
    void getCaptcha(DaShopCallback callback);

    //查看是否需要验证手机号
    @GET("/supplier/discount/phone")
    void needVerifyPhone(DaShopCallback callback);

    /**
     * There are two overloads on the same path. This one adds max_money; the one below omits that
     * field entirely. Retrofit picks between them by whether an int or the callback follows
     * end_time.
     */
    @FormUrlEncoded
    @POST("/supplier/discount/save")
    void saveDiscountInfo(@Field("discount_type") int discountType,
                          @Field("detail_list") String detailData,
                          @Field("start_time") String start_time,
                          @Field("end_time") String end_time,
                          @Field("max_money") int max_money,
                          DaShopCallback callback);

    /**
     * No max_money key is sent at all here, which is not the same as sending 0.
     */
    @FormUrlEncoded
    @POST("/supplier/discount/save")
    void saveDiscountInfo(@Field("discount_type") int discountType,
                          @Field("detail_list") String detailData,
                          @Field("start_time") String start_time,
                          @Field("end_time") String end_time,
                          DaShopCallback callback);

    /**
     * The status change is a GET with status in the query string, not a form post.
     */
    @GET("/supplier/discount/change")
    void changeDiscountStatus(@Query("status") int status, DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/discount/login")
    void eventLogin(@Field("password") String passwd, DaShopCallback callback);

    //获取促销基本信息
    @GET("/supplier/discount/info")
    void getDiscountInfo(DaShopCallback callback);

    /**
     * Deletion is issued as a GET with no parameters.
     */
    @GET("/supplier/discount/delete")
    void deleteDiscount(DaShopCallback callback);

    /**
     * The new password and the captcha travel together in one form body.
     */
    @FormUrlEncoded
    @POST("/supplier/discount/save-passwd")
    void setEventPassword(
            @Field("password") String passwd,
            @Field("captcha") String captcha,
            DaShopCallback callback);

    @GET("/supplier/discount/edit")
    void editDiscountInfo(DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/order/accept")
    void acceptOrder(@Field("order_id") int orderId, DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/order/cancel")
    void cancelOrder(@Field("order_id") int orderId, DaShopCallback callback);

    /**
     * phone and code travel in the URL query here, while modifyPassword posts the same names as
     * form fields.
     */
    @GET("/shop/user/forgetPassword/")
    void forgetPassword(@Query("phone") String phone, @Query("code") String code, DaShopCallback callback);

    @FormUrlEncoded
    @POST("/shop/user/modifyPassword/")
    void modifyPassword(@Field("phone") String phone, @Field("password") String password, @Field("code") String code,
                        DaShopCallback callback);

    @GET("/supplier/new-order/check")
    void checkNewOrder(DaShopCallback callback);

    /**
     * status is a String here and is passed verbatim, unlike the int status parameters elsewhere.
     */
    @GET("/supplier/order")
    void getOrderList(@Query("page") int page, @Query("status") String status,
                      DaShopCallback callback);

    /**
     * date is passed verbatim, so its format is whatever the caller builds.
     */
    @GET("/supplier/complete-order")
    void getCompleteOrderList(@Query("date") String date, @Query("page") int page,
                              DaShopCallback callback);

    @GET("/supplier/finance/bill")
    void getFinanceBill(DaShopCallback callback);

    /**
     * This is synchronous: it blocks until the response arrives, so on Android it must run off the
     * main thread or the platform throws NetworkOnMainThreadException. A failure is thrown as the
     * exception returned by the adapter's error handler.
     */
    @GET("/supplier/finance/bill/detail")
    ResponseBody getFinanceBillDetail(@Query("bill_id") int bill_id);

    /**
     * This is also synchronous, and it pages through a bill's orders by bill_id and page.
     */
    @GET("/supplier/finance/bill/order")
    ResponseBody getFinanceBillOrder(@Query("bill_id") int bill_id, @Query("page") int page);

    @GET("/supplier/finance/wallet")
    void getFinanceWallet(DaShopCallback callback);

    @GET("/supplier/goods/type")
    void getProductsType(DaShopCallback callback);

    /**
     * The parameter named status is sent under the key type.
     */
    @GET("/supplier/goods")
    void getProductList(@Query("on_sale") int on_sale, @Query("type") int status,
                        DaShopCallback callback);

    @GET("/supplier/goods/detail")
    void getProductDetail(@Query("goods_id") int goodsId,
                          DaShopCallback callback);

    /**
     * Prices and package_fee are Strings sent verbatim, so their number format is fixed by the
     * caller rather than by String.valueOf.
     */
    @FormUrlEncoded
    @POST("/supplier/goods/add")
    void addProduct(@Field("image") String image, @Field("intro") String intro,
                    @Field("inventory_status") int inventoryStatus,
                    @Field("list_price") String listPricePrice,
                    @Field("name") String name, @Field("on_sale") int onSale,
                    @Field("package_fee") String packageFee,
                    @Field("type_id") int typeId,
                    DaShopCallback callback);

    /**
     * Sends the same fields as addProduct, plus goods_id to say which product changes.
     */
    @FormUrlEncoded
    @POST("/supplier/goods/modify")
    void modifyProduct(@Field("goods_id") int productId,
                       @Field("image") String image, @Field("intro") String intro,
                       @Field("inventory_status") int inventoryStatus,
                       @Field("list_price") String listPricePrice,
                       @Field("name") String name, @Field("on_sale") int onSale,
                       @Field("package_fee") String packageFee,
                       @Field("type_id") int typeId,
                       DaShopCallback callback);

    /**
     * The list is serialized as one request body by the converter; there are no form fields.
     */
    @POST("/supplier/goods/type/batch-modify")
    void modifyProductTypes(@Body List<ProductType> productTypes, DaShopCallback callback);

    /**
     * Sends a list of Product objects as the body, even though the parameter is named
     * productTypes.
     */
    @POST("/supplier/goods/batch-modify")
    void modifyProducts(@Body List<Product> productTypes, DaShopCallback callback);

    /**
     * This is the asynchronous twin of the synchronous getDaShopInfo() declared near the end; both
     * hit the same path.
     */
    @GET("/supplier/shop/info")
    void getDaShopInfo(DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/account/logout")
    void logout(@Field("user_id") int userId, DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/goods/delete")
    void deleteProduct(@Field("goods_id") int productId,
                       DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/goods/type/add")
    void addProductType(@Field("name") String name, @Field("position") int position,
                        DaShopCallback callback);

    /**
     * Sends the captcha alongside the same contact_phone key that getContactPhoneCaptcha posts.
     */
    @FormUrlEncoded
    @POST("/supplier/shop/contact-phone/add")
    void addContactPhone(@Field("contact_phone") String contact_phone, @Field("captcha") String captcha,
                         DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/shop/contact-phone/captcha")
    void getContactPhoneCaptcha(@Field("contact_phone") String contact_phone,
                                DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/finance/withdraw/account/delete")
    void deleteWithdrawAccount(@Field("account_id") int accountId,
                               DaShopCallback callback);

    /**
     * supplierInfo is declared twice for one path: this overload reports through the callback, and
     * the next one blocks and returns the body.
     */
    @GET("/shop/user/info/")
    void supplierInfo(@Query("userid") int userId, DaShopCallback callback);

    @GET("/shop/user/info/")
    ResponseBody supplierInfo(@Query("userid") int userId);

    /**
     * Synchronous; it blocks the caller like the other ResponseBody methods.
     */
    @GET("/shop/supplier_address/list/")
    ResponseBody supplierAddrList(@Query("user_id") int userId);

    @GET("/shop/user/sendVoiceVerifyCode/")
    void sendVoiceVerifyCode(@Query("phone") String phone, @Query("type") int type,
                             DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/account/login/mobile-captcha")
    void sendCaptcha(@Field("phone") String phone, DaShopCallback callback);

    /**
     * Synchronous login. The password, phone and captcha are sent as one form body, and the result
     * or the handler's exception comes back on the calling thread.
     */
    @FormUrlEncoded
    @POST("/supplier/account/login")
    ResponseBody login(@Field("password") String password,
                       @Field("phone") String phone,
                       @Field("captcha") String captcha
    );

    //提交活动
    @FormUrlEncoded
    @POST("/supplier/platform/reduce-discount/detail/save")
    void saveReduceDiscountDetail(
            @Field("detail_id") int param,
            @Field("discount_value") float discountValue,
            DaShopCallback callback
    );

    //编辑活动详情
    @GET("/supplier/platform/reduce-discount/detail/edit")
    void editReduceDiscountDetail(@Query("detail_id") int param,
                                  DaShopCallback callback);

    //编辑满减活动详情
    @GET("/supplier/platform/full-discount/detail/edit")
    void editFullDiscountDetail(@Query("detail_id") int param,
                                DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/spider/add")
    void supplierSpiderAdd(@Field("platform_type") int platform_type,
                           @Field("shop_num") String shop_num,
                           DaShopCallback callback);

    @GET("/supplier/finance/withdraw/account/rule")
    void getWithdrawAccountRule(DaShopCallback callback);

    @GET("/supplier/finance/withdraw/account")
    void getWithdrawAccountList(DaShopCallback callback);

    @GET("/supplier/index")
    void getSupplierIndex(DaShopCallback callback);

    @GET("/supplier/notice")
    void getNotifications(DaShopCallback callback);


    /**
     * This blocking overload and the callback overload below share the path and the user_id key.
     */
    @GET("/supplier/info")
    ResponseBody getSupplierInfo(@Query("user_id") int user_id);

    @GET("/supplier/info")
    void getSupplierInfo(@Query("user_id") int user_id,
                         DaShopCallback callback);

    @GET("/supplier/dialog/info")
    void getDialogInfo(DaShopCallback callback);

    @GET("/supplier/finance/withdraw/pay-province")
    void getProvince(DaShopCallback callback);

    @GET("/supplier/finance/withdraw/pay-city")
    void getCity(@Query("province_code") int province_code,
                 DaShopCallback callback);

    @GET("/supplier/finance/withdraw/pay-bank")
    void getSupportWithdrawBanks(DaShopCallback callback);

    /**
     * Narrows branches by the same province_code key getCity takes, plus city_code and bank_id,
     * all sent as ints.
     */
    @GET("/supplier/finance/withdraw/pay-subbank")
    void getBranchBank(@Query("province_code") int province_code,
                       @Query("city_code") int city_code,
                       @Query("bank_id") int bank_id,
                       DaShopCallback callback);

    /**
     * Posts to /withdraw/account/add, while DaRestClientV2_0 has a separate alipay/add path under
     * the /v2_0 endpoint.
     */
    @FormUrlEncoded
    @POST("/supplier/finance/withdraw/account/add")
    void addAlipay(@Field("account") String account,
                   DaShopCallback callback);

    @GET("/supplier/finance/withdraw/rule")
    void getWithdrawRule(DaShopCallback callback);

    @GET("/supplier/banner/check")
    void getBannerList(DaShopCallback callback);

    //查询是否有未读的新通知
    @GET("/supplier/notice/check")
    void checkUnreadNotification(DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/qualification/save")
    void saveQualification(@Field("qualification_info") String qualificationInfo,
                           DaShopCallback callback);

    @GET("/supplier/qualification")
    void getRequestQualificationType(DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/notice/update")
    void updateNotification(@Field("notice_id") int noticeId,
                            DaShopCallback callback);


    @GET("/supplier/qualification/check")
    void checkQualification(DaShopCallback callback);

    /**
     * Six methods post to /supplier/shop/update, each sending only its own field(s), so every call
     * changes just the keys it names.
     */
    @FormUrlEncoded
    @POST("/supplier/shop/update")
    void updateShopPhone(@Field("contact_phone") String contact_phone,
                         DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/shop/update")
    void updateShopBroadcast(@Field("broadcast") String broadcast,
                             DaShopCallback callback);


    @FormUrlEncoded
    @POST("/supplier/shop/update")
    void updateLeastOrderAmount(@Field("delivery") int delivery,
                                DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/shop/update")
    void updateShopOperateStatus(@Field("operate_status") int operate_status,
                                 DaShopCallback callback);

    /**
     * Both times go in one request, so opening and closing times are updated together.
     */
    @FormUrlEncoded
    @POST("/supplier/shop/update")
    void updateBusinessTime(
            @Field("operate_etime") String operate_etime,
            @Field("operate_stime") String operate_stime,
            DaShopCallback callback);

    /**
     * Shares its name with the custom-field/update overload below. One int plus the callback
     * selects this one; two ints select that one.
     */
    @FormUrlEncoded
    @POST("/supplier/shop/update")
    void updateCustomDeliveryRange(@Field("delivery_range") int delivery_range,
                                   DaShopCallback callback);

    @GET("/supplier/range")
    void getDeliveryRange(DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/range/delete")
    void deleteDeliveryRange(@Field("delivery_range_id") int deliveryRangeId,
                             DaShopCallback callback);

    /**
     * configJson is one form field holding text the caller has already serialized; nothing here
     * builds or checks it.
     */
    @FormUrlEncoded
    @POST("/supplier/range/linear-distance/batch-update")
    void updateLinearDeliveryRange(@Field("all_delivery_range_config") String configJson,
                                   DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/range/custom-field/validate")
    void checkCustomField(@Field("coordinate") String coordinate,
                          DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/range/custom-field/add")
    void addCustomDeliveryRange(@Field("delivery_range_config") String configJson,
                                DaShopCallback callback);

    /**
     * Sends the range id with its delivery value to the custom-field path; this is not the shop
     * update path.
     */
    @FormUrlEncoded
    @POST("/supplier/range/custom-field/update")
    void updateCustomDeliveryRange(
            @Field("delivery_range_id") int delivery_range_id,
            @Field("delivery") int delivery,
            DaShopCallback callback);

    /**
     * Blocking twin of the callback getDaShopInfo; it returns the converted body or throws.
     */
    @GET("/supplier/shop/info")
    ResponseBody getDaShopInfo();

    @GET("/supplier/abnormal-order/check")
    void checkAbnormalOrder(DaShopCallback callback);
}
