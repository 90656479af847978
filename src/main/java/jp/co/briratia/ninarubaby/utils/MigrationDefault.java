/*
 * Upgrades the user database schema step by step through Realm's dynamic API. Each block handles
 * one stored version and increments oldVersion. A database at version 2 therefore runs the blocks
 * for 2 through 7 in order within one migrate call. Field type changes work by adding a temporary
 * field, copying converted values with transform, then removing and renaming. Other steps create
 * new tables or drop fields.
 */
package jp.co.briratia.ninarubaby.utils;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * ユーザー領域のデータベースのマイグレーション
 */
public class MigrationDefault implements RealmMigration {
    private static final String TAG = MigrationDefault.class.getName();

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
        Log.d(TAG, "default realm migration version:" + String.valueOf(oldVersion));

        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            // Converts notifyAt from a Date to a "yyyy-MM-dd" string. The temporary field must
            // exist before transform copies into it, and the old field is removed before the
            // rename so the name is free. Any stored time of day is lost, since only the date part
            // is formatted.
            schema.get("ChildNotificationEntity")
                    .addField("notifyAt_tmp", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setString("notifyAt_tmp", NinarubabyDateUtils.dateToString(obj.getDate("notifyAt")));
                        }
                    })
                    .removeField("notifyAt")
                    .renameField("notifyAt_tmp", "notifyAt");
            oldVersion++;
        }
        if (oldVersion == 1) {
            // Drops the string notifyAt written by the previous step and adds an empty alarmAt, so
            // existing notification times are not carried over.
            schema.get("ChildNotificationEntity")
                    .addField("alarmAt", String.class)
                    .removeField("notifyAt");
            oldVersion++;
        }
        if (oldVersion == 2) {
            schema.get("ChildNotificationEntity")
                    .addField("title", String.class);
            oldVersion++;
        }
        if (oldVersion == 3) {
            // Add PrimaryKey(articleId)
            schema.create("ReadTimelineArticleEntity")
                    .addField("articleId", Integer.TYPE, FieldAttribute.PRIMARY_KEY);

            // Added UserAreaEntity
            schema.create("UserAreaEntity")
                    .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("postalCode", String.class, FieldAttribute.REQUIRED)
                    .addField("prefecture", String.class, FieldAttribute.REQUIRED)
                    .addField("city", String.class, FieldAttribute.REQUIRED);
            oldVersion++;
        }
        // FavoriteArticleEntity rows get a fixed default domain before the field is made required,
        // so no existing row is left null when the constraint is applied.
        if (oldVersion == 4) {
            // Add domain to FavoriteArticleEntity
            schema.get("FavoriteArticleEntity")
                    .addField("domain", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Set default domain
                            obj.setString("domain", "articles.example");
                        }
                    })
                    .setRequired("domain", true);

            // アーティクルId追加,ChildArticle
            schema.get("ChildArticleEntity").renameField("articleId", "id_old")
                    .addField("articleId", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Turns ChildArticleEntity's integer articleId into a string made of
                            // the old id, an underscore and the default domain used above, so id
                            // 123 becomes "123_" plus that domain. The old field is renamed first
                            // so the new string field can take its name.
                            obj.setString("articleId", String.valueOf(obj.getInt("id_old")) + "_articles.example");
                        }
                    })
                    .removeField("id_old");

            // アーティクルId追加(PK),ReadArticle
            schema.get("ReadArticleEntity").renameField("articleId", "id_old")
                    .addField("articleId", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Same conversion as for ChildArticleEntity, after which the new
                            // string becomes the primary key; the converted values must be unique
                            // for addPrimaryKey to succeed.
                            obj.setString("articleId", String.valueOf(obj.getInt("id_old")) + "_articles.example");
                        }
                    })
                    .removeField("id_old")
                    .addPrimaryKey("articleId");    // Add PrimaryKey(articleId)

            // アーティクルId追加(PK),ReadTimelineArticle
            schema.get("ReadTimelineArticleEntity").renameField("articleId", "id_old")
                    .addField("articleId", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // This table was created in the version 3 step, keyed on an integer;
                            // after the conversion the key moves to the string form.
                            obj.setString("articleId", String.valueOf(obj.getInt("id_old")) + "_articles.example");
                        }
                    })
                    .removeField("id_old")
                    .addPrimaryKey("articleId");    // Change PrimaryKey
            oldVersion++;
        }
        if (oldVersion == 5) {
            // 体験談 既読DB追加
            // Add PrimaryKey(taikendanId)
            schema.create("ReadTaikendanEntity")
                    .addField("taikendanId", String.class, FieldAttribute.PRIMARY_KEY);
            oldVersion++;
        }
        // Removes childId from the child article and child notification tables, so the values in
        // those columns are discarded.
        if (oldVersion == 6) {
            // 関連エンティティ　childId削除

            // ChildArticle
            schema.get("ChildArticleEntity")
                    .removeField("childId");

            // ChildNotification
            schema.get("ChildNotificationEntity")
                    .removeField("childId");
            oldVersion++;
        }
        // Creates the vaccination status and schedule notification tables. REQUIRED on the boxed
        // Integer and Boolean fields makes those columns non-nullable, while vaccinationDate may
        // be null. As the last block, it leaves oldVersion unchanged, so any block added later
        // relies on an increment here.
        if (oldVersion == 7) {
            // 予防接種ステータステーブル追加
            schema.create("VaccinationStatusEntity")
                    .addField("childId", Integer.class, FieldAttribute.REQUIRED)
                    .addField("vaccineDetailId", Integer.class, FieldAttribute.REQUIRED)
                    .addField("vaccinationDate", Date.class)
                    .addField("numberOfVaccination", Integer.class, FieldAttribute.REQUIRED)
                    .addField("isVaccinated", Boolean.class, FieldAttribute.REQUIRED);
            // 予防接種アラームテーブル追加
            schema.create("VaccinationScheduleNotificationEntity")
                    .addField("title", String.class, FieldAttribute.REQUIRED)
                    .addField("message", String.class, FieldAttribute.REQUIRED)
                    .addField("alarmAt", String.class, FieldAttribute.REQUIRED);
        }
    }
}
