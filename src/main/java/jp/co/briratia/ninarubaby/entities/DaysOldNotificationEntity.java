/*
 * Realm-stored notification text, a title and a message, keyed by an int id and tied to an age in
 * years and days. create validates the arguments through DebugAssert and then sets all five fields
 * on a new unmanaged object. Nothing in the class writes to a Realm, and it has no links to other
 * entities.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.briratia.ninarubaby.utils.DebugAssert;

public class DaysOldNotificationEntity extends RealmObject {
    /**
     * As the primary key, id must be unique within a Realm; storing a second row with an existing
     * id collides rather than adding a copy.
     */
    @PrimaryKey
    private int id;

    private int yearsOld;
    private int daysOld;
    private String title;
    private String message;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static DaysOldNotificationEntity create(
            int id, int yearsOld, int daysOld, String title, String message) {
        // Uses the same bounds as the day event: id above 0, yearsOld from 0 to 5 and daysOld from
        // 0 to 365. Title and message must both be non-empty, and passing null for either throws
        // NullPointerException from isEmpty().
        DebugAssert.assertTrue(id > 0, "id不正");
        DebugAssert.assertTrue(yearsOld >= 0 && yearsOld <= 5, "yearsOld範囲外");
        DebugAssert.assertTrue(daysOld >= 0 && daysOld <= 365, "daysOld範囲外");
        DebugAssert.assertTrue(!title.isEmpty(), "データ空");
        DebugAssert.assertTrue(!message.isEmpty(), "データ空");

        DaysOldNotificationEntity entity = new DaysOldNotificationEntity();
        entity.setId(id);
        entity.setYearsOld(yearsOld);
        entity.setDaysOld(daysOld);
        entity.setTitle(title);
        entity.setMessage(message);

        return entity;
    }
}
