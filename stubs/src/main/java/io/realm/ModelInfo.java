// Part of the stand-in for the Realm runtime (not served by any registry here): the persisted
// fields of one model class, read and written by reflection, and the deep copies built from them.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final List<Field> fields;
    final Map<String, Field> byName;
    final Field primaryKey;
    private final Constructor<?> constructor;

    private ModelInfo(Class<?> type) {
        this.type = type;
        List<Field> list = new ArrayList<>();
        Map<String, Field> names = new LinkedHashMap<>();
        Field key = null;
        // Fields of superclasses up to RealmObject are collected too, whereas the real Realm does
        // not let a model class extend another model class.
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class) || names.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
                names.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                }
            }
        }
        fields = Collections.unmodifiableList(list);
        byName = Collections.unmodifiableMap(names);
        primaryKey = key;
        try {
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new RealmException("Class " + type.getName() + " must have a no-argument constructor", e);
        }
    }

    static ModelInfo of(Class<?> type) {
        if (!RealmModel.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " is not a Realm model class");
        }
        ModelInfo info = CACHE.get(type);
        if (info == null) {
            info = new ModelInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    Field field(String name) {
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
        }
        return f;
    }

    static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + f.getName(), e);
        }
    }

    static void set(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + f.getName(), e);
        }
    }

    Object primaryKeyOf(Object object) {
        return primaryKey == null ? null : get(primaryKey, object);
    }

    @SuppressWarnings("unchecked")
    <E> E newInstance() {
        try {
            return (E) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create an object of " + type.getName(), e);
        }
    }

    /** A value as stored: dates copied, since they are mutable; other plain values as they are. */
    static Object plainCopy(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** A detached deep copy: linked objects and lists are copied too, shared links stay shared. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E object, IdentityHashMap<Object, Object> copies) {
        if (object == null) {
            return null;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        ModelInfo info = of(object.getClass());
        Object copy = info.newInstance();
        copies.put(object, copy);
        for (Field f : info.fields) {
            Object value = get(f, object);
            if (value instanceof RealmModel) {
                value = detach(value, copies);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? detach(element, copies) : plainCopy(element));
                }
                value = list;
            } else {
                value = plainCopy(value);
            }
            set(f, copy, value);
        }
        return (E) copy;
    }

    /**
     * Adds what a listener can see of this object to the fingerprint: which object it is and its
     * field values, following links to the given depth.
     */
    static void fingerprint(Object object, List<Object> out, int depth) {
        out.add(new Same(object));
        if (object == null) {
            return;
        }
        ModelInfo info = of(object.getClass());
        for (Field f : info.fields) {
            Object value = get(f, object);
            if (value instanceof RealmModel) {
                if (depth > 0) {
                    fingerprint(value, out, depth - 1);
                } else {
                    out.add(new Same(value));
                }
            } else if (value instanceof RealmList) {
                RealmList<?> list = (RealmList<?>) value;
                out.add(list.size());
                for (Object element : list) {
                    if (element instanceof RealmModel && depth > 0) {
                        fingerprint(element, out, depth - 1);
                    } else {
                        out.add(element instanceof RealmModel ? new Same(element) : element);
                    }
                }
            } else if (value instanceof Date) {
                out.add(((Date) value).getTime());
            } else if (value instanceof byte[]) {
                out.add(java.util.Arrays.toString((byte[]) value));
            } else {
                out.add(value);
            }
        }
    }

    /** Equal only to a holder of the very same object. */
    private static final class Same {
        private final Object object;

        Same(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Same && ((Same) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }
}
