// Replacement for Realm Java's io.realm.RealmObject: superclass of the entities; a stored object keeps a hidden (transient) link to its store.
package io.realm;

public abstract class RealmObject {

    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkInTransaction();
        store.delete(this);
    }
}
