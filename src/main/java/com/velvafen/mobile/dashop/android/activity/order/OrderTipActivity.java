/*
 * Lets the user set a delivery tip: the starting tip comes from the launching intent, the field
 * shows it, and tipAmount tracks both the plus and minus buttons and typed text. Each button press
 * rewrites the field, which fires onFeeChanged and reparses the value. Confirming returns the tip
 * with RESULT_OK only when it is positive.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.pelbeza.commons.tools.Toasts;

public class OrderTipActivity extends DashopBaseActionBarActivity {

    private float tipAmount;//小费金额

    /**
     * The tip goes under the "tips" key, which onCreate reads back with a default of 0.
     */
    public static Intent buildIntent(Context context, float deliveryFee, float tips) {
        Intent intent = new Intent(context, OrderTipActivity.class);
        intent.putExtra("tips", tips);
        return intent;
    }

    @InjectView(R.id.et_fee_deliver)
    EditText feeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_deliver_fee;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tipAmount = getIntentExtras().getFloat("tips", 0);
        setTitle("添加小费");
        // Setting the text fires onFeeChanged through the injected watcher, so tipAmount is
        // reparsed from this string.
        feeTv.setText(Utils.floatToString(tipAmount));
        Editable etext = feeTv.getText();
        Selection.setSelection(etext, etext.length()); // 将光标移到最后
    }


    @OnClick(R.id.btn_decrease)
    void decreaseTip() {
        // Below 1 this only warns, so the tip never drops under zero; otherwise each press subtracts 1.
        if (tipAmount < 1) {
            Toasts.shortToastWarn(this, "配送费不能再少咯");
        } else {
            tipAmount = Utils.subtractFloats(tipAmount, 1);
            feeTv.setText(Utils.floatToString(tipAmount));
        }
    }

    @OnClick(R.id.btn_increase)
    void increaseTip() {
        tipAmount = Utils.addFloats(tipAmount, 1);
        feeTv.setText(Utils.floatToString(tipAmount));
    }

    @OnTextChanged(value = R.id.et_fee_deliver, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onFeeChanged(Editable s) {
        // Cuts the text to one decimal place in place before parsing: in "3.456" the dot is at
        // index 1, so indexes 3 onward are deleted, leaving 3.4. "12." is left as is and parses to
        // 12.
        try {
            String s1 = s.toString();
            if (s1.contains(".")) {
                if (s1.endsWith(".")) {
                    s = s.delete(s1.indexOf(".") + 1, s1.length());
                } else {
                    if (s1.length() > s1.indexOf(".") + 2) {//保留1位小数
                        s = s.delete(s1.indexOf(".") + 2, s1.length());
                    }
                }
            }
            tipAmount = Float.parseFloat(s.toString().trim());
        } catch (Exception e) {
            // Empty or unparsable text, such as a cleared field, resets the tip to 0.
            tipAmount = 0;
        }
        feeTv.setSelection(s.toString().length());
    }


    @OnClick(R.id.btn_deliver_fee_ok)
    void finishTip() {
        // A failed parse also lands here as 0.
        if (tipAmount == 0) {
            Toasts.shortToastWarn(this, "请添加小费");
        } else if (tipAmount < 0) {
            Toasts.shortToastWarn(this, "配送费格式不正确");
        } else {
            Intent intent = new Intent();
            intent.putExtra("tips", tipAmount);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
