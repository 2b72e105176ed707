/*
 * Empty interface; ShopApi's clientV3 field uses it, and clearClients nulls it.
 */
package com.velvafen.mobile.dashop.android.http;

public interface RestClientV3_0 {
}
