/*
 * No methods declared; only ShopApi's clientV4 field refers to this type.
 */
package com.velvafen.mobile.dashop.android.http;

public interface RestClientV4_0 {
}
