package com.velvafen.mobile.dashop.android.pojo;

/**
 * One city of AllCityInfo. Nothing in the app reads its fields, so it declares none.
 */
public class CityInfo {
}
