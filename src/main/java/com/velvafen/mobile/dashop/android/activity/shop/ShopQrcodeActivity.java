/*
 * Shows a QR code for the shop's share URL and saves it as a PNG file. onCreate encodes the URL
 * once into qrcodeBitmap. saveShopQrCode writes that same bitmap, so it depends on onCreate having
 * run first.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.pelbeza.commons.tools.FileUtil;
import com.pelbeza.commons.tools.Toasts;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import zxing.QrcodeUtil;

public class ShopQrcodeActivity extends DashopBaseActionBarActivity {
    @InjectView(R.id.iv_qr) ImageView mShopQrcodeIv;

    private String shareUrl;
    private Bitmap qrcodeBitmap;

    public static Intent createIntent(Context context, String shareUrl) {
        Intent intent = new Intent(context, ShopQrcodeActivity.class);
        intent.putExtra("shop_share_url", shareUrl);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("店铺二维码");
        shareUrl = getIntentExtras().getString("shop_share_url");
        // The bitmap is kept in a field so that saving writes exactly what is displayed, at size
        // 800 as passed to QrcodeUtil.
        qrcodeBitmap = QrcodeUtil.createQrcodeBitmap(shareUrl, 800);
        mShopQrcodeIv.setImageBitmap(qrcodeBitmap);

    }

    @OnClick(R.id.btn_save)
    void saveShopQrCode() {

        String root = FileUtil.getExternalSdCardPath();
        // A fixed file name means each save overwrites the previous file.
        File f = new File(root, "shop_qrcode.png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
            qrcodeBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            Toasts.shortToast(this, "二维码已保存至" + f.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toasts.shortToast(this, "二维码保存失败");
        } finally {
            // out stays null when the file could not be opened
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
