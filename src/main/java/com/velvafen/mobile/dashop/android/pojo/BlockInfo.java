package com.velvafen.mobile.dashop.android.pojo;

/**
 * One block of AllCityInfo. Nothing in the app reads its fields, so it declares none.
 */
public class BlockInfo {
}
