/*
 * Records which articles have been read as marker rows keyed by article id in the default Realm.
 * isRead checks for a marker and setRead adds one if absent; each call opens its own instance and
 * closes it before returning.
 */
package jp.co.briratia.ninarubaby.models;

import io.realm.Realm;

import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.ReadArticleEntity;

public class ReadArticleModel {
    @SuppressWarnings("unused")
    private static final String TAG = "jp.co.briratia.ninarubaby.models.ReadArticleModel";

    public static Boolean isRead(ArticleEntity articleEntity) {
        Realm realm = Realm.getDefaultInstance();
        try {
            ReadArticleEntity readArticleEntity = realm.where(ReadArticleEntity.class)
                    .equalTo("articleId", articleEntity.getId())
                    .findFirst();
            return (readArticleEntity != null);
        } finally {
            realm.close();
        }
    }

    public static void setRead(ArticleEntity articleEntity) {
        if (isRead(articleEntity)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // The article id is the marker's primary key, which is why the isRead check runs
            // first.
            realm.createObject(ReadArticleEntity.class, articleEntity.getId());
            realm.commitTransaction();
        } finally {
            // A transaction is still open here only when creation or commit threw, so the write is
            // rolled back before the instance closes.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }
}
