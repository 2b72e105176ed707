/*
 * Stand-in for ShareSDK's WeChat classes (Mob), which no registry serves: the app data of a
 * message WeChat hands to the app.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
