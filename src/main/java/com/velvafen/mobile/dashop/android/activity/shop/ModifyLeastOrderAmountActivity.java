/*
 * Edits the shop's minimum order amount. onCreate shows the amount passed under
 * "least_order_amount" and adds a save action button. The button validates the typed whole number
 * and skips the request when it equals the original. Otherwise it sends the number and returns it
 * under the same key with RESULT_OK.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

public class ModifyLeastOrderAmountActivity extends DashopBaseActionBarActivity {
    @InjectView(R.id.edt_least_order_amount)
    EditText leastOrderAmountEdt;

    /**
     * Amount the activity was opened with, used to detect an unchanged value; Bundle.getInt yields
     * 0 if the extra is absent.
     */
    int leastOrderAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_least_order_amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("起送金额");

        leastOrderAmount = getIntentExtras().getInt("least_order_amount");
        leastOrderAmountEdt.setText(leastOrderAmount + "");
        // Places the cursor after the prefilled digits.
        leastOrderAmountEdt.setSelection(leastOrderAmountEdt.getText().length());

        addActionButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = leastOrderAmountEdt.getEditableText().toString().trim();
                try {
                    // Empty or non-integer text throws here and falls to the catch, so "" or "5.5"
                    // shows the integer warning.
                    final int leastOrderAmount = Integer.parseInt(text);
                    if (leastOrderAmount < 0) {
                        Toasts.shortToastWarn(getActivity(), "起送金额不能少于0元");
                        return;
                    }
                    // Compares with the field, not the local of the same name; with an original of
                    // 20, typing 20 closes without a request or result.
                    if (ModifyLeastOrderAmountActivity.this.leastOrderAmount == leastOrderAmount) {
                        finish();
                        return;
                    }
                    DaShopApi.getClientV1_0().updateLeastOrderAmount(leastOrderAmount,
                            new DaShopCallback(getActivity(), true) {
                        @Override
                        public void onOk(ResponseBody r) {
                            Toasts.shortToastSuccess(getActivity(), "保存成功");
                            Intent intent = new Intent();
                            intent.putExtra("least_order_amount", leastOrderAmount);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } catch (NumberFormatException e) {
                    Toasts.shortToastWarn(getActivity(), "请输入正确的整数起送金额");
                }
            }
        });
    }
}
