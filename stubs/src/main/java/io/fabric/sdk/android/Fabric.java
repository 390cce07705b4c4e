// Stand-in for Fabric (not served by any registry here): Fabric.with(Context, Kit...) only records
// the kits it is given; no crash reporting service is contacted.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    /** Records the kits for this application; a later call replaces the earlier record. */
    public static Fabric with(Context context, Kit... kits) {
        List<Kit> list = new ArrayList<>();
        if (kits != null) {
            Collections.addAll(list, kits);
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        singleton = new Fabric(app, Collections.unmodifiableList(list));
        return singleton;
    }
}
