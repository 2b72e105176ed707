/*
 * Robolectric tests that drive the add-product screen and the product detail screen as a user
 * would, then check toasts, result codes and what the stub server stored. Each test opens a screen
 * through the ProductScreens helpers and types into its fields. The camera, the album and the type
 * picker are replaced by results handed back with receiveResult. Where a photo is involved, the
 * tests wait for the upload's success toast before saving, and then check that the saved product's
 * image comes from that upload. The checks read server.state: its products list, where added()
 * takes the newest entry, and its files map of uploaded bytes.
 */
package com.velvafen.mobile.dashop.android.product;

import static com.velvafen.mobile.dashop.android.product.ProductScreens.actionButton;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.jpeg;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.open;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.openNext;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.product.AddProductActivity;
import com.velvafen.mobile.dashop.android.activity.product.ProductDetailActivity;
import com.velvafen.mobile.dashop.android.activity.product.ProductManageActivity;
import com.velvafen.mobile.dashop.android.activity.product.SelectProductTypeActivity;
import com.velvafen.mobile.dashop.android.pojo.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/** Adding a product with its photo, and the product detail: read, edit, sale and stock, delete. */
@RunWith(RobolectricTestRunner.class)
public class ProductEditTest extends ShopTest {
    /**
     * The add request's path, checked only to prove that a refused product never reached the
     * server.
     */
    private static final String ADD = "/v1_0/supplier/goods/add";

    /**
     * Sets the text as if typed, so the screen's own reaction to a changed field also runs;
     * priceFieldsKeepTwoDecimals relies on that.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks a dialog item, and gives the intent with which the screen then asks for a picture. */
    private static Intent pick(Activity activity, int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Idling the main looper lets whatever the item click posted run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent queued, and callers pass this same intent to receiveResult so the
        // answer reaches the screen as the result of that request.
        return shadowOf(activity).peekNextStartedActivityForResult().intent;
    }

    /** Hands the screen a picture from the album, as the album's result. */
    private static void albumGives(Activity activity, Intent request) throws Exception {
        // Writes a fresh 40 by 30 JPEG under the cache directory on every call, replacing any
        // earlier file there.
        File picture = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/tea.jpg"));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Reads the whole body served at the URL; try-with-resources closes the stream even when the
     * read throws.
     */
    private byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private JSONObject added() {
        // The newest product is taken to be the one just added, the last entry of the list; with
        // no products, get(-1) throws and the test fails.
        Object last = server.state.list("products").get(server.state.list("products").size() - 1);
        return (JSONObject) last;
    }

    /**
     * The system's media scanner, which Android asks to turn the camera's file:// output into a
     * content URI for an app of targetSdk 22; here the file's own URI comes back.
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * Answers any method with a Bundle whose EXTRA_STREAM is the file URI of the path it was
         * given, so the camera's output file comes back under its own path.
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the data operations below answer with
            // null or zero.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aProductWithACameraPhotoIsAddedToItsType() throws Exception {
        // The provider is registered under the media authority before the camera flow starts, so
        // the conversion described on MediaScanner has a provider to call.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // Opening with type id 201 fixes the type, which is why the type row is hidden and the
        // saved typeId is 201.
        AddProductActivity add = open(AddProductActivity.class, AddProductActivity.createIntent(RuntimeEnvironment.getApplication(), 201));
        assertEquals(View.GONE, add.findViewById(R.id.ll_type).getVisibility());

        add.findViewById(R.id.iv_take_photo).performClick();
        // Item 0 of the photo dialog starts the camera; item 1, used in later tests, is the album.
        Intent camera = pick(add, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a picture at the path given in EXTRA_OUTPUT, as the camera would, so the result
        // needs no data intent.
        jpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // The next steps wait for the upload to finish, recognised by its success toast.
        AppHarness.idleUntil(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, add.findViewById(R.id.imageView).getVisibility());

        // The padded title is saved as 珍珠奶茶, so every space is removed, the inner one included,
        // not only the outer ones.
        type(add, R.id.et_title, " 珍珠 奶茶 ");
        type(add, R.id.introduce, "大杯");
        type(add, R.id.price, "12.5");
        type(add, R.id.package_fee, "1");
        // Clicking the unavailable and not-on-sale buttons is what makes inventoryStatus and
        // onSale 0 below; the next test leaves them untouched and gets 2 and 1.
        add.findViewById(R.id.rb_inventory_status_unavailable).performClick();
        add.findViewById(R.id.rb_onsale_status_no).performClick();
        actionButton(add).performClick();

        AppHarness.idleUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("保存商品成功", ShadowToast.getTextOfLatestToast());
        JSONObject product = added();
        assertEquals("珍珠奶茶", product.getString("name"));
        assertEquals("大杯", product.getString("intro"));
        assertEquals("12.5", product.getString("listPrice"));
        assertEquals("1", product.getString("packageFee"));
        assertEquals(201, product.getIntValue("typeId"));
        assertEquals(0, product.getIntValue("inventoryStatus"));
        assertEquals(0, product.getIntValue("onSale"));
        // The first uploaded file is compared byte for byte with what the product's image URL
        // serves with the 148x148 suffix.
        byte[] uploaded = server.state.files.values().iterator().next();
        assertArrayEquals(uploaded, served(product.getString("image") + "!148x148"));
    }

    @Test
    public void aProductAddedFromTheTypesScreenGetsItsTypePickedAndAnAlbumPhoto() throws Exception {
        ProductManageActivity types = open(ProductManageActivity.class, new Intent());
        // Opened from the type list, the add screen gets no type id, so its type row is shown and
        // a type must be picked.
        types.findViewById(R.id.add_product_bottom).performClick();
        AddProductActivity add = openNext(types, AddProductActivity.class);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_type).getVisibility());

        add.findViewById(R.id.ll_type).performClick();
        // Tapping the type row starts SelectProductTypeActivity; its answer is faked with the
        // extras that screen returns, id 202 and name 零食.
        Intent select = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(SelectProductTypeActivity.class.getName(), select.getComponent().getClassName());
        shadowOf(add).receiveResult(select, Activity.RESULT_OK,
                new Intent().putExtra("product_type_id", 202).putExtra("product_type_name", "零食"));
        // Once a type is set, its name fills the row and the indicator reads 更换.
        assertEquals("零食", text(add, R.id.tv_product_type));
        assertEquals("更换", text(add, R.id.tv_arrow_right_indicate));
        add.findViewById(R.id.iv_take_photo).performClick();
        albumGives(add, pick(add, 1));
        AppHarness.idleUntil(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.et_title, "辣条");
        type(add, R.id.price, "2");
        actionButton(add).performClick();

        AppHarness.idleUntil(add::isFinishing);
        JSONObject product = added();
        assertEquals("辣条", product.getString("name"));
        assertEquals(202, product.getIntValue("typeId"));
        // With the radio buttons untouched, the saved defaults are inventoryStatus 2 and onSale 1.
        assertEquals(2, product.getIntValue("inventoryStatus"));
        assertEquals(1, product.getIntValue("onSale"));
        assertTrue(product.getString("image").startsWith("http://upload.qiniu.com/pic/"));
    }

    @Test
    public void priceFieldsKeepTwoDecimals() {
        AddProductActivity add = open(AddProductActivity.class, AddProductActivity.createIntent(RuntimeEnvironment.getApplication(), 201));

        // Extra decimals are cut, not rounded: 0.567 becomes 0.56, where rounding would give 0.57.
        type(add, R.id.price, "12.345");
        type(add, R.id.package_fee, "0.567");

        assertEquals("12.34", text(add, R.id.price));
        assertEquals("0.56", text(add, R.id.package_fee));
    }

    @Test
    public void aProductWithNoTitleNoPriceOrNoTypeIsRefusedWithoutAsking() {
        // Type id -1 leaves no type chosen, so the third check can fire.
        AddProductActivity add = open(AddProductActivity.class, AddProductActivity.createIntent(RuntimeEnvironment.getApplication(), -1));

        // A title of only spaces counts as missing; the checks run in the order title, price,
        // type, and each step fixes the earlier fields before provoking the next message.
        type(add, R.id.et_title, "  ");
        type(add, R.id.price, "3");
        actionButton(add).performClick();
        assertEquals("您还没有输入商品标题", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_title, "冰棍");
        type(add, R.id.price, "");
        actionButton(add).performClick();
        assertEquals("您还没有输入商品金额", ShadowToast.getTextOfLatestToast());
        type(add, R.id.price, "3");
        actionButton(add).performClick();
        assertEquals("您还没选择商品类别", ShadowToast.getTextOfLatestToast());

        // Idling first lets any request the clicks might have queued go out before asserting that
        // none did.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest(ADD));
    }

    @Test
    public void aFailedUploadShowsTheRetryOverlayAndTheRetrySendsThePhotoAgain() throws Exception {
        AddProductActivity add = open(AddProductActivity.class, AddProductActivity.createIntent(RuntimeEnvironment.getApplication(), 201));
        View failed = add.findViewById(R.id.rl_take_photo_failed);
        // failPath("/", 500) is what makes the photo upload fail here, until healPath lifts it.
        server.failPath("/", 500);

        add.findViewById(R.id.iv_take_photo).performClick();
        albumGives(add, pick(add, 1));
        AppHarness.idleUntil(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals("上传图片失败！", ShadowToast.getTextOfLatestToast());
        // A failed upload leaves nothing in the server's files.
        assertTrue(server.state.files.isEmpty());
        server.healPath("/");
        // Tapping the photo again while the failure overlay shows offers the retry as item 0; no
        // new picture is handed in, so the earlier one is sent again.
        add.findViewById(R.id.iv_take_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        AppHarness.idleUntil(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, failed.getVisibility());
        // Exactly one stored file shows the retry sent the picture once.
        assertEquals(1, server.state.files.size());
        type(add, R.id.et_title, "冰棍");
        type(add, R.id.price, "3");
        actionButton(add).performClick();
        AppHarness.idleUntil(add::isFinishing);
        assertTrue(added().getString("image").startsWith("http://upload.qiniu.com/pic/"));
    }

    /**
     * The detail screen gets only the goods id and loads the rest from the server; a non-empty
     * title is taken as the sign that loading finished.
     */
    private ProductDetailActivity openDetail(int goodsId) throws Exception {
        Product product = new Product();
        product.setGoodsId(goodsId);
        ProductDetailActivity detail = open(ProductDetailActivity.class,
                ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), product));
        AppHarness.idleUntil(() -> text(detail, R.id.titleEdt).length() > 0);
        return detail;
    }

    @Test
    public void theDetailIsReadThenEditedWithANewPhotoAndType() throws Exception {
        ProductDetailActivity detail = openDetail(3002);
        // Prices show two decimals, as in 3.50, and the screen opens read-only with the title
        // field disabled.
        assertEquals("可乐", text(detail, R.id.titleEdt));
        assertEquals("330ml罐装", text(detail, R.id.introduceEdt));
        assertEquals("3.50", text(detail, R.id.priceEdt));
        assertEquals("0.50", text(detail, R.id.packageFeeEdt));
        assertEquals("饮料", text(detail, R.id.typeTV));
        // In read mode the bottom buttons act at once: take the product off sale, or mark it as in
        // stock.
        assertEquals("下架商品", text(detail, R.id.leftTV));
        assertEquals("标记货充足", text(detail, R.id.rightTV));
        assertEquals(false, detail.findViewById(R.id.titleEdt).isEnabled());

        // The action button switches to edit mode, where it becomes 删除 and the right bottom button
        // becomes 保存.
        actionButton(detail).performClick();
        assertEquals("删除", actionButton(detail).getText().toString());
        assertEquals("保存", text(detail, R.id.rightTV));
        // As on the add screen, the title's space is removed and the price is cut to two decimals,
        // 4.256 to 4.25.
        type(detail, R.id.titleEdt, "零度 可乐");
        type(detail, R.id.priceEdt, "4.256");
        assertEquals("4.25", text(detail, R.id.priceEdt));
        detail.findViewById(R.id.arrowRightTV).performClick();
        Intent select = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(select, Activity.RESULT_OK,
                new Intent().putExtra("product_type_id", 202).putExtra("product_type_name", "零食"));
        detail.findViewById(R.id.changePicTV).performClick();
        albumGives(detail, pick(detail, 1));
        AppHarness.idleUntil(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving comes after the upload's success toast, so the stored image is the newly uploaded
        // one.
        detail.findViewById(R.id.rightTV).performClick();

        AppHarness.idleUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        JSONObject product = stored(server, "products", "goodsId", 3002);
        assertEquals("零度可乐", product.getString("name"));
        assertEquals("4.25", product.getString("listPrice"));
        assertEquals(202, product.getIntValue("typeId"));
        // Editing leaves the stock status as stored, here 0.
        assertEquals(0, product.getIntValue("inventoryStatus"));
        assertTrue(product.getString("image").startsWith("http://upload.qiniu.com/pic/"));
    }

    @Test
    public void theDetailTogglesSaleAndStockAndDeletesAfterItsDialog() throws Exception {
        // Each bottom-button action finishes the screen, so the detail is reopened for every step.
        ProductDetailActivity detail = openDetail(3001);
        detail.findViewById(R.id.leftTV).performClick();
        AppHarness.idleUntil(detail::isFinishing);
        assertEquals(0, stored(server, "products", "goodsId", 3001).getIntValue("onSale"));

        ProductDetailActivity again = openDetail(3001);
        // After going off sale, the left button offers 上架商品 instead.
        assertEquals("上架商品", text(again, R.id.leftTV));
        again.findViewById(R.id.rightTV).performClick();
        AppHarness.idleUntil(again::isFinishing);
        assertEquals(0, stored(server, "products", "goodsId", 3001).getIntValue("inventoryStatus"));

        ProductDetailActivity last = openDetail(3001);
        // The first click enters edit mode and turns the action button into 删除; the second opens a
        // confirm dialog, whose positive button deletes.
        actionButton(last).performClick();
        actionButton(last).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idleUntil(last::isFinishing);
        assertEquals("删除商品成功", ShadowToast.getTextOfLatestToast());
        assertNull(stored(server, "products", "goodsId", 3001));
    }
}
