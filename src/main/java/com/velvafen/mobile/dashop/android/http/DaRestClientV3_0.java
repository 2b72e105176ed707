/*
 * Declares version-3.0 Retrofit calls against the /v3_0 endpoint built by DaShopApi.getClientV3_0.
 * All of them take a callback except orderFee, which blocks and returns the body.
 */
package com.velvafen.mobile.dashop.android.http;

import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface DaRestClientV3_0 {
    //取消活动
    @GET("/supplier/platform/discount/cancel")
    void cancelPlatformDiscount(
            @Query("discount_detail_id") int param,
            DaShopCallback callback
    );

    //获取活动
    @GET("/supplier/platform/discount")
    void getPlatformDiscount(DaShopCallback callback);

    //参加活动
    @GET("/supplier/platform/discount/join")
    void joinPlatformDiscount(@Query("discount_detail_id") int param,
                              DaShopCallback callback);

    //提交满减活动
    @FormUrlEncoded
    @POST("/supplier/platform/full-discount/detail/save")
    void saveFullDiscountDetail(
            @Field("detail_id") int param,
            @Field("supplier_part") float supplierPart,
            DaShopCallback callback
    );

    /**
     * Synchronous, so it blocks the caller. The coordinates and sizes are written with
     * String.valueOf, for example 31.5 becomes "31.5", and float weights or prices carry only
     * about seven significant digits.
     */
    @GET("/shop/order/fee/")
    ResponseBody orderFee(@Query("supplierId") int supplierId,
                                 @Query("supplierContactId") int supplierContactId,
                                 @Query("receiverLat") double receiverLat,
                                 @Query("receiverLng") double receiverLng,
                                 @Query("weight") float weight,
                                 @Query("price") float price,
                                 @Query("distance") float distance,
                                 @Query("poiType") int poiType,
                                 @Query("distanceType") int distanceType);

    /**
     * Query keys match V1's sendVoiceVerifyCode, but this call uses its own path under the /v3_0
     * endpoint.
     */
    @GET("/shop/user/sendVerifyCode/")
    void sendVerifyCode(@Query("phone") String phone, @Query("type") int type,
                               DaShopCallback callback);
}
