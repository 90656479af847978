/*
 * Realm-stored notification with a title and message for a given age in months, keyed by an int
 * id. create validates its arguments and then fills all four fields on a new unmanaged object.
 * There is no list or link to other entities.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.briratia.ninarubaby.utils.DebugAssert;

public class MonthsOldNotificationEntity extends RealmObject {
    /**
     * Primary key; ids must be unique within a Realm.
     */
    @PrimaryKey
    private int id;

    private int monthsOld;
    private String message;
    private String title;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static MonthsOldNotificationEntity create(
            int id, int monthsOld, String title, String message) {
        // monthsOld may run from 0 to 60 inclusive, so 60 passes and 61 fails. The title and the
        // message each need at least 10 characters, and a null one throws NullPointerException at
        // length().
        DebugAssert.assertTrue(id > 0, "id不正");
        DebugAssert.assertTrue(monthsOld >= 0 && monthsOld <= 60, "月範囲外");
        DebugAssert.assertTrue(title.length() >= 10, "10文字以上");
        DebugAssert.assertTrue(message.length() >= 10, "10文字以上");

        MonthsOldNotificationEntity entity = new MonthsOldNotificationEntity();
        entity.setId(id);
        entity.setMonthsOld(monthsOld);
        entity.setTitle(title);
        entity.setMessage(message);

        return entity;
    }
}
