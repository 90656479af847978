/*
 * Upgrades the read-only database schema in chained version checks, as the user database migration
 * does. Version 0 needs no change and only advances. Version 1 links timelines to articles.
 * Version 2 turns the article id into a string primary key and adds a required domain.
 */
package jp.co.briratia.ninarubaby.utils;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * 読み取り専用データベースのマイグレーション
 */
public class MigrationReadOnly implements RealmMigration {
    private static final String TAG = MigrationReadOnly.class.getName();

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
        Log.d(TAG, "readonly realm migration version:" + String.valueOf(oldVersion));

        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            oldVersion++;
        }
        if (oldVersion == 1) {
            // Add ArticleEntity to TimelineEntity
            schema.get("TimelineEntity")
                    .addRealmObjectField("article", schema.get("ArticleEntity"));
            oldVersion++;
        }
        // The id is copied into a temporary string field, and the primary key is removed before
        // the old id field goes. The key is then re-added on the renamed string field once every
        // row has its string id.
        if (oldVersion == 2) {
            // Change id to String and add domain
            schema.get("ArticleEntity")
                    .addField("id_tmp", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Reads the id generically so any stored numeric type converts; for
                            // example, 42 becomes "42".
                            Object oldId = obj.get("id");
                            obj.setString("id_tmp", String.valueOf(oldId));
                        }
                    })
                    .removePrimaryKey()
                    .removeField("id")
                    .renameField("id_tmp", "id")
                    .addField("domain", String.class)
                    .setRequired("domain", true)
                    .addPrimaryKey("id");
        }
    }
}
