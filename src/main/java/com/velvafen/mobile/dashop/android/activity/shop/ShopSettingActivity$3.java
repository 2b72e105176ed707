/*
 * Shares the shop link to WeChat Moments from the share popup, then closes the popup.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import com.velvafen.mobile.dashop.android.R;

import android.view.View;

import com.velvafen.mobile.library.utils.ShareTool;

class ShopSettingActivity$3 implements View.OnClickListener {
    final ShopSettingActivity activity;

    ShopSettingActivity$3(ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //朋友圈
        ShareTool.setUrl(this.activity.shopInfo.getShopUrl());
        // Unlike the friend share, only the share text is passed, with no shop name.
        ShareTool.shareToWechatMoments(this.activity.getResources().getString(R.string.shop_share_text));
        this.activity.popupWindow.dismiss();
    }
}
