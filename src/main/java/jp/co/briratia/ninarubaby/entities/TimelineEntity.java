/*
 * Realm-stored timeline item made of an int id, a timeSpan, text and an optional link to one
 * ArticleEntity. create validates the arguments through DebugAssert and fills all four fields on a
 * new unmanaged object.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.briratia.ninarubaby.utils.DebugAssert;

public class TimelineEntity extends RealmObject {
    @PrimaryKey
    private int id;

    private int timeSpan;
    private String text;
    /**
     * A single-object link that may be null; create requires it to be null whenever text is empty.
     */
    private ArticleEntity article;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArticleEntity getArticle() {
        return article;
    }

    public void setArticle(ArticleEntity article) {
        this.article = article;
    }

    public static TimelineEntity create(int id, int timeSpan, String text, ArticleEntity article) {
        DebugAssert.assertTrue(id > 0, "id不正");
        // timeSpan must lie between 1 and 144 inclusive, so 0 and 145 both fail. Empty text
        // combined with a non-null article fails the nested check. Non-empty text allows the
        // article to be null or set. A null text throws NullPointerException at isEmpty().
        DebugAssert.assertTrue(1 <= timeSpan && timeSpan <= 144, "timeSpan範囲外");
        if (text.isEmpty()) {
            DebugAssert.assertTrue(article == null, "テキストが空ならarticleはなし");
        }

        TimelineEntity entity = new TimelineEntity();
        entity.setId(id);
        entity.setTimeSpan(timeSpan);
        entity.setText(text);
        entity.setArticle(article);

        return entity;
    }
}
