package com.gz.tfw.healthysports.breed;

import android.app.Activity;

import apistub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the api.example stand-in, launches the app's launcher
 * activity under Robolectric and prints what its screen shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        Activity activity = TestSupport.launch().get();
        long shown = System.currentTimeMillis() + 2000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > shown);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        server.stop();
    }
}
