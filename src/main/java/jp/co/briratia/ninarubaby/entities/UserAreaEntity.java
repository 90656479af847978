/*
 * Realm-persisted record of a user's area, holding a postal code, an optional name, a prefecture
 * and a city behind plain getters and setters.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class UserAreaEntity extends RealmObject {

    /**
     * Realm primary key; the constructor leaves it at 0, so each new row needs its own id set
     * before it is stored, because primary keys must be unique.
     */
    @PrimaryKey
    private int id;

    @Required
    private String postalCode;

    private String name;

    @Required
    private String prefecture;

    @Required
    private String city;

    public UserAreaEntity() {
        this.id = 0;
        this.postalCode = "";
        this.name = "";
        this.prefecture = "";
        this.city = "";
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getPrefecture() {
        return prefecture;
    }

    public void setPrefecture(final String prefecture) {
        this.prefecture = prefecture;
    }

    public String getCity() {
        return city;
    }

    public void setCity(final String city) {
        this.city = city;
    }
}
