/*
 * Finds the day-based event that applies to a child today, from Realm rows keyed by a (yearsOld,
 * daysOld) pair. getTodayEvent picks the latest pair not past the child's age, and
 * getTodayDaysOldEventId reduces the result to an id.
 */
package jp.co.briratia.ninarubaby.models;

import io.realm.Realm;
import io.realm.Sort;

import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldEventEntity;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

public class DaysOldEventModel {
    @SuppressWarnings("unused")
    private static final String TAG = "jp.co.briratia.ninarubaby.models.DaysOldEventModel";

    /**
     * From this many whole years on, the newest stored event is returned whatever the day.
     */
    private static final int YEARS_OLD_LIMIT = 5;

    public static int getTodayDaysOldEventId(ChildEntity childEntity) {
        DaysOldEventEntity entity = getTodayEvent(childEntity);
        // 0 stands for no applicable event.
        return (entity != null) ? entity.getId() : 0;
    }

    /**
     * Returns the row with the greatest (yearsOld, daysOld) pair not above the child's age; e.g.
     * at yearsOld 1 and daysOld 100, rows (0,365), (1,50) and (1,120) give (1,50).
     */
    public static DaysOldEventEntity getTodayEvent(ChildEntity childEntity) {
        Realm realm = RealmSupport.getReadonlyInstance();
        int daysOld = childEntity.daysOldOfYear();
        int yearsOld = childEntity.yearsOld();
        // A negative day or year count yields no event and runs no query.
        if (daysOld < 0 || yearsOld < 0) {
            return null;
        } else if (yearsOld >= YEARS_OLD_LIMIT) {
            // Sorting both fields descending puts the highest pair first, e.g. (4,300) before
            // (4,10).
            return realm.where(DaysOldEventEntity.class).findAll()
                    .sort(new String[]{"yearsOld", "daysOld"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING})
                    .first();
        } else {
            // Earlier years match in full; the current year matches up to daysOld. first() needs at least one matching row.
            return realm.where(DaysOldEventEntity.class)
                    .lessThan("yearsOld", yearsOld)
                    .or()
                    .beginGroup()
                    .equalTo("yearsOld", yearsOld)
                    .lessThanOrEqualTo("daysOld", daysOld)
                    .endGroup()
                    .findAll()
                    .sort(new String[]{"yearsOld", "daysOld"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING})
                    .first();
        }
    }
}
