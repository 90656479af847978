// Replacement for Realm Java's io.realm.DynamicRealm: the type the migrations are written against; this replacement's files need no migration, so it has no implementation.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
