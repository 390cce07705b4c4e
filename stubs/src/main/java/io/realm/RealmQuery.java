// Stand-in for the Realm runtime's RealmQuery (not served by any registry here): conditions on the
// fields of one model class, run over the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E> {

    /** One condition on a stored object. */
    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final ModelInfo info;
    /** The conditions: a group is an OR of AND-lists; beginGroup opens a nested one. */
    private List<List<Condition>> group = newGroup();
    private final List<List<List<Condition>>> openGroups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.info = ModelInfo.of(clazz);
    }

    private RealmQuery(RealmQuery<E> other) {
        this.realm = other.realm;
        this.clazz = other.clazz;
        this.info = other.info;
        this.group = other.group;
    }

    private static List<List<Condition>> newGroup() {
        List<List<Condition>> g = new ArrayList<>();
        g.add(new ArrayList<Condition>());
        return g;
    }

    private static boolean matches(List<List<Condition>> g, Object object) {
        for (List<Condition> all : g) {
            boolean ok = true;
            for (Condition c : all) {
                ok = ok && c.matches(object);
            }
            if (ok) {
                return true;
            }
        }
        return false;
    }

    private void add(Condition condition) {
        group.get(group.size() - 1).add(condition);
    }

    public RealmQuery<E> beginGroup() {
        openGroups.add(group);
        group = newGroup();
        return this;
    }

    public RealmQuery<E> or() {
        group.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        final List<List<Condition>> closed = group;
        group = openGroups.remove(openGroups.size() - 1);
        add(new Condition() {
            @Override
            public boolean matches(Object object) {
                return RealmQuery.matches(closed, object);
            }
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        final Field f = typedField(fieldName, String.class);
        add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object stored = ModelInfo.get(f, object);
                return value == null ? stored == null : value.equals(stored);
            }
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final Integer value) {
        final Field f = numericField(fieldName);
        add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object stored = ModelInfo.get(f, object);
                if (value == null || stored == null) {
                    return value == null && stored == null;
                }
                return ((Number) stored).longValue() == value.longValue();
            }
        });
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, final int value) {
        final Field f = numericField(fieldName);
        add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object stored = ModelInfo.get(f, object);
                return stored != null && ((Number) stored).doubleValue() > value;
            }
        });
        return this;
    }

    private Field typedField(String fieldName, Class<?> type) {
        Field f = info.field(fieldName);
        if (f.getType() != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + type.getSimpleName() + ", expected " + f.getType().getSimpleName() + ".");
        }
        return f;
    }

    /**
     * Any numeric field passes here, float, double and other Number types included, so
     * equalTo(Integer) and greaterThan(int) compare them as numbers. The real Realm throws
     * IllegalArgumentException when these integer conditions name a field that is not an integer.
     */
    private Field numericField(String fieldName) {
        Field f = info.field(fieldName);
        Class<?> t = f.getType();
        boolean numeric = t == int.class || t == long.class || t == short.class || t == byte.class
                || t == float.class || t == double.class || Number.class.isAssignableFrom(t);
        if (!numeric) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was a number, expected "
                    + t.getSimpleName() + ".");
        }
        return f;
    }

    public RealmResults<E> findAll() {
        realmCheck();
        return new RealmResults<>(realm, new RealmQuery<>(this), null, null);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        realmCheck();
        Field f = info.field(fieldName);
        if (!f.getType().isPrimitive() && !Comparable.class.isAssignableFrom(f.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' cannot be used for sorting.");
        }
        return new RealmResults<>(realm, new RealmQuery<>(this), f, sortOrder == null ? Sort.ASCENDING : sortOrder);
    }

    /** The first matching object in store order, or null. */
    public E findFirst() {
        realmCheck();
        for (Object object : realm.store.all(clazz)) {
            if (matches(object)) {
                return clazz.cast(object);
            }
        }
        return null;
    }

    /**
     * Only a closed Realm is caught here. The real Realm also throws IllegalStateException when a
     * query runs on a thread other than the one that opened its Realm.
     */
    private void realmCheck() {
        if (realm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private boolean matches(Object object) {
        return matches(group, object);
    }

    /** Runs the query now: matching stored objects in store order, then sorted if asked (stable). */
    List<E> evaluate(final Field sortField, final Sort sortOrder) {
        List<E> rows = new ArrayList<>();
        for (Object object : realm.store.all(clazz)) {
            if (matches(object)) {
                rows.add(clazz.cast(object));
            }
        }
        if (sortField != null) {
            Collections.sort(rows, new Comparator<E>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(E a, E b) {
                    Comparable x = (Comparable) ModelInfo.get(sortField, a);
                    Comparable y = (Comparable) ModelInfo.get(sortField, b);
                    int order;
                    if (x == null || y == null) {
                        order = x == y ? 0 : (x == null ? -1 : 1);
                    } else {
                        order = x.compareTo(y);
                    }
                    return sortOrder == Sort.DESCENDING ? -order : order;
                }
            });
        }
        return rows;
    }
}
