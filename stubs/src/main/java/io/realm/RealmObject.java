// Stand-in for the Realm runtime's RealmObject (not served by any registry here): base of the app's
// models. An object is managed once the in-memory store holds it (stored objects are the ones
// queries return, so their setters change the stored data).
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null while it is unmanaged. Never serialized. */
    transient RealmStore realmStore;

    /** Removes this managed object from its Realm; must run inside a transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!realmStore.isManaged(this)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        realmStore.checkInTransaction();
        realmStore.remove(this);
    }

    /** False once a managed object has been deleted; an unmanaged object is always valid. */
    public final boolean isValid() {
        return realmStore == null || realmStore.isManaged(this);
    }
}
