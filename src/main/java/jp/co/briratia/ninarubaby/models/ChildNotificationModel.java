/*
 * Rebuilds the stored notification schedule for a child. refresh deletes every
 * ChildNotificationEntity, then reCreate turns each days-old and months-old template from the
 * read-only Realm into a notification. Each notification's alarmAt string is the template's offset
 * from the child's birthday, formatted by NinarubabyDateUtils.dateToString, and notifications are
 * looked up by that string.
 */
package jp.co.briratia.ninarubaby.models;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;

import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.ChildNotificationEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldNotificationEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldNotificationEntity;
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

public class ChildNotificationModel {

  private static final String TAG = ChildNotificationModel.class.getName();

  public static void refresh(ChildEntity child) {
    deleteIfExist();
    reCreate(child);
  }

  /**
   * Returns the first notification whose alarmAt equals the string, or null when none matches.
   */
  public static ChildNotificationEntity findByAlarmAt(String alarm_at) {
    Realm realm = Realm.getDefaultInstance();
    ChildNotificationEntity item = realm.where(ChildNotificationEntity.class)
            .equalTo("alarmAt", alarm_at)
            .findFirst();
    return item;
  }

  private static void deleteIfExist() {
    Realm realm = Realm.getDefaultInstance();
    RealmResults<ChildNotificationEntity> child_notifications = realm.where(ChildNotificationEntity.class).findAll();
    realm.beginTransaction();
    for (ChildNotificationEntity child_notification : child_notifications) {
      child_notification.deleteFromRealm();
    }
    realm.commitTransaction();
    realm.close();
  }

  /**
   * All inserts happen in one write transaction. Days-old entries are copied in without any check,
   * so two can share an alarmAt. Months-old entries go through createOrUpdate, so each one
   * replaces an earlier entry with the same alarmAt, whether days-old or months-old.
   */
  private static void reCreate(ChildEntity child) {
    Realm realm = Realm.getDefaultInstance();
    Realm realmReadOnly = RealmSupport.getReadonlyInstance();
    Date birthday = child.getBirthday();

    RealmResults<DaysOldNotificationEntity> daysOldNotificationEntities = realmReadOnly.where(DaysOldNotificationEntity.class).findAll();
    RealmResults<MonthsOldNotificationEntity> monthsOldNotificationEntities = realmReadOnly.where(MonthsOldNotificationEntity.class).findAll();
    realm.beginTransaction();
    for (DaysOldNotificationEntity daysOldNotification : daysOldNotificationEntities) {
      Calendar c = Calendar.getInstance();
      c.setTime(birthday);
      // Years are added before days, so yearsOld 1 with daysOld 30 gives thirty days after the
      // first birthday.
      c.add(Calendar.YEAR, daysOldNotification.getYearsOld());
      c.add(Calendar.DATE, daysOldNotification.getDaysOld());
      String daysOldNotificationAlarmAt = NinarubabyDateUtils.dateToString(c.getTime());

      ChildNotificationEntity childNotificationEntity = new ChildNotificationEntity();
      childNotificationEntity.setMessage(daysOldNotification.getMessage());
      childNotificationEntity.setAlarmAt(daysOldNotificationAlarmAt);
      childNotificationEntity.setTitle(daysOldNotification.getTitle());
      realm.copyToRealm(childNotificationEntity);
    }
    for (MonthsOldNotificationEntity monthsOldNotification : monthsOldNotificationEntities) {
      Calendar c = Calendar.getInstance();
      c.setTime(birthday);
      // Adds calendar months, so 3 months old falls on the same day of the month three months
      // later, or on that month's last day when the day does not exist.
      c.add(Calendar.MONTH, monthsOldNotification.getMonthsOld());
      String monthsOldNotificationAlarmAt = NinarubabyDateUtils.dateToString(c.getTime());

      ChildNotificationEntity childNotificationEntity = new ChildNotificationEntity();
      childNotificationEntity.setMessage(monthsOldNotification.getMessage());
      childNotificationEntity.setAlarmAt(monthsOldNotificationAlarmAt);
      childNotificationEntity.setTitle(monthsOldNotification.getTitle());
      createOrUpdate(childNotificationEntity);
    }
    realm.commitTransaction();
    realmReadOnly.close();
    realm.close();
  }

  /**
   * Called while reCreate's transaction is open. It deletes the first record with the same
   * alarmAt, then copies the new one in.
   */
  private static void createOrUpdate(ChildNotificationEntity childNotification) {
    Realm realm = Realm.getDefaultInstance();
    ChildNotificationEntity record = findByAlarmAt(childNotification.getAlarmAt());
    if (record != null) {
      record.deleteFromRealm();
    }
    realm.copyToRealm(childNotification);
    realm.close();
  }

}
