/*
 * Tracks articles read from the timeline as rows of their own entity, kept apart from other read
 * marks and keyed by article id. isRead looks up a row and setRead inserts one if absent; each
 * call opens and closes its own default Realm instance.
 */
package jp.co.briratia.ninarubaby.models;

import io.realm.Realm;

import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity;

public class ReadTimelineArticleModel {
    @SuppressWarnings("unused")
    private static final String TAG = "jp.co.briratia.ninarubaby.models.ReadTimelineArticleModel";

    public static Boolean isRead(ArticleEntity articleEntity) {
        Realm realm = Realm.getDefaultInstance();
        try {
            ReadTimelineArticleEntity readTimelineArticleEntity = realm.where(ReadTimelineArticleEntity.class)
                    .equalTo("articleId", articleEntity.getId())
                    .findFirst();
            return (readTimelineArticleEntity != null);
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
            // createObject takes the article id as the primary key, which is why the isRead check
            // runs first.
            realm.createObject(ReadTimelineArticleEntity.class, articleEntity.getId());
            realm.commitTransaction();
        } finally {
            // An open transaction here means an exception skipped the commit, so it is cancelled
            // before closing.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }
}
