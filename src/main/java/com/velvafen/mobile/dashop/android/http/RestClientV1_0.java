/*
 * Declares no methods; ShopApi keeps a static field of this type.
 */
package com.velvafen.mobile.dashop.android.http;

public interface RestClientV1_0 {
}
