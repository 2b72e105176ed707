/*
 * Robolectric tests of the product-type screens: the type list with its context menu, sort mode
 * and empty state, the add and rename screens, the import request, and the type picker. A screen
 * opened by another is built with openNext from the intent that the first one started. Its result
 * is fed back with receiveResult, so the list reacts as it would in the app. serverTypeNames reads
 * the stub server's types for supplier 1001 in stored position order, so the tests check what the
 * server holds and not only what the list shows.
 */
package com.velvafen.mobile.dashop.android.product;

import static com.velvafen.mobile.dashop.android.product.ProductScreens.actionButton;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.drag;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.list;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.menu;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.open;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.openNext;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.product.AddProductTypeActivity;
import com.velvafen.mobile.dashop.android.activity.product.ChoosePlatformTypeActivity;
import com.velvafen.mobile.dashop.android.activity.product.ImportProductActivity;
import com.velvafen.mobile.dashop.android.activity.product.ModifyProductTypeActivity;
import com.velvafen.mobile.dashop.android.activity.product.ProductActivity;
import com.velvafen.mobile.dashop.android.activity.product.ProductManageActivity;
import com.velvafen.mobile.dashop.android.activity.product.SelectProductTypeActivity;
import com.velvafen.mobile.dashop.android.pojo.ProductType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Product types: the list, its order, add, rename, delete, pick one, and the import request. */
@RunWith(RobolectricTestRunner.class)
public class ProductTypesTest extends ShopTest {
    private ProductManageActivity openTypes() {
        return open(ProductManageActivity.class, new Intent());
    }

    /**
     * Types of supplier 1001, sorted by their position field and joined by single spaces, read
     * while holding the server.state lock as ProductScreens.stored does; with positions 2, 0, 1 on
     * 饮料, 零食, 日用品 the result is 零食 日用品 饮料.
     */
    private String serverTypeNames() {
        StringBuilder names = new StringBuilder();
        synchronized (server.state) {
            server.state.list("productTypes").stream().map(type -> (JSONObject) type)
                    .filter(type -> type.getIntValue("supplierId") == 1001)
                    .sorted((a, b) -> a.getIntValue("position") - b.getIntValue("position"))
                    .forEach(type -> names.append(type.getString("name")).append(' '));
        }
        // trim drops the space left after the last name; with no matching types the result is an
        // empty string.
        return names.toString().trim();
    }

    @Test
    public void theHomeTabsProductEntryListsTheTypesToRenameOrOpen() throws Exception {
        AppHarness.registerInitService();
        MainTabActivity home = open(MainTabActivity.class, new Intent());
        home.findViewById(R.id.mManageProductLl).performClick();
        ProductManageActivity types = openNext(home, ProductManageActivity.class);
        ListView list = list(types);

        assertEquals(Arrays.asList("饮料", "零食", "日用品"), rows(list, 3));
        assertEquals("排序", actionButton(types).getText().toString());
        // Each row's context menu offers rename and manage; rename carries the type's name and its
        // position in the list.
        assertEquals(Arrays.asList("重命名", "管理商品"), menu(list, 1));
        menu(list, 1, "重命名");
        Intent rename = AppHarness.nextStarted(types);
        assertEquals("零食", rename.getStringExtra("product_type_name"));
        assertEquals(1, rename.getIntExtra("product_type_list_position", -1));
        // Managing a type opens its product list with on_sale_status 1, the on-sale products.
        menu(list, 0, "管理商品");
        Intent products = AppHarness.nextStarted(types);
        assertEquals(ProductActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(201, ((ProductType) products.getSerializableExtra("product_type")).getTypeId());
        assertEquals(1, products.getIntExtra("on_sale_status", -1));
    }

    @Test
    public void aShopWithNoTypesIsOfferedImportAndAddType() throws Exception {
        // Clearing the server's types makes the list load empty, which hides the list and shows
        // the empty view with its import and add buttons.
        server.state.list("productTypes").clear();
        ProductManageActivity types = openTypes();

        View empty = types.findViewById(R.id.linear_content_no_product);
        AppHarness.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(types).getVisibility());
        types.findViewById(R.id.import_product).performClick();
        assertEquals(ChoosePlatformTypeActivity.class.getName(), AppHarness.nextStarted(types).getComponent().getClassName());
        types.findViewById(R.id.add_type).performClick();
        assertEquals(AddProductTypeActivity.class.getName(), AppHarness.nextStarted(types).getComponent().getClassName());
    }

    @Test
    public void draggingTypesThenSavingSendsTheWholeListInItsNewOrder() throws Exception {
        ProductManageActivity types = openTypes();
        ListView list = list(types);
        rows(list, 3);

        // In sort mode the action button reads 保存 and the sort prompt shows; pressing it again
        // saves.
        actionButton(types).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存", actionButton(types).getText().toString());
        assertEquals(View.VISIBLE, types.findViewById(R.id.sort_prompt).getVisibility());
        drag(list, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("零食", "日用品", "饮料"), rows(list, 3));
        actionButton(types).performClick();

        AppHarness.idleUntil(() -> "排序".equals(actionButton(types).getText().toString()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The batch request sends every type, not only the moved one, as typeIds in the new order;
        // the spaces that List.toString adds are removed before comparing.
        assertEquals("[202,203,201]", JSON.parseArray(server.lastRequest("/v1_0/supplier/goods/type/batch-modify").body)
                .stream().map(type -> ((JSONObject) type).getIntValue("typeId")).toList().toString().replace(" ", ""));
        // The server stored the new positions, as its position-sorted names show.
        assertEquals("零食 日用品 饮料", serverTypeNames());
    }

    @Test
    public void backLeavesSortModeWithoutSaving() throws Exception {
        ProductManageActivity types = openTypes();
        ListView list = list(types);
        rows(list, 3);

        actionButton(types).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 2, 0);
        // Back in sort mode restores the normal layout and drops the dragged order without any
        // request; the server keeps 饮料 零食 日用品.
        types.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("排序", actionButton(types).getText().toString());
        assertEquals(View.GONE, types.findViewById(R.id.sort_prompt).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.lvline).getVisibility());
        assertEquals(View.VISIBLE, types.findViewById(R.id.line).getVisibility());
        assertEquals(View.VISIBLE, types.findViewById(R.id.content_bottom).getVisibility());
        assertEquals(null, server.lastRequest("/v1_0/supplier/goods/type/batch-modify"));
        assertEquals("饮料 零食 日用品", serverTypeNames());
    }

    @Test
    public void anAddedTypeIsStoredAtTheEndAndTheListReloads() throws Exception {
        ProductManageActivity types = openTypes();
        rows(list(types), 3);
        types.findViewById(R.id.add_type_bottom).performClick();
        // The intent is peeked before openNext so that the same intent can later carry the add
        // screen's result back to the list.
        Intent addIntent = shadowOf(types).peekNextStartedActivityForResult().intent;
        AddProductTypeActivity add = openNext(types, AddProductTypeActivity.class);

        ((EditText) add.findViewById(R.id.et_product_type)).setText("  水果  ");
        // Saving trims the name to 水果, and the server stores the new type last.
        actionButton(add).performClick();
        AppHarness.idleUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The list reloads, showing four rows, only after the add screen's result reaches it.
        shadowOf(types).receiveResult(addIntent, Activity.RESULT_OK, null);

        assertEquals(Arrays.asList("饮料", "零食", "日用品", "水果"), rows(list(types), 4));
        assertEquals("饮料 零食 日用品 水果", serverTypeNames());
    }

    @Test
    public void anEmptyTypeNameIsRefusedWithoutAsking() throws Exception {
        AddProductTypeActivity add = open(AddProductTypeActivity.class, AddProductTypeActivity.createIntent(
                RuntimeEnvironment.getApplication(), 3));

        ((EditText) add.findViewById(R.id.et_product_type)).setText("   ");
        // A name of only spaces counts as empty: the screen shows a toast and sends no add
        // request.
        actionButton(add).performClick();

        assertEquals("您还没有输入商品类型", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastRequest("/v1_0/supplier/goods/type/add"));
    }

    @Test
    public void aRenamedTypeIsCutTo20CharactersAndSentWithTheWholeList() throws Exception {
        ((JSONObject) server.state.list("productTypes").get(1)).put("name", "一二三四五六七八九十一二三四五六七八九十超出");
        // The server now holds a 22-character name for 零食, and the rename screen shows only its
        // first 20 characters.
        ProductManageActivity types = openTypes();
        rows(list(types), 3);

        menu(list(types), 1, "重命名");
        Intent renameIntent = shadowOf(types).peekNextStartedActivityForResult().intent;
        ModifyProductTypeActivity rename = openNext(types, ModifyProductTypeActivity.class);
        EditText name = (EditText) rename.findViewById(R.id.et_product_type);
        assertEquals("一二三四五六七八九十一二三四五六七八九十", name.getText().toString());
        name.setText("小吃");
        // The list sends batch-modify once the rename screen's result is handed to it, so the test
        // waits for that request before checking names.
        rename.findViewById(R.id.product_type_save_btn).performClick();
        shadowOf(types).receiveResult(renameIntent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());

        AppHarness.idleUntil(() -> server.lastRequest("/v1_0/supplier/goods/type/batch-modify") != null);
        assertEquals("饮料 小吃 日用品", serverTypeNames());
        assertEquals(Arrays.asList("饮料", "小吃", "日用品"), rows(list(types), 3));
    }

    @Test
    public void aDeletedTypeGoesFromTheServerWithItsProducts() throws Exception {
        ProductManageActivity types = openTypes();
        rows(list(types), 3);
        menu(list(types), 0, "重命名");
        Intent renameIntent = shadowOf(types).peekNextStartedActivityForResult().intent;
        ModifyProductTypeActivity rename = openNext(types, ModifyProductTypeActivity.class);

        // On the rename screen, the action button deletes after a confirm dialog; the screen
        // finishes, and the list drops the row from its result.
        actionButton(rename).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rename.isFinishing());
        shadowOf(types).receiveResult(renameIntent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());

        assertEquals(Arrays.asList("零食", "日用品"), rows(list(types), 2));
        // The server's deletion is waited for separately, because the list has already dropped the
        // row.
        AppHarness.idleUntil(() -> "零食 日用品".equals(serverTypeNames()));
        // Goods 3001, shown under 饮料, is deleted with the type, while goods 3006 stays.
        assertEquals(null, ProductScreens.stored(server, "products", "goodsId", 3001));
        assertTrue(ProductScreens.stored(server, "products", "goodsId", 3006) != null);
    }

    @Test
    public void anImportRequestNeedsTheShopNumberAndIsStored() throws Exception {
        ProductManageActivity types = openTypes();
        rows(list(types), 3);
        types.findViewById(R.id.import_product_bottom).performClick();
        ChoosePlatformTypeActivity platforms = openNext(types, ChoosePlatformTypeActivity.class);
        ListView list = (ListView) platforms.findViewById(R.id.lstv);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the platform list is sent as platformType 2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ImportProductActivity importer = openNext(platforms, ImportProductActivity.class);

        View button = importer.findViewById(R.id.import_btn);
        // The import button is enabled only once a shop number is entered.
        assertEquals(false, button.isEnabled());
        ((EditText) importer.findViewById(R.id.shop_num_edt)).setText("88001234");
        assertEquals(true, button.isEnabled());
        button.performClick();

        AppHarness.idleUntil(importer::isFinishing);
        assertEquals("提交成功\n一般需等待10-15分钟后,商家全部搬家完成", ShadowToast.getTextOfLatestToast());
        // The stored request keeps the platform, the shop number and the supplier id 1001.
        JSONObject request = (JSONObject) server.state.list("importRequests").get(0);
        assertEquals(2, request.getIntValue("platformType"));
        assertEquals("88001234", request.getString("shopNum"));
        assertEquals(1001, request.getIntValue("supplierId"));
    }

    @Test
    public void pickingATypeReturnsItsIdAndName() throws Exception {
        // Opened with id 202, the picker ticks that type's row, row 1.
        SelectProductTypeActivity select = open(SelectProductTypeActivity.class, SelectProductTypeActivity.createIntent(
                RuntimeEnvironment.getApplication(), 202));
        ListView list = (ListView) select.findViewById(R.id.lstv);
        AppHarness.idleUntil(() -> list.getChildCount() == 3);
        assertTrue(((CheckedTextView) list.getChildAt(1).findViewById(R.id.ctv)).isChecked());

        // Tapping a row finishes the picker at once, with that type's id and name as result
        // extras.
        list.performItemClick(list.getChildAt(2), 2, 2);

        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(203, result.getIntExtra("product_type_id", -1));
        assertEquals("日用品", result.getStringExtra("product_type_name"));
    }
}
