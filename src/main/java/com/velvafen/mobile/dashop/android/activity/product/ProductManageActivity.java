/*
 * Lists the shop's product types and lets the user reorder, rename, delete and add them. onCreate
 * clears the sorting flag, binds the list to a drag-sort adapter and fetches the types. The fetch
 * callback switches between the list and an empty-state layout and creates the sort button. The
 * sort and save listeners toggle a sort mode in which dragging is on and context menus are off,
 * and saving sends the new order to the server. Results from the rename screen edit the adapter in
 * place and upload the list, while results from the add screen reload it.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.adapter.DragSortAdapter;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.velvafen.mobile.dashop.android.view.dslv.DragSortListView;

public class ProductManageActivity extends DashopBaseActionBarActivity {
    //正在拖动排序
    static boolean sorting;

    /**
     * Shared static adapter; each onCreate replaces it, and the drop, fetch, save and result code
     * all reach it through the class.
     */
    static DragSortAdapter<ProductType> productTypeAdapter;
    @InjectView(R.id.mDslv)
    DragSortListView mDslv;
    @InjectView(R.id.content_bottom)
    LinearLayout contentBottomLL;
    @InjectView(R.id.linear_content_no_product)
    LinearLayout contentNoProductLL;
    @InjectView(R.id.sort_prompt)
    TextView mSortPromptTv;
    @InjectView(R.id.lvline)
    View mLvline;
    @InjectView(R.id.line)
    View line;

    /**
     * Created by the first non-empty fetch and reused after that. Code that uses it without a null
     * check runs only once sorting has been started from this button.
     */
    TextView sortButton;

    //选择的位置
    private int selectedPosition;

    //选择的商品类型
    private ProductType selectedType;

    @Override protected int getLayoutId() {
        return R.layout.activity_product_type;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品管理");
        // Reset before the views are set up, because the static flag can outlive an earlier
        // instance of this screen, so a new screen starts outside sort mode.
        sorting = false;
        initViews();
        loadProductTypes();
    }

    private void initViews() {
        // Context menus start on and dragging starts off; the sort button reverses both while rows
        // are being dragged.
        registerForContextMenu(mDslv);
        mDslv.setDragEnabled(false);
        // A new adapter is created and stored in the static field before the list and the drop
        // listener use it.
        productTypeAdapter = new DragSortAdapter<>(this, ProductManageActivity$ProductTypeViewHolder.class);
        mDslv.setAdapter(productTypeAdapter);
        mDslv.setDropListener(new ProductManageActivity$1(this));
    }


    /**
     * Every context menu on the list uses the same item menu; the row it applies to comes from
     * selectedPosition, set in the tap and long-press handlers.
     */
    @Override public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_product_type_list_item, menu);
    }

    @Override public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Request code 112 marks the rename screen, whose result is handled in
            // onActivityResult. The type's name and position are passed so the result can point
            // back at the row.
            case R.id.rename:
                // During sort mode these checks block the action, but the menu item is still
                // reported as handled.
                if (!sorting)
                    startActivityForResult(ModifyProductTypeActivity.createIntent(ProductManageActivity.this, selectedType
                            .getName(), selectedPosition), 112);
                return true;
            case R.id.modify_product:
                if (!sorting)
                    startActivity(ProductActivity.newIntent(ProductManageActivity.this, productTypeAdapter.getItem
                            (selectedPosition), 1));
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Shows the loading state first; the callback then chooses between the list, the empty layout
     * and the failure view.
     */
    private void loadProductTypes() {
        showLoading();
        DaShopApi.getClientV1_0().getProductsType(new ProductManageActivity$2(this, this));
    }

    /**
     * The listeners are kept in fields so the fetch, save and back handling can switch the one
     * sort button between them.
     */
    View.OnClickListener sortClickListener = new ProductManageActivity$3(this);

    View.OnClickListener saveClickListener = new ProductManageActivity$4(this);


    /**
     * The in-page and bottom-bar add-type views both lead to the same screen.
     */
    @OnClick(R.id.add_type_bottom)
    void onAddTypeBottomClick() {
        openAddProductType();
    }

    @OnClick(R.id.import_product_bottom)
    void onImportProductBottomClick() {
        openChoosePlatformType();
    }

    @OnClick(R.id.import_product)
    void onImportProductClick() {
        openChoosePlatformType();
    }

    @OnClick(R.id.add_type)
    void onAddTypeClick() {
        openAddProductType();
    }

    @OnClick(R.id.add_product_bottom)
    void onAddProductBottomClick() {
        openAddProduct();
    }

    private void openChoosePlatformType() {
        startActivity(intent(ChoosePlatformTypeActivity.class));
    }

    /**
     * The current item count is passed to the add screen, and request 111 makes a successful
     * result reload the whole list from the server.
     */
    private void openAddProductType() {
        startActivityForResult(AddProductTypeActivity
                .createIntent(ProductManageActivity.this, productTypeAdapter.getCount()), 111);
    }

    private void openAddProduct() {
        startActivity(AddProductActivity
                .createIntent(ProductManageActivity.this, -1));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         // Cancelled or failed results change nothing.
         if (resultCode != Activity.RESULT_OK) {
             return;
         }
        switch (requestCode) {
            case 111:
                loadProductTypes();
                break;
            case 112:
                // A rename result without data changes and uploads nothing.
                if (data == null)
                    return;
                //根据修改位置的索引来修改重命名的内容
                int position = data.getIntExtra("product_type_list_position", -1);
                if (-1 != position) {
                    boolean isDelete = data.getBooleanExtra("product_type_operation_delete", false);
                    if (isDelete) {
                        // Removing by position shifts later rows up; e.g. removing 1 from [A,B,C]
                        // leaves [A,C].
                        productTypeAdapter.getItems().remove(position);
                    } else {
                        String productTypeName = data.getStringExtra("product_type_name");
                        productTypeAdapter.getItem(position).setName(productTypeName);
                    }
                    productTypeAdapter.notifyDataSetChanged();
                }
                // The whole list is sent, which stores the rename or deletion on the server; its
                // callback does nothing on success.
                DaShopApi.getClientV1_0().modifyProductTypes(productTypeAdapter.getItems(),
                        new ProductManageActivity$5(this, this));
                break;
        }
    }

    @OnItemClick(R.id.mDslv)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A tap records the row and opens its context menu, so the menu's item handler knows which
        // type to act on.
        selectedPosition = position;
        selectedType = productTypeAdapter.getItem(position);
        view.showContextMenu();
    }

    @OnItemLongClick(R.id.mDslv)
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        selectedPosition = position;
        selectedType = productTypeAdapter.getItem(position);
        // Returning false lets the long press go on to the context menu registered on the list,
        // after the row has been recorded.
        return false;
    }

    @Override protected void onRetry() {
        loadProductTypes();
    }

    @Override
    public void onBackPressed() {
        // Back during sort mode leaves sort mode without saving. It restores context menus, drag
        // state, the button and the bars, while the rows keep their dragged order in the adapter.
        if (sorting) {
            registerForContextMenu(mDslv);
            sorting = false;
            mDslv.setDragEnabled(false);
            productTypeAdapter.notifyDataSetChanged();
            sortButton.setText("排序");
            sortButton.setOnClickListener(sortClickListener);
            mSortPromptTv.setVisibility(View.GONE);
            mLvline.setVisibility(View.GONE);
            contentBottomLL.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the list, bottom bar, divider and empty-state layout together; the fetch's failure
     * paths call it before showing the failure view.
     */
    final void hideContent() {
        contentNoProductLL.setVisibility(View.GONE);
        mDslv.setVisibility(View.GONE);
        contentBottomLL.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }
}
