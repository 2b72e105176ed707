/*
 * Screen for creating a product. It collects a photo, title, description, price, package fee,
 * stock status and sale status, plus a product type when none was given, and posts them through
 * DaShopApi. The photo lives in a serializable PhotoTaker: onCreate reads it from the intent
 * extras under the key that onSaveInstanceState writes, the dialog in showPhotoCardDialog picks
 * it, UploadCardTask uploads it and loadCardPhoto previews it. A productTypeId of -1 shows the
 * type row and makes choosing a type mandatory; the picker's result replaces the id.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.velvafen.mobile.library.pojo.PhotoTaker;
import com.squareup.picasso.Picasso;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.Toasts;

import java.io.File;

public class AddProductActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.iv_take_photo) ImageView photoCardIV;
    @InjectView(R.id.imageView) ImageView takePhotoIV;
    @InjectView(R.id.rl_take_photo_failed) RelativeLayout takePhotoFailedLL;
    @InjectView(R.id.title) EditText titleEdt;
    @InjectView(R.id.introduce) EditText introduceEdt;
    @InjectView(R.id.price) EditText priceEdt;
    @InjectView(R.id.package_fee) EditText packageFeeEdt;
    @InjectView(R.id.rg_inventory_status) RadioGroup inventoryRG;
    @InjectView(R.id.rg_onsale_status) RadioGroup onSaleStatusRG;
    @InjectView(R.id.ll_type) LinearLayout mTypeLl;
    @InjectView(R.id.tv_product_type) TextView mTypeTv;
    @InjectView(R.id.tv_arrow_right_indicate) TextView mArrowRightTv;
    /**
     * Null until it comes from the extras or is first created in showPhotoCardDialog. The upload
     * tasks are started only once it exists.
     */
    PhotoTaker photoTaker;
    /**
     * -1 means no type is chosen yet; any other value is the id sent with the product.
     */
    private int productTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加商品");
        photoTaker = (PhotoTaker) getIntentExtras().getSerializable(
            "photo_taker_card");
        // getInt gives 0 when the key is absent, which takes the hidden-row branch below rather
        // than the -1 branch.
        productTypeId = getIntentExtras().getInt("product_type_id");

        // A type id of -1 means the product type has to be picked on this screen
        if (-1 == productTypeId) {
            mTypeLl.setVisibility(View.VISIBLE);
        } else {
            mTypeLl.setVisibility(View.GONE);
        }

        // Shows a photo carried over in the PhotoTaker, if it already has a file path.
        loadCardPhoto();
        addActionBarText("保存", new AddProductActivity$1(this));
    }

    public static Intent createIntent(Context context, int productTypeId) {
        return new Intent(context, AddProductActivity.class).putExtra(
            "product_type_id", productTypeId);
    }

    @OnClick(R.id.iv_take_photo) void showPhotoCardDialog() {
        // The PhotoTaker is created on the first tap when none came with the intent.
        if (photoTaker == null) photoTaker = new PhotoTaker(0);
        // A visible failure banner means the last upload failed while a file was on hand. In that
        // case the retry dialog is offered instead of a new pick.
        if (takePhotoFailedLL.getVisibility() == View.VISIBLE) {
            photoTaker.showFailedDialog(this, new AddProductActivity$2(this));
        } else {
            photoTaker.showDialog(this);
        }
    }

    /**
     * Both branches pass the current productTypeId (-1 when none is chosen). Both use request code
     * 301, which onActivityResult matches.
     */
    @OnClick(R.id.ll_type) void onSelectTypeClick() {
        if (-1 == productTypeId) {
            startActivityForResult(
                SelectProductTypeActivity.createIntent(this, -1),
                301);
        } else {
            startActivityForResult(
                SelectProductTypeActivity.createIntent(this, productTypeId),
                301);
        }
    }

    /**
     * Keeps at most two digits after the first dot. For example, "12.345" has its dot at 2 and
     * length 6 > 5, so it is cut from 5 to "12.34".
     */
    @OnTextChanged(
        callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
        value = { R.id.price, R.id.package_fee })
    void limitTwoDecimals(Editable editable) {
        String temp = editable.toString();
        // Text without a dot, such as "1234", is left alone. Only the first dot counts, so
        // "1.2.345" is cut from index 4 to "1.2.".
        if (temp.contains(".") && temp.length() > temp.indexOf(".") + 3) {
            editable.delete(temp.indexOf(".") + 3, temp.length());
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is skipped when photoTaker is null, so a later read of it gives null, the same
        // as having no photo.
        if (photoTaker != null)
            outState.putSerializable("photo_taker_card", photoTaker);
    }

    /**
     * Checks run in order: title, price, then type (only when productTypeId is -1). Each failed
     * check shows a warning and stops. Description and package fee are not checked.
     */
    final void submitProduct() {
        // Stays empty when no upload produced a URL, so the product is then sent without a photo.
        String photoUrl = "";
        if (photoTaker != null && !TextUtils.isEmpty(photoTaker
            .getNetworkUrl())) {
            photoUrl = photoTaker.getNetworkUrl();
        }
        // Removes every space, not just those at the ends. For example, " Red  tea " becomes
        // "Redtea".
        String title = titleEdt.getEditableText().toString().trim().replaceAll(
            " ",
            "");
        if (TextUtils.isEmpty(title)) {
            Toasts.shortToastWarn(this, "您还没有输入商品标题");
            return;
        }
        String introduce = introduceEdt.getEditableText().toString().trim();
        String price = priceEdt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            Toasts.shortToastWarn(this, "您还没有输入商品金额");
            return;
        }
        price = Utils.normalizeDecimal(price);

        if (-1 == productTypeId) {
            // A type counts as chosen when its label has text, which onActivityResult sets from
            // the picker's result.
            if (TextUtils.isEmpty(mTypeTv.getText().toString().trim())) {
                Toasts.shortToastWarn(this, "您还没选择商品类别");
                return;
            }
        }

        String packageFee = packageFeeEdt.getEditableText().toString().trim();
        packageFee = Utils.normalizeDecimal(packageFee);
        // The callback shows progress while the request runs, and on success closes the screen
        // with RESULT_OK.
        DaShopApi.getClientV1_0().addProduct(photoUrl, introduce,
            getInventoryStatus(), price, title, getOnSaleStatus(),
            packageFee, productTypeId,
            new AddProductActivity$3(this, getActivity(), true));
    }

    /**
     * Maps the stock group to 2 for available, 0 for unavailable, and -1 when neither button is
     * checked.
     */
    private int getInventoryStatus() {
        return inventoryRG.getCheckedRadioButtonId() == R.id
            .rb_inventory_status_available ? 2 : (
            inventoryRG.getCheckedRadioButtonId() == R.id
                .rb_inventory_status_unavailable ? 0 : -1);
    }

    /**
     * Maps the sale group to 1 for yes, 0 for no, and -1 when neither button is checked.
     */
    private int getOnSaleStatus() {
        return onSaleStatusRG.getCheckedRadioButtonId() == R.id
            .rb_onsale_status_yes ? 1 : (
            onSaleStatusRG.getCheckedRadioButtonId() == R.id.rb_onsale_status_no ? 0 : -1);
    }

    @Override public void onActivityResult(int requestCode, int resultCode,
        Intent data) {
        DevUtil.d("zf", "onActivityResult-" + resultCode + "-" + requestCode);
        // A type result is taken for request code 301 with any non-null data, whatever the
        // resultCode. A missing id extra reads as 0.
        if (301 == requestCode && data != null) {

            productTypeId = data.getExtras()
                .getInt("product_type_id");
            mTypeTv.setText(data.getStringExtra("product_type_name"));
            mArrowRightTv.setText("更换");
        } else if (resultCode == RESULT_OK && photoTaker != null &&
            (requestCode == photoTaker.getAlbumRequestCode() ||
                requestCode == photoTaker.getCameraRequestCode())) {
            // The origin path is cleared for album picks only; camera results keep theirs.
            if (requestCode == photoTaker.getAlbumRequestCode())
                photoTaker.setOriginFilePath("");
            // Compression and upload both run inside this task in the background.
            new AddProductActivity$4(
                this,
                this,
                true,
                "请稍候",
                "正在上传照片...",
                data).exec();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        DevUtil.d("zf", "onRestoreInstanceState");
    }

    /**
     * Called from onCreate and from the upload task's progress step. It loads the local file into
     * the card with Picasso, showing the failed image on error, and hides the camera hint. With no
     * PhotoTaker or no path it does nothing.
     */
    void loadCardPhoto() {
        DevUtil.d("zf", "setCardPhotoIV=" + this);
        if (photoTaker == null || TextUtils.isEmpty(photoTaker.getFilePath()))
            return;
        Picasso.with(this).load(new File(photoTaker.getFilePath()))
            .error(R.drawable.loading_failed).into(photoCardIV);
        takePhotoIV.setVisibility(View.GONE);
    }
}
