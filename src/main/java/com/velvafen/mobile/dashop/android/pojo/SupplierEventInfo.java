package com.velvafen.mobile.dashop.android.pojo;

/**
 * A promotion the shop runs itself, one row of SupplierActFragment. The row holder binds nothing
 * yet, so no member is read.
 */
public class SupplierEventInfo {
}
