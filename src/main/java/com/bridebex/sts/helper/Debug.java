package com.bridebex.sts.helper;

import android.util.Log;

/**
 * The app's debug log calls, passed to android.util.Log (a null message is logged as "null").
 */
public class Debug {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
