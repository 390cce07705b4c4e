/*
 * Sets up app-wide services when the process starts: Crashlytics reporting, Branch deep linking
 * and a default Realm database configuration, then stores itself in a static field for global
 * access. It also lazily builds one video caching proxy per application instance, reachable from
 * any context through getProxy. Screens share user, conference and division data through the
 * in-memory maps held here, each replaced wholesale by its setter.
 */
package com.bridebex.sts;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.HttpProxyCacheServer;
import com.bridebex.sts.constant.WSConstants;
import com.bridebex.sts.db.Migration;
import com.bridebex.sts.ws.model.sports_radar.conference.Team;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends MultiDexApplication  {
    private HttpProxyCacheServer proxy;
    private static MyApplication STS;
    private Map<String, Integer> mUsernameAndUserId = new HashMap<>();
    public static final long APP_START_TIME = System.currentTimeMillis();
    /**
     * Works from any context because it goes through getApplicationContext, but the cast requires
     * the manifest's application class to be MyApplication; the proxy is built on the first call
     * and the same instance is returned afterwards.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // The disk cache is capped at 10 files.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(10)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Enable logging for debugging:
        Branch.enableLogging();
        // Branch object initialization
        Branch.getAutoInstance(this);

        MultiDex.install(this);
        WSConstants.setServerType(1);

        // Realm.init must run before the builder and before any Realm is opened; the resulting
        // config becomes the default.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("sts.realm")
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(6)
                .migration(new Migration())
                .build();
        Realm.setDefaultConfiguration(config);

        // Assigned last, so getSTS returns null until onCreate has finished.
        STS = this;

    }

    public static MyApplication getSTS() {
        return STS;
    }


    /**
     * Stores the caller's map reference itself, so later changes the caller makes to that map are
     * visible here.
     */
    public void setUsernameAndUserId(Map<String, Integer> map) {
        mUsernameAndUserId = map;
    }

    public Map<String, Integer> getUsernameAndUserId() {
        return mUsernameAndUserId;
    }

    /**
     * Both team maps start empty rather than null, so getters are usable before any setter runs.
     */
    Map<String, List<Team>> conferennceMap = new HashMap<>();
    public void setConferennceMap(Map<String, List<Team>> conferennceMap) {
        this.conferennceMap = conferennceMap;
    }

    public Map<String, List<Team>> getConferennceMap() {
        return conferennceMap;
    }

    Map<String, List<Team>> divisionsMap = new HashMap<>();
    public void setDivisionsMap(Map<String, List<Team>> divisionsMap) {
        this.divisionsMap = divisionsMap;
    }

    public Map<String, List<Team>> getDivisionsMap() {
        return divisionsMap;
    }
}
