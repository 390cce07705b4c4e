// Stand-in for the Realm runtime's RealmException (not served by any registry here): a model object
// the in-memory Realm stand-in cannot create or read.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
