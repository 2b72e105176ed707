/*
 * Stand-in for ShareSDK (Mob), which no registry serves: a share target. share() records the
 * share in SHARED (the params' class tells the platform: Wechat.ShareParams, QQ.ShareParams, ...)
 * and reports onComplete to the listener at once, as a share the user confirmed would.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    /** Test hook: every share made so far, oldest first; tests may clear it. */
    public static final List<ShareParams> SHARED = new ArrayList<ShareParams>();

    private PlatformActionListener listener;

    protected Platform() {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        SHARED.add(params);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {
        public int shareType;
        public String title;
        public String text;
        public String url;
        public Bitmap imageData;
        public String titleUrl;
        public String imageUrl;
        public String imagePath;
        public String site;
        public String siteUrl;
    }
}
