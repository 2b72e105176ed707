/*
 * Builds and sends shares to WeChat, WeChat Moments, Sina Weibo, QQ, QZone and SMS through
 * ShareSDK. Each share method gets a platform, attaches a PlatformActionListener, fills that
 * platform's ShareParams and calls share. The static fields url, site, imageData and listener are
 * shared by all methods; the static block picks the first three from PhoneInfo.appName, and setUrl
 * and setListener replace them for later calls. The WeChat text shares load a logo on a background
 * AsyncTask and only share once it finishes, falling back to the bundled logo.
 */
package com.velvafen.mobile.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velvafen.mobile.library.pojo.PhoneInfo;
import com.pelbeza.commons.R;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

public class ShareTool {
    /**
     * Default link used as url or titleUrl by most share methods; the static block or setUrl may
     * overwrite it.
     */
    private static String url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.velvafen.mobile.android";
    private static String site = "快送";
    /**
     * Fallback thumbnail decoded when the class loads, so Container.getContext() must already be
     * usable; the static block may decode a different drawable over it.
     */
    static Bitmap imageData = BitmapFactory.decodeResource(Container.getContext().getResources(), R.drawable.logo_144x144_dada);

    /**
     * The no-arg Handler binds to the Looper of whichever thread first loads this class.
     */
    static Handler handler=new Handler();

    /**
     * Default callback for every share that does not pass its own listener; each event only posts
     * a toast through handler.
     */
    private static PlatformActionListener listener = new PlatformActionListener() {
        public void onCancel(Platform platform, int action) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toasts.shortToastInMainThread("分享取消");
                }
            });
        }

        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toasts.shortToastInMainThread("分享成功");
                }
            });
        }

        // t is final so the posted Runnable can capture it and log its stack trace after the
        // toast.
        public void onError(Platform platform, int action, final Throwable t) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toasts.shortToastInMainThread("分享失败，错误码2");
                    LogCatUtil.printStackTraceTagD(t);
                }
            });
        }
    };

    static {
        // Runs after the field initializers above, so a match overwrites them; for the DASHOP and
        // PAILEQU apps only the image and site change and url keeps its default; any other appName
        // keeps all defaults.
        if (PhoneInfo.APP_NAME_ANDROID_DADA.equals(PhoneInfo.appName)) {
            url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.velvafen.mobile.android";
            site = "快送";
            imageData = BitmapFactory.decodeResource(Container.getContext().getResources(), R.drawable.logo_144x144_dada);
        } else if (PhoneInfo.APP_NAME_ANDROID_SHOP.equals(PhoneInfo.appName)) {
            url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.velvafen.mobile.shop.android";
            site = "快送商家";
            imageData = BitmapFactory.decodeResource(Container.getContext().getResources(), R.drawable.logo_144x144_shop);
        } else if (PhoneInfo.APP_NAME_ANDROID_DASHOP.equals(PhoneInfo.appName)) {
            imageData = BitmapFactory.decodeResource(Container.getContext().getResources(), R.drawable.ic_pailequ);
            site = "优选商家";
        } else if (PhoneInfo.APP_NAME_ANDROID_PAILEQU.equals(PhoneInfo.appName)) {
            imageData = BitmapFactory.decodeResource(Container.getContext().getResources(), R.drawable.ic_pailequ);
            site = "优选";
        }
    }

    /**
     * Changes the link for all later shares; shares already built keep the url copied into their
     * params.
     */
    public static void setUrl(String url){
        ShareTool.url=url;
    }
    /**
     * Replaces the default listener for every later share that does not take a listener argument.
     */
    public static void setListener(PlatformActionListener platformActionListener) {
        listener = platformActionListener;
    }


    /**
     * 分享文案到微信
     *
     * @param title 文案标题
     * @param content 文案内容
     */
    public static void shareToWechat(final String title, final String content,final String logoUrl) {
        // The listener and text params are set right away, but share runs only in onPostExecute on
        // the main thread, after the logo fetch on a worker thread.
        final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(listener);
        final Wechat.ShareParams params = new Wechat.ShareParams();
        params.shareType = Platform.SHARE_WEBPAGE;
        params.title = title;
        params.url = url;
        params.text = content;
        new AsyncTask<Void, Void, Bitmap>(){
            @Override
            protected Bitmap doInBackground(Void... params) {
                return ImageUtil.GetLocalOrNetBitmap(logoUrl);
            }
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // When the fetch gives no bitmap, the bundled imageData is used, so the share
                // always carries a thumbnail.
                if(bitmap==null){
                    params.imageData=imageData;
                }else {
                    params.imageData=bitmap;
                }
                platform.share(params);
            }
        }.execute();
    }

    /**
     * Passes an empty logoUrl; whenever ImageUtil returns null for it, the bundled logo is shared.
     */
    public static void shareToWechat(final String title, final String content) {
      shareToWechat(title,content,"");
    }

    /**
     * 分享文案到朋友圈
     *
     * @param content 文案标题
     */
    public static void shareToWechatMoments(String content,final String logoUrl) {

        // Same flow as shareToWechat, but content fills both title and text.
        final Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(listener);
        final WechatMoments.ShareParams params = new WechatMoments.ShareParams();
        params.shareType = Platform.SHARE_WEBPAGE;
        params.title = content;
        params.url = url;
        params.text = content;
        new AsyncTask<Void, Void, Bitmap>(){
            @Override
            protected Bitmap doInBackground(Void... params) {
                return ImageUtil.GetLocalOrNetBitmap(logoUrl);
            }
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if(bitmap==null){
                    params.imageData=imageData;
                }else {
                    params.imageData=bitmap;
                }
                wechatMoments.share(params);
            }
        }.execute();
    }

    public static void shareToWechatMoments(String content) {
        // Passes an empty logoUrl, so the bundled logo is shared whenever ImageUtil returns null
        // for it.
        shareToWechatMoments(content,"");
    }
    /**
     * 分享图片到朋友圈
     *
     * @param imageData
     */
    public static void shareToWechatMoments(Bitmap imageData,PlatformActionListener listener) {

        // Image-only share sent at once with no link; a null listener falls back to the class-wide
        // one.
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(listener==null?ShareTool.listener:listener);
        final WechatMoments.ShareParams params = new WechatMoments.ShareParams();
        params.shareType = Platform.SHARE_IMAGE;
        params.imageData = imageData;
        wechatMoments.share(params);
    }

    /**
     * 分享图片到微信好友
     *
     * @param imageData
     */
    public static void shareToWechat(Bitmap imageData,PlatformActionListener listener) {

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Same as the Moments image share but to a WeChat contact; a null listener falls back to
        // the class-wide one.
        wechat.setPlatformActionListener(listener==null?ShareTool.listener:listener);
        final Wechat.ShareParams params = new Wechat.ShareParams();
        params.shareType = Platform.SHARE_IMAGE;
        params.imageData = imageData;
        params.text="ddd";
        params.title="aaa";
        wechat.share(params);
    }

    /**
     * 分享到新浪微博
     *
     * @param shareText 分享文案
     * @param shareUrl  分享链接
     */
    public static void shareToSinaWeiBo(String shareText, String shareUrl) {
        // The link is appended to the text with no separator, e.g. "Try it " + "x.com/a" gives
        // "Try it x.com/a"; the url field is not used.
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(listener);
        SinaWeibo.ShareParams param = new SinaWeibo.ShareParams();
        param.text = shareText + shareUrl;
        platform.share(param);
    }

    /**
     * 分享到QQ好友
     *
     * @param title    标题
     * @param content  内容
     * @param imageUrl 图片Url
     */
    public static void shareToQQ(String title, String content, String imageUrl) {
        // imageUrl must be non-null because isEmpty is called on it; an empty string selects the
        // fixed default image URL.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(listener);
        QQ.ShareParams params = new QQ.ShareParams();
        params.title = title;
        params.titleUrl = url;
        params.text = content;
        if (imageUrl.isEmpty()) {
            params.imageUrl = "http://image.dada.example/activity/logo_share.png";
        } else {
            params.imageUrl = imageUrl;
        }
        qq.share(params);
    }

    public static void shareToQQWithCallback(String imagePath, PlatformActionListener listener) {
        // Fixed title and text with a local image file; a null listener falls back to the
        // class-wide one.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(listener==null?ShareTool.listener:listener);
        QQ.ShareParams params = new QQ.ShareParams();
        params.title = "快送";
        params.imagePath = imagePath;
        params.titleUrl = url;
        params.text = "使命必达";
        qq.share(params);
    }
    /**
     * 分享到QQ空间
     *
     * @param title    标题
     * @param content  内容
     */
    public static void shareToQZone(String title, String content) {

        // url serves as both the title link and the site link, and site comes from the static
        // block.
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(listener);
        QZone.ShareParams params = new QZone.ShareParams();

        params.title = title;
        params.titleUrl = url;
        params.site = site;
        params.siteUrl = url;
        params.text = content;

        qzone.share(params);
    }

    public static void shareToQZoneWithCallBack(String imagePath, PlatformActionListener listener) {
        // Like shareToQZone but with fixed title and text, a local image path and an optional
        // caller listener.
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(listener==null?ShareTool.listener:listener);
        QZone.ShareParams params = new QZone.ShareParams();

        params.title = "快送";
        params.titleUrl = url;
        params.site = site;
        params.siteUrl = url;
        params.imagePath = imagePath;
        params.text = "使命必达";
        qzone.share(params);
    }

    /**
     * 分享短信
     *
     * @param info        信息
     * @param phoneNumber 追加在信息后的内容
     */
    public static void shareToShortMessage(String info, String phoneNumber) {

        // The two strings are simply joined, e.g. "Call me: " + "123" gives "Call me: 123".
        Platform shortMessage = ShareSDK.getPlatform(ShortMessage.NAME);
        shortMessage.setPlatformActionListener(listener);
        ShortMessage.ShareParams params = new ShortMessage.ShareParams();
        params.text = info + phoneNumber;

        shortMessage.share(params);
    }
}
