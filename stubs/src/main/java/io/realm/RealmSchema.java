// Stand-in for the Realm runtime's RealmSchema (not served by any registry here): the classes of a
// Realm by name. The in-memory store has no fixed schema (classes appear as objects are stored), so
// any class name is answered.
package io.realm;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return store.schema(className);
    }

    public RealmObjectSchema create(String className) {
        return store.schema(className);
    }
}
