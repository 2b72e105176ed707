/*
 * Lets the user find, pair and connect a Bluetooth printer, print a test line and choose the
 * receipt copy count. Work starts once InitService is bound. onServiceConnected registers a system
 * receiver for discovery and bond events and a local receiver for the service's connect-finished
 * broadcast, then waits, shows the connected state or starts discovery. Tapping a bonded row
 * connects it, tapping an unbonded one starts pairing, and a new bond moves that device to the top
 * and connects it. The copy count lives in the preference key print_copies.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

import java.lang.reflect.Method;

public class BluetoothPrintertActivity extends BaseBlueboothActivity{
    @InjectView(R.id.tv_discovery_rs)
    TextView discoveryRsTV;
    @InjectView(R.id.tv_btn_discovery)
    TextView reDiscoveryTV;
    @InjectView(R.id.lstv_devices)
    ListView mLstv;
    @InjectView(R.id.ll_print_test)
    LinearLayout printTestLL;
    @InjectView(R.id.tv_print_multiple)
    TextView printMultipleTV;

    /**
     * Holds the rows of found devices. Receiver appends to it on ACTION_FOUND, and both
     * startDiscovery and showConnected clear it.
     */
    ModelAdapter<BluetoothDevice> deviceAdapter;
    private BroadcastReceiver deviceReceiver;
    private BroadcastReceiver localReceiver;
    /**
     * Created the first time showConnected runs and reused afterwards, so repeated connections do
     * not add more action-bar texts.
     */
    TextView changePrinterTV;
    /**
     * Built on the first tap and reused afterwards, so its preselected item is not recomputed from
     * the preference.
     */
    private Dialog copiesDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_printer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("打印机");
        setupAdapter();
        int copies = Container.getPreference().getInt("print_copies", 1);
        printMultipleTV.setText(copies+"份");

    }



    private void setupAdapter() {
        deviceAdapter = new ModelAdapter<>(this, DeviceViewHolder.class);
        mLstv.setAdapter(deviceAdapter);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder b) {
        super.onServiceConnected(name, b);
        // Receivers are registered only after service is set, because both receivers call methods
        // on service.
        registerReceivers();

        // A connect still in progress shows a wait message, and the local receiver later reports
        // the outcome. An existing connection shows the connected state; otherwise a fresh
        // discovery starts.
        if (service.isConnecting()) {
            discoveryRsTV.setText("正在连接蓝牙设备中，请稍候");
        } else if (service.isConnected()) {
            showConnected();
        } else {
            startDiscovery();
        }
    }

    /**
     * Switches to the connected state: the list is emptied, the rediscover button is hidden, the
     * test-print panel is shown, and a change-printer action is shown that restarts discovery.
     */
    final void showConnected(){
        deviceAdapter.clear();
        reDiscoveryTV.setVisibility(View.GONE);
        discoveryRsTV.setText("星辰打印机 已连接");
        if (changePrinterTV == null)
            changePrinterTV = addActionBarText("更换打印机", changePrinterListener);
        else {
            changePrinterTV.setOnClickListener(changePrinterListener);
            changePrinterTV.setVisibility(View.VISIBLE);
        }
        printTestLL.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener changePrinterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changePrinterTV.setVisibility(View.GONE);
            printTestLL.setVisibility(View.GONE);
            startDiscovery();
        }
    };

    @OnClick(R.id.tv_btn_discovery)
    void clickBtnDiscovery(){
        startDiscovery();
    }

    @OnClick(R.id.tv_test_print)
    void clickTestPrint(){
        service.printText("测试蓝牙打印，打印成功\n\n\n");
    }

    /**
     * Drops the current connection and list before searching. When Bluetooth is off, discovery
     * waits: the enable request returns to onActivityResult under the same request code 111, which
     * calls this method again on success.
     */
    final void startDiscovery(){
        deviceAdapter.clear();
        service.resetConnection();
        discoveryRsTV.setText("正在搜索蓝牙设备中，请稍候");
        reDiscoveryTV.setVisibility(View.GONE);
        if(service.isBluetoothEnabled()){
            service.startDiscovery();
        }else {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 111);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // result of the request to enable bluetooth
            case 111:
                // On success the break sits inside the if, so the failure text below runs only
                // when the user declines.
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "蓝牙已打开", Toast.LENGTH_LONG).show();
                    startDiscovery();
                    break;
                }
                discoveryRsTV.setText("连接失败，蓝牙被禁用");
                Toast.makeText(this,"蓝牙被禁用", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * A bonded device connects through service.connectDevice, whose boolean picks the toast. An
     * unbonded one only starts pairing, and its connection follows from the bond-state broadcast
     * handled in Receiver.
     */
    @OnItemClick(R.id.lstv_devices)
    void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        BluetoothDevice device = deviceAdapter.getItem(i);
        if (BluetoothDevice.BOND_BONDED == device.getBondState()) {
            if(service.connectDevice(device)) {
                Toasts.shortToastSuccess(getActivity(), "蓝牙连接成功");
            }else {
                Toasts.shortToastSuccess(getActivity(), "蓝牙连接失败，请选择其他或重试");
            }
        } else {
            pairDevice(device);
        }
    }

    /**
     * createBond is invoked by reflection, and only for a device with no bond, so a device already
     * bonding is left alone. Any failure is printed and otherwise ignored, leaving the row
     * unpaired.
     */
    public void pairDevice(BluetoothDevice device) {
        try {
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                // start pairing through reflection
                Method method = BluetoothDevice.class.getMethod("createBond");
                method.invoke(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_print_multiple)
    void clickPrintMultiple(){
        // Values below 1 are clamped so the checked index checkedId - 1 is never negative.
        // Example: a stored 2 preselects index 1, the second item.
        int checkedId = Container.getPreference().getInt("print_copies", 1);
        if(checkedId < 1)checkedId = 1;
        if(copiesDialog == null){
            String [] copiesStr = {"1份","2份","3份"};
            copiesDialog = new AlertDialog.Builder(this).setTitle("设置打印小票份数")
                    .setSingleChoiceItems(copiesStr, checkedId -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is zero-based, so index 0 stores 1 copy. commit writes the
                            // preference synchronously before the label updates.
                            int copies = which+1;
                            Container.getPreference().edit().putInt("print_copies",copies).commit();
                            printMultipleTV.setText(copies+"份");
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", null).create();
        }

        copiesDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receivers exist only if the service connected and registerReceivers ran.
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered.
        if(deviceReceiver != null) {
            unregisterReceiver(deviceReceiver);
        }
        if(localReceiver != null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
        }
    }

    private void registerReceivers(){
        deviceReceiver = new Receiver();
        localReceiver = new LocalReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(deviceReceiver, filter);

        // The connect-finished action is a local broadcast, so only senders inside this app
        // process reach it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, new IntentFilter("broadcast_bluebooth_connect_finished"));
    }

    /**
     * Runs when the service signals that an automatic connect attempt has finished. It reads the
     * result from service, not from the intent, and shows either the connected state or a failure
     * message with the rediscover button.
     */
    class LocalReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(service.isConnected()){
                showConnected();
            }else {
                discoveryRsTV.setText("自动连接失败");
                reDiscoveryTV.setVisibility(View.VISIBLE);
            }
        }
    }

    class Receiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("zf", action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // contains uses BluetoothDevice equality, which compares addresses, so repeated
                // ACTION_FOUND broadcasts for one device add only one row.
                if(!deviceAdapter.getItems().contains(device))
                   deviceAdapter.add(device);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                discoveryRsTV.setText("搜索完毕");
                // This brings back the rediscover button that startDiscovery hid.
                reDiscoveryTV.setVisibility(View.VISIBLE);
            }else if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)){
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A newly bonded device is removed from its row. It is then added if the list is
                // empty, or inserted at row 0 ahead of the other devices. Connection starts at
                // once.
                switch (device.getBondState()){
                    case BluetoothDevice.BOND_BONDED:
                        deviceAdapter.getItems().remove(device);
                        if(deviceAdapter.isEmpty())
                            deviceAdapter.add(device);
                        else
                            deviceAdapter.getItems().add(0, device);
                        // Refreshes the rows after the backing list from getItems was edited
                        // directly.
                        deviceAdapter.notifyDataSetChanged();
                        service.connectDevice(device);
                        break;
                }
            }
        }
    }

    /**
     * Row holder whose layout comes from the ItemViewId annotation. ModelAdapter calls update with
     * each row's item, which must be a BluetoothDevice or the cast fails.
     */
    @ItemViewId(R.layout.item_device)
    public static class DeviceViewHolder extends ModelAdapter.ViewHolder {
        @InjectView(R.id.tv_device_name)
        TextView deviceNameTV;
        @InjectView(R.id.tv_device_mac)
        TextView deviceMacTV;
        @InjectView(R.id.tv_pair)
        TextView pairTV;

        @Override
        public void update(Object itemV, ModelAdapter adapter) {
            bindDevice((BluetoothDevice) itemV, adapter);
        }

        /**
         * A bonded device shows a fixed printer name and the paired label instead of its own name.
         * Any other device shows its reported name, which can be null, and the unpaired label. The
         * address is shown in both cases.
         */
        public void bindDevice(BluetoothDevice device, ModelAdapter<BluetoothDevice> adapter){
            deviceMacTV.setText(device.getAddress());
            if(BluetoothDevice.BOND_BONDED == device.getBondState()) {
                pairTV.setText("已配对");
                deviceNameTV.setText("星辰打印机");
            }else {
                pairTV.setText("未配对");
                deviceNameTV.setText(device.getName());
            }
        }
    }
}
