/*
 * Dialog-style screen where a shop calls a courier for one order, using a CallTransporterInfo
 * passed in the intent. onCreate reads that info and fills in the receiver details, the base fee,
 * the distance and three preset tip buttons. A preset tip or a custom amount from OrderTipActivity
 * sets the tips field, and refreshPayInfo then recomputes the amount due and the payment label.
 * The call-time picker, which returns with request code 7, sets bookingValue. Pressing call
 * disables the buttons, shows the progress view and posts every field to callTransporter. The
 * callback then either shows success and closes after two seconds, or re-enables the buttons and
 * closes.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseFragmentActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.CallTime;
import com.velvafen.mobile.dashop.android.pojo.CallTransporterInfo;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.pelbeza.commons.tools.ChainMap;

/**
 * 商家召唤配送员界面
 */
public class CallTransporterActivity extends DashopBaseFragmentActivity {
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.ll_container)
    LinearLayout contentLL;
    /**
     * Made visible together with the progress bar when the call is sent; its icon and hint appear
     * only on success.
     */
    @InjectView(R.id.ll_call_success)
    LinearLayout successLL;

    @InjectView(R.id.tv_hint)
    TextView hintTV;

    @InjectView(R.id.iv_success)
    ImageView successIV;
    @InjectView(R.id.deliver_fee)
    TextView baseFeeTV;
    @InjectView(R.id.distanceTV)
    TextView distanceTV;

    @InjectView(R.id.fee1)
    TextView orderFeeTV1;

    @InjectView(R.id.fee2)
    TextView orderFeeTV2;

    @InjectView(R.id.fee3)
    TextView orderFeeTV3;

    @InjectView(R.id.fee4)
    TextView orderFeeTV4;

    @InjectView(R.id.fee_other)
    TextView orderFeeOtherTV;

    @InjectView(R.id.balanceTV)
    TextView balanceTV;

    @InjectView(R.id.payTV)
    TextView payTV;

    @InjectView(R.id.addressTV)
    TextView receiverAddressTv;
    @InjectView(R.id.nameTV)
    TextView receiverNameTv;
    @InjectView(R.id.phoneTV)
    TextView receiverPhoneTv;
    @InjectView(R.id.callTimeTV)
    TextView callTimeTv;
    @InjectView(R.id.cancelTV)
    TextView cancelTV;
    @InjectView(R.id.callTV)
    TextView callTransporterTV;

    private CallTransporterInfo transporterInfo;

    /**
     * Preset tip button last chosen, or null before any choice; clearFeeSelection removes its
     * highlight but keeps the reference.
     */
    private TextView selectedFeeTV;

    /**
     * Request code for OrderTipActivity; the call-time picker uses the literal 7 instead. Because
     * this field is final with a constant value, it can serve as a switch case label.
     */
    private final int tipRequestCode = 301;
    private int hasCommission;
    /**
     * Tip in yuan, where 0 means no tip; it is added to the base fee for display and sent as
     * "tips".
     */
    private float tips = 0; //小费

    /**
     * Replaced by the picker's choice in onActivityResult and sent as booking_value.
     */
    private int bookingValue = 0;//预约时间0 立即发送

    /**
     * The extra keys must match those read in onCreate. With FLAG_ACTIVITY_CLEAR_TOP, if an
     * instance of this screen is already in the task, the activities above it are closed.
     */
    public static Intent createIntent(Activity activity, CallTransporterInfo transporterInfo, int hasCommission) {
        Intent intent = new Intent(activity, CallTransporterActivity.class).putExtra("call_transporter", transporterInfo).
                putExtra("extra_has_commission", hasCommission);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_transporter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.transporterInfo = (CallTransporterInfo) getIntentExtras().getSerializable("call_transporter");
        this.hasCommission = getIntentExtras().getInt("extra_has_commission");
        // With no info there is nothing to show or send, so the screen closes at once.
        if (this.transporterInfo == null) {
            finish();
        } else {
            showTransporterInfo();
        }
    }

    private void showTransporterInfo() {
        // 收货人信息
        receiverAddressTv.setText(transporterInfo.getReceiverAddr());
        receiverNameTv.setText(transporterInfo.getReceiverName());
        receiverPhoneTv.setText(transporterInfo.getReceiverPhone());
        //基础配送费
        baseFeeTV.setText(String.format("基础配送费: %s元", Utils.normalizeDecimal(transporterInfo.getBaseDeliverFee() + "")));

        // A distance of 0 or less leaves the distance view as laid out.
        if (transporterInfo.getReceiverSupplierDistance() > 0) {
            distanceTV.setText(formatDistance(transporterInfo.getReceiverSupplierDistance()));
        }

        // 小费
        String[] tips = transporterInfo.getTips();
        // Needs at least three tip strings that parse as floats. Each parsed value is stored as
        // its button's tag, and onOrderFeeClick reads the tag back as the tip.
        orderFeeTV1.setText(Utils.floatToString(Float.parseFloat(tips[0])));
        orderFeeTV1.setTag(Float.parseFloat(tips[0]));
        orderFeeTV2.setText(Utils.floatToString(Float.parseFloat(tips[1])));
        orderFeeTV2.setTag(Float.parseFloat(tips[1]));
        orderFeeTV3.setText(Utils.floatToString(Float.parseFloat(tips[2])));
        orderFeeTV3.setTag(Float.parseFloat(tips[2]));
        // The custom-amount view fee4 stays hidden, with the "other" button shown, until
        // OrderTipActivity returns a tip.
        orderFeeTV4.setVisibility(View.GONE);
        orderFeeOtherTV.setVisibility(View.VISIBLE);

        // Runs once here so the amount due shows the base fee with a zero tip before any choice is
        // made.
        refreshPayInfo();

        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // dimAmount takes effect only together with FLAG_DIM_BEHIND, which is added just below.
        lp.dimAmount = 0.7f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Any preset tap hides a custom amount and shows the "other" button again. Tapping a different
     * preset clears the old highlight, highlights the new one and takes its tag as the tip.
     * Tapping the highlighted preset again toggles it off and sets tips to 0. Because
     * clearFeeSelection keeps selectedFeeTV, tapping that same preset after a custom tip falls
     * into the toggle branch and selects it again. A null view only resets tips to 0.
     */
    @OnClick({R.id.fee1, R.id.fee2, R.id.fee3})
    void onOrderFeeClick(View view) {
        orderFeeTV4.setVisibility(View.GONE);
        orderFeeOtherTV.setVisibility(View.VISIBLE);
        if (view != null && selectedFeeTV != view) {
            clearFeeSelection();
            selectedFeeTV = (TextView) view;
            selectedFeeTV.setSelected(true);
            selectedFeeTV.setTextColor(getResources().getColor(R.color.white));
            this.tips = view.getTag() != null ? (float) view.getTag() : 0;
        } else {
            this.tips = 0;
            if (view != null) {
                selectedFeeTV = (TextView) view;
                selectedFeeTV.setSelected(!selectedFeeTV.isSelected());
                selectedFeeTV.setTextColor(getResources().getColor(selectedFeeTV.isSelected() ? R.color.white : R.color.fragment_text_gray));
                if (selectedFeeTV.isSelected())
                    this.tips = view.getTag() == null ? 0 : (float) view.getTag();
            }
        }
        refreshPayInfo();
    }

    /**
     * Removes the highlight without nulling selectedFeeTV, so the next tap on that button is
     * treated as a toggle.
     */
    private void clearFeeSelection() {
        if (selectedFeeTV != null) {
            selectedFeeTV.setSelected(false);
            selectedFeeTV.setTextColor(getResources().getColor(R.color.fragment_text_gray));
        }
    }

    /**
     * Takes metres and switches to km only above 1000, since the comparison is strict. For
     * example, 1500 gives "距离: 1.5km", 1000 gives "距离: 1000m", and 850.7 is cut down to "距离:
     * 850m".
     */
    public String formatDistance(float distance) {
        return distance <= 0 ? "" : distance > 1000 ? String.format("距离: %.1fkm", distance / 1000) : String.format("距离: %dm", (int) distance);
    }

    /**
     * The amount due is the base fee plus the tip, added with Utils.addFloats. If it is above the
     * balance, the payment label changes to cash. For example, a base of 5 and a tip of 2 give
     * "需支付7.0元". The span runs from index 3, just after the three-character prefix, to just before
     * "元", so only the number is drawn at 26dp.
     */
    private void refreshPayInfo() {
        float deliveryFee = Utils.addFloats(transporterInfo.getBaseDeliverFee(), tips);
        if (deliveryFee > transporterInfo.getBalance()) {
            balanceTV.setText("现金（账户余额不足）");
        } else {
            balanceTV.setText("余额支付");
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("需支付");
        builder.append(String.valueOf(deliveryFee)).append("元");
        builder.setSpan(new AbsoluteSizeSpan(26, true), 3, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payTV.setText(builder);
    }

    /**
     * The "other" button opens the tip screen starting at 0, while tapping the shown custom amount
     * fee4 passes the current tip so it can be edited. The chosen tip comes back in
     * onActivityResult under tipRequestCode.
     */
    @OnClick({R.id.fee4, R.id.fee_other})
    void onOtherFeeClick(View view) {
        startActivityForResult(OrderTipActivity.buildIntent(this, transporterInfo.getBaseDeliverFee(), view == orderFeeOtherTV ? 0 : this.tips), tipRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the tip and the booking time unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A custom tip replaces any preset: the preset highlight is cleared, and fee4
                // shows the amount in place of the "other" button.
                case tipRequestCode:
                    this.tips = data.getFloatExtra("tips", 0);
                    clearFeeSelection();
                    orderFeeTV4.setText(Utils.floatToString(this.tips));
                    orderFeeOtherTV.setVisibility(View.GONE);
                    orderFeeTV4.setVisibility(View.VISIBLE);
                    refreshPayInfo();
                    break;
                // This is the code the booking-time callback uses when it opens
                // SelectCallTimeActivity.
                case 7:
                    CallTime callTime = data.getParcelableExtra("extra_call_time");
                    bookingValue = callTime.getBookingValue();
                    callTimeTv.setText(callTime.getBookingLabel());
                    break;
            }
        }
    }

    /**
     * INVISIBLE hides the form but keeps its space in the layout. The success icon and hint stay
     * hidden until onCallSuccess runs.
     */
    @OnClick(R.id.callTV)
    void onCallClick() {
        progressBar.setVisibility(View.VISIBLE);
        contentLL.setVisibility(View.INVISIBLE);
        successLL.setVisibility(View.VISIBLE);
        submitCallRequest();
    }

    private void submitCallRequest() {
        // The call and cancel buttons are disabled before sending; only the callback's failure and
        // error paths enable them again.
        setCallButtonsEnabled(false);
        // Sends the tip and booking time chosen at this moment. Double.parseDouble throws on a
        // cargoprice that is not numeric, before any request is made.
        ChainMap params = ChainMap.create("supplierid", transporterInfo.getShopId()).put("receiverphone", transporterInfo.getReceiverPhone()).
                put("receivername", transporterInfo.getReceiverName()).put("cargoprice", Double.parseDouble(transporterInfo.getCargoprice())).
                put("isprepay", transporterInfo.isPrePay())
                .put("receiveraddress", transporterInfo.getReceiverAddr()).put("receiver_distance", transporterInfo.getReceiverSupplierDistance())
                .put("supplier_contact_id", transporterInfo.getSupplierAddr().getId())
                .put("receiverlat", transporterInfo.getReceiverLat()).put("receiverlng", transporterInfo.getReceiverLng())
                .put("deliverFee", transporterInfo.getBaseDeliverFee())
                .put("tips", this.tips).put("info", "店铺订单号 #" + transporterInfo.getWords())
                .put("callback", transporterInfo.getCallback())
                .put("origin_id", transporterInfo.getOrigin_id())
                .put("cargo_list", transporterInfo.getCargo_list())
                .put("booking_value", bookingValue);
        // The callback is given false for its progress flag, while onCallTimeClick passes true.
        DaShopApi.getClientV1_0().callTransporter(params.map(), new CallTransporterActivity$1(this, getActivity(), false));
    }

    /**
     * setResult(RESULT_OK) reports the successful call to the caller. The screen closes about 2
     * seconds later through CallTransporterActivity$2, posted on a Handler created on the calling
     * thread.
     */
    final void onCallSuccess() {
        progressBar.setVisibility(View.GONE);
        successIV.setVisibility(View.VISIBLE);
        hintTV.setVisibility(View.VISIBLE);
        hintTV.setText("召唤成功");
        new Handler().postDelayed(new CallTransporterActivity$2(this), 2000);
        setResult(RESULT_OK);
    }

    @OnClick(R.id.callTimeTV)
    void onCallTimeClick() {
        // Requests the booking options for this order; its callback then opens the picker with an
        // immediate option added.
        DaShopApi.getClientV1_0().getExpressBookingTime(2, transporterInfo.getOrderId(), new CallTransporterActivity$3(this, this, true));
    }

    /**
     * Not private, so the request callback can re-enable both buttons after a failure.
     */
    void setCallButtonsEnabled(boolean enabled) {
        callTransporterTV.setEnabled(enabled);
        cancelTV.setEnabled(enabled);
    }

    @OnClick(R.id.cancelTV)
    void onCancelClick() {
        closeWithAnimation();
    }

    /**
     * The empty body makes the back key do nothing, so the screen closes only through cancel,
     * success or failure.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Calling overridePendingTransition right after finish sets the exit animation; 0 means the
     * screen underneath gets no enter animation.
     */
    final void closeWithAnimation() {
        this.finish();
        overridePendingTransition(0, R.anim.activity_dismiss_in_bottom);
    }
}
