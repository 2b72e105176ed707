/*
 * Holds app-log action codes as string constants; one is defined.
 */
package com.velvafen.mobile.library.applog.action;

/**
 * 优选商家端的动作
 */
public class PailequShopAction {
  public static final String SEND_INSTALLED_PACKAGE = "30002";//安装包名
}
