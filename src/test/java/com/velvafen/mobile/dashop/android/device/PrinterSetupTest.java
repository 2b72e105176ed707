/*
 * Drives the Bluetooth printer screen under Robolectric: each test prepares the fake adapter,
 * devices and sockets through Devices, opens BluetoothPrintertActivity, feeds it system
 * broadcasts, then checks list texts, toasts, stored preferences and the InitService connection
 * state. open waits until the screen's service field is set before any test touches it, and system
 * drains the main looper after every broadcast so receivers have run before an assert. The flows
 * covered are discovery and pairing, the test print and copy count, reconnecting the remembered
 * printer at start, and connect failures.
 */
package com.velvafen.mobile.dashop.android.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbeza.commons.tools.Container;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity;
import com.velvafen.mobile.dashop.android.service.InitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrinterSetupTest extends ShopTest {
    /**
     * Builds the screen through its whole lifecycle, then idles until its service field is set;
     * the tests call screen.service.isConnected(), which needs that field filled.
     */
    private static BluetoothPrintertActivity open() throws Exception {
        final BluetoothPrintertActivity screen = Robolectric.buildActivity(BluetoothPrintertActivity.class).setup().get();
        AppHarness.idleUntil(() -> screen.service != null);
        return screen;
    }

    /**
     * Delivers a broadcast as the system would and drains the main looper, so receivers registered
     * by the screen have handled it before the caller asserts.
     */
    private static void system(Intent broadcast) {
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The store the tests read default_bluebooth_name and default_bluebooth_addr from; the copy
     * count is read from Container.getPreference() instead.
     */
    private static android.content.SharedPreferences defaults() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * populateItems makes the device ListView create its row views from the adapter, so their
     * texts are part of what visibleTexts collects under the decor view.
     */
    private static List<String> texts(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lstv_devices);
        shadowOf(list).populateItems();
        return AppHarness.visibleTexts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the whole first-time setup in order: enable Bluetooth, discover, pair, connect, print
     * a test page, choose three copies.
     */
    @Test
    public void aFoundPrinterIsPairedConnectedAndPrintsATest() throws Exception {
        InitService service = Devices.initService();
        // With Bluetooth reported off, opening the screen must start the system enable request for
        // a result; that intent is reused below to hand the result back.
        Devices.bluetooth(false);
        BluetoothPrintertActivity screen = open();
        Intent enable = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());

        // The adapter is turned on before the result arrives, so the screen's result handling sees
        // Bluetooth enabled, toasts and starts discovery.
        Devices.bluetooth(true);
        shadowOf(screen).receiveResult(enable, Activity.RESULT_OK, null);
        assertEquals("蓝牙已打开", ShadowToast.getTextOfLatestToast());
        assertTrue(Devices.adapter().isDiscovering());

        BluetoothDevice phone = Devices.device("AA:BB:CC:DD:EE:01", "Phone", false);
        BluetoothDevice printer = Devices.device(Devices.PRINTER_ADDRESS, "BT-58", false);
        system(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, phone));
        system(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        // The printer is reported twice; the single BT-58 entry asserted below requires a device
        // found twice in one discovery to be listed once.
        system(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        system(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        List<String> found = texts(screen);
        // found.toString() is the failure message, so a mismatch prints the whole list.
        assertEquals(found.toString(), 1, found.stream().filter("BT-58"::equals).count());
        assertTrue(found.containsAll(Arrays.asList("搜索完毕", "Phone", "AA:BB:CC:DD:EE:01", "00:11:22:33:44:55", "未配对")));

        // Puts a printer stub behind the device's socket and lets bonding succeed; position 1 is
        // the printer because it was found after the phone.
        Devices.Printer paper = Devices.printerBehindSocket(printer);
        shadowOf(printer).setCreatedBond(true);
        shadowOf((ListView) screen.findViewById(R.id.lstv_devices)).performItemClick(1);
        assertEquals(BluetoothDevice.BOND_BONDED, printer.getBondState());
        // The connect follows this bond-state broadcast: after it the service is connected and the
        // printer's name and address are stored as the defaults.
        system(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        assertTrue(service.isConnected());
        assertEquals("BT-58", defaults().getString("default_bluebooth_name", null));
        assertEquals(Devices.PRINTER_ADDRESS, defaults().getString("default_bluebooth_addr", null));
        assertTrue(texts(screen).containsAll(Arrays.asList("星辰打印机 已连接", "打印测试", "更换打印机")));

        // The test print must be exactly ESC @ (0x1B 0x40, the ESC/POS reset) followed by the
        // message in GBK and three line feeds; any extra command byte or another charset fails the
        // comparison.
        screen.findViewById(R.id.tv_test_print).performClick();
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(new byte[] {0x1B, 0x40});
        expected.write("测试蓝牙打印，打印成功\n\n\n".getBytes("GBK"));
        assertArrayEquals(expected.toByteArray(), paper.bytes());

        // The copies dialog offers one to three; clicking index 2 stores 3 under print_copies,
        // read here with a default of 1 so an unwritten key fails, and the row label follows.
        screen.findViewById(R.id.ll_print_multiple).performClick();
        AlertDialog copies = (AlertDialog) ShadowDialog.getLatestDialog();
        assertArrayEquals(new CharSequence[] {"1份", "2份", "3份"}, shadowOf(copies).getItems());
        shadowOf(copies).clickOnItem(2);
        assertEquals(3, Container.getPreference().getInt("print_copies", 1));
        assertEquals("3份", ((TextView) screen.findViewById(R.id.tv_print_multiple)).getText().toString());
    }

    /** The remembered printer, its connect held open as InitService starts it; returns its socket. */
    private static BluetoothSocket keptPrinterConnecting() throws Exception {
        // Bluetooth on, the printer already bonded and its socket set to block in connect, so the
        // service started below stays connecting until a test releases or fails that socket.
        Devices.bluetooth(true);
        BluetoothDevice printer = Devices.device(Devices.PRINTER_ADDRESS, "BT-58", true);
        Devices.printerBehindSocket(printer);
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(Devices.SPP);
        shadowOf(socket).blockConnect();
        // The address is stored before Devices.initService() runs so the new service has a printer
        // to connect to; the idle then waits until it reports connecting.
        defaults().edit().putString("default_bluebooth_addr", Devices.PRINTER_ADDRESS).commit();
        AppHarness.idleUntil(Devices.initService()::isConnecting);
        return socket;
    }

    /**
     * Opening the screen while the connect is held shows the connecting message; releasing it must
     * update the same screen to the connected row without reopening it.
     */
    @Test
    public void theKeptPrinterIsConnectedAtStartAndTheScreenFollows() throws Exception {
        BluetoothSocket socket = keptPrinterConnecting();

        BluetoothPrintertActivity screen = open();
        assertEquals("正在连接蓝牙设备中，请稍候", ((TextView) screen.findViewById(R.id.tv_discovery_rs)).getText().toString());
        shadowOf(socket).unblockConnect();
        AppHarness.idleUntil(() -> texts(screen).contains("星辰打印机 已连接"));
        assertTrue(screen.service.isConnected());
    }

    @Test
    public void aFailedConnectOfTheKeptPrinterOffersANewSearch() throws Exception {
        BluetoothSocket socket = keptPrinterConnecting();
        BluetoothPrintertActivity screen = open();

        // Closing the socket before releasing connect makes the held connect fail, which the
        // screen must report and answer by showing the search button.
        socket.close();
        shadowOf(socket).unblockConnect();
        AppHarness.idleUntil(() -> texts(screen).contains("自动连接失败"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_btn_discovery).getVisibility());
        assertFalse(screen.service.isConnected());
    }

    /**
     * A bonded printer found by discovery is tapped twice: out of reach first, which toasts a
     * failure and stores no address, then behind a working socket, which connects.
     */
    @Test
    public void aPairedPrinterConnectsAtATapOrSaysItFailed() throws Exception {
        InitService service = Devices.initService();
        Devices.bluetooth(true);
        BluetoothPrintertActivity screen = open();
        BluetoothDevice printer = Devices.device(Devices.PRINTER_ADDRESS, "BT-58", true);
        system(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        assertTrue(texts(screen).containsAll(Arrays.asList("星辰打印机", "已配对")));

        Devices.printerOutOfReach(printer);
        shadowOf((ListView) screen.findViewById(R.id.lstv_devices)).performItemClick(0);
        assertEquals("蓝牙连接失败，请选择其他或重试", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isConnected());
        // Reading with a default of "" lets this pass only when no non-empty address was written
        // by the failed tap.
        assertEquals("", defaults().getString("default_bluebooth_addr", ""));

        Devices.printerBehindSocket(printer);
        shadowOf((ListView) screen.findViewById(R.id.lstv_devices)).performItemClick(0);
        assertEquals("蓝牙连接成功", ShadowToast.getTextOfLatestToast());
        assertTrue(service.isConnected());
        // The success toast comes from the tap itself, but the list row shows connected only after
        // the main looper runs queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen).contains("星辰打印机 已连接"));
    }

    @Test
    public void aPrinterPairedButOutOfReachKeepsTheOtherFoundDevicesListed() throws Exception {
        Devices.initService();
        Devices.bluetooth(true);
        BluetoothPrintertActivity screen = open();
        BluetoothDevice phone = Devices.device("AA:BB:CC:DD:EE:01", "Phone", false);
        BluetoothDevice printer = Devices.device(Devices.PRINTER_ADDRESS, "BT-58", false);
        system(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, phone));
        system(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));

        // The printer is bonded but its connect fails; the list must still show the phone as
        // unpaired beside the printer, now paired.
        Devices.printerOutOfReach(printer);
        shadowOf(printer).setCreatedBond(true);
        shadowOf((ListView) screen.findViewById(R.id.lstv_devices)).performItemClick(1);
        system(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));

        assertFalse(screen.service.isConnected());
        List<String> listed = texts(screen);
        assertTrue(listed.toString(), listed.containsAll(Arrays.asList("星辰打印机", "已配对", "Phone", "AA:BB:CC:DD:EE:01", "未配对")));
    }
}
