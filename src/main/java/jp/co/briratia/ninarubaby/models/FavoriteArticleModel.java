/*
 * Keeps the user's favorite articles in the default Realm, one row per path holding a domain,
 * title, thumbnail URL and creation time. add and remove serve normal use, restore rebuilds rows
 * from transfer objects, and deleteAll clears the table. Each write runs in its own transaction on
 * the default instance.
 */
package jp.co.briratia.ninarubaby.models;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

import jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity;
import jp.co.briratia.ninarubaby.entities.FavoriteArticleEntityForTransfer;
import jp.co.briratia.ninarubaby.models.base.BaseArticleModel;

public class FavoriteArticleModel extends BaseArticleModel {

    /**
     * Returns live results of every favorite, ordered by createdAt in the given direction; they
     * stay bound to the Realm instance opened here.
     */
    public static RealmResults<FavoriteArticleEntity> getFavoriteArticleEntities(Sort order) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(FavoriteArticleEntity.class)
                .findAll()
                .sort("createdAt", order);
    }

    /**
     * Matches on both path and domain, so a row for the same path under another domain counts as
     * absent.
     */
    public static boolean hasFavorite(String domain, String path) {
        Realm realm = Realm.getDefaultInstance();
        FavoriteArticleEntity favoriteArticleEntity = realm.where(FavoriteArticleEntity.class)
                .equalTo("path", path)
                .equalTo("domain", domain)
                .findFirst();
        return (favoriteArticleEntity != null);
    }

    public static void add(String domain, String path, String title, String thumbnailUrl) {
        Realm realm = Realm.getDefaultInstance();
        // Any null argument makes the call a silent no-op.
        if (path == null || domain == null || title == null || thumbnailUrl == null) {
            return;
        }
        // An exact domain-and-path duplicate is skipped, which leaves its createdAt untouched.
        if (hasFavorite(domain, path)) {
            return;
        }
        realm.beginTransaction();
        // path is the primary key: a favorite stored for the same path under another domain is
        // taken over rather than created twice.
        FavoriteArticleEntity favoriteArticleEntity = realm.where(FavoriteArticleEntity.class).equalTo("path", path).findFirst();
        if (favoriteArticleEntity == null) {
            favoriteArticleEntity = realm.createObject(FavoriteArticleEntity.class, path);
        }
        favoriteArticleEntity.setDomain(domain);
        favoriteArticleEntity.setTitle(title);
        favoriteArticleEntity.setThumbnailUrl(thumbnailUrl);
        // Taking over a row also resets createdAt to now, which moves it within the createdAt
        // ordering.
        favoriteArticleEntity.setCreatedAt(new Date());
        realm.commitTransaction();
    }

    /**
     * Recreates a favorite from a transfer object, keeping its recorded creation time; the path
     * must not be stored yet, since createObject rejects an existing primary key.
     */
    public static void restore(FavoriteArticleEntityForTransfer entity) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        FavoriteArticleEntity favoriteArticleEntity = realm.createObject(FavoriteArticleEntity.class, entity.getPath());
        favoriteArticleEntity.setDomain(entity.getDomain());
        favoriteArticleEntity.setTitle(entity.getTitle());
        favoriteArticleEntity.setThumbnailUrl(entity.getThumbnailUrl());
        // The transferred createdAt is read as milliseconds since the epoch.
        favoriteArticleEntity.setCreatedAt(new Date(Long.valueOf(entity.getCreatedAt())));
        realm.commitTransaction();
    }

    /**
     * Deletes by path alone, whatever domain the row holds; an unknown path changes nothing.
     */
    public static void remove(String path) {
        Realm realm = Realm.getDefaultInstance();
        FavoriteArticleEntity favoriteArticleEntity = realm.where(FavoriteArticleEntity.class)
                .equalTo("path", path)
                .findFirst();
        if (favoriteArticleEntity != null) {
            realm.beginTransaction();
            favoriteArticleEntity.deleteFromRealm();
            realm.commitTransaction();
        }
    }

    public static void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<FavoriteArticleEntity> allTags = realm.where(FavoriteArticleEntity.class).findAll();
        allTags.deleteAllFromRealm();
        realm.commitTransaction();
    }
}
