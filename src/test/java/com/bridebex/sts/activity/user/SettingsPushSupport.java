package com.bridebex.sts.activity.user;

import android.support.v4.content.LocalBroadcastManager;

import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;

import java.lang.reflect.Field;

/**
 * For the settings and push tests: Robolectric keeps a class's statics from one test method to
 * the next, so the screens of an earlier test (their alert, their loader, their receivers on the
 * process-wide LocalBroadcastManager) would answer in the next. A new process has none of them.
 */
public final class SettingsPushSupport {

    private SettingsPushSupport() {
    }

    /** Drops what an earlier test's screens left in static fields, as a new process starts without it. */
    public static void freshProcess() throws Exception {
        clear(AlertPopUP.class, "dlg");
        clear(AppProgressLoader.class, "static_waitLoadingView");
        clear(AppProgressLoader.class, "static_handler");
        clear(AppProgressLoader.class, "contextWeak");
        clear(LocalBroadcastManager.class, "mInstance");
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
