package com.bridebex.sts.helper;

import android.util.Log;

/**
 * Logs any exception no code caught, with its thread, before handing it to the handler that was
 * installed before (which ends the app as usual). Installing it more than once has no further
 * effect.
 */
public class ApplicationCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "ApplicationCrash";

    private final Thread.UncaughtExceptionHandler previousHandler;

    private ApplicationCrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    public static synchronized void installHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof ApplicationCrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ApplicationCrashHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
