// Stand-in for the Realm runtime's RealmChangeListener (not served by any registry here): told after
// a committed write changed what it watches.
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T t);
}
