/*
 * Declares version-2.0 Retrofit calls, resolved against the /v2_0 endpoint that
 * DaShopApi.getClientV2_0 builds. Every method here is asynchronous and reports through its
 * DaShopCallback.
 */
package com.velvafen.mobile.dashop.android.http;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface DaRestClientV2_0 {
    @GET("/supplier/new-order")
    void getNewOrderList(@Query("page") int page,DaShopCallback callback);

    @FormUrlEncoded
    @POST("/supplier/finance/withdraw/account/alipay/add")
    void addAlipayAccount(@Field("account") String account,
                                 DaShopCallback callback);

    /**
     * The bank location and branch go as plain strings in one form body, unlike the int codes V1's
     * getBranchBank queries with.
     */
    @FormUrlEncoded
    @POST("/supplier/finance/withdraw/account/bank/add")
    void addBankAccount(
            @Field("account") String account,
            @Field("bank_province") String bankProvince,
            @Field("bank_city") String bankCity,
            @Field("bank") String bank,
            @Field("sub_bank") String subBank,
            DaShopCallback callback);

    /**
     * The parameter named tag is sent as platform_discount and param as is_join.
     */
    @GET("/supplier/platform/discount/detail")
    void getPlatformDiscountDetail(@Query("platform_discount") int tag,
                                   @Query("is_join") int param,
                                   DaShopCallback callback);

    @GET("/supplier/business")
    void getWeekTurnover(DaShopCallback callback);
}
