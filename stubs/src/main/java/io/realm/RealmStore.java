// Part of the stand-in for the Realm runtime (not served by any registry here): the in-memory
// contents of one Realm file of one application: the stored objects of each model class by primary
// key, in insertion order, the write lock, and the results that have change listeners.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    final String name;
    final ReentrantLock writeLock = new ReentrantLock();
    final Map<Thread, Realm> instances = new HashMap<>();
    /** Set once the store has been opened; the schema version it was opened at. */
    long schemaVersion = -1;

    private final Map<Class<?>, LinkedHashMap<Object, Object>> tables = new LinkedHashMap<>();
    /** Stored object to its key in its table. */
    private final IdentityHashMap<Object, Object> keys = new IdentityHashMap<>();
    private final List<RealmResults<?>> observed = new CopyOnWriteArrayList<>();
    private final Map<String, RealmObjectSchema> schemas = new HashMap<>();
    private volatile long version;

    RealmStore(String name) {
        this.name = name;
    }

    long version() {
        return version;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private LinkedHashMap<Object, Object> table(Class<?> type) {
        LinkedHashMap<Object, Object> table = tables.get(type);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(type, table);
        }
        return table;
    }

    synchronized boolean isManaged(Object object) {
        return keys.containsKey(object);
    }

    /** The stored objects of this class, in the order they were first stored. */
    synchronized List<Object> all(Class<?> type) {
        LinkedHashMap<Object, Object> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
    }

    /** Stored objects of any class with this simple name (the schema's class name). */
    synchronized List<Object> allNamed(String className) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, Object>> e : tables.entrySet()) {
            if (e.getKey().getSimpleName().equals(className)) {
                out.addAll(e.getValue().values());
            }
        }
        return out;
    }

    /**
     * Stores the object, or updates the stored one with the same primary key in place, field by
     * field; linked objects and lists are stored the same way. Returns the stored object.
     */
    synchronized Object upsert(Object object, IdentityHashMap<Object, Object> done) {
        if (object == null) {
            return null;
        }
        if (keys.containsKey(object)) {
            return object;
        }
        Object already = done.get(object);
        if (already != null) {
            return already;
        }
        ModelInfo info = ModelInfo.of(object.getClass());
        LinkedHashMap<Object, Object> table = table(object.getClass());
        Object key = info.primaryKey == null ? new Object() : info.primaryKeyOf(object);
        Object target = table.get(key);
        boolean fresh = target == null;
        if (fresh) {
            target = info.newInstance();
        }
        done.put(object, target);
        for (Field f : info.fields) {
            Object value = ModelInfo.get(f, object);
            if (value instanceof RealmModel) {
                value = upsert(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? upsert(element, done) : ModelInfo.plainCopy(element));
                }
                value = list;
            } else {
                value = ModelInfo.plainCopy(value);
            }
            ModelInfo.set(f, target, value);
        }
        if (fresh) {
            table.put(key, target);
            keys.put(target, key);
            if (target instanceof RealmObject) {
                ((RealmObject) target).realmStore = this;
            }
        }
        version++;
        return target;
    }

    /** Removes a stored object; links to it from other objects become null, list entries go. */
    synchronized void remove(Object object) {
        if (!keys.containsKey(object)) {
            return;
        }
        Object key = keys.remove(object);
        LinkedHashMap<Object, Object> table = tables.get(object.getClass());
        if (table != null) {
            table.remove(key);
        }
        for (LinkedHashMap<Object, Object> other : tables.values()) {
            for (Object row : other.values()) {
                for (Field f : ModelInfo.of(row.getClass()).fields) {
                    Object value = ModelInfo.get(f, row);
                    if (value == object) {
                        ModelInfo.set(f, row, null);
                    } else if (value instanceof RealmList) {
                        RealmList<?> list = (RealmList<?>) value;
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (list.get(i) == object) {
                                list.remove(i);
                            }
                        }
                    }
                }
            }
        }
        version++;
    }

    synchronized void clear(Class<?> type) {
        for (Object row : all(type)) {
            remove(row);
        }
        version++;
    }

    synchronized void clearAll() {
        tables.clear();
        keys.clear();
        version++;
    }

    synchronized RealmObjectSchema schema(String className) {
        RealmObjectSchema schema = schemas.get(className);
        if (schema == null) {
            schema = new RealmObjectSchema(this, className);
            schemas.put(className, schema);
        }
        return schema;
    }

    /** Watched by identity: two results with equal rows are still two results. */
    void observe(RealmResults<?> results) {
        synchronized (observed) {
            for (RealmResults<?> r : observed) {
                if (r == results) {
                    return;
                }
            }
            observed.add(results);
        }
    }

    void unobserve(RealmResults<?> results) {
        synchronized (observed) {
            for (int i = 0; i < observed.size(); i++) {
                if (observed.get(i) == results) {
                    observed.remove(i);
                    return;
                }
            }
        }
    }

    void forget(Realm realm) {
        for (RealmResults<?> results : observed) {
            if (results.realm == realm) {
                unobserve(results);
            }
        }
    }

    /** After a commit: each watched result that now differs tells its listeners. */
    void committed() {
        synchronized (this) {
            version++;
        }
        for (RealmResults<?> results : observed) {
            results.checkForChanges();
        }
    }
}
