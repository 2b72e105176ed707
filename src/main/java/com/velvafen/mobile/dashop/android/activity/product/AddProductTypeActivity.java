/*
 * Screen for adding a product type. The caller passes the current number of types through
 * createIntent. onCreate reads that number, with 0 as the default, and installs the save action.
 * The save listener then sends the new name along with that number.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;

public class AddProductTypeActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.et_product_type) EditText productTypeEdt;
    /**
     * Read once in onCreate and passed unchanged to addProductType.
     */
    int productTypeListSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加类型");

        productTypeListSize = getIntentExtras().getInt("product_type_list_size"
            , 0);
        addActionBarText("保存", new AddProductTypeActivity$1(this));

    }

    /**
     * Writes the same extra key that onCreate reads.
     */
    public static Intent createIntent(Context context, int productTypeListSize) {
        return new Intent(context, AddProductTypeActivity.class)
                .putExtra("product_type_list_size", productTypeListSize);

    }
}
