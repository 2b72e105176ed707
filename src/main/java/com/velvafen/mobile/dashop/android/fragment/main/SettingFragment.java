/*
 * Settings screen: it restores the notification and printer switches from stored state, then
 * installs listeners that act on later changes. The Bluetooth printer state lives in the
 * InitService borrowed from the host activity, and showPrinter and hidePrinter update both that
 * service and the printer row. The injected click handlers open printer settings, the dialer, the
 * about screen, and the rules and training pages; they also log out or force an update check.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.activity.setting.AboutActivity;
import com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.service.InitService;
import com.velvafen.mobile.library.base.BaseFragment;
import com.velvafen.mobile.library.http.H5Host;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.PhoneUtil;
import com.umeng.update.UmengUpdateAgent;

public class SettingFragment extends BaseFragment {

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @InjectView(R.id.printer_rl)
    RelativeLayout printerRl;
    @InjectView(R.id.print_tv)
    TextView printTv;
    @InjectView(R.id.printer_divide_line)
    View printerDivideLine;
    @InjectView(R.id.printer_switch_rg)
    RadioGroup printerSwitchRg;
    @InjectView(R.id.printer_close_rb)
    RadioButton printerCloseRb;
    @InjectView(R.id.notification_switch_rg)
    RadioGroup notificationSwitchRg;
    @InjectView(R.id.notification_close_rb)
    RadioButton notificationCloseRb;

    /**
     * Belongs to the host activity, not to this fragment; it is null until onCreate runs.
     */
    private InitService initService;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainTabActivity, or this cast throws ClassCastException.
        initService = ((MainTabActivity) getActivity()).initService;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DevUtil.d("SettingFragment", "SettingFragment onViewCreated");

        // A default of true means the notification is treated as permanent until the user turns it
        // off.
        boolean permanent = Container.getPreference().getBoolean("permanent_notification_bar", true);
        if (!permanent) {
            notificationCloseRb.setChecked(true);
        }
        // The listener is attached after the stored choice is restored, so restoring it does not
        // cancel notifications or rewrite the preference.
        notificationSwitchRg.setOnCheckedChangeListener(new SettingFragment$1(this));

        try {
            // Same order as above: the stored switch is applied before the listener, so checking
            // the close button here does not call hidePrinter or disconnect.
            if (initService.getBluetoothSwitch()) {
                showPrinter();
            } else {
                printerCloseRb.setChecked(true);
            }
            printerSwitchRg.setOnCheckedChangeListener(new SettingFragment$2(this));
        } catch (Exception e) {
        }
    }

    /**
     * Saves the switch before updating the views; the status text shows the connection at this
     * moment and is refreshed again in onResume.
     */
    final void showPrinter() {
        initService.setBluetoothSwitch(true);
        printTv.setText(initService.isConnected() ? "已连接" : "未连接");
        printerRl.setVisibility(View.VISIBLE);
        printerDivideLine.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showPrinter, this also disconnects, so turning the switch off drops any open printer
     * connection.
     */
    final void hidePrinter() {
        initService.setBluetoothSwitch(false);
        initService.disconnect();
        printerRl.setVisibility(View.GONE);
        printerDivideLine.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the status, e.g. after returning from the printer screen; the check covers a
        // host whose service field was null.
        if (null != initService) {
            printTv.setText(initService.isConnected() ? "已连接" : "未连接");
        }
    }

    @OnClick(R.id.printer_rl)
    void onPrinterClick() {
        startActivity(new Intent(getActivity(), BluetoothPrintertActivity.class));
    }

    @OnClick(R.id.contact_customer_service_rl)
    void onContactService() {
        String servicePhone = getString(R.string.dashop_service_phone);
        PhoneUtil.callSysPhoneUI(getActivity(), servicePhone);
    }

    @OnClick(R.id.logout_btn)
    void onLogout() {
        // Sends the current shop's id; the true flag goes to the callback's base class.
        DaShopApi.getClientV1_0().logout(ShopInfo.get().getId(), new SettingFragment$3(this, getActivity(), true));
    }

    @OnClick(R.id.check_update_rl)
    void onCheckUpdate() {
        // The agent is static, so the listener is set again on every check and cleared in
        // onDestroy.
        UmengUpdateAgent.setUpdateListener(new SettingFragment$4(this));
        UmengUpdateAgent.forceUpdate(getActivity());
    }

    @OnClick(R.id.about_rl)
    void onAbout() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @OnClick(R.id.manage_regulation_rl)
    void onRegulation() {
        startActivity(WebViewActivity.newIntent(getActivity(), H5Host.getShopRulesUrl()));
    }

    @OnClick(R.id.training_rl)
    void onTraining() {
        startActivity(WebViewActivity.newIntent(getActivity(), H5Host.getShopTrainingUrl()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the static reference so update results no longer reach this destroyed fragment.
        UmengUpdateAgent.setUpdateListener(null);
    }
}
