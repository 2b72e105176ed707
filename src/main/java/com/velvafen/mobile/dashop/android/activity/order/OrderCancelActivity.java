/*
 * Screen for canceling a delivery order, driven by a chain of asynchronous requests. onCreate
 * loads the delivery order; checkCancelState then either goes straight to the cancel reasons
 * (status 1) or first fetches the shop's cancel count, which can switch the screen to a
 * customer-service-only layout. showReasons builds one checkable row per reason plus a free-text
 * field. The row and text listeners share selectedView and reasonView to keep exactly one row
 * checked. submitCancel checks that selection and sends the cancel request, whose callback hands a
 * result back to the caller.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.DeliveryOrder;
import com.velvafen.mobile.dashop.android.pojo.Reason;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.library.utils.UIUtil;
import com.pelbeza.commons.tools.Dialogs;
import com.pelbeza.commons.tools.PhoneUtil;
import com.pelbeza.commons.tools.Toasts;

import java.util.List;

public class OrderCancelActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.titleTV) TextView titleTV;
    @InjectView(R.id.contentLL) LinearLayout contentLL;
    @InjectView(R.id.divideLL) LinearLayout divideLL;
    @InjectView(R.id.contactDadaRL) RelativeLayout contactDadaRL;
    @InjectView(R.id.callDadaTV) TextView callDadaTV;
    @InjectView(R.id.waitLL) LinearLayout waitLL;
    @InjectView(R.id.submitBtn) Button submitBtn;
    @InjectView(R.id.customerServiceBtn) Button customerServiceBtn;

    /**
     * Order id taken from the intent; the cancel callback uses it to reload the order detail on
     * error code 2505.
     */
    int orderId;

    /**
     * Read from the intent and passed unchanged into the cancel request.
     */
    private String originId;
    /**
     * Set by the count callback; a value above 4 switches the screen to the customer service
     * layout.
     */
    int cancelCount;

    /**
     * 15 dp converted to pixels in onCreate and used as the padding of every reason row and of the
     * text field.
     */
    private int padding;
    /**
     * One instance shared by all reason rows: full width and 60 dp high.
     */
    private ViewGroup.LayoutParams itemLayoutParams;

    /**
     * Filled by the reasons callback and read by showReasons.
     */
    List<Reason> reasons;
    // reasonView holds the last reason option, which is paired with the free-text field
    CheckedTextView selectedView, reasonView;
    /**
     * Built by showReasons, so it stays null until the reasons have arrived.
     */
    EditText otherReasonEdit;
    /**
     * Set by the order lookup callback; checkCancelState, callDada, loadCancelReasons and
     * submitCancel all read it, so they must run after that callback.
     */
    DeliveryOrder deliveryOrder;

    /**
     * Builds the launch intent; onCreate reads these same three extra keys, so a key renamed here
     * must also be renamed there.
     */
    public static Intent createIntent(Activity act, int orderId, int deliveryOrderId,
                                      String originId) {
        return new Intent(act, OrderCancelActivity.class)
                .putExtra("order_id", orderId)
                .putExtra("delivery_order_id", deliveryOrderId)
                .putExtra("origin_id", originId);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_order_cancel;
    }

    /**
     * Passes the order_service_phone string resource to PhoneUtil.callSysPhoneUI.
     */
    @OnClick(R.id.customerServiceBtn) void callCustomerService() {
        PhoneUtil.callSysPhoneUI(this, getString(R.string.order_service_phone));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntentExtras().getInt("order_id");
        originId = getIntentExtras().getString("origin_id");
        int deliveryOrderId = getIntentExtras().getInt("delivery_order_id");

        setTitle("取消配送订单");

        // Computed before any request starts, so both values exist by the time the reason rows are
        // built.
        padding = UIUtil.dip2pixel(this, 15);
        itemLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtil.dip2pixel(this, 60));

        // Starts the chain: the callback stores deliveryOrder and calls checkCancelState, or
        // finishes the activity if the lookup fails.
        DaShopApi.getClientV1_0().orderInfo(
                ShopInfo.get().getId(),
                deliveryOrderId,
                new OrderCancelActivity$1(this, this, true)
        );
    }

    /**
     * Status 1 goes straight to the reasons under a prompt asking why. Any other status first
     * requests the shop's cancel count, and that callback decides whether reasons are loaded at
     * all.
     */
    void checkCancelState() {
        if(1 == deliveryOrder.getOrder_status()) {
            titleTV.setText("请告诉我们取消原因，以便我们改进服务质量");
            loadCancelReasons();
        } else {
            DaShopApi.getClientV1_0().cancelPickUpOrderCount(
                    ShopInfo.get().getId(),
                    new OrderCancelActivity$2(this, this)
            );
        }
    }

    /**
     * Passes the loaded order's transporter phone to PhoneUtil.callSysPhoneUI.
     */
    @OnClick(R.id.tv_call_courier) void callDada() {
        PhoneUtil.callSysPhoneUI(this, deliveryOrder.getTransporter_phone());
    }

    /**
     * Requests the reasons for the delivery order; the callback stores them, calls showReasons and
     * then shows submitBtn.
     */
    void loadCancelReasons() {
        DaShopApi.getClientV1_0().getCancelReasons(deliveryOrder.getId(),
                new OrderCancelActivity$3(this, this)
        );
    }

    /**
     * Adds one row and one divider per reason, then the free-text field, then hides waitLL. For
     * example, three reasons give row, divider, row, divider, row, divider, field. Each row's tag
     * is the reason id that submitCancel sends. Because reasonView is reassigned on every pass, it
     * ends up holding the last row.
     */
    void showReasons() {
        for(int i=0; i<reasons.size(); i++) {
            reasonView = createReasonView(reasons.get(i).getInfo());
            reasonView.setTag(reasons.get(i).getId());
            contentLL.addView(reasonView);

            contentLL.addView(createDividerView());
        }

        otherReasonEdit = createOtherReasonEdit();
        contentLL.addView(otherReasonEdit);

        waitLL.setVisibility(View.GONE);
    }

    /**
     * The local reasonView shadows the field of the same name; only showReasons assigns the field.
     * Every row gets its own selection listener.
     */
    private CheckedTextView createReasonView(String reason) {
        CheckedTextView reasonView = new CheckedTextView(this);
        reasonView.setCheckMarkDrawable(R.drawable.selector_check);
        reasonView.setTextColor(getResources().getColor(R.color.gray_text));
        reasonView.setTextSize(16);
        reasonView.setPadding(padding, padding, padding, padding);
        reasonView.setGravity(Gravity.CENTER_VERTICAL);
        reasonView.setLayoutParams(itemLayoutParams);
        reasonView.setText(reason);
        reasonView.setOnClickListener(new OrderCancelActivity$4(this));

        return reasonView;
    }

    /**
     * A full-width line one pixel high, placed after each reason row.
     */
    private View createDividerView() {
        View divider = new View(this);
        divider.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundResource(R.color.order_divider);
        return divider;
    }

    /**
     * Transparent background, 80 dp minimum height and an 80-character limit; its watcher checks
     * the last row as soon as text is typed.
     */
    private EditText createOtherReasonEdit() {
        EditText otherResonEdit = new EditText(this);
        otherResonEdit.setHint("您可以填写其他原因");
        otherResonEdit.setMinHeight(UIUtil.dip2pixel(this, 80));
        otherResonEdit.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        otherResonEdit.setBackgroundColor(0);
        otherResonEdit.setPadding(padding, padding, padding, padding);
        otherResonEdit.setTextSize(16);
        otherResonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        otherResonEdit.addTextChangedListener(new OrderCancelActivity$5(this));
        return otherResonEdit;
    }

    /**
     * Runs two checks before sending. Some row must be checked, and if that row is the last one,
     * the trimmed free text must be non-empty. The request carries the trimmed text even when
     * another row is chosen. For example, picking the first row with an empty field sends ""
     * together with that row's reason id, the delivery order id, originId and the order status.
     */
    @OnClick(R.id.submitBtn) void submitCancel() {
        if(selectedView == null || !selectedView.isChecked()) {
            Toasts.shortToastWarn(this, "请选择取消原因");
            return;
        }
        if(reasonView.isChecked() && TextUtils.isEmpty(otherReasonEdit.getText().toString().trim())) {
            Toasts.shortToastWarn(this, "请填写具体其它原因");
            return;
        }

        DaShopApi.getClientV1_0().cancelDadaExpress(
                otherReasonEdit.getText().toString().trim(),
                (Integer)selectedView.getTag(),
                deliveryOrder.getId(),
                originId,
                deliveryOrder.getOrder_status(),
                new OrderCancelActivity$6(this, this, Dialogs.progressDialog(this), false)
        );
    }
}
