// Stand-in for the Realm runtime's RealmModel (not served by any registry here): marks a class whose
// objects the in-memory Realm stand-in stores.
package io.realm;

public interface RealmModel {
}
