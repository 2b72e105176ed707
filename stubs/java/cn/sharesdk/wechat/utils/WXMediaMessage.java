/*
 * Stand-in for ShareSDK's WeChat classes (Mob), which no registry serves: a message WeChat hands
 * to the app, as WechatHandlerActivity builds it.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** What a message carries; WXAppExtendObject is the one kind the stand-in builds. */
    public interface IMediaObject {
    }
}
