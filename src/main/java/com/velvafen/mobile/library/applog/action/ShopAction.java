/*
 * Holds action codes for the merchant side's app log, all in the 20000 range and apart from
 * DadaAction's codes.
 */
package com.velvafen.mobile.library.applog.action;

/**
 * 商家端的动作
 */
public class ShopAction {
  public static final String PUBLISH_ORDER = "20001";//发单
  public static final String SEND_INSTALLED_PACKAGE = "20002";//安装包名
  public static final String APPOINT_ORDER = "20003";//预约
  public static final String BLUETOOTH_FIND = "20010";
}
