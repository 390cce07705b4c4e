// Stand-in for the Realm runtime's FieldAttribute (not served by any registry here): extra property
// of a field added through the migration schema.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
