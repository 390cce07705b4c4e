package com.bridebex.sts;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.backend.BackendServer;

/**
 * The program's start (README): the backend stand-in, then the app under Robolectric from its
 * launcher, followed to the first screen that waits for the user. Each screen is printed (activity
 * and the texts that show) and saved as a PNG under target/screens. Run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
        System.out.println("backend stand-in: " + server.host());
    }

    @Test
    public void start() throws Exception {
        try {
            Activity screen = AppDriver.launch();
            for (int n = 1; screen != null; n++) {
                AppDriver.idle(500);
                String name = screen.getClass().getSimpleName();
                System.out.println("screen " + n + ": " + name + " " + AppDriver.texts(screen));
                File png = new File("target/screens/" + n + "-" + name + ".png");
                AppDriver.savePng(screen, png);
                System.out.println("  saved " + png);
                screen = AppDriver.next(15000);
            }
        } finally {
            server.stop();
        }
    }
}
