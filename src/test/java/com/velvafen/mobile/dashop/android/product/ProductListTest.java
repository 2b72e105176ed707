/*
 * Robolectric tests of the product list for one type, 饮料 with id 201, opened either on sale or off
 * sale. Each test opens the list and waits for its rows through ProductScreens.rows. It then acts
 * through a row's context menu, the sort action button or the batch put-on-sale button. Afterwards
 * it checks the rows, the toast and the products stored on the stub server. sentIds reads the body
 * of the last batch-modify request to show which goods were sent and in what order.
 */
package com.velvafen.mobile.dashop.android.product;

import static com.velvafen.mobile.dashop.android.product.ProductScreens.actionButton;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.drag;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.list;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.menu;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.open;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.rows;
import static com.velvafen.mobile.dashop.android.product.ProductScreens.stored;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.product.ProductActivity;
import com.velvafen.mobile.dashop.android.activity.product.ProductDetailActivity;
import com.velvafen.mobile.dashop.android.pojo.Product;
import com.velvafen.mobile.dashop.android.pojo.ProductType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/** A type's products on sale and off sale: the context menu, the order, batch put-on-sale. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest extends ShopTest {
    /**
     * newIntent needs a Context, so a bare Activity is built for it; onSale 1 opens the on-sale
     * list and 0 the off-sale one.
     */
    private ProductActivity openDrinks(int onSale) {
        ProductType drinks = new ProductType();
        drinks.setTypeId(201);
        drinks.setName("饮料");
        return open(ProductActivity.class, ProductActivity.newIntent(
                Robolectric.buildActivity(Activity.class).get(), drinks, onSale));
    }

    @Test
    public void theOnSaleListsContextMenuEditsAndChangesSaleAndStock() throws Exception {
        ProductActivity products = openDrinks(1);
        ListView list = list(products);
        assertEquals(Arrays.asList("矿泉水", "可乐", "橙汁"), rows(list, 3));

        // Row 1 is 可乐, goods 3002; the menu's last item toggles stock and reads 标记货充足 or 标记缺货
        // according to the product's current state.
        assertEquals(Arrays.asList("编辑商品", "下架", "标记货充足"), menu(list, 1));
        menu(list, 1, "标记货充足");
        AppHarness.idleUntil(() -> stored(server, "products", "goodsId", 3002).getIntValue("inventoryStatus") == 2);
        menu(list, 2, "标记缺货");
        AppHarness.idleUntil(() -> stored(server, "products", "goodsId", 3003).getIntValue("inventoryStatus") == 0);
        // Taking row 0 off sale removes it from the on-sale list at once, which makes 可乐 row 0 for
        // the edit below.
        menu(list, 0, "下架");
        assertEquals(Arrays.asList("可乐", "橙汁"), rows(list, 2));
        assertEquals(0, stored(server, "products", "goodsId", 3001).getIntValue("onSale"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        menu(list, 0, "编辑商品");
        Intent edit = shadowOf(products).getNextStartedActivityForResult().intent;
        assertEquals(ProductDetailActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(3002, ((Product) edit.getSerializableExtra("product")).getGoodsId());
    }

    @Test
    public void draggingProductsThenSavingStoresTheirNewOrder() throws Exception {
        ProductActivity products = openDrinks(1);
        ListView list = list(products);
        rows(list, 3);

        // The first press enters sort mode and retitles the screen; the second press saves.
        actionButton(products).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("调整排序", products.getTitle().toString());
        drag(list, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("橙汁", "矿泉水", "可乐"), rows(list, 3));
        actionButton(products).performClick();

        AppHarness.idleUntil(() -> "排序".equals(actionButton(products).getText().toString()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The batch request lists all three goods ids in their new order, and a freshly opened
        // list shows that order, so the server stored it.
        assertEquals("[3003, 3001, 3002]", sentIds("/v1_0/supplier/goods/batch-modify"));
        assertEquals(Arrays.asList("橙汁", "矿泉水", "可乐"), rows(list(openDrinks(1)), 3));
    }

    @Test
    public void offSaleProductsArePutOnSaleByTheirCheckboxes() throws Exception {
        ProductActivity products = openDrinks(0);
        ListView list = list(products);
        assertEquals("已下架", products.getTitle().toString());
        assertEquals(Arrays.asList("乌龙茶", "酸奶"), rows(list, 2));
        // The private field is read by reflection, and the test waits until the screen has filled
        // it before starting batch mode.
        Field onSaleProducts = ProductActivity.class.getDeclaredField("onSaleProducts");
        onSaleProducts.setAccessible(true);
        AppHarness.idleUntil(() -> onSaleProducts.get(products) != null);
        TextView hitShelves = (TextView) products.findViewById(R.id.hitShelvesTv);

        // The first press enters selection mode, and the label then counts the ticked checkboxes.
        hitShelves.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认上架0个商品", hitShelves.getText().toString());
        list.getChildAt(1).findViewById(R.id.mCb).performClick();
        assertEquals("确认上架1个商品", hitShelves.getText().toString());
        hitShelves.performClick();

        assertEquals(Arrays.asList("乌龙茶"), rows(list, 1));
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("批量上架", hitShelves.getText().toString());
        // The batch request carries on-sale goods 3001 to 3003 as well as both off-sale ones; only
        // the ticked 酸奶, goods 3005, gets onSale 1.
        assertEquals("[3001, 3002, 3003, 3004, 3005]", sentIds("/v1_0/supplier/goods/batch-modify"));
        assertEquals(1, stored(server, "products", "goodsId", 3005).getIntValue("onSale"));
        assertEquals(0, stored(server, "products", "goodsId", 3004).getIntValue("onSale"));
        hitShelves.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认上架0个商品", hitShelves.getText().toString());
        // The context menu still works while selection mode is on.
        menu(list, 0, "上架");
        AppHarness.idleUntil(() -> stored(server, "products", "goodsId", 3004).getIntValue("onSale") == 1);
        // Two back presses are needed before the screen finishes, and it then reports RESULT_OK.
        products.onBackPressed();
        products.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(products).getResultCode());
    }

    /**
     * Turns the body of the last request to the path into its goodsId values in order, printed as
     * [a, b, c]; if no such request was made, lastRequest gives null and this throws.
     */
    private String sentIds(String path) {
        return JSON.parseArray(server.lastRequest(path).body).stream()
                .map(product -> ((JSONObject) product).getIntValue("goodsId")).toList().toString();
    }
}
