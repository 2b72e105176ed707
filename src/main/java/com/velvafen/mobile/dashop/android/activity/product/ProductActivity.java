/*
 * Screen listing the products of one product type, either those on sale or those off the shelf,
 * chosen by on_sale_status in the starting intent. onCreate sets up the buttons and drag-sort
 * list, then loadProducts sends requests whose callback classes fill the adapter. The static flags
 * dragSortMode and batchShelveMode and the static checkedPositions map are shared with every row
 * holder and decide how rows are drawn, so each change to them is followed by
 * notifyDataSetChanged. A row tap records the selected product and opens a context menu. Results
 * from screens started here trigger a reload.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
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
import com.velvafen.mobile.dashop.android.pojo.Product;
import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.velvafen.mobile.dashop.android.view.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductActivity extends DashopBaseActionBarActivity {

	@InjectView(R.id.productsLv)
	DragSortListView mDslv;
	@InjectView(R.id.emptyTv)
	TextView mEmptyTv;
	@InjectView(R.id.addProduct)
	TextView mAddProductTv;
	@InjectView(R.id.hitShelvesTv)
	TextView mHitShelvesTv;
	@InjectView(R.id.notSaleProductTv)
	TextView mNotSaleProductTv;
	@InjectView(R.id.bottomLl)
	LinearLayout mBottomLl;

	/**
	 * Maps a row index to its checked state. It is rebuilt after each successful load with one
	 * false entry per row, read by holders when binding and counted for the shelve button text.
	 */
	public static HashMap<Integer, Boolean> checkedPositions;

	/**
	 * Static, so shared with the row holders. onCreate resets them, so opening the off-shelf
	 * screen from this one also resets the values this instance sees.
	 */
	static boolean dragSortMode;
	static boolean batchShelveMode;

	ProductType productType;
	int onSaleStatus; // 1: 在售; 0: 不在售

	/**
	 * Filled only for the off-shelf view, by ProductActivity$2, with the on-sale products of the
	 * same type.
	 */
	List<Product> onSaleProducts;

	DragSortAdapter<Product> productAdapter;

	/**
	 * List position of the last tap or long-press, still counting header rows; the modify-info
	 * item subtracts them.
	 */
	private int selectedPosition;

	/**
	 * Product at the last tap or long-press; the context menu and every status change read it, so
	 * one of those must come first.
	 */
	private Product selectedProduct;

	TextView sortButton;

	/**
	 * sortButton's listener switches between these two as drag-sort mode is entered and left.
	 */
	View.OnClickListener sortClickListener = new ProductActivity$4(this);

	View.OnClickListener saveOrderClickListener = new ProductActivity$5(this);

	/**
	 * onCreate reads both extras back. Status 1 gives the on-sale view; any other value gives the
	 * off-shelf view.
	 */
	public static Intent newIntent(Activity activity, ProductType productType, int onSaleStatus) {
		return new Intent(activity, ProductActivity.class)
				.putExtra("product_type", productType)
				.putExtra("on_sale_status", onSaleStatus);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_product;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onSaleStatus = getIntentExtras().getInt("on_sale_status");
		productType = (ProductType) getIntentExtras().getSerializable("product_type");
		// The on-sale view offers the add-product and off-shelf buttons; the off-shelf view offers
		// only the shelve button.
		if (1 == onSaleStatus) {
			setTitle(productType.getName());
			mAddProductTv.setVisibility(View.VISIBLE);
			mNotSaleProductTv.setVisibility(View.VISIBLE);
			mHitShelvesTv.setVisibility(View.GONE);
		} else {
			setTitle("已下架");
			mAddProductTv.setVisibility(View.GONE);
			mNotSaleProductTv.setVisibility(View.GONE);
			mHitShelvesTv.setVisibility(View.VISIBLE);
		}
		// The flags are static, so they are cleared here in case another instance left them set.
		dragSortMode = false;
		batchShelveMode = false;
		// Registration lets showContextMenu in onItemClick build the menu through
		// onCreateContextMenu.
		registerForContextMenu(mDslv);
		initDragList();
		loadProducts();
	}

	private void initDragList() {
		// Dragging starts off; only the sort button turns it on.
		mDslv.setDragEnabled(false);
		productAdapter = new DragSortAdapter<>(this, ProductActivity$ProductHolder.class);
		checkedPositions = new HashMap<>();
		// Adds one false entry for each item the new adapter already holds; ProductActivity$3
		// rebuilds the map after each load.
		for (int i = 0; i < productAdapter.getCount(); i++) {
			checkedPositions.put(i, false);
		}
		mDslv.setAdapter(productAdapter);
		mDslv.setEmptyView(mEmptyTv);
		mDslv.setDropListener(new ProductActivity$1(this));
	}

	protected void loadProducts() {
		// In the off-shelf view a second request also fetches the on-sale list into
		// onSaleProducts. Nothing here orders the two callbacks.
		if (onSaleStatus == 0) {
			DaShopApi.getClientV1_0().getProductList(1, productType.getTypeId(), new ProductActivity$2(this, this, true));
		}
		DaShopApi.getClientV1_0().getProductList(onSaleStatus, productType.getTypeId(),
				new ProductActivity$3(this, this, true));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// For on-sale products, inventory status 0 picks one menu and any other value picks
		// another; off-shelf products always get the same menu.
		if (1 == onSaleStatus) {
			if (selectedProduct.getInventoryStatus() == 0) {
				getMenuInflater().inflate(R.menu.context_onsale_n_instock, menu);
			} else {
				getMenuInflater().inflate(R.menu.context_onsale_y_instock, menu);
			}
		} else {
			getMenuInflater().inflate(R.menu.context_notsale, menu);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean b = false;
		switch (item.getItemId()) {
			case R.id.modifyInfoSm:
				// Subtracting the header rows turns the list position into an adapter index. The
				// bounds check guards the lookup before the detail screen opens with request code
				// 201.
				selectedPosition -= mDslv.getHeaderViewsCount();
				if (selectedPosition >= 0 && selectedPosition < productAdapter.getCount()) {
					if (productAdapter.getItem(selectedPosition) != null) {
						getActivity().startActivityForResult(
								ProductDetailActivity.newIntent(this, productAdapter.getItem(selectedPosition)), 201);
						b = true;
					}
				}
				break;
			case R.id.stockSaleSm:
				// Each status item resends the selected product with one field changed: on-sale
				// set to 1, on-sale set to 0, stock set to 0 or stock set to 2, while the other
				// field is kept.
				modifyProductStatus(1, selectedProduct.getInventoryStatus());
				b = true;
				break;
			case R.id.hitShelvesSm:
				modifyProductStatus(0, selectedProduct.getInventoryStatus());
				b = true;
				break;
			case R.id.outStockSm:
				modifyProductStatus(selectedProduct.getOnSale(), 0);
				b = true;
				break;
			case R.id.reStockSm:
				modifyProductStatus(selectedProduct.getOnSale(), 2);
				b = true;
				break;
			default:
				// Menu items not listed above go to the superclass.
				b = super.onContextItemSelected(item);
		}
		return b;
	}

	@OnClick(R.id.notSaleProductTv)
	void onClickNotSaleProduct() {
		// Opens this same screen for the type's off-shelf products. Its onBackPressed sets
		// RESULT_OK, so returning reloads this list through code 203.
		startActivityForResult(newIntent(this, productType, 0), 203);
	}

	@OnClick(R.id.addProduct)
	void onClickAddProduct() {
		// A RESULT_OK return from the add-product screen reloads the list through code 202.
		startActivityForResult(AddProductActivity.createIntent(this, productType.getTypeId()), 202);
	}

	@OnClick(R.id.hitShelvesTv)
	void onClickHitShelves() {
		// Two-step button. The first press enters batch mode and shows the current checked count.
		// The second press marks each checked row's product on sale and sends the batch.
		if (productAdapter.isEmpty()) {
			return;
		}
		if (!batchShelveMode) {
			int n = 0;
			Set<Map.Entry<Integer,Boolean>> entrySet = checkedPositions.entrySet();
			for (Map.Entry<Integer,Boolean> item : entrySet) {
				if (item.getValue()) {
					++n;
				}
			}
			mHitShelvesTv.setText("确认上架" + n + "个商品");
			batchShelveMode = true;
			productAdapter.notifyDataSetChanged();
		} else {
			Set<Map.Entry<Integer,Boolean>> entrySet = checkedPositions.entrySet();
			for (Map.Entry<Integer,Boolean> item : entrySet) {
				int pos = item.getKey();
				if (item.getValue()) {
					// Keys are adapter indices, so checkedPositions must follow the current
					// adapter order. Unchecked rows are sent with their values unchanged.
					productAdapter.getItem(pos).setOnSale(1);
				}
			}
			productAdapter.notifyDataSetChanged();
			List<Product> products = new ArrayList<>();
			// On-sale products go first, then every off-shelf row. onSaleProducts must already be
			// loaded, since addAll throws on null. With 3 on-sale products and 4 rows, 2 of them
			// checked, the request carries 7 products.
			products.addAll(onSaleProducts);
			products.addAll(productAdapter.getItems());
			DaShopApi.getClientV1_0().modifyProducts(products, new ProductActivity$6(this, this, true));
		}
	}


	@OnItemClick(R.id.productsLv)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tap and long-press both store the position and product. A tap opens the menu directly,
		// while a long-press returns false and leaves the menu to the list.
		selectedPosition = position;
		selectedProduct = productAdapter.getItem(position);
		view.showContextMenu();
	}

	@OnItemLongClick(R.id.productsLv)
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		selectedPosition = position;
		selectedProduct = productAdapter.getItem(position);
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled or failed results from started screens change nothing here.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// All three request codes reload the list the same way.
		switch (requestCode) {
			case 201:
				loadProducts();
				break;
			case 202:
				loadProducts();
				break;
			case 203:
				loadProducts();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first leaves batch mode, then drag-sort mode, and only then closes the screen.
		// Leaving drag-sort this way sends no order, so the dragged order stays in the adapter
		// until the next reload.
		if (batchShelveMode) {
			mHitShelvesTv.setText("批量上架");
			batchShelveMode = false;
			productAdapter.notifyDataSetChanged();
		} else if (dragSortMode) {
			mBottomLl.setVisibility(View.VISIBLE);
			registerForContextMenu(mDslv);
			sortButton.setText("排序");
			sortButton.setOnClickListener(sortClickListener);
			dragSortMode = false;
			mDslv.setDragEnabled(false);
			setTitle(productType.getName());
			productAdapter.notifyDataSetChanged();
		} else {
			// Off-shelf screens return RESULT_OK, which makes the opening screen reload through
			// request code 203.
			if (onSaleStatus == 0) {
				setResult(Activity.RESULT_OK);
			}
			super.onBackPressed();
		}
	}

	/**
	 * Copies the selected product's other fields and sends them with the given onSale and inStock
	 * values, so only those two change. ProductActivity$7 reloads the list on success.
	 */
	private void modifyProductStatus(int onSale, int inStock) {
		int goodsId = selectedProduct.getGoodsId();
		String image = selectedProduct.getImage();
		String intro = selectedProduct.getIntro();
		String listPrice = selectedProduct.getListPrice();
		String name = selectedProduct.getName();
		String packageFee = selectedProduct.getPackageFee();
		int typeId = selectedProduct.getTypeId();
		DaShopApi.getClientV1_0().modifyProduct(goodsId,
				image,
				intro,
				inStock,
				listPrice,
				name,
				onSale,
				packageFee,
				typeId,
				new ProductActivity$7(this, this, true));
	}
}
