// Replacement for Realm Java's io.realm.RealmSchema: the type the migrations are written against; this replacement's files need no migration, so it has no implementation.
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);

    public abstract RealmObjectSchema create(String className);
}
