/*
 * Edits one reduction tier: an order threshold, the reduction amount, and how that amount is split
 * between supplier and platform. An intent extra picks the mode. Platform mode loads a
 * DiscountEvent, and only the supplier share can move, within a min/max range. Merchant mode edits
 * an existing ReduceEvent or a new default one, adjusting threshold and reduction. Plus/minus
 * clicks change a float field by one and rewrite its EditText. The resulting text change calls the
 * matching ...TextChanged method, which enables or disables buttons from the field values. In
 * merchant mode, save returns the updated ReduceEvent, and delete returns only the position.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.pojo.DiscountEvent;
import com.velvafen.mobile.dashop.android.pojo.ReduceEvent;
import com.velvafen.mobile.dashop.android.utils.Utils;

public class SetReduceDetailActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.iv_content_value_minus)
    ImageView mContentValueMinusIv;

    @InjectView(R.id.et_content_value)
    EditText mContentValueEt;

    @InjectView(R.id.iv_content_value_plus)
    ImageView mContentValuePlusIv;

    @InjectView(R.id.iv_reduce_value_minus)
    ImageView mReduceValueMinusIv;

    @InjectView(R.id.et_reduce_value)
    EditText mReduceValueEt;

    @InjectView(R.id.iv_reduce_value_plus)
    ImageView mReduceValuePlusIv;

    @InjectView(R.id.iv_supplier_part_minus)
    ImageView mSupplierPartMinusIv;

    @InjectView(R.id.et_supplier_part)
    EditText mSupplierPartEt;

    @InjectView(R.id.iv_supplier_part_plus)
    ImageView mSupplierPartPlusIv;

    @InjectView(R.id.et_platform_part)
    EditText mPlatformPartEt;

    @InjectView(R.id.tv_prompt)
    TextView mPromptTv;

    @InjectView(R.id.tv_save)
    TextView mSaveTv;

    /**
     * Read once in initData; selects which buttons are visible and which watcher logic runs.
     */
    private boolean isPlatform;

    private ReduceEvent reduceEvent;

    private DiscountEvent discountEvent;

    int position; // when reduceEvent is being edited
    /**
     * True only in merchant mode when the intent carried a ReduceEvent; it enables the delete
     * action and adds extra_position to the save result.
     */
    private boolean isExisting;

    private float contentValue; // 订单金额满足
    private float reduceValue; // 免减金额
    private float supplierPart; // 商家承担
    private float platformPart; // 平台减免

    /**
     * Set only in platform mode; in merchant mode they stay 0.0 and are never read, because the
     * supplier watcher checks isPlatform first.
     */
    private float minSupplierPart; // 最低承担减免
    private float maxSupplierPart; // 最高承担减免

    /**
     * Set only in platform mode; in merchant mode it is null when handed to the prompt.
     */
    private String desc; // Tip content

    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_reduce_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("减免活动");
        // initData must run before initViews, because initViews formats the fields that initData
        // fills.
        initData();
        initViews();
        if (!isPlatform && isExisting) {
            // The delete result carries extra_position but no extra_reduce_event, which is how it
            // differs from a save result.
            addActionBarText("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    private void initData() {
        // Bundle.getBoolean returns false when the key is missing, so a missing flag means
        // merchant mode.
        isPlatform = getIntentExtras().getBoolean("extra_is_platform");

        if (isPlatform) {
            // The same key extra_reduce_event holds a DiscountEvent here; its discount value feeds
            // reduceValue.
            discountEvent = getIntentExtras().getParcelable("extra_reduce_event");
            id = getIntentExtras().getInt("extra_id");
            contentValue = discountEvent.getContentValue();
            reduceValue = discountEvent.getDiscountValue();
            supplierPart = discountEvent.getSupplierPart();
            platformPart = discountEvent.getPlatformPart();
            minSupplierPart = getIntentExtras().getFloat("extra_min_supplier_part");
            maxSupplierPart = getIntentExtras().getFloat("extra_max_supplier_part");
            desc = getIntentExtras().getString("extra_desc");
        } else {
            reduceEvent = getIntentExtras().getParcelable("extra_reduce_event");
            // A missing event means a new tier is being created.
            if (reduceEvent == null) {
                isExisting = false;
            } else {
                isExisting = true;
            }
            if (isExisting) {
                position = getIntentExtras().getInt("extra_position");
            } else {
                // A new tier starts from a default event; its getters then seed the four fields
                // below.
                reduceEvent = new ReduceEvent(30, 5, 5, 0);
            }
            contentValue = reduceEvent.getContentValue();
            reduceValue = reduceEvent.getReduceValue();
            supplierPart = reduceEvent.getSupplierPart();
            platformPart = reduceEvent.getPlatformPart();
        }
    }

    private void initViews() {
        // INVISIBLE hides a button but keeps its layout space. Platform mode hides the threshold
        // and reduction buttons; merchant mode hides the supplier buttons.
        if (isPlatform) {
            mContentValueMinusIv.setVisibility(View.INVISIBLE);
            mContentValuePlusIv.setVisibility(View.INVISIBLE);
            mReduceValueMinusIv.setVisibility(View.INVISIBLE);
            mReduceValuePlusIv.setVisibility(View.INVISIBLE);
        } else {
            mSupplierPartMinusIv.setVisibility(View.INVISIBLE);
            mSupplierPartPlusIv.setVisibility(View.INVISIBLE);
        }
        // The int cast truncates any fraction for display, so 30.7 shows as "30 元"; the field
        // keeps the full float.
        mContentValueEt.setText(String.valueOf((int) contentValue) + " 元");
        mReduceValueEt.setText(String.valueOf((int) reduceValue) + " 元");
        mSupplierPartEt.setText(String.valueOf((int) supplierPart) + " 元");
        mPlatformPartEt.setText(String.valueOf((int) platformPart) + " 元");

        mPromptTv.setText(desc);
    }

    @OnClick(R.id.iv_content_value_plus)
    void increaseContentValue() {
        // No range check here; the lower bound relies on the watcher disabling the minus button.
        contentValue += 1;
        mContentValueEt.setText(String.valueOf((int) contentValue) + " 元");
    }

    @OnClick(R.id.iv_content_value_minus)
    void decreaseContentValue() {
        contentValue -= 1;
        mContentValueEt.setText(String.valueOf((int) contentValue) + " 元");
    }

    @OnTextChanged(R.id.et_content_value)
    void onContentValueTextChanged(CharSequence s, int start, int before, int count) {
        if (0 == contentValue) {
            mContentValueMinusIv.setEnabled(false);
            mContentValueMinusIv.setImageResource(R.drawable.ic_minus_disabled);
        } else {
            mContentValueMinusIv.setEnabled(true);
            mContentValueMinusIv.setImageResource(R.drawable.ic_minus);
        }

        // When threshold equals reduction (say 5 and 5), both the threshold minus and the
        // reduction plus are disabled. This keeps the button-driven reduction from passing the
        // threshold.
        if (contentValue == reduceValue) {
            mContentValueMinusIv.setEnabled(false);
            mContentValueMinusIv.setImageResource(R.drawable.ic_minus_disabled);
            mReduceValuePlusIv.setEnabled(false);
            mReduceValuePlusIv.setImageResource(R.drawable.ic_plus_disabled);
        } else {
            mContentValueMinusIv.setEnabled(true);
            mContentValueMinusIv.setImageResource(R.drawable.ic_minus);
            mReduceValuePlusIv.setEnabled(true);
            mReduceValuePlusIv.setImageResource(R.drawable.ic_plus);
        }
    }

    @OnClick(R.id.iv_reduce_value_plus)
    void increaseReduceValue() {
        // Reduction and supplier share move together while platformPart stays put, so the split
        // adds up as before; for example 5/5/0 becomes 6/6/0.
        reduceValue += 1;
        mReduceValueEt.setText(String.valueOf((int) reduceValue) + " 元");
        supplierPart += 1;
        mSupplierPartEt.setText(String.valueOf((int) supplierPart) + " 元");
    }

    @OnClick(R.id.iv_reduce_value_minus)
    void decreaseReduceValue() {
        reduceValue -= 1;
        mReduceValueEt.setText(String.valueOf((int) reduceValue) + " 元");
        supplierPart -= 1;
        mSupplierPartEt.setText(String.valueOf((int) supplierPart) + " 元");
    }

    @OnTextChanged(R.id.et_reduce_value)
    void onReduceValueTextChanged(CharSequence s, int start, int before, int count) {
        // In platform mode the reduction buttons are hidden, so this state logic runs only for
        // merchants.
        if (!isPlatform) {
            if (0 == reduceValue) {
                mReduceValueMinusIv.setEnabled(false);
                mReduceValueMinusIv.setImageResource(R.drawable.ic_minus_disabled);
            } else {
                mReduceValueMinusIv.setEnabled(true);
                mReduceValueMinusIv.setImageResource(R.drawable.ic_minus);
            }

            // Mirrors the check in the threshold watcher, since either field's change can make the
            // two values equal.
            if (reduceValue == contentValue) {
                mReduceValuePlusIv.setEnabled(false);
                mReduceValuePlusIv.setImageResource(R.drawable.ic_plus_disabled);
                mContentValueMinusIv.setEnabled(false);
                mContentValueMinusIv.setImageResource(R.drawable.ic_minus_disabled);
            } else {
                mReduceValuePlusIv.setEnabled(true);
                mReduceValuePlusIv.setImageResource(R.drawable.ic_plus);
                mContentValueMinusIv.setEnabled(true);
                mContentValueMinusIv.setImageResource(R.drawable.ic_minus);
            }
        }
    }

    @OnClick(R.id.iv_supplier_part_plus)
    void increaseSupplierPart() {
        // Raising the supplier share also raises the total reduction by the same amount, with the
        // platform share unchanged.
        supplierPart += 1;
        mSupplierPartEt.setText(String.valueOf((int) supplierPart) + " 元");
        reduceValue += 1;
        mReduceValueEt.setText(String.valueOf((int) reduceValue) + " 元");
    }


    @OnClick(R.id.iv_supplier_part_minus)
    void decreaseSupplierPart() {
        supplierPart -= 1;
        mSupplierPartEt.setText(String.valueOf((int) supplierPart) + " 元");
        reduceValue -= 1;
        mReduceValueEt.setText(String.valueOf((int) reduceValue) + " 元");
    }

    @OnTextChanged(R.id.et_supplier_part)
    void onSupplierPartTextChanged(CharSequence s, int start, int before, int count) {
        if (isPlatform) {
            // The lower bound is an exact float match against the minimum passed in the intent.
            if (minSupplierPart == supplierPart) {
                mSupplierPartMinusIv.setEnabled(false);
                mSupplierPartMinusIv.setImageResource(R.drawable.ic_minus_disabled);
            } else {
                mSupplierPartMinusIv.setEnabled(true);
                mSupplierPartMinusIv.setImageResource(R.drawable.ic_minus);
            }

            // Plus stops at the maximum, or when supplier plus platform shares reach the
            // threshold; for example, threshold 30 with platform 10 stops at supplier 20.
            if (supplierPart == maxSupplierPart || (supplierPart + platformPart == contentValue)) {
                mSupplierPartPlusIv.setEnabled(false);
                mSupplierPartPlusIv.setImageResource(R.drawable.ic_plus_disabled);
            } else {
                mSupplierPartPlusIv.setEnabled(true);
                mSupplierPartPlusIv.setImageResource(R.drawable.ic_plus);
            }
        }
    }

    @OnClick(R.id.tv_save)
    void save() {
        if (isPlatform) {
            // Builds a multi-line summary of the four amounts, formatted by Utils.floatToString.
            StringBuilder sb = new StringBuilder();
            sb.append("订单金额满: ").append(Utils.floatToString(contentValue)).append("元\n");
            sb.append("减免金额: ").append(Utils.floatToString(reduceValue)).append("元\n");
            sb.append("商户承担: ").append(Utils.floatToString(supplierPart)).append("元\n");
            sb.append("平台承担: ").append(Utils.floatToString(platformPart)).append("元\n");
        } else {
            Intent intent = new Intent();
            // Writes the edited fields back into the same ReduceEvent instance, either the one
            // from the intent or the default.
            reduceEvent.setContentValue(contentValue);
            reduceEvent.setReduceValue(reduceValue);
            reduceEvent.setSupplierPart(supplierPart);
            reduceEvent.setPlatformPart(platformPart);
            intent.putExtra("extra_reduce_event", reduceEvent);
            // A new tier's result has no extra_position; only edits of an existing tier include
            // it.
            if (isExisting) {
                intent.putExtra("extra_position", position);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
