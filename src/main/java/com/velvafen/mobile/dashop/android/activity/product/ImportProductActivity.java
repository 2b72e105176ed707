/*
 * Takes a shop number on the platform chosen earlier and submits it for import. createIntent
 * stores the platform number as an extra, and onCreate reads it back and closes the screen when it
 * is missing. Each edit enables the import button only while the trimmed text is non-empty. The
 * click handler checks the text again before calling supplierSpiderAdd with the platform and shop
 * number, and a successful reply closes the activity with RESULT_OK.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.pelbeza.commons.tools.Toasts;

public class ImportProductActivity extends DashopBaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_product;
    }

    public final static String PLATFORM_TYPE =  "platform_type";
    public static Intent createIntent(Activity context, int platformType){
        return new Intent(context, ImportProductActivity.class).putExtra(PLATFORM_TYPE, platformType);
    }

    private int platformType;

    @InjectView(R.id.shop_num_edt)
    EditText shopNumEdt;
    @InjectView(R.id.import_btn)
    Button importBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing extra. ChoosePlatformTypeActivity always sends 1 or more, so only an
        // absent value ends the screen here.
        platformType = getIntentExtras().getInt(PLATFORM_TYPE, -1);
        if (platformType<0){
            finish();
        }else {
            switch (platformType){
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.import_btn) public void onImportClick(){
        String shopNum = shopNumEdt.getText().toString().trim();
        // Checked again on click because the button's state is updated only after edits. Text made
        // only of spaces is empty after trim and gets a warning instead of a request.
        if (TextUtils.isEmpty(shopNum)) {
            Toasts.shortToastWarn(ImportProductActivity.this, "请输入有效的平台商家编号");
        }else {
            // showProgress is true for this request, and the callback keeps this activity so it
            // can finish it once the reply is OK.
            DaShopApi.getClientV1_0().supplierSpiderAdd(platformType, shopNum, new ImportProductActivity$1(this, getActivity(), true));
        }
    }

    @OnTextChanged(value = R.id.shop_num_edt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onShopNumChanged(Editable s) {
        String shopNum = shopNumEdt.getText().toString().trim();
        importBtn.setEnabled(!TextUtils.isEmpty(shopNum));
    }
}
