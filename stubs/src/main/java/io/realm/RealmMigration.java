// Stand-in for the Realm runtime's RealmMigration (not served by any registry here): upgrades a
// stored Realm from an older schema version.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
