/*
 * Runs the shop settings screen: it loads the shop record from the server, fills in the logo,
 * name, address, status, hours, phones, block notice and delivery rows, and opens an editor screen
 * for each tapped row. loadShopInfo shows a loading state and sends the request, whose callback
 * stores the result in shopInfo and calls bindShopInfo, and a retry sends it again. Editors
 * started for a result report back through onActivityResult, which patches shopInfo in place or
 * reloads everything. The share row opens a bottom popup whose buttons share the shop URL, and the
 * window stays dimmed until that popup closes.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.DaShopInfo;
import com.velvafen.mobile.library.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShopSettingActivity extends DashopBaseActionBarActivity {
    @InjectView(R.id.txv_shop_operate_status)
    TextView shopOperateStatusTV;
    @InjectView(R.id.txv_shop_busine_time)
    TextView shopBusinessTimeTV;
    @InjectView(R.id.txv_shop_phone)
    TextView shopPhoneTV;

    @InjectView(R.id.civ_shop_logo)
    CircleImageView shopLogoCIV;
    @InjectView(R.id.txv_shop_name)
    TextView shopNameTV;
    @InjectView(R.id.txv_shop_addr)
    TextView shopAddrTV;


    @InjectView(R.id.ll_container)
    LinearLayout containerLL;
    @InjectView(R.id.txv_unblock_date)
    TextView mUnblockDateTv;
    @InjectView(R.id.ll_block)
    LinearLayout mBlockLl;
    @InjectView(R.id.v_100_dada_line)
    View m100DadaLine;
    @InjectView(R.id.rl_100_dada)
    RelativeLayout m100DadaRl;


    /**
     * Null until the first successful load, and read by the request callback and the share
     * listeners as well as the click handlers, which use it without a null check.
     */
    DaShopInfo shopInfo;
    /**
     * Holds the latest share popup so its buttons can dismiss it, and each share tap replaces it
     * with a new one.
     */
    PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺设置");

        // ShareSDK is initialised here, before the share popup can be opened.
        ShareSDK.initSDK(this);
        loadShopInfo();
    }

    private void loadShopInfo() {
        // The loading state covers the empty fields until the callback switches to content or
        // retry.
        showLoading();
        DaShopApi.getClientV1_0().getDaShopInfo(new ShopSettingActivity$1(this, getActivity()));
    }

    @Override
    protected void onRetry() {
        // Reached from the retry state that the request callback shows, and it sends the same
        // request again.
        loadShopInfo();
    }

    final void bindShopInfo() {
        // Does nothing before the first load has filled shopInfo.
        if (shopInfo != null) {
            // The logo is requested only when its URL is non-empty, with a fixed image-processing
            // suffix appended and placeholder_shop used both while loading and on error.
            if (!TextUtils.isEmpty(shopInfo.getLogoImage())) {
                Picasso.with(this).load(shopInfo.getLogoImage() + "?imageView2/1/w/96/h/96")
                        .error(R.drawable.placeholder_shop)
                        .placeholder(R.drawable.placeholder_shop).into(shopLogoCIV);
            }
            shopNameTV.setText(shopInfo.getSupplierName());
            shopAddrTV.setText(shopInfo.getAddress());
            // Status 1 shows "营业中", and any other value, such as 0, shows "休息中".
            shopOperateStatusTV.setText(1 == shopInfo.getOperateStatus() ? "营业中" : "休息中");
            // Shows the two times joined by " - ", for example "09:00 - 21:00".
            shopBusinessTimeTV.setText(shopInfo.getOperateStartTime() + " - " + shopInfo.getOperateEndTime());
            bindShopPhone();

            // isBlocked 1 shows the block bar with the unblock date plus " 解禁", and any other
            // value hides it.
            if (1 == shopInfo.getIsBlocked()) {
                mBlockLl.setVisibility(View.VISIBLE);
                mUnblockDateTv.setText(shopInfo.getUnblockDate() + " 解禁");
            } else {
                mBlockLl.setVisibility(View.GONE);
            }
            // The divider and the row are shown or hidden together, so no stray line remains when
            // dadaExpress is not 1.
            if (1 == shopInfo.getDadaExpress()) {
                m100DadaLine.setVisibility(View.VISIBLE);
                m100DadaRl.setVisibility(View.VISIBLE);
            } else {
                m100DadaLine.setVisibility(View.GONE);
                m100DadaRl.setVisibility(View.GONE);
            }
        }
    }

    private void bindShopPhone() {
        List<String> phones = shopInfo.getContactPhone();
        // A null list shows empty text, and otherwise numbers are joined with two spaces, so
        // ["123","456"] becomes "123  456".
        shopPhoneTV.setText(phones == null ? "" : TextUtils.join("  ", phones));
    }

    @OnClick(R.id.rl_shop_operate_status)
    void clickShopOperateStatus() {
        // Request code 201 matches the status case in onActivityResult, and the current status is
        // passed so the editor starts from it.
        startActivityForResult(SetShopOperateStatusActivity.createIntent(this, shopInfo.getOperateStatus()), 201);
    }

    @OnClick(R.id.rl_shop_busine_time)
    void clickShopBusinessTime() {
        // Code 202 passes both the actual operating times and the set times.
        startActivityForResult(ShopBusinessTimeActivity.createIntent(this, shopInfo.getOperateStartTime(),
                shopInfo.getOperateEndTime(), shopInfo.getSetOperateStartTime(),
                shopInfo.getSetOperateEndTime()), 202);
    }

    @OnClick(R.id.ll_delivery_price)
    void onClickDeliveryPrice() {
        // Started without a result, so changes to the delivery price are never written back into
        // shopInfo.
        startActivity(intent(SetDeliveryPriceActivity.class));
    }

    @OnClick(R.id.rl_shop_phone)
    void clickShopPhone() {
        // Code 205 sends the current phone list, and the edited list comes back as "shop_phone".
        startActivityForResult(ShopPhoneActivity.createIntent(this, shopInfo.getContactPhone()), 205);
    }

    @OnClick(R.id.rl_shop_preview)
    void clickShopPreview() {
        // Opens the preview URL in the in-app web view, with no result expected.
        startActivity(WebViewActivity.newIntent(this, shopInfo.getShopPreviewUrl()));
    }

    @OnClick(R.id.rl_shop_qrcode)
    void clickShopQrcode() {
        startActivity(ShopQrcodeActivity.createIntent(this, shopInfo.getShopUrl()));
    }

    @OnClick(R.id.rl_shop_share)
    void clickShopShare() {
        // The popup is shown over containerLL, the screen's main container.
        showSharePopup(containerLL);
    }

    @OnClick(R.id.rl_shop_broadcast)
    void clickShopBroadcast() {
        // Code 204 passes the current broadcast text for editing.
        startActivityForResult(ShopBroadcastActivity.createIntent(this, shopInfo.getBroadcast()), 204);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultsCode, Intent data) {
        super.onActivityResult(requestCode, resultsCode, data);
        // Results other than RESULT_OK, such as a cancelled editor, change nothing.
        if (resultsCode == RESULT_OK) {
            // Patching needs both returned data and a loaded shopInfo, and otherwise the whole
            // record is fetched again.
            if (data != null && shopInfo != null) {
                // Request codes that match no case are ignored.
                switch (requestCode) {
                    case 201:
                        // If the extra is missing the current status is kept, and the label is
                        // redrawn with the same 1-means-open rule as bindShopInfo.
                        int status = data.getIntExtra("shop_operate_status", shopInfo.getOperateStatus());
                        shopInfo.setOperateStatus(status);
                        shopOperateStatusTV.setText(1 == shopInfo.getOperateStatus() ? "营业中" : "休息中");
                        break;

                    case 202:
                        String setOpenTime = data.getStringExtra("set_shop_open_time");
                        String setCloseTime = data.getStringExtra("set_shop_close_time");
                        // Only the set times are stored, and the business-time text, which shows
                        // the operating start and end, is not redrawn here.
                        shopInfo.setSetOperateStartTime(setOpenTime);
                        shopInfo.setSetOperateEndTime(setCloseTime);
                        break;

                    case 204:
                        String broadcast = data.getStringExtra("shop_broadcast");
                        // The broadcast is not shown on this screen, but it is stored so the next
                        // broadcast editor starts from it.
                        shopInfo.setBroadcast(broadcast);
                        break;

                    case 205:
                        Bundle bundle = data.getExtras();
                        ArrayList<String> phone = bundle.getStringArrayList("shop_phone");
                        shopInfo.setContactPhone(phone);
                        // Only the phone text is redrawn, not the whole screen.
                        bindShopPhone();
                        break;
                }

            } else {
                loadShopInfo();
            }
        }
    }

    private void showSharePopup(final View mainView) {
        getLayoutInflater();
        // The popup content is inflated with no parent and wired to the two share buttons.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_share, null);
        TextView wechatTv = (TextView) view.findViewById(R.id.tv_share_wechat);
        wechatTv.setOnClickListener(new ShopSettingActivity$2(this));

        TextView wechatMomentsTv = (TextView) view.findViewById(R.id.tv_share_wechat_moments);
        wechatMomentsTv.setOnClickListener(new ShopSettingActivity$3(this));

        // The popup spans the full width and wraps its content's height.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup close it, which then fires
        // the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
// 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.BottomSheetDialog);
// 设置弹出窗体显示的位置
        popupWindow.showAtLocation(containerLL, Gravity.BOTTOM, 0, 0);
// 弹出时使Activity背景变暗
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // An alpha of 0.7 dims the whole activity window while the popup is open.
        params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);
        // ShopSettingActivity$4 puts alpha back to 1.0 when the popup closes, whether a share
        // button or an outside tap closed it.
        popupWindow.setOnDismissListener(new ShopSettingActivity$4(this));
    }


}
