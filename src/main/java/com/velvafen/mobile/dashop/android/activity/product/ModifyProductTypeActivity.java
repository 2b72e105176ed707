/*
 * Edits one product type name taken from the calling list and returns the result. createIntent
 * packs the name and its list position. onCreate reads them, cuts the name to 20 characters, fills
 * the field with the cursor at the end and adds a delete item to the action bar. Save returns the
 * trimmed new name with the same position, while a confirmed delete returns the loaded name with a
 * delete flag.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.pelbeza.commons.tools.Toasts;

public class ModifyProductTypeActivity extends DashopBaseActionBarActivity {
    public static final String PRODUCT_TYPE_NAME = "product_type_name";
    public static final String LIST_POSITION = "product_type_list_position";

    /**
     * Package-private so the delete dialog handler can read them when it builds its result.
     */
    String productTypeName;
    int listPosition;

    public static Intent createIntent(Context activity, String productTypeName, int listPosition) {
        return new Intent(activity, ModifyProductTypeActivity.class).putExtra(PRODUCT_TYPE_NAME,
                productTypeName).putExtra(LIST_POSITION, listPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_product_type;
    }

    @InjectView(R.id.product_type_edt)
    EditText productTypeEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品类型");
        productTypeName = getIntentExtras().getString(PRODUCT_TYPE_NAME,"");
        // -1 when the caller gave no position; the value is passed back unchanged in both the save
        // and delete results.
        listPosition = getIntentExtras().getInt(LIST_POSITION ,-1);

        // Example: a 25-character name keeps its first 20 characters, and a name of 20 or fewer is
        // left as is.
        if (productTypeName.length() > 20)
            productTypeName = productTypeName.substring(0,20);
        productTypeEdt.setText(productTypeName);
        // Puts the cursor after the last character so typing continues the existing name.
        productTypeEdt.setSelection(productTypeName.length());
        addActionBarText("删除", new ModifyProductTypeActivity$1(this));
    }

    @OnClick(R.id.product_type_save_btn) void onSaveClick(){
        String newProductTypeName = productTypeEdt.getEditableText().toString().trim();
        // Text made only of spaces is empty after trim, so it gets a warning and the screen stays
        // open with no result set.
        if (TextUtils.isEmpty(newProductTypeName)) {
            Toasts.shortToastWarn(getActivity(), "您还没有输入商品类型");
        }else {
            Intent it = new Intent();
            it.putExtra(LIST_POSITION, listPosition);
            it.putExtra(PRODUCT_TYPE_NAME, newProductTypeName);
            setResult(RESULT_OK, it);
            finish();
        }
    }
}
