/*
 * Shares the shop link with a WeChat friend from the share popup, then closes the popup.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import com.velvafen.mobile.dashop.android.R;

import android.view.View;

import com.velvafen.mobile.library.utils.ShareTool;

class ShopSettingActivity$2 implements View.OnClickListener {
    final ShopSettingActivity activity;

    ShopSettingActivity$2(ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //微信好友
        ShareTool.setUrl(this.activity.shopInfo.getShopUrl());
        // The URL goes onto ShareTool first, then the share call passes the shop name and the
        // shop_share_text string.
        ShareTool.shareToWechat(this.activity.shopInfo.getSupplierName(), this.activity.getResources().getString(R.string.shop_share_text));
        // Dismissing fires ShopSettingActivity$4, which restores the dimmed window.
        this.activity.popupWindow.dismiss();
    }
}
