/*
 * Tests the robot tab against Robolectric's Bluetooth shadows. Before each launch, the default
 * adapter is enabled and a remote device is named "Robot". Helpers answer the runtime-permission
 * request the tab makes and set BLE support. One helper drives a scan that reports the same device
 * twice and taps it, returning the connection that tap opened. The tests cover connecting and
 * notifications, tab switching across a recreate, missing BLE and Bluetooth turned off, and
 * connection errors. After each test, posted work is run, the activity is destroyed, the
 * BleManager singleton is cleared and the server stops.
 */
package com.gz.tfw.healthysports.breed.ui.fragment;

import static com.gz.tfw.healthysports.breed.TestSupport.texts;
import static com.gz.tfw.healthysports.breed.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import cn.com.heaton.blelibrary.ble.BleManager;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class RobotsFragmentTest {
    /**
     * The text of a device row before its state word: the name and the address, each followed by a
     * newline.
     */
    private static final String ROBOT = "Robot\nAA:BB:CC:DD:EE:01\n";
    /**
     * JUnit builds a new instance for each test, so each test fetches the adapter and device anew.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice robot = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01");
    private ApiServer server;
    private ActivityController<?> controller;
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = ApiServer.start();
        // The row shows this name, which ROBOT expects.
        shadowOf(robot).setName("Robot");
        // With Bluetooth on, a scan starts at once; the missing-BLE test turns it off to see the
        // enable request instead.
        shadowOf(adapter).setEnabled(true);
        controller = TestSupport.launch();
        activity = controller.get();
    }

    @After
    public void stop() {
        // runs what is posted, such as the re-enabling of butterknife's debounced clicks
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        // the manager outlives a robot tab that got no permission; the next test has a new adapter
        BleManager.getInstance(activity).clear();
        server.stop();
    }

    /** Grants the pending permission request. */
    private void grant() {
        // The permission request arrives as an activity started for result. Its names are echoed
        // back with a results array of zeros, and zero is PERMISSION_GRANTED. For example, two
        // names give {0, 0}.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
    }

    private void grantBluetooth(boolean ble) {
        // The feature is set before the grant, because the BLE check is expected to run once the
        // permission result arrives.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, ble);
        grant();
    }

    private List<String> tab() {
        return texts(activity.findViewById(R.id.rl_robot_content));
    }

    /** Scans, lets the robot be found twice, taps it and returns its connection. */
    private BluetoothGatt scanAndTapRobot() throws Exception {
        // Tapping scan triggers the permission request, so the grant must come before the scanning
        // text appears.
        activity.findViewById(R.id.btn_scan).performClick();
        grant();
        assertTrue(tab().contains("正在扫描..."));
        // This expects exactly one registered scan callback.
        BluetoothAdapter.LeScanCallback callback = shadowOf(adapter).getSingleLeScanCallback();
        // The same device is reported twice with different signal strengths. The count check below
        // expects the two reports to merge into one row.
        callback.onLeScan(robot, -50, new byte[0]);
        callback.onLeScan(robot, -48, new byte[0]);
        RecyclerView devices = activity.findViewById(R.id.rlv_devices);
        waitFor(() -> tab().contains(ROBOT + "未连接"));
        assertEquals(1, devices.getAdapter().getItemCount());
        devices.getChildAt(0).performClick();
        // Every tap opens a new GATT and the shadow keeps them all, so the last one belongs to
        // this tap. That matters when one test taps three times.
        List<BluetoothGatt> gatts = shadowOf(robot).getBluetoothGatts();
        return gatts.get(gatts.size() - 1);
    }

    private static UUID uuid(String shortUuid) {
        // Expands a 16-bit short UUID on the Bluetooth base UUID, for example "fff0" to
        // 0000fff0-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    @Test
    public void scanConnectAndNotify() throws Exception {
        grantBluetooth(true);
        BluetoothGatt gatt = scanAndTapRobot();
        // Builds a primary service fff0 with a notifying characteristic fff6 and descriptor 2901,
        // which the tab is expected to subscribe to once services are discovered.
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid("fff6"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        characteristic.addDescriptor(new BluetoothGattDescriptor(uuid("2901"), 0));
        service.addCharacteristic(characteristic);
        shadowOf(gatt).addDiscoverableService(service);
        // Without this, the shadow refuses setCharacteristicNotification and notifications are
        // never turned on.
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        // This reports the device as connected, which drives service discovery and the row's
        // state.
        shadowOf(gatt).notifyConnection(robot.getAddress());
        waitFor(() -> tab().contains(ROBOT + "已连接"));

        activity.findViewById(R.id.rb_center).performClick();
        waitFor(() -> tab().equals(Collections.singletonList("已连接")));

        // The test expects each byte to be shown as two lower-case hex digits, so 0x0a, 0xff gives
        // "0aff". The value is also set on the characteristic, so a reader of getValue sees the
        // same bytes.
        byte[] value = {0x0a, (byte) 0xff};
        characteristic.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, value);
        assertEquals("0aff", ShadowToast.getTextOfLatestToast());

        // Pausing and stopping the activity is expected to stop the scan and leave no scan
        // callback registered.
        controller.pause().stop();
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void radioButtonsSwitchTabs() throws Exception {
        activity.findViewById(R.id.rb_center).performClick();
        waitFor(() -> tab().equals(Collections.singletonList("未连接")));
        activity.findViewById(R.id.rb_right).performClick();
        waitFor(() -> tab().equals(Collections.singletonList("语音")));
        activity.findViewById(R.id.rb_left).performClick();
        waitFor(() -> tab().contains("扫描") && !tab().contains("语音"));

        // recreate builds a new activity, so the field must be re-read before the next clicks.
        controller.recreate();
        activity = controller.get();
        activity.findViewById(R.id.rb_center).performClick();
        waitFor(() -> tab().equals(Collections.singletonList("未连接")));
    }

    @Test
    public void withoutBleToastsAndBluetoothOffIsAskedFor() {
        grantBluetooth(false);
        assertEquals("该设备不支持低功耗蓝牙", ShadowToast.getTextOfLatestToast());
        // With Bluetooth off, tapping scan should ask for it to be enabled instead of scanning.
        shadowOf(adapter).setEnabled(false);
        activity.findViewById(R.id.btn_scan).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void connectErrorsToastTheirCode() throws Exception {
        grantBluetooth(true);
        scanAndTapRobot();
        // Advances the main-looper clock by ten seconds, so the connect time-out posted at the tap
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("连接超时", ShadowToast.getTextOfLatestToast());

        // The time-out dropped the earlier connection, so this tap opens a fresh one.
        BluetoothGatt gatt = scanAndTapRobot();
        // A non-success disconnect with no connection before it is expected to toast a connect
        // failure.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothGatt.STATE_DISCONNECTED);
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());

        gatt = scanAndTapRobot();
        // The device connects first, so the following non-success disconnect counts as a lost
        // connection, not a failed one.
        shadowOf(gatt).notifyConnection(robot.getAddress());
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 8, BluetoothGatt.STATE_DISCONNECTED);
        assertEquals("连接断开或者信号弱", ShadowToast.getTextOfLatestToast());
    }
}
