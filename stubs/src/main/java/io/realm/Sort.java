// Stand-in for the Realm runtime's Sort (not served by any registry here): order of a sorted query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
