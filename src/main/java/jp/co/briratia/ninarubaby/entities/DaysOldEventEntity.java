/*
 * Realm-stored record tying an age, given as whole years plus a day count, to a message and a list
 * of linked ArticleEntity rows. The static create factory checks its arguments through
 * DebugAssert. It then sets every field except articles, which callers fill afterwards through
 * getArticles or replace with setArticles. It returns an unmanaged object, and nothing here writes
 * to a Realm.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.briratia.ninarubaby.utils.DebugAssert;

public class DaysOldEventEntity extends RealmObject {
    /**
     * id is the Realm primary key, so two rows with the same id cannot coexist in one Realm.
     */
    @PrimaryKey
    private int id;

    private int yearsOld;
    private int daysOld;
    private String message;

    private RealmList<ArticleEntity> articles;

    public DaysOldEventEntity() {
        // Building the list here means an object made by create starts with an empty list rather
        // than null, so callers can add articles before storing it.
        articles = new RealmList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYearsOld() {
        return yearsOld;
    }

    public void setYearsOld(int yearsOld) {
        this.yearsOld = yearsOld;
    }

    public int getDaysOld() {
        return daysOld;
    }

    public void setDaysOld(int daysOld) {
        this.daysOld = daysOld;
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

    public static DaysOldEventEntity create(
            int id, int yearsOld, int daysOld, String message) {
        // Accepted ranges are id of at least 1, yearsOld from 0 to 5 inclusive and daysOld from 0
        // to 365 inclusive, so 366 fails. The message needs at least 50 characters. A null message
        // throws NullPointerException at length() before any entity is built.
        DebugAssert.assertTrue(id > 0, "id不正");
        DebugAssert.assertTrue(yearsOld >= 0 && yearsOld <= 5, "歳まで");
        DebugAssert.assertTrue(daysOld >= 0 && daysOld <= 365, "0日目〜365日目まで");
        DebugAssert.assertTrue(message.length() >= 50, "30文字以上");

        DaysOldEventEntity entity = new DaysOldEventEntity();
        entity.setId(id);
        entity.setYearsOld(yearsOld);
        entity.setDaysOld(daysOld);
        entity.setMessage(message);

        return entity;
    }
}
