/*
 * Realm-stored event for an age in months, holding a title, a message and a list of ArticleEntity
 * rows. create checks its arguments through DebugAssert and then sets every field except articles.
 * That list starts empty from the constructor and is filled by callers through getArticles.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.briratia.ninarubaby.utils.DebugAssert;

public class MonthsOldEventEntity extends RealmObject {
    @PrimaryKey
    private int id;

    private int monthsOld;
    private String title;
    private String message;
    private RealmList<ArticleEntity> articles;

    public MonthsOldEventEntity() {
        // Creating the list here means an object from create has an empty list rather than null.
        articles = new RealmList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMonthsOld() {
        return monthsOld;
    }

    public void setMonthsOld(int monthsOld) {
        this.monthsOld = monthsOld;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RealmList<ArticleEntity> getArticles() {
        return articles;
    }

    public void setArticles(RealmList<ArticleEntity> articles) {
        this.articles = articles;
    }

    public static MonthsOldEventEntity create(
            int id, int monthsOld, String title, String message) {
        // monthsOld has only a lower bound of 0, unlike MonthsOldNotificationEntity, which caps it
        // at 60. The title needs at least 10 characters and the message at least 30, so a
        // 29-character message is rejected. A null title or message throws NullPointerException at
        // length().
        DebugAssert.assertTrue(id > 0, "id不正");
        DebugAssert.assertTrue(monthsOld >= 0, "monthsOld不正");
        DebugAssert.assertTrue(title.length() >= 10, "10文字以上");
        DebugAssert.assertTrue(message.length() >= 30, "30文字以上");

        MonthsOldEventEntity entity = new MonthsOldEventEntity();
        entity.setId(id);
        entity.setMonthsOld(monthsOld);
        entity.setTitle(title);
        entity.setMessage(message);

        return entity;
    }
}
