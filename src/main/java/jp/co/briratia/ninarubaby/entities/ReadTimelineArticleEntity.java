/*
 * Realm row holding only a primary-key articleId; as a separate class, its ids live in their own
 * table apart from ReadArticleEntity.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReadTimelineArticleEntity extends RealmObject {
    @PrimaryKey
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
