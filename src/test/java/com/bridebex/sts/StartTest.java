package com.bridebex.sts;

import android.app.Activity;

import com.bridebex.sts.activity.SplashActivity;
import com.bridebex.sts.activity.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @Test
    public void freshInstallStartEndsOnLogin() throws Exception {
        try {
            Activity splash = AppDriver.launch();
            assertTrue(splash instanceof SplashActivity);
            // next answers null when no activity starts in time; the assertion then fails with the
            // message "null", built by String.valueOf.
            Activity next = AppDriver.next(15000);
            assertTrue(String.valueOf(next), next instanceof LoginActivity);
            assertTrue(AppDriver.texts(next).contains("Username or Email"));
        } finally {
            // Stops the server even when an assertion fails, since the class has no @AfterClass of
            // its own.
            server.stop();
        }
    }
}
