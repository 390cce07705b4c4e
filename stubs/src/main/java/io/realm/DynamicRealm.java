// Stand-in for the Realm runtime's DynamicRealm (not served by any registry here): the view of a
// Realm that a migration gets, giving the editable schema.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
