/*
 * Binds the QR image view of ShopQrcodeActivity and wires the save button's click to
 * saveShopQrCode. The reset method nulls the image field.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

public class ShopQrcodeActivity$$ViewInjector {

  public static void inject(Finder finder, final ShopQrcodeActivity target, Object source) {
    target.mShopQrcodeIv = (ImageView) finder.findRequiredView(source, 2131493310, "field 'mShopQrcodeIv'");
    finder.findRequiredView(source, 2131493311, "method 'saveShopQrCode'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.saveShopQrCode();
        }
      });
  }

  public static void reset(ShopQrcodeActivity target) {
    target.mShopQrcodeIv = null;
  }
}
