package com.bridebex.sts.activity.login;

import android.app.Activity;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.activity.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void logInWithEmailOpensHome() throws Exception {
        AppDriver.registerUser(server, "casey", "secret12");
        Activity home = AppDriver.logIn("casey@example.com", "secret12");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
    }
}
