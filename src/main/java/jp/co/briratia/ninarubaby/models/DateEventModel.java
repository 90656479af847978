/*
 * Finds the date event that applies to a child on a given day, or on today when no day is given,
 * by querying the read-only Realm.
 */
package jp.co.briratia.ninarubaby.models;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.DateEventEntity;
import jp.co.briratia.ninarubaby.enums.SexEnum;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

public class DateEventModel {

  private static final String TAG = DateEventModel.class.getName();

  public static DateEventEntity getEvent(ChildEntity child, Date theDate) {
    return getEventOfTheDate(child, theDate);
  }

  public static DateEventEntity getEvent(ChildEntity child) {
    return getEventOfTheDate(child, new Date());
  }

  /**
   * Matches child.yearsOld(), the day's month and day of month, and either the child's sex or the
   * either-sex value. Calendar months count from 0, so a day in March gives theMonth 3. Returns
   * the first match, or null when none matches.
   */
  private static DateEventEntity getEventOfTheDate(ChildEntity child, Date theDate) {
    Realm realm = RealmSupport.getReadonlyInstance();
    int years_old = child.yearsOld();
    int sex = child.getSex();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(theDate);
    DateEventEntity event = realm.where(DateEventEntity.class)
      .equalTo("yearsOld", years_old)
      .equalTo("theMonth", calendar.get(Calendar.MONTH) + 1)
      .equalTo("theDay", calendar.get(Calendar.DATE))
      .in("sex", new Integer[] {sex, SexEnum.NONE.getIndex()})
      .findFirst();
    return event;
  }

}
