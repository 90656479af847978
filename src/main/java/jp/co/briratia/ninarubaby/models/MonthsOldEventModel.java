/*
 * Returns the month-based event for a child only on a monthly birthday, looked up by age in
 * months; on other days, or when no row matches, it returns null.
 */
package jp.co.briratia.ninarubaby.models;

import io.realm.Realm;

import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldEventEntity;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

public class MonthsOldEventModel {

    public static MonthsOldEventEntity getEvent(ChildEntity childEntity) {
        if (!childEntity.isMonthBirthday()) {
            return null;
        }
        Realm realm = RealmSupport.getReadonlyInstance();
        int monthsOld = childEntity.monthsOld();
        return realm.where(MonthsOldEventEntity.class)
                .equalTo("monthsOld", monthsOld)
                .findFirst();
    }
}
