/*
 * Checks the device detail screen. A loopback HTTP server serves an app asset as the detail
 * picture. The screen is built with a BleDeviceData in the "params" extra, and the test waits
 * until the picture shows and the loading dialog closes before tapping buy. The order screen is
 * then built from the intent that buy started. A second test starts the screen first without
 * params and then without an active network, and checks the toasts and whether it finishes.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import static com.gz.tfw.healthysports.breed.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.TestSupport;
import com.gz.tfw.healthysports.breed.bean.BleDeviceData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DevicesDetailsActivityTest {
    @Test
    public void showsPriceAndPictureAndBuyOpensTheOrder() throws Exception {
        byte[] picture = Files.readAllBytes(Path.of("src/main/assets/diet_fish.png"));
        // Port 0 lets the system pick a free port, which the URLs below read back through
        // getAddress().getPort(). Binding to loopback keeps the picture request on this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/detail.png", exchange -> {
            // The length is the exact byte count, so the reply is fixed-length. The headers must
            // be sent before anything is written to the body.
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        BleDeviceData device = new BleDeviceData();
        device.setShopPrice("¥199");
        // The goods content is the picture URL; the wait below expects a drawable loaded from it.
        device.setGoodsContent("http://127.0.0.1:" + server.getAddress().getPort() + "/detail.png");

        DevicesDetailsActivity activity = Robolectric.buildActivity(DevicesDetailsActivity.class,
                new Intent().putExtra("params", device)).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("详情", "¥199")));
        // The picture is loaded asynchronously, so this polls. It also expects a dialog to have
        // been shown and then closed.
        TestSupport.waitFor(() -> activity.deviceIV.getDrawable() != null && !ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.btn_buy).performClick();
        // The click's intent is passed unchanged to the order screen, so the price showing there
        // proves the device travels inside that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SumbitOrderActivity order = Robolectric.buildActivity(SumbitOrderActivity.class, intent).setup().get();
        assertTrue(texts(order.getWindow().getDecorView()).contains("¥199"));

        // No context matches this path, so the server answers 404. The test only requires that the
        // failure path also closes the dialog.
        device.setGoodsContent("http://127.0.0.1:" + server.getAddress().getPort() + "/missing.png");
        Robolectric.buildActivity(DevicesDetailsActivity.class, new Intent().putExtra("params", device)).setup();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        server.stop(0);
    }

    @Test
    public void withoutParamsOrNetworkToasts() {
        // With no extras there are no params. The expected toast must appear, but the screen stays
        // open.
        DevicesDetailsActivity activity = Robolectric.setupActivity(DevicesDetailsActivity.class);
        assertEquals("传入参数有误！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        Context context = RuntimeEnvironment.getApplication();
        // With no active network reported, the next launch is expected to toast and finish.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.setupActivity(DevicesDetailsActivity.class);
        // showedToast searches every toast shown in this test, not only the latest, so the
        // assertion does not depend on toast order.
        assertTrue(ShadowToast.showedToast("没有网络") && activity.isFinishing());
    }
}
