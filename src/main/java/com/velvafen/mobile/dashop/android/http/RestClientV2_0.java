/*
 * Method-free interface; ShopApi holds clientV2 of this type, reset by clearClients.
 */
package com.velvafen.mobile.dashop.android.http;

public interface RestClientV2_0 {
}
