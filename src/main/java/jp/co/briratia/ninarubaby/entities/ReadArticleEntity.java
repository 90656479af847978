/*
 * Realm row holding a single primary-key string, articleId, so each id can be stored at most once.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReadArticleEntity extends RealmObject {
    @PrimaryKey
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
