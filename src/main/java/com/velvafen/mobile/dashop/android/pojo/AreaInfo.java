package com.velvafen.mobile.dashop.android.pojo;

/**
 * One area of AllCityInfo. Nothing in the app reads its fields, so it declares none.
 */
public class AreaInfo {
}
