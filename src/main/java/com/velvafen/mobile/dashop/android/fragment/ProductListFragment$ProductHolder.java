/*
 * Row view holder for the product list: the adapter calls update with each item, which casts it to
 * Product and fills in the name, intro, price, stock overlay and picture. The view fields are
 * filled by the injector, which must run before any binding.
 */
package com.velvafen.mobile.dashop.android.fragment;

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

@ItemViewId(R.layout.product_item)
public class ProductListFragment$ProductHolder extends ModelAdapter.ViewHolder
{

    @OnClick(R.id.iv_location_up)
    void onLocationUpClick()
    {
    }

    public void bind(Product product, ModelAdapter<Product> adapter)
    {
        productNameTV.setText(product.getName());
        productIntroduceTV.setText(product.getIntro());
        // The price text is the fixed prefix followed by getListPrice() exactly as string
        // concatenation renders it, with no number formatting.
        productPriceTV.setText((new StringBuilder()).append(pricePrefix).append(product.getListPrice()).toString());
        RelativeLayout relativelayout = inadequateRL;
        int i;
        // The overlay is shown (VISIBLE, 0) only when inventory status is 0; any other status
        // hides it (GONE, 8).
        if(product.getInventoryStatus() == 0)
            i = 0;
        else
            i = 8;
        relativelayout.setVisibility(i);
        // The suffix is appended to the image address, e.g. "p/1.jpg" becomes "p/1.jpg!148x148";
        // the same drawable is shown while loading and on error.
        Picasso.with(adapter.getContext()).load((new StringBuilder()).append(product.getImage()).append(imageSuffix).toString()).placeholder(R.drawable.bg_loading_product).error(R.drawable.bg_loading_product).into(productIV);
    }

    @Override
    public void update(Object obj, ModelAdapter modeladapter)
    {
        bind((Product)obj, modeladapter);
    }

    private String imageSuffix;
    @InjectView(R.id.inadequateRL)
    RelativeLayout inadequateRL;
    @InjectView(R.id.iv_location_up)
    ImageView locationUpIV;
    @InjectView(R.id.productIV)
    ImageView productIV;
    @InjectView(R.id.productIntroduceTV)
    TextView productIntroduceTV;
    @InjectView(R.id.productNameTV)
    TextView productNameTV;
    @InjectView(R.id.productPriceTV)
    TextView productPriceTV;
    private String pricePrefix;

    public ProductListFragment$ProductHolder()
    {
        imageSuffix = "!148x148";
        pricePrefix = "\uFFE5";
    }
}
