/*
 * Lets the user edit up to three shop phone numbers. onCreate fills the fields from the shop_phone
 * string list in the intent; every text change enables the save view only while at least one field
 * has text. savePhone gathers the non-empty fields into shopPhones and into a comma-joined string,
 * then shows a confirmation dialog whose positive action posts the string and returns the list as
 * this activity's result.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.pelbeza.commons.tools.Arrays;

import java.util.List;

public class ModifyShopPhoneActivity extends DashopBaseActionBarActivity {
    @InjectView(R.id.et_shop_phone_1)
    EditText mShopPhoneEt1;
    @InjectView(R.id.et_shop_phone_2)
    EditText mShopPhoneEt2;
    @InjectView(R.id.et_shop_phone_3)
    EditText mShopPhoneEt3;
    @InjectView(R.id.tv_header_save)
    TextView mSaveTv;

    /**
     * Shared with the callbacks: read from the intent here, refilled in savePhone, and sent back
     * as the result after a successful save.
     */
    List<String> shopPhones;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_shop_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商铺电话");

        shopPhones = getIntentExtras().getStringArrayList("shop_phone");

        // Fields fill in order: a list of two sets fields one and two, a list of one sets only the
        // first, and entries past the third are ignored. Each setText fires the attached watcher,
        // so the save view's state follows the loaded numbers.
        if (!Arrays.isEmpty(shopPhones)) {
            mShopPhoneEt1.setText(shopPhones.get(0));
            // Puts the cursor after the loaded number, in the first field only.
            mShopPhoneEt1.setSelection(mShopPhoneEt1.getText().length());
            if (shopPhones.size() > 2) {
                mShopPhoneEt2.setText(shopPhones.get(1));
                mShopPhoneEt3.setText(shopPhones.get(2));
            } else if (shopPhones.size() > 1) {
                mShopPhoneEt2.setText(shopPhones.get(1));
            }
        }
    }

    @OnTextChanged(value = {R.id.et_shop_phone_1, R.id.et_shop_phone_2, R.id.et_shop_phone_3}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onPhoneTextChanged(Editable e) {
        // For example an empty first field with text only in the third still enables saving.
        mSaveTv.setEnabled(!TextUtils.isEmpty(mShopPhoneEt1.getText().toString())
                || !TextUtils.isEmpty(mShopPhoneEt2.getText().toString())
                || !TextUtils.isEmpty(mShopPhoneEt3.getText().toString()));
    }

    @OnClick(R.id.tv_header_save)
    void savePhone() {
        // The list is rebuilt from the fields before confirmation, so it already holds the edited
        // numbers even if the request is never sent.
        shopPhones.clear();

        // builder holds the labelled lines shown in the dialog; phones holds the bare values
        // joined by commas for the request.
        StringBuilder builder = new StringBuilder();
        StringBuilder phones = new StringBuilder();
        String shopPhone1 = mShopPhoneEt1.getText().toString();
        if (!TextUtils.isEmpty(shopPhone1)) {
            builder.append("店铺电话一：").append(shopPhone1);
            shopPhones.add(shopPhone1);

            // Fields one and two always append a trailing comma, which the dialog listener strips
            // when field three is empty.
            phones.append(shopPhone1).append(",");
        }
        String shopPhone2 = mShopPhoneEt2.getText().toString();
        if (!TextUtils.isEmpty(shopPhone2)) {
            builder.append("\n店铺电话二：").append(shopPhone2);
            shopPhones.add(shopPhone2);

            phones.append(shopPhone2).append(",");
        }
        String shopPhone3 = mShopPhoneEt3.getText().toString();
        if (!TextUtils.isEmpty(shopPhone3)) {
            builder.append("\n店铺电话三：").append(shopPhone3);
            shopPhones.add(shopPhone3);

            phones.append(shopPhone3);
        }

        // With all three fields empty, nothing is sent, no dialog appears, and shopPhones is left
        // empty.
        if (TextUtils.isEmpty(phones.toString()))
            return;

        DialogUtil.showShopPhoneDialog(this, builder.toString(), new ModifyShopPhoneActivity$1(this, phones));
    }
}
