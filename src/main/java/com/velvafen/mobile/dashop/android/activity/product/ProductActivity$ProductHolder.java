/*
 * View holder for one product row in ProductActivity's list. Each rebind calls update, which hands
 * the product to bindProduct. bindProduct fills the texts and picture and decides what shows from
 * the activity's static dragSortMode and batchShelveMode flags and the shared checkedPositions
 * map. A check-box tap writes the row's state into that map and recounts all checked entries to
 * relabel the activity's shelve button. init must run before onClickCb, because it stores the
 * activity taken from the row's context.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.Product;
import com.squareup.picasso.Picasso;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.ModelAdapter.ViewHolder;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.DevUtil;

import java.util.Map;
import java.util.Set;

@ItemViewId(R.layout.item_product)
public class ProductActivity$ProductHolder extends ModelAdapter.ViewHolder
{
    @InjectView(R.id.dragHandleIv)
    ImageView dragHandleIv;
    @InjectView(R.id.inadequateRL)
    RelativeLayout inadequateRL;
    @InjectView(R.id.mCb)
    CheckBox mCb;
    @InjectView(R.id.mProductPicFl)
    FrameLayout mProductPicFl;
    @InjectView(R.id.productIV)
    ImageView productIV;
    @InjectView(R.id.productIntroduceTV)
    TextView productIntroduceTV;
    @InjectView(R.id.productNameTV)
    TextView productNameTV;
    @InjectView(R.id.productPriceTV)
    TextView productPriceTV;
    /**
     * Taken from the row view's context in init; onClickCb relabels the shelve button through it.
     */
    private ProductActivity activity;
    private String imageSuffix;
    /**
     * Adapter index of the bound product, or -1 when bindProduct did not find it or has not run.
     */
    private int position;
    private String priceSymbol;

    public void bindProduct(Product product, ModelAdapter<Product> adapter)
    {
        // The position is looked up afresh on every bind because the adapter reuses holders for
        // different rows, and drops reorder the items.
        position = adapter.getPosition(product);
        productNameTV.setText(product.getName());
        productIntroduceTV.setText(product.getIntro());
        productPriceTV.setText(priceSymbol + product.getListPrice());
        // dragSortMode decides whether the drag handle shows; intro, price and picture are settled
        // below from both flags.
        dragHandleIv.setVisibility(ProductActivity.dragSortMode ? View.VISIBLE : View.GONE);
        productIntroduceTV.setVisibility(ProductActivity.dragSortMode ? View.GONE : View.VISIBLE);
        productPriceTV.setVisibility(ProductActivity.dragSortMode ? View.GONE : View.VISIBLE);
        mProductPicFl.setVisibility(ProductActivity.dragSortMode ? View.GONE : View.VISIBLE);
        // Inventory status 0 shows the inadequateRL overlay; any other value hides it.
        inadequateRL.setVisibility(product.getInventoryStatus() == 0 ? View.VISIBLE : View.GONE);
        mCb.setVisibility(ProductActivity.batchShelveMode ? View.VISIBLE : View.GONE);
        // Example: with batchShelveMode true and dragSortMode false, the row shows its name and
        // check box only, while the handle, intro, price and picture are gone.
        productIntroduceTV.setVisibility(ProductActivity.batchShelveMode || ProductActivity.dragSortMode ? View.GONE : View.VISIBLE);
        productPriceTV.setVisibility(ProductActivity.batchShelveMode || ProductActivity.dragSortMode ? View.GONE : View.VISIBLE);
        mProductPicFl.setVisibility(ProductActivity.batchShelveMode || ProductActivity.dragSortMode ? View.GONE : View.VISIBLE);
        // checkedPositions needs an entry for this position, because HashMap.get returns null for
        // a missing key and unboxing that null into setChecked throws. ProductActivity$3 adds one
        // entry per row after each load.
        if (position != -1) {
            mCb.setChecked(ProductActivity.checkedPositions.get(position));
        }
        // imageSuffix is appended to the image URL, and Picasso shows the same placeholder while
        // loading and when the load fails.
        Picasso.with(adapter.getContext()).load(product.getImage() + imageSuffix)
                .placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder)
                .into(productIV);
    }

    @OnClick(R.id.mCb)
    void onClickCb()
    {
        DevUtil.d("ProductActivity", "pos: " + position);
        // Uses the position stored at the last bind, so the entry belongs to the row this box
        // currently shows.
        ProductActivity.checkedPositions.put(position, mCb.isChecked());
        Set<Map.Entry<Integer,Boolean>> entrySet = ProductActivity.checkedPositions.entrySet();
        // Counts the true entries in the whole map, not only the visible rows. For example,
        // {0:true, 1:false, 2:true} gives n = 2 for the button text.
        int n = 0;
        for (Map.Entry<Integer,Boolean> item : entrySet) {
            if (item.getValue()) {
                ++n;
            }
        }
        activity.mHitShelvesTv.setText("\u786E\u8BA4\u4E0A\u67B6" + n + "\u4E2A\u5546\u54C1");
    }

    @Override
    public void init(View view)
    {
        super.init(view);
        // The row's context must be the ProductActivity itself; any other context makes this cast
        // throw ClassCastException.
        activity = (ProductActivity)view.getContext();
    }

    @Override
    public void update(Object obj, ModelAdapter modelAdapter)
    {
        bindProduct((Product)obj, modelAdapter);
    }

    public ProductActivity$ProductHolder()
    {
        // imageSuffix is added to each image URL in bindProduct, and priceSymbol is put before
        // each list price.
        imageSuffix = "!148x148";
        priceSymbol = "\uFFE5";
        position = -1;
    }
}
