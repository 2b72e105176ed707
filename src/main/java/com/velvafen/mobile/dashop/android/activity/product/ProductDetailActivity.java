/*
 * Shows one shop product and lets the user edit it, replace its photo, take it on or off sale,
 * change its stock mark or delete it. onCreate picks a mode from the extras. Without a
 * photo_taker_card it starts read-only, loads the product from the server and offers an edit
 * action. With one it starts editable and shows the local card photo. A new photo travels from
 * changePhoto through the PhotoTaker dialog to onActivityResult, where UploadCardTask uploads it
 * and stores the network URL in photoTaker for submitProduct to send. Every successful modify or
 * delete finishes with RESULT_OK. product, productTypeId and photoTaker are shared by these steps.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Product;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.velvafen.mobile.library.http.JavaApi;
import com.velvafen.mobile.library.pojo.PhotoTaker;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.HttpAsyTask;
import com.squareup.picasso.Picasso;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.SoftInputUtil;
import com.pelbeza.commons.tools.Toasts;

import java.io.File;

import retrofit.RetrofitError;

/**
 * Shows a product and lets the shop edit it, change its photo, take it on or off sale,
 * mark its stock or delete it.
 */
public class ProductDetailActivity extends DashopBaseActionBarActivity {

    /**
     * Request code for SelectProductTypeActivity, matched in onActivityResult.
     */
    private static final int REQUEST_SELECT_PRODUCT_TYPE = 301;

    @InjectView(R.id.picCardIV)
    ImageView picCardIV;
    @InjectView(R.id.changePicTV)
    TextView changePicTV;
    @InjectView(R.id.titleEdt)
    EditText titleEdt;
    @InjectView(R.id.introduceEdt)
    EditText introduceEdt;
    @InjectView(R.id.priceEdt)
    EditText priceEdt;
    @InjectView(R.id.packageFeeEdt)
    EditText packageFeeEdt;
    @InjectView(R.id.typeTV)
    TextView typeTV;
    @InjectView(R.id.leftTV)
    TextView leftTV;
    @InjectView(R.id.rightTV)
    TextView rightTV;
    @InjectView(R.id.arrowRightTV)
    TextView arrowRightTV;
    @InjectView(R.id.typeLL)
    LinearLayout typeLL;
    @InjectView(R.id.picPromptTv)
    TextView picPromptTv;
    /**
     * Action bar text whose listener changes with the mode: editClickListener replaces itself here
     * with deleteClickListener.
     */
    TextView actionTV;
    /**
     * Null in read-only mode until changePhoto creates one; UploadCardTask reads and writes its
     * file path and network URL.
     */
    PhotoTaker photoTaker;
    /**
     * Sent with every modify; it starts from the extras and is then overwritten by the loaded
     * detail or by a type selection.
     */
    int productTypeId;
    /**
     * Replaced by the server's copy once loadProductDetail succeeds.
     */
    Product product;

    /**
     * Puts only the product, so an activity started this way opens in read-only mode.
     */
    public static Intent newIntent(Context context, Product
            product) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product", product);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品详情");
        photoTaker = (PhotoTaker) getIntentExtras().getSerializable("photo_taker_card");
        // A product extra is required here, because its getTypeId is evaluated as the default on
        // the next line.
        product = (Product) getIntentExtras().getSerializable("product");
        productTypeId = getIntentExtras().getInt("product_type_id", product.getTypeId());
        if (photoTaker == null) {
            actionTV = addActionBarText("编辑", editClickListener);
            // The type row stays unclickable until setEditable(true).
            typeLL.setClickable(false);
            loadProductDetail();
        } else {
            actionTV = addActionBarText("删除", deleteClickListener);
            setEditable(true);
            loadCardPhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only in photo mode, under the same keys onCreate reads through getIntentExtras.
        if (photoTaker != null) {
            outState.putSerializable("photo_taker_card", photoTaker);
            outState.putInt("product_type_id", productTypeId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        DevUtil.d("zf", "onActivityResult-" + resultCode + "-" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // If the result omits the id, the current productTypeId is kept.
            if (REQUEST_SELECT_PRODUCT_TYPE == requestCode && data != null) {
                productTypeId = data.getIntExtra("product_type_id", productTypeId);
                typeTV.setText(data.getStringExtra("product_type_name"));
            } else if (photoTaker != null  && ((requestCode == photoTaker.
                    getAlbumRequestCode()) || (requestCode == photoTaker
                    .getCameraRequestCode())
                    )) {
                if (requestCode == photoTaker.getAlbumRequestCode()) {
                    // Album picks clear the origin file path before compressPhoto runs.
                    photoTaker.setOriginFilePath("");
                }
                // This subclass compresses the returned photo inside uploadPhoto, so the
                // compression runs in workInBackground before the upload reads getFilePath; the
                // re-upload path in changePhoto skips this step.
                new UploadCardTask(getActivity(), true,
                        "请稍候", "正在上传照片...") {

                    @Override
                    protected Object workInBackground(Object[] params) {
                        return uploadPhoto((Void[]) params);
                    }

                    @Override
                    protected ResponseBody uploadPhoto(Void... params) {
                        photoTaker.compressPhoto(ProductDetailActivity.this.getActivity(), data);
                        return super.uploadPhoto(params);
                    }
                }.exec(new Void[0]);
            }
        }
    }

    /**
     * Runs from onCreate and again from UploadCardTask.onProgress, so the local file appears once
     * the upload attempt has finished. Without a photoTaker or a file path it does nothing.
     */
    void loadCardPhoto() {
        DevUtil.d("zf", "setCardPhotoIV="  + this);

        if (photoTaker == null || TextUtils.isEmpty(photoTaker.getFilePath())) {
            return;
        }

        Picasso.with(this)
                .load(new File(photoTaker.getFilePath()))
                .placeholder(R.drawable.pic_card_bg)
                .error(R.drawable.pic_card_bg)
                .into(picCardIV);
        changePicTV.setText("点击更换图片");
        changePicTV.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to editing: the action becomes delete and setEditable(true) turns rightTV into the
     * save button.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            actionTV.setText("删除");
            actionTV.setOnClickListener(deleteClickListener);
            setEditable(true);
        }
    };

    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing is sent until the dialog's confirm callback fires; on success the keyboard
            // is closed, the activity reports RESULT_OK and finishes.
            DialogUtil.showDeleteProductDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DaShopApi.getClientV1_0()
                            .deleteProduct(product.getGoodsId(), new DaShopCallback(getActivity(), true) {
                                @Override
                                public void onOk(ResponseBody responseBody) {
                                    SoftInputUtil.closeSoftInput(priceEdt);
                                    Toasts.shortToastSuccess(Container.
                                            getContext(), "删除商品成功");
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                }
            });
        }
    };

    /**
     * Fetches the product by goods id and fills every view. Success calls showContent, a failed
     * response calls showRetry, and a network error calls showContent with no retry option.
     */
    private void loadProductDetail() {
        showLoading();
        DaShopApi.getClientV1_0()
                .getProductDetail(product.getGoodsId(), new DaShopCallback(getActivity()) {
                    @Override
                    public void onOk(ResponseBody responseBody) {
                        product = responseBody.getContentChildAs("goods", Product.class);
                        if (TextUtils.isEmpty(product.getImage())) {
                            // The prompt is shown only for an empty image URL; the load below
                            // still runs, and pic_card_bg covers placeholder and error.
                            picPromptTv.setVisibility(View.VISIBLE);
                        }
                        Picasso.with(getActivity())
                                .load(product.getImage() + "!600x800")
                                .placeholder(R.drawable.pic_card_bg)
                                .error(R.drawable.pic_card_bg)
                                .into(picCardIV);
                        titleEdt.setText(product.getName());
                        introduceEdt.setText(product.getIntro());
                        priceEdt.setText(product.getListPrice());
                        packageFeeEdt.setText(product.getPackageFee());
                        productTypeId = product.getTypeId();
                        typeTV.setText(product.getTypeName());
                        // Labels come from the codes: onSale 1 gives "下架商品", anything else "上架商品";
                        // inventoryStatus 2 gives "标记缺货", anything else "标记货充足".
                        leftTV.setText(1 == product.getOnSale() ? "下架商品" : "上架商品");
                        rightTV.setText(2 == product.getInventoryStatus() ? "标记缺货" : "标记货充足");
                        showContent();
                    }

                    @Override
                    public void handleFailure(ResponseBody responseBody) {
                        super.handleFailure(responseBody);
                        showRetry();
                    }

                    @Override
                    protected void onError(RetrofitError error) {
                        super.onError(error);
                        showContent();
                    }
                });
    }

    @Override
    protected void onRetry() {
        loadProductDetail();
    }


    // Keeps at most two digits after the decimal point.
    @OnTextChanged(value = {R.id.priceEdt, R.id.packageFeeEdt}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void limitDecimalPlaces(Editable editable) {
        String content = editable.toString();
        // Only the first '.' is used. For "12.345" the dot is at index 2, the length 6 is greater
        // than 5, and characters 5 to 6 are deleted, leaving "12.34".
        if (content.contains(".") && content.length() > (content.indexOf(".") + 3))
            editable.delete(content.indexOf(".") + 3, content.length());
    }

    /**
     * Shared by leftTV, rightTV and the save action; callers pass the on-sale and stock codes to
     * send. It keeps the product's image URL unless an upload has set a network URL, and warns and
     * returns early on an empty title or price.
     */
    private void submitProduct(int onSale, int inStockMode) {
        String imageUrl = product.getImage();
        if(photoTaker != null && !TextUtils.isEmpty(photoTaker.getNetworkUrl())) {
            imageUrl = photoTaker.getNetworkUrl();
        }
        // trim removes surrounding whitespace and replaceAll then drops every inner space as well,
        // so "Red Tea " is sent as "RedTea"; the introduction is only trimmed.
        String title = titleEdt.getEditableText().toString().trim().replaceAll(" ", "");
        if(TextUtils.isEmpty(title)){
            Toasts.shortToastWarn(this, "您还没有输入商品标题");
            return;
        }
        String introduce = introduceEdt.getEditableText().toString().trim();
        String price = priceEdt.getEditableText().toString().trim();
        if(TextUtils.isEmpty(price)){
            Toasts.shortToastWarn(this, "您还没有输入商品金额");
            return;
        }

        price = Utils.normalizeDecimal(price);
        // The package fee has no empty check and goes straight to normalizeDecimal.
        String packageFee = Utils.normalizeDecimal(packageFeeEdt.getEditableText().
                toString().trim());

        DaShopApi.getClientV1_0().modifyProduct(product.getGoodsId(), imageUrl, introduce,
                inStockMode, price, title, onSale, packageFee, productTypeId,
                new DaShopCallback(getActivity(), true) {
                    @Override
                    public void onOk(ResponseBody responseBody) {
                        SoftInputUtil.closeSoftInput(priceEdt);
                        Toasts.shortToastSuccess(Container.getContext(), "操作商品成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Enabled, focusable and focusable-in-touch-mode are changed together for each field, so a
     * read-only field can take neither edits nor focus.
     */
    private void setEditable(boolean editable) {
        titleEdt.setEnabled(editable);
        titleEdt.setFocusable(editable);
        titleEdt.setFocusableInTouchMode(editable);
        introduceEdt.setEnabled(editable);
        introduceEdt.setFocusable(editable);
        introduceEdt.setFocusableInTouchMode(editable);
        priceEdt.setEnabled(editable);
        priceEdt.setFocusable(editable);
        priceEdt.setFocusableInTouchMode(editable);
        packageFeeEdt.setEnabled(editable);
        packageFeeEdt.setFocusable(editable);
        packageFeeEdt.setFocusableInTouchMode(editable);
        typeLL.setClickable(editable);
        if (editable) {
            titleEdt.requestFocus();
            // The cursor goes to the trimmed length, which never exceeds the text length, so the
            // selection stays in range.
            titleEdt.setSelection(titleEdt.getEditableText().toString().trim().length());
            changePicTV.setVisibility(View.VISIBLE);
            arrowRightTV.setVisibility(View.VISIBLE);
            leftTV.setVisibility(View.GONE);
            rightTV.setText("保存");
            rightTV.setBackgroundResource(R.drawable.selector_text_dada_green);
        } else {
            changePicTV.setVisibility(View.GONE);
            arrowRightTV.setVisibility(View.GONE);
            SoftInputUtil.closeSoftInput(priceEdt);
            rightTV.setBackgroundResource(R.drawable.selector_text_dada_green);
            // In read-only mode this label is chosen from onSale.
            rightTV.setText(1 == product.getOnSale() ? "标记缺货" : "标记货充足");
            leftTV.setVisibility(View.VISIBLE);
            rightTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends onSale 0 when it is currently 1 and 1 for any other value, keeping the inventory
     * status.
     */
    @OnClick(R.id.leftTV)
    void toggleOnSale() {
        submitProduct(1 == product.getOnSale() ? 0 : 1, product.getInventoryStatus());
    }

    @OnClick(R.id.rightTV)
    void onRightClick() {
        // The label tells the modes apart. "保存" saves the edited fields with the current codes;
        // otherwise only the stock mark is toggled, 2 becoming 0 and any other value becoming 2.
        if ("保存".equals(rightTV.getText())) {
            submitProduct(product.getOnSale(), product.getInventoryStatus());
        } else {
            submitProduct(product.getOnSale(), 2 == product.getInventoryStatus() ? 0 : 2);
        }
    }


    @OnClick(R.id.changePicTV)
    void changePhoto() {
        // Created lazily with 0, so the read-only mode can also change the photo.
        if (photoTaker == null) {
            photoTaker = new PhotoTaker(0);
        }
        // With no file yet the picker dialog opens; with a file, only the failure dialog's
        // re-upload is offered.
        if(TextUtils.isEmpty(photoTaker.getFilePath())) {
            photoTaker.showDialog(this);
        } else {
            photoTaker.showFailedDialog(this, new PhotoTaker.OnClickReUploadListener() {
                @Override
                public void onClickReUpload() {
                    new UploadCardTask(getActivity(), true,
                            "请稍候", "正在上传照片...").exec(new Void[0]);
                }
            });
        }
    }

    @OnClick(R.id.arrowRightTV)
    void selectProductType() {
        // Passes the current type id; the chosen id and name come back in onActivityResult.
        startActivityForResult(SelectProductTypeActivity.createIntent(this, productTypeId), REQUEST_SELECT_PRODUCT_TYPE);
    }

    /**
     * workInBackground runs uploadPhoto, which publishes progress once the upload call returns.
     * onProgress then dismisses the progress dialog and shows the local photo, and the returned
     * ResponseBody decides between onOk and onFailed.
     */
    private class UploadCardTask extends HttpAsyTask {

        @Override
        protected void onProgressUpdate(Object[] values) {
            onProgress((Void[]) values);
        }

        @Override
        protected Object workInBackground(Object[] params) {
            return uploadPhoto((Void[]) params);
        }

        public UploadCardTask(Activity activity, boolean cancelable, String title, String msg) {
            super(activity, cancelable, title, msg);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        public void onFailed(ResponseBody responseBody) {
            super.onFailed(responseBody);
            // The retry text appears only when a local file exists to upload again.
            if(!TextUtils.isEmpty(photoTaker.getFilePath())) {
                changePicTV.setText("上传失败\n点击更换图片");
                changePicTV.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostException(Exception e) {
            super.onPostException(e);
            // Same as onFailed: a thrown exception gets the same retry text whenever a local file
            // exists.
            if(!TextUtils.isEmpty(photoTaker.getFilePath())) {
                changePicTV.setText("上传失败\n点击更换图片");
                changePicTV.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onOk(ResponseBody r) {
            // Resets the text set by a failed attempt.
            changePicTV.setText("点击更换图片");
            Toasts.shortToastSuccess(Container.getContext(), "上传图片成功");
        }

        protected void onProgress(Void... values) {
            dissmisProgress();
            loadCardPhoto();
        }

        protected ResponseBody uploadPhoto(Void... params) {
            // The URL is stored even when empty, so a failed upload clears any earlier network URL
            // and submitProduct falls back to the product's image.
            String imageUrl = JavaApi.getUploadedPicUrl(photoTaker.getFilePath());
            photoTaker.setNetworkUrl(imageUrl);
            publishProgress(new Void[0]);
            // An empty URL counts as failure, which routes to onFailed and its retry text.
            return !TextUtils.isEmpty(imageUrl) ? ResponseBody.success() : ResponseBody.failed("上传图片失败！");
        }
    }
}
