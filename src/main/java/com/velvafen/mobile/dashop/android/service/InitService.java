/*
 * Keeps one RFCOMM socket to a bonded Bluetooth printer and exposes the service to bound clients
 * through BluetoothBinder. On creation it loads the saved printer address and on/off switch from
 * default preferences, then connects in the background on a single-thread executor. The state
 * receiver repeats that connect whenever the adapter turns on while a shop is logged in, and drops
 * the socket when the adapter turns off. connectDevice saves each device it connects to and ends
 * every attempt that succeeds or throws IOException with the
 * "broadcast_bluebooth_connect_finished" local broadcast. printText writes through the open
 * socket, and the same receiver raises a network-error notification during business hours.
 */
package com.velvafen.mobile.dashop.android.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.utils.NotificationUtil;
import com.velvafen.mobile.dashop.android.utils.PrintUtil;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.Toasts;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 初始化服务
 * 处理连接蓝牙打印机，监听网络状态，蓝牙开关
 *
 */
public class InitService extends Service {

    /**
     * SPP通用蓝牙UUID
     */
    private final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * True only while connectDevice is running an attempt; it is cleared on both the success path
     * and the IOException path.
     */
    private boolean connecting;
    private SharedPreferences preferences;
    BluetoothAdapter bluetoothAdapter;
    private String bluetoothName;
    /**
     * The single printer socket; connectDevice replaces it, and disconnect closes it without
     * clearing the reference, so a closed socket can remain here and isConnected has to check its
     * state.
     */
    private BluetoothSocket socket;
    /**
     * Single-thread executor, so connects queued from onCreate and from the state receiver run one
     * after another instead of racing over socket.
     */
    ExecutorService executor;
    private final BluetoothBinder binder = new BluetoothBinder(this);
    ConnectivityManager connectivityManager;
    NetworkInfo activeNetworkInfo;
    /**
     * 蓝牙设备用户缓存地址
     */
    String bluetoothAddress;
    /**
     * 蓝牙开关
     */
    boolean bluetoothSwitch = true;

    @Override
    public void onCreate() {
        super.onCreate();
        DevUtil.d("zf", "dashop InitService onCreate");
        socket = null;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        executor = Executors.newSingleThreadExecutor();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        bluetoothName = preferences.getString("default_bluebooth_name", "");
        bluetoothAddress = preferences.getString("default_bluebooth_addr", "");
        // Defaults to true, so a saved printer is reconnected automatically until the user turns
        // the switch off.
        bluetoothSwitch = preferences.getBoolean("config_bluetooth_switch", true);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Registered here and unregistered in onDestroy, so the receiver is active for the
        // service's lifetime.
        registerStateReceiver();
        if (bluetoothSwitch && isBluetoothEnabled() && !TextUtils.isEmpty(bluetoothAddress)) {          //如果默认蓝牙地址存在则连接
            // socket.connect blocks until the printer answers or fails, so the attempt runs on the
            // executor and not on the thread that calls onCreate.
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    BluetoothDevice device = bluetoothAdapter
                            .getRemoteDevice(bluetoothAddress);
                    connectDevice(device);
                }

            });

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients cast the returned IBinder to BluetoothBinder and call getService to reach this
        // instance directly.
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    private void registerStateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Uses the context-wide registerReceiver rather than LocalBroadcastManager because both
        // actions are system broadcasts.
        registerReceiver(stateReceiver, filter);
    }

    /**
     * 当前时间是否在9点到19点之间
     */
    final boolean isWithinBusinessHours() {
        // start and end carry today's date with the time set to 09:00:00 and 19:00:00, so at 08:30
        // the result is false, at 12:00 it is true and at 19:30 it is false.
        Calendar cal = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);

        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 19);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);

        return cal.after(start) && cal.before(end);
    }

    /**
     * 是否正在连接蓝牙
     */
    public boolean isConnecting() {
        return connecting;
    }

    /**
     * 蓝牙是否打开
     */
    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * 是否正在扫描蓝牙
     */
    public boolean isDiscovering() {
        return bluetoothAdapter != null && bluetoothAdapter.isDiscovering();
    }

    /**
     * 断开蓝牙设备连接
     */
    public void disconnect() {
        DevUtil.d("zf", "断开蓝牙设备连接");
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫描蓝牙设备
     */
    public void startDiscovery() {
        bluetoothAdapter.startDiscovery();
    }

    /**
     * 取消扫描蓝牙设备
     */
    public void cancelDiscovery() {
        bluetoothAdapter.cancelDiscovery();
    }

    /**
     * 连接蓝牙设备
     */
    public boolean connectDevice(BluetoothDevice device) {
        // A null or unbonded device returns false at once, without touching the current socket or
        // sending the finished broadcast.
        if (device == null
                || BluetoothDevice.BOND_BONDED != device.getBondState()) {
            return false;
        }
        try {
            connecting = true;
            // An ongoing discovery scan slows down RFCOMM connection setup, so it is cancelled
            // before connecting.
            if (isDiscovering()) {
                cancelDiscovery();
            }
            // The previous socket is closed before a new one replaces the field, so at most one
            // printer link is open through this service.
            disconnect();
            socket = device
                    .createRfcommSocketToServiceRecord(sppUuid);
            DevUtil.d("zf", "开始连接蓝牙设备..." + device.getName());
            socket.connect();
            // Only a successful connect is saved, so the next onCreate or adapter-on event
            // reconnects to this device.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("default_bluebooth_name", device.getName());
            editor.putString("default_bluebooth_addr", device.getAddress());
            editor.commit();
            bluetoothName = device.getName();
            bluetoothAddress = device.getAddress();
            DevUtil.d("zf", "连接成功\t..." + device.getName());
        } catch (IOException e) {
            e.printStackTrace();
            disconnect();
            connecting = false;
            // A failed attempt ends with the same broadcast, so listeners can offer a new search.
            LocalBroadcastManager.getInstance(InitService.this).sendBroadcast(new Intent("broadcast_bluebooth_connect_finished"));
            return false;
        }
        connecting = false;
        // 发送蓝牙连接完成广播
        LocalBroadcastManager
                .getInstance(InitService.this)
                .sendBroadcast(
                        new Intent(
                                "broadcast_bluebooth_connect_finished"));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DevUtil.e("zf", "service ondestroy");
        unregisterReceiver(stateReceiver);
        disconnect();
        try {
            // shutdownNow interrupts a running connect task and drops any queued ones; the
            // surrounding catch only logs.
            executor.shutdownNow();
        } catch (Exception e) {
            DevUtil.e("zf", "ExecutorServices shutdownNow failed.");
        }
    }

    /**
     * 是否蓝牙连接成功
     */
    public boolean isConnected() {
        // The adapter must be on as well as the socket open, so turning Bluetooth off reports not
        // connected even before the receiver closes the socket.
        return isBluetoothEnabled() && socket != null && socket.isConnected();
    }

    /**
     * 重置连接，使之前连接的蓝牙连接失效
     */
    public synchronized void resetConnection() {
        // Only the in-memory name and address are cleared, not the saved preferences, so this
        // instance stops reconnecting when the adapter turns on, but the next onCreate still
        // reconnects to the saved printer.
        bluetoothName = "";
        bluetoothAddress = "";
        if (isDiscovering()) {
            cancelDiscovery();
        }
        disconnect();
    }

    /**
     * 获取打印蓝牙套接字
     */
    public BluetoothSocket getSocket() {
        // Callers get the live socket, which may be null before the first connect or closed after
        // a disconnect.
        return socket;
    }

    public static class BluetoothBinder extends Binder {
        /**
         * Holds the service so bound clients in the same process can call its methods directly.
         */
        final InitService service;

        public BluetoothBinder(InitService service) {
            super();
            this.service = service;
        }

        public InitService getService() {
            return service;
        }
    }

    /**
     * 同步打印
     */
    public synchronized boolean printText(String text) {
        // Because the method is synchronized, two printText calls cannot interleave bytes on the
        // stream; the first printerCommands entry is written ahead of every text.
        boolean printResult = false;
        if (isConnected()) {
            try {
                OutputStream os = socket.getOutputStream();
                os.write(PrintUtil.printerCommands[0]);

                // The text is sent as GBK bytes, so the printer must decode that charset for
                // characters outside ASCII.
                byte[] data = text.getBytes("GBK");
                os.write(data, 0, data.length);

                os.flush();
                printResult = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // When the printer is not connected, nothing is written and the method returns false
            // after warning the user.
            Toasts.shortToastWarn(InitService.this, "设备未连接，请重新连接");
        }
        return printResult;
    }

    /**
     * 设置蓝牙开关
     */
    public void setBluetoothSwitch(boolean bluetoothSwitch) {
        // The switch is saved first and then applied; it only gates auto-reconnect, so an existing
        // connection stays open when the switch is turned off.
        preferences.edit().putBoolean("config_bluetooth_switch", bluetoothSwitch).commit();
        this.bluetoothSwitch = bluetoothSwitch;
    }

    /**
     * 获取蓝牙开关
     */
    public boolean getBluetoothSwitch() {
        return bluetoothSwitch;
    }
    /**
     * 广播接受者，判断网络状态和监听蓝牙状态
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // The receiver reads the adapter's current state rather than the intent extra, and
                // only STATE_ON and STATE_OFF cause action; the turning-on and turning-off states
                // are ignored.
                if (BluetoothAdapter.STATE_ON == bluetoothAdapter.getState()
                        && ShopInfo.isLogin()) {
                    // Auto-reconnect needs the user switch on and a remembered address; an empty
                    // address, as left by resetConnection, skips it.
                    if (bluetoothSwitch && !TextUtils.isEmpty(bluetoothAddress)) {
                        executor.execute(new Runnable() {

                            @Override
                            public void run() {
                                BluetoothDevice device = bluetoothAdapter
                                        .getRemoteDevice(bluetoothAddress);
                                connectDevice(device);
                            }

                        });
                    }
                } else if (BluetoothAdapter.STATE_OFF == bluetoothAdapter
                        .getState()) {
                    disconnect();
                }
            } else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // A missing or unavailable network triggers the notification only when a shop is
                // logged in and the time is between 09:00 and 19:00, so an outage at 21:00 stays
                // silent.
                if ((activeNetworkInfo == null
                        || !activeNetworkInfo.isAvailable())
                        && ShopInfo.isLogin() && isWithinBusinessHours()) {
                    NotificationUtil.showNetworkErrorNotification(context);
                }
            }
        }
    };


}
