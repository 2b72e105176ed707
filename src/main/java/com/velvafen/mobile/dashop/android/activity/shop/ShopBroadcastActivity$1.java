/*
 * Save-button listener for the broadcast text. It trims the EditText content and refuses empty
 * text with a warning. It finishes without a request when the text equals the starting
 * broadcastText, and otherwise calls updateShopBroadcast.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.text.TextUtils;
import android.view.View;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.pelbeza.commons.tools.Toasts;

class ShopBroadcastActivity$1 implements View.OnClickListener {
  ShopBroadcastActivity$1(ShopBroadcastActivity activity) {
    this.activity = activity;
  }
  final ShopBroadcastActivity activity;

  @Override public void onClick( View v ) {
    final String text = activity.shopBroadcastEdt.getEditableText().toString().trim();

    if( TextUtils.isEmpty( text ) ) {
      Toasts.shortToastWarn( activity.getActivity(), "您还没有输入店铺公告内容" );
      return;
    }

    // The comparison uses the trimmed text, so an edit that only adds leading or trailing spaces
    // also just finishes the screen without a request.
    if( text.equals( activity.broadcastText ) ) {
      // 如果没做修改，直接finish
      activity.finish();
      return;
    }

    DaShopApi.getClientV1_0()
            .updateShopBroadcast( text, new ShopBroadcastActivity$1$1( this, activity.getActivity(), true, text ) );
  }


}
