// Stand-in for the Realm runtime's Realm (not served by any registry here): an in-memory object
// store. Each Realm file name of each application (the context given to Realm.init) has its own
// store, so a new application starts empty while one running app keeps its data across
// getDefaultInstance calls. Objects are stored by primary key; queries return the stored objects
// themselves, so changing them inside a transaction changes the stored data.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Realm {

    private static final Object LOCK = new Object();
    private static final Map<Context, Map<String, RealmStore>> STORES = new WeakHashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private int openCount;
    private boolean closed;
    private boolean inTransaction;
    private boolean autoRefresh;

    private Realm(RealmStore store) {
        this.store = store;
        this.autoRefresh = Looper.myLooper() != null;
    }

    /** Must run before any Realm is opened; a new application gets new, empty stores. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (app != applicationContext) {
                applicationContext = app;
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    /**
     * The Realm of the default configuration for this thread; each call must be matched by a
     * close().
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        RealmStore store;
        synchronized (LOCK) {
            if (applicationContext == null || defaultConfiguration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            configuration = defaultConfiguration;
            Map<String, RealmStore> stores = STORES.get(applicationContext);
            if (stores == null) {
                stores = new HashMap<>();
                STORES.put(applicationContext, stores);
            }
            store = stores.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore(configuration.getRealmFileName());
                stores.put(configuration.getRealmFileName(), store);
            }
        }
        synchronized (store) {
            openSchema(store, configuration);
            Realm realm = store.instances.get(Thread.currentThread());
            if (realm == null) {
                realm = new Realm(store);
                store.instances.put(Thread.currentThread(), realm);
            }
            realm.openCount++;
            return realm;
        }
    }

    /** Brings the store to the configuration's schema version, running its migration if needed. */
    private static void openSchema(RealmStore store, RealmConfiguration configuration) {
        long wanted = configuration.getSchemaVersion();
        if (store.schemaVersion == -1 || store.schemaVersion == wanted) {
            store.schemaVersion = wanted;
            return;
        }
        if (store.schemaVersion > wanted) {
            throw new IllegalArgumentException("Provided schema version " + wanted
                    + " is less than last set version " + store.schemaVersion + ".");
        }
        if (configuration.getMigration() != null) {
            configuration.getMigration().migrate(new DynamicRealm(store), store.schemaVersion, wanted);
        } else if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
            store.clearAll();
        } else {
            throw new IllegalStateException("Migration is required for " + store.name
                    + " from version " + store.schemaVersion + " to " + wanted + ".");
        }
        store.schemaVersion = wanted;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    boolean isClosed() {
        return closed;
    }

    boolean isAutoRefresh() {
        return autoRefresh;
    }

    /** With auto-refresh on, change listeners are told of commits through this thread's looper. */
    public void setAutoRefresh(boolean autoRefresh) {
        checkOpen();
        if (autoRefresh && Looper.myLooper() == null) {
            throw new IllegalStateException("Cannot set auto-refresh in a Thread without a Looper");
        }
        this.autoRefresh = autoRefresh;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.name);
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.writeLock.unlock();
        store.committed();
    }

    public void close() {
        checkOpen();
        synchronized (store) {
            if (--openCount > 0) {
                return;
            }
            if (inTransaction) {
                inTransaction = false;
                store.writeLock.unlock();
                store.committed();
            }
            closed = true;
            if (store.instances.get(Thread.currentThread()) == this) {
                store.instances.remove(Thread.currentThread());
            }
            store.forget(this);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores the object (or updates the stored one with its primary key) with its linked objects,
     * and returns the stored object.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        checkHasPrimaryKey(object);
        return (E) store.upsert(object, new IdentityHashMap<Object, Object>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWrite();
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkHasPrimaryKey(object);
            stored.add((E) store.upsert(object, done));
        }
        return stored;
    }

    /** Like copyToRealmOrUpdate, without returning the stored object. */
    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        checkHasPrimaryKey(object);
        store.upsert(object, new IdentityHashMap<Object, Object>());
    }

    /** A detached deep copy, which later changes to the Realm leave alone. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkManaged(realmObject);
        return ModelInfo.detach(realmObject, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkManaged(object);
            copies.add(ModelInfo.detach(object, done));
        }
        return copies;
    }

    /** Deletes every stored object of this class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        ModelInfo.of(clazz);
        store.clear(clazz);
    }

    private void checkWrite() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void checkHasPrimaryKey(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (ModelInfo.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    private void checkManaged(RealmModel object) {
        if (object == null || !store.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }
}
