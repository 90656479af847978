// Replacement for Realm Java's io.realm.RealmList: a list of linked objects, stored as their primary keys.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
