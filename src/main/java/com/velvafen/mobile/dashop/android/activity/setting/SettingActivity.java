/*
 * Settings screen that switches the printer and the permanent notification on or off and opens the
 * support, logout, version, rules, training and about actions. onCreate restores the notification
 * radio from preferences before attaching its listener. onServiceConnected restores the printer
 * radio from the service before attaching its own. Because of that order, the initial setChecked
 * calls trigger no save and no service change.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.library.http.H5Host;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.PhoneUtil;
import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends BaseBlueboothActivity {

    @InjectView(R.id.printerLL) RelativeLayout printerLL;
    @InjectView(R.id.printTV) TextView printTV;
    @InjectView(R.id.printerDivideLine) View printerDivideLine;
    @InjectView(R.id.printerSwitchRG) RadioGroup printerSwitchRG;
    @InjectView(R.id.printerCloseRB) RadioButton printerCloseRB;
    @InjectView(R.id.notificationSwitchRG) RadioGroup notificationSwitchRG;
    @InjectView(R.id.noticationCloseRB) RadioButton noticationCloseRB;

    @Override protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("系统设置");

        // The stored flag defaults to true, so only an explicit false checks the close button;
        // otherwise the layout's default selection is kept.
        if (!Container.getPreference().getBoolean("permanent_notification_bar", true))
            noticationCloseRB.setChecked(true);
        notificationSwitchRG.setOnCheckedChangeListener(new SettingActivity$1(this));
    }

    @Override public void onServiceConnected(ComponentName name, IBinder binder) {
        super.onServiceConnected(name, binder);
        // When the switch is off, checking printerCloseRB does not call hidePrinter, because the
        // listener is attached only afterwards, so the row keeps its layout visibility.
        if (service.getBluetoothSwitch())
            showPrinter();
        else
            printerCloseRB.setChecked(true);
        printerSwitchRG.setOnCheckedChangeListener(new SettingActivity$2(this));
    }

    /**
     * Turns the service's switch on, fills the connection status and shows the printer row with
     * its divider.
     */
    final void showPrinter() {
        service.setBluetoothSwitch(true);
        // The status is read only at this moment; onResume refreshes it, for example after
        // returning from the printer screen.
        printTV.setText(service.isConnected() ? "已连接" : "未连接");
        printerLL.setVisibility(View.VISIBLE);
        printerDivideLine.setVisibility(View.VISIBLE);
    }

    final void hidePrinter() {
        service.setBluetoothSwitch(false);
        // Turning the printer off both clears the switch and drops any current connection before
        // the row is hidden.
        service.disconnect();
        printerLL.setVisibility(View.GONE);
        printerDivideLine.setVisibility(View.GONE);
    }

    @Override protected void onResume() {
        super.onResume();
        // onResume can run before the service connects, hence the null check; onServiceConnected
        // fills the text through showPrinter when the switch is on.
        if (service != null)
            printTV.setText(service.isConnected() ? "已连接" : "未连接");
    }

    @OnClick(R.id.printerLL) void clickPrinter() {
        startActivity(intent(BluetoothPrintertActivity.class));
    }

    @OnClick(R.id.customerServiceRL) void contactCustomerService() {
        PhoneUtil.callSysPhoneUI(this, getString(R.string.customer_service_phone));
    }

    @OnClick(R.id.logoutRL) void clickLogout() {
        // Logout sends the current shop's id; the callback moves to BlankActivity only on success.
        DaShopApi.getClientV1_0().logout(ShopInfo.get().getId(), new SettingActivity$3(this, this, true));
    }

    @OnClick(R.id.versionRL) void checkNewVersion() {
        // The listener is set before forceUpdate so that the result of this check reaches
        // SettingActivity$4 and its toasts.
        UmengUpdateAgent.setUpdateListener(new SettingActivity$4(this));
        UmengUpdateAgent.forceUpdate(this);
    }

    @OnClick(R.id.aboutDaShopRL) void aboutDaShop() {
        startActivity(intent(AboutActivity.class));
    }

    @OnClick(R.id.regulationRL) void manageRegulation() {
        startActivity(WebViewActivity.newIntent(this,H5Host.getShopRulesUrl()));
    }

    @OnClick(R.id.trainingRL) void training() {
        startActivity(WebViewActivity.newIntent(this,H5Host.getShopTrainingUrl()));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clears the update listener set in checkNewVersion so the update agent no longer
        // references this activity.
        UmengUpdateAgent.setUpdateListener(null);
    }

}
