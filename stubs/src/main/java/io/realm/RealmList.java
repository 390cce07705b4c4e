// Stand-in for the Realm runtime's RealmList (not served by any registry here): the list type of
// model fields holding other model objects. It is a plain list; storing the owner stores its
// elements too, and a stored owner holds a list of the stored elements.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
