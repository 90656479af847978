/*
 * Realm row whose only field is the primary-key string taikendanId, so a given value can appear at
 * most once in a Realm.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReadTaikendanEntity extends RealmObject {
    @PrimaryKey
    private String taikendanId;

    public String getTaikendanId() {
        return taikendanId;
    }

    public void setTaikendanId(String taikendanId) {
        this.taikendanId = taikendanId;
    }
}
