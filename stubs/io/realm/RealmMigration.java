// Replacement for Realm Java's io.realm.RealmMigration: the migration callback a RealmConfiguration carries.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
