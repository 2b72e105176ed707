/*
 * Edits a supplier's share in a platform discount activity. onCreate copies the detail's amounts
 * into float fields, then setupViews fills the labels and enables the buttons. Plus and minus move
 * supplierPart by 0.5 and keep discountValue and the shown platform share in step. The platform
 * share counts only while supplierPart is at or above minSupplierPart. Save sends the detail id
 * and supplierPart.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import com.velvafen.mobile.dashop.android.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.velvafen.mobile.dashop.android.utils.Utils;

public class PlatformActSettingActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.tv_discount_status) TextView mDiscountStatusTv;
    @InjectView(R.id.tv_start_time) TextView mStartTimeTv;
    @InjectView(R.id.tv_content_value) TextView mContentValueTv;
    @InjectView(R.id.tv_discount_value) TextView mDiscountValueTv;
    @InjectView(R.id.tv_supplier_part) TextView mSupplierPartTv;
    @InjectView(R.id.tv_platform_part) TextView mPlatformPartTv;
    @InjectView(R.id.prompt_tv) TextView mPromptTv;
    @InjectView(R.id.iv_add) ImageView mAddIv;
    @InjectView(R.id.iv_minus) ImageView mMinusIv;
    @InjectView(R.id.tv_header_save) TextView mSaveTv;

    private PlatformActInfo actInfo;
    private PlatformActInfo.Detail detail;
    /**
     * Two slots: the maximum, then the minimum supplier share.
     */
    private String supplierHintFormat = "商户部分最多承担%s元\n商户部分如低于%s元\n平台将不承担补贴";
    private String statusFormat = "活动状态: %s";
    private String startTimeFormat = "开始时间: %s";

    /**
     * Plus is disabled at maxSupplierPart, and minSupplierPart decides whether the platform share
     * applies.
     */
    private float minSupplierPart, maxSupplierPart;
    private float contentValue, discountValue;
    /**
     * platformPart holds the detail's platform share unchanged; currentPlatformPart is the shown
     * share, either platformPart or 0.
     */
    private float supplierPart, platformPart, currentPlatformPart;

    public static Intent createIntent(PlatformActInfo actInfo, Activity activity) {
        Intent intent = new Intent(activity, PlatformActSettingActivity.class);
        intent.putExtra("extra_platform_act_info", actInfo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_act_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改活动");

        // Expects the extra set by createIntent; without it actInfo is null and the next line
        // throws.
        actInfo = getIntentExtras().getParcelable("extra_platform_act_info");
        detail = actInfo.getDetail();
        minSupplierPart = detail.getMinSupplierPart();
        maxSupplierPart = detail.getMaxSupplierPart();
        contentValue = detail.getContentValue();
        discountValue = detail.getDiscountValue();
        platformPart = detail.getPlatformPart();
        supplierPart = detail.getSupplierPart();
        currentPlatformPart = platformPart;
        // A saved share already under the minimum starts with no platform share, e.g. supplierPart
        // 1 with minimum 2 shows 0.
        if (supplierPart < minSupplierPart) {
            currentPlatformPart = 0;
        }
        setupViews();
    }

    private void setupViews() {
        mMinusIv.getViewTreeObserver().addOnGlobalLayoutListener(new PlatformActSettingActivity$1(this));
        // A zero minimum means no threshold, so the hint is hidden.
        if (Utils.floatEquals(minSupplierPart, 0f)) {
            mPromptTv.setVisibility(View.GONE);
        } else {
            mPromptTv.setText(String.format(supplierHintFormat,
                    Utils.floatToString(maxSupplierPart), Utils.floatToString(minSupplierPart)));
        }
        int discountStatus = actInfo.getDiscountStatus();
        // Status values other than 0 and 1 leave the label as laid out.
        if (discountStatus == 0) {
            mDiscountStatusTv.setText(String.format(statusFormat, "未开始"));
        } else if (1 == discountStatus) {
            mDiscountStatusTv.setText(String.format(statusFormat, "进行中"));
        }
        mStartTimeTv.setText(String.format(startTimeFormat, actInfo.getStartTime()));
        mContentValueTv.setText(Utils.floatToString(contentValue));
        mDiscountValueTv.setText(Utils.floatToString(discountValue));
        mPlatformPartTv.setText(Utils.floatToString(currentPlatformPart));
        mSupplierPartTv.setText(Utils.floatToString(supplierPart));
        // Plus works only below the maximum and minus only above zero, matching the checks after
        // each click.
        mAddIv.setEnabled(supplierPart < maxSupplierPart);
        mMinusIv.setEnabled(supplierPart > 0f);
    }

    @OnClick(R.id.iv_add)
    void onClickAdd() {
        supplierPart = Utils.addFloats(supplierPart, 0.5f);
        mSupplierPartTv.setText(Utils.floatToString(supplierPart));
        discountValue = Utils.addFloats(discountValue, 0.5f);
        mDiscountValueTv.setText(Utils.floatToString(discountValue));
        // Once supplierPart is back at or above the minimum after the platform share was dropped,
        // the share is restored and added to the discount. Example: minimum 2, platformPart 3,
        // supplierPart 1.5 to 2, discount 1.5 to 2 then 5.
        if ((Utils.floatEquals(supplierPart, minSupplierPart) ||
                supplierPart > minSupplierPart) && !Utils.floatEquals(currentPlatformPart, platformPart)) {
            currentPlatformPart = platformPart;
            mPlatformPartTv.setText(Utils.floatToString(currentPlatformPart));
            discountValue = Utils.addFloats(discountValue, currentPlatformPart);
            mDiscountValueTv.setText(Utils.floatToString(discountValue));
        }
        // Below the maximum both buttons are enabled, which turns minus back on after it stopped
        // at zero; at the maximum only plus turns off.
        if (supplierPart < maxSupplierPart) {
            mAddIv.setEnabled(true);
            mMinusIv.setEnabled(true);
        } else {
            mAddIv.setEnabled(false);
        }
    }

    @OnClick(R.id.iv_minus)
    void onClickMinus() {
        supplierPart = Utils.subtractFloats(supplierPart, 0.5f);
        mSupplierPartTv.setText(Utils.floatToString(supplierPart));
        discountValue = Utils.subtractFloats(discountValue, 0.5f);
        mDiscountValueTv.setText(Utils.floatToString(discountValue));
        // Under the minimum the platform share is removed and the discount equals the supplier
        // share. Example: minimum 2, platformPart 3, supplierPart 2 and discount 5 become 1.5 and
        // 4.5, then discount 1.5.
        if (supplierPart < minSupplierPart) {
            discountValue = supplierPart;
            mDiscountValueTv.setText(Utils.floatToString(discountValue));
            currentPlatformPart = 0f;
            mPlatformPartTv.setText(Utils.floatToString(currentPlatformPart));
        }
        // Above zero both buttons are enabled, which turns plus back on after it stopped at the
        // maximum; at zero only minus turns off.
        if (supplierPart > 0f) {
            mMinusIv.setEnabled(true);
            mAddIv.setEnabled(true);
        } else {
            mMinusIv.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_header_save)
    void onClickSave() {
        // The shown discount and platform share are not sent, only the detail id and supplierPart.
        DaShopApi.getClientV3_0().saveFullDiscountDetail(detail.getId(), supplierPart,
                new PlatformActSettingActivity$2(this, this, true));
    }
}
