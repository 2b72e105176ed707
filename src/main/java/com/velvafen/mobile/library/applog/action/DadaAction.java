/*
 * Holds the string codes the app log records for actions in one app, each with its meaning in a
 * trailing comment. The codes run from 10001 to 10016, plus 10021 and 10050, and none of them
 * overlaps ShopAction's 20000 range. The constants are not listed in numeric order.
 */
package com.velvafen.mobile.library.applog.action;

/**
 * 达达App的动作
 */
public class DadaAction {
  public static final String FETCH_TASK = "10005";//取货
  public static final String PICKUP_TASK = "10004";//接单
  public static final String FINISH_TASK = "10006";//送达
  public static final String MULTI_FETCH_TASK = "10007";//多单取货
  public static final String MULTI_FINISH_TASK = "10008";//多单送达
  public static final String SEND_REGISTER_SMS = "10001";//发送注册短信
  public static final String RECEIVE_REGISTER_SMS = "10002";//接收注册短信
  public static final String SEND_INSTALLED_PACKAGE = "10003";//发送已安装包名
  public static final String PICKUP_ASSIGN_TASK = "10009";//接受指派订单
  public static final String REJECT_ASSIGN_TASK = "10010";//拒绝指派订单
  public static final String REGISTER_SUCCESS = "10011";//注册成功
  public static final String GET_SYSTEM_ASIGN = "10012";//系统派单通知
  public static final String REJECT_SYSTEM_ASIGN = "10013";//拒绝系统派单
  public static final String OVER_TIME_SYSTEM_ASIGN = "10014";//未及时响应派单
  public static final String ACCEPTE_SYSTEM_ASIGN = "10015";//接受派单
  public static final String ARRIVE_SHOP = "10016";//到店
  /**
   * Bluetooth discovery is 10050 here and 20010 in ShopAction.
   */
  public static final String BLUETOOTH_FIND = "10050";//蓝牙发现
  public static final String CONTINUITY_CLICK_REFRESH_ORDER = "10021";//连点刷新
}
