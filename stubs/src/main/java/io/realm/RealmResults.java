// Stand-in for the Realm runtime's RealmResults (not served by any registry here): the live answer
// of a query. It is run again whenever the store has changed since it was last read, and after a
// commit that changed its objects (or which objects match) its change listeners are told, through
// the looper of the thread that added them.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    /** How far links are followed when looking for changes. */
    private static final int WATCH_DEPTH = 2;

    final Realm realm;
    private final RealmQuery<E> query;
    private final Field sortField;
    private final Sort sortOrder;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long readVersion = -1;
    private List<Object> toldFingerprint;
    private Handler handler;

    RealmResults(Realm realm, RealmQuery<E> query, Field sortField, Sort sortOrder) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        rows();
    }

    private synchronized List<E> rows() {
        long now = realm.store.version();
        if (rows == null || readVersion != now) {
            rows = query.evaluate(sortField, sortOrder);
            readVersion = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        checkValid();
        return rows().get(location);
    }

    @Override
    public int size() {
        checkValid();
        return rows().size();
    }

    /** Iterates over the objects matching now, so deleting while iterating is safe. */
    @Override
    public Iterator<E> iterator() {
        checkValid();
        return new ArrayList<>(rows()).iterator();
    }

    /** False once its Realm has been closed. */
    public boolean isValid() {
        return !realm.isClosed();
    }

    private void checkValid() {
        if (realm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Deletes every object in these results from the Realm; true if there were any. */
    public boolean deleteAllFromRealm() {
        checkValid();
        realm.store.checkInTransaction();
        List<E> current = new ArrayList<>(rows());
        for (E object : current) {
            realm.store.remove(object);
        }
        return !current.isEmpty();
    }

    public void deleteFromRealm(int location) {
        checkValid();
        realm.store.checkInTransaction();
        realm.store.remove(rows().get(location));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        checkValid();
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(looper);
            }
            if (listeners.isEmpty()) {
                toldFingerprint = fingerprint();
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        realm.store.observe(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.store.unobserve(this);
        }
    }

    private List<Object> fingerprint() {
        List<Object> out = new ArrayList<>();
        for (E object : rows()) {
            ModelInfo.fingerprint(object, out, WATCH_DEPTH);
        }
        return out;
    }

    /** Called by the store after a commit. */
    void checkForChanges() {
        if (realm.isClosed() || !realm.isAutoRefresh() || listeners.isEmpty()) {
            return;
        }
        List<Object> now;
        synchronized (this) {
            now = fingerprint();
            if (now.equals(toldFingerprint)) {
                return;
            }
            toldFingerprint = now;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (realm.isClosed()) {
                    return;
                }
                for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                    listener.onChange(RealmResults.this);
                }
            }
        });
    }
}
