/*
 * Realm-stored search query string tied to an age in months and keyed by an int id. create checks
 * its arguments through DebugAssert and sets all three fields on a new unmanaged object. Nothing
 * here writes to a Realm.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.briratia.ninarubaby.utils.DebugAssert;

public class SuggestSearchWordEntity extends RealmObject {
    @PrimaryKey
    private int id;

    private int monthsOld;
    private String query;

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

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public static SuggestSearchWordEntity create(int id, int monthsOld, String query) {
        // monthsOld must run from 0 to 60 inclusive, and 60 months is five years. The query must
        // be non-empty, and a null query throws NullPointerException at isEmpty().
        DebugAssert.assertTrue(id > 0, "id不正");
        DebugAssert.assertTrue(monthsOld >= 0 && monthsOld <= 60, "5歳まで");
        DebugAssert.assertTrue(!query.isEmpty(), "データ空");

        SuggestSearchWordEntity entity = new SuggestSearchWordEntity();
        entity.setId(id);
        entity.setMonthsOld(monthsOld);
        entity.setQuery(query);

        return entity;
    }
}
